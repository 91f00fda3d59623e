/*
 * Exposes methods that page JavaScript can call and forwards each to the WebEventListener;
 * started, error and closed ignore their argument, while finished and call-to-action read fields
 * from it as JSON.
 */
package app.ad.web.event

import android.webkit.JavascriptInterface
import org.json.JSONObject

class JsAdBridge(private val listener: WebEventListener) {

    @JavascriptInterface
    fun onStarted(args: String) {
        listener.onShow()
    }

    @JavascriptInterface
    fun onError(args: String) {
        listener.onError()
    }

    @JavascriptInterface
    fun onClosed(args: String) {
        listener.onClosed()
    }

    @JavascriptInterface
    fun onFinished(args: String) {
        // Malformed JSON falls back to an empty object, so the reward becomes 0 here and the URL
        // becomes empty below.
        val json = try {
            JSONObject(args)
        } catch (exception: Exception) {
            JSONObject()
        }

        val amountReward = json.optInt("amount_reward", 0)
        listener.onReward(amountReward)
    }

    @JavascriptInterface
    fun onCallToAction(args: String) {
        val json = try {
            JSONObject(args)
        } catch (exception: Exception) {
            JSONObject()
        }

        val callToActionUrl = json.optString("url", "")
        listener.onCallToAction(callToActionUrl)
    }
}
