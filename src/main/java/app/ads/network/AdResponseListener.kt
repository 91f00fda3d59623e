/*
 * Unwraps a Volley JSON response for the callback: its "data" object becomes a SUCCEED result, and
 * a response lacking "data", or whose "data" is not an object, becomes a FAILED result with
 * InvalidResponseFormat.
 */
package app.ads.network

import app.core.callback.Callback
import app.core.result.AdOutcome
import app.core.result.AdResult
import com.android.volley.Response
import io.zenderex.android.common.error.ZendeRexError
import org.json.JSONObject

class AdResponseListener(private val callback: Callback<AdResult<JSONObject>>): Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        val dataObject = response.optJSONObject("data")
        val result: AdResult<JSONObject> = if(dataObject != null) {
            AdResult(
                dataObject,
                AdOutcome(AdOutcome.Status.SUCCEED, null)
            )
        } else {
            AdResult(
                null,
                AdOutcome(
                    AdOutcome.Status.FAILED,
                    ZendeRexError.InvalidResponseFormat
                )
            )
        }
        callback.onResult(result)
    }
}
