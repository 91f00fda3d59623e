package app.ads.params

import java.util.concurrent.ConcurrentHashMap

internal class QueryBuilder {
    // The advertising id is added from a coroutine thread while loads read the map on the main thread.
    internal val params = ConcurrentHashMap<String, String>()

    internal fun addParam(param: AdParam) {
        // Adding a key again replaces its earlier value.
        params[param.key] = param.value
    }

    // Builds "?key1=value1&key2=value2" with keys in sorted order
    internal fun toQueryString(): String {
        val sortedParams = params.toSortedMap()
        var query = ""
        for((key, value) in sortedParams) {
            query += "&$key=$value"
        }
        // For {b=2, a=1} this gives "?a=1&b=2"; with no params it gives "".
        return query.replaceFirst("&", "?")
    }
}
