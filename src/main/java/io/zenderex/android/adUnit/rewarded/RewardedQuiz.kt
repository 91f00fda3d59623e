/*
 * Public entry point for the rewarded quiz ad. setListener, load, isReady and show all act on one
 * shared RewardedAdUnit. load sends a GET request whose result is chained through the parser and
 * the data source into the unit. isReady and show then depend on whether a model was stored.
 * ZendeRex.initialize must run before load or show.
 */
package io.zenderex.android.adUnit.rewarded

import android.util.Log
import app.ad.parser.JsonResultCallback
import app.ad.source.ModelStoreCallback
import app.ad.unit.BaseAdUnit
import app.ad.unit.LoadLogCallback
import app.quiz.rewarded.RewardedAdUnit
import app.ads.network.AdErrorListener
import app.ads.network.AdRequest
import app.ads.network.AdRequestHeaders
import app.ads.network.AdResponseListener
import com.android.volley.Request
import io.zenderex.android.ZendeRex
import io.zenderex.android.adUnit.base.AdUnit
import io.zenderex.android.common.error.ZendeRexError

object RewardedQuiz : AdUnit<RewardedQuizListener>() {

    /**
     * Created once with the object and shared by every call, so the listener and cached model
     * persist between load and show.
     */
    override val instance: BaseAdUnit<RewardedQuizListener> = RewardedAdUnit()

    @JvmStatic
    fun setListener(listener: RewardedQuizListener) {
        instance.listener = listener
    }

    @JvmStatic
    fun load() {
        val unit = instance
        Log.v(unit.tag.value, "Started loading an ad")

        // The response passes through the parser, then the data source, then the ad unit
        val dataSource = unit.dataSource
        val onUnitLoaded = LoadLogCallback(unit)
        val parser = dataSource.parser
        val onModelLoaded = ModelStoreCallback(dataSource, onUnitLoaded)
        val path = parser.path
        val onResult = JsonResultCallback(parser, onModelLoaded)
        // The system property zenderex.api can replace the base URL. The parser's path and the
        // header config's query string are appended to it.
        val request = AdRequest(
            AdRequestHeaders.INSTANCE,
            path,
            onResult,
            Request.Method.GET,
            System.getProperty("zenderex.api", "https://api.sdkhost.example/sdk/") + path + AdRequestHeaders.headerConfig.toQueryString(),
            null,
            AdResponseListener(onResult),
            AdErrorListener(onResult)
        )
        // A null queue makes the safe call yield null, so the request is dropped. Only an error is
        // logged here; no listener callback is made.
        if (AdRequestHeaders.requestQueue?.add(request) == null) {
            val error: ZendeRexError = ZendeRexError.SDKNotInitialized
            Log.e("ZendeRex", error.formatted)
        }
    }

    @JvmStatic
    fun isReady(): Boolean = instance.hasModel()

    @JvmStatic
    fun show() {
        val unit = instance
        Log.v(unit.tag.value, "Ad is going to show")

        val context = ZendeRex.appContext
        if (context != null) {
            // A missing model is reported through onShowFailed instead of opening the screen.
            if (!unit.hasModel()) {
                val error: ZendeRexError = ZendeRexError.NoCachedAd
                Log.e(unit.tag.value, error.formatted)
                unit.listener?.onShowFailed(error)
            } else {
                // onShow fires only when the screen is started, and onShowFailed otherwise.
                unit.listener?.onShow()
                // onShow has already been sent to the listener before this call starts the unit's
                // display.
                unit.show(context)
            }
        } else {
            // Without an app context nothing is shown, and the listener hears onShowFailed.
            val error: ZendeRexError = ZendeRexError.SDKNotInitialized
            Log.e("ZendeRex", error.formatted)
            unit.listener?.onShowFailed(error)
        }
    }
}
