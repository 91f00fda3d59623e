/*
 * Volley JSON request for ad data. It keeps a result callback for whoever handles the response and
 * sends the shared headers every time it goes out.
 */
package app.ads.network;

import app.core.callback.Callback;
import app.core.result.AdResult;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AdRequest extends JsonObjectRequest {

    /**
     * Stored for the response-handling code; no method of this class calls it.
     */
    public final Callback<AdResult<JSONObject>> callback;

    // The request is always sent without a JSON body; jsonRequest is not forwarded.
    public AdRequest(AdRequestHeaders owner,
                     String endpoint,
                     Callback<AdResult<JSONObject>> callback,
                     int method,
                     String url,
                     JSONObject jsonRequest,
                     Response.Listener<JSONObject> listener,
                     Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
        this.callback = callback;
    }

    @NotNull
    @Override
    public Map<String, String> getHeaders() {
        // A fresh map is built on each call from the shared singleton, so every ad request sends
        // the same single header.
        return AdRequestHeaders.INSTANCE.buildHeaders();
    }
}
