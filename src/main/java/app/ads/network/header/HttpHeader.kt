/*
 * Fixed header name/value pairs; Accept-Language takes the default locale's language once, on
 * first access.
 */
package app.ads.network.header

import java.util.Locale

internal sealed class HttpHeader(val name: String, val value: String) {
    internal object AcceptLanguageHeader: HttpHeader(
        name = "Accept-Language",
        value = Locale.getDefault().language
    )
}
