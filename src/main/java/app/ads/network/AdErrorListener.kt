/*
 * Converts a Volley error into a FAILED AdResult for the callback, taking the network code from
 * the error body's JSON "code" field, or reporting InvalidResponseFormat when no body can be
 * parsed.
 */
package app.ads.network

import app.core.callback.Callback
import app.core.result.AdOutcome
import app.core.result.AdResult
import com.android.volley.Response
import com.android.volley.VolleyError
import io.zenderex.android.common.error.ZendeRexError
import org.json.JSONObject

internal class AdErrorListener(private val callback: Callback<AdResult<JSONObject>>): Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        // A missing or unparsable error body is reported as an invalid response format
        val jsonObject = try {
            // A null networkResponse, such as a timeout with no reply, throws here and is caught,
            // as is a non-JSON body.
            JSONObject(error.networkResponse.data.toString(Charsets.UTF_8))
        } catch (exception: Exception) {
            callback.onResult(AdResult(
                null,
                AdOutcome(
                    AdOutcome.Status.FAILED,
                    ZendeRexError.InvalidResponseFormat
                )
            ))
            return
        }

        // A body without "code" yields networkCode 0.
        val errorResponse = ZendeRexError.NetworkError(
            networkCode = jsonObject.optInt("code", 0)
        )
        callback.onResult(AdResult(
            null,
            AdOutcome(
                AdOutcome.Status.FAILED,
                errorResponse
            )
        ))
    }
}
