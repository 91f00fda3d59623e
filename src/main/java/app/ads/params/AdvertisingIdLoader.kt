/*
 * Reads the advertising id on the IO dispatcher, then calls back on the caller's context only when
 * an id was obtained, dropping limited-tracking and error cases.
 */
package app.ads.params

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdvertisingIdLoader(private val client: AdvertisingIdClient, private val callback: (AdParam.AdvertisingIdParam) -> Unit) {
    internal suspend fun load() {
        val fetchedId = withContext(Dispatchers.IO) {
            AdvertisingIdFetcher(client).fetch()
        }

        fetchedId?.let { callback(AdParam.AdvertisingIdParam(it)) }
    }
}
