/*
 * Process-wide request configuration whose singleton builds the headers that each ad request
 * sends.
 */
package app.ads.network;

import app.ads.network.header.HttpHeader;
import app.ads.params.QueryBuilder;

import com.android.volley.RequestQueue;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

final public class AdRequestHeaders {

    public static RequestQueue requestQueue;
    public static final QueryBuilder headerConfig = new QueryBuilder();

    public static final AdRequestHeaders INSTANCE = new AdRequestHeaders();

    /**
     * Returns a new mutable map holding one entry, the accept-language name and value read at call
     * time, so a caller can add headers without changing other requests.
     */
    public final Map<String, String> buildHeaders() {
        HttpHeader acceptLanguageHeader = HttpHeader.AcceptLanguageHeader.INSTANCE;
        return MapsKt.mutableMapOf(TuplesKt.to(acceptLanguageHeader.getName(), acceptLanguageHeader.getValue()));
    }
}
