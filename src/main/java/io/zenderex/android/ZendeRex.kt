/*
 * Holds the SDK's global state. initialize first clears any earlier state, then stores the
 * application context and key, creates the Volley queue and puts the API key and session params
 * into the shared header config. It then loads the advertising id in the background. RewardedQuiz
 * reads these shared fields, so before initialize runs, and after deinitialize, its load and show
 * report SDKNotInitialized.
 */
package io.zenderex.android

import android.content.Context
import app.ads.network.AdRequestHeaders
import app.ads.network.DefaultResultDispatcher
import app.ads.params.AdParam
import app.ads.params.AdvertisingIdLoader
import com.android.volley.toolbox.Volley
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.zenderex.android.adUnit.rewarded.RewardedQuiz
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ZendeRex {
    internal var appContext: Context? = null
    internal var apiKey = ""


    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        // Runs first so a repeated initialize does not add the key and session params to
        // headerConfig a second time, and so any cached quiz model is dropped.
        deinitialize()
        // Keeps the application context rather than the caller's, so this long-lived singleton
        // never holds an Activity.
        appContext = context.applicationContext
        this.apiKey = apiKey

        val applicationContext = context.applicationContext
        AdRequestHeaders.requestQueue = Volley.newRequestQueue(applicationContext)
        AdRequestHeaders.headerConfig.addParam(AdParam.ApiKeyParam(apiKey))
        AdRequestHeaders.headerConfig.addParam(AdParam.UserSessionParam())

        // The advertising id is fetched off the main thread and handed over once available
        val advertisingIdClient = AdvertisingIdClient(applicationContext)
        GlobalScope.launch {
            AdvertisingIdLoader(advertisingIdClient, DefaultResultDispatcher).load()
        }
    }

    /**
     * Resets every field that initialize sets and clears the quiz's cached model. The coroutine
     * launched in initialize is not cancelled here.
     */
    internal fun deinitialize() {
        appContext = null
        apiKey = ""

        AdRequestHeaders.requestQueue = null
        AdRequestHeaders.headerConfig.params.clear()
        RewardedQuiz.deinitialize()
    }
}
