package io.zenderex.android

import android.os.Looper
import android.webkit.WebView
import app.ad.web.event.JsAdBridge
import io.zenderex.android.adUnit.rewarded.RewardedQuiz
import io.zenderex.android.adUnit.rewarded.RewardedQuizListener
import io.zenderex.android.adUnit.rewarded.ui.RewardedQuizActivity
import io.zenderex.android.common.error.ZendeRexError
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An app's use of the SDK, run under Robolectric against the stand-in ad server (see the README):
 * mvn test -Dtest=RewardedQuizExample -Dzenderex.api=http://127.0.0.1:8080/sdk/
 */
@RunWith(RobolectricTestRunner::class)
class RewardedQuizExample {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        ZendeRex.initialize(app, "example-api-key")

        var loaded = false
        RewardedQuiz.setListener(object : RewardedQuizListener {
            override fun onLoadSucceed() { loaded = true; println("onLoadSucceed") }
            override fun onLoadFailed(error: ZendeRexError) { loaded = true; println("onLoadFailed ${error.message}") }
            override fun onShow() = println("onShow")
            override fun onShowFailed(error: ZendeRexError) = println("onShowFailed ${error.message}")
            override fun onReward(amount: Int) = println("onReward $amount")
            override fun onClose() = println("onClose")
            override fun onCallToAction() = println("onCallToAction")
            override fun onStart() = println("onStart")
            override fun onStartFailed(error: ZendeRexError) = println("onStartFailed ${error.message}")
        })

        RewardedQuiz.load()
        // Volley answers on the main looper, which Robolectric runs only when asked.
        val deadline = System.currentTimeMillis() + 5_000
        while (!loaded && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("isReady ${RewardedQuiz.isReady()}")
        RewardedQuiz.show()

        // The activity that show started, as the system would create it.
        val activity = Robolectric.buildActivity(RewardedQuizActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        println("page shown: ${shadowOf(webView).lastLoadDataWithBaseURL?.data}")

        // Robolectric's WebView runs no page script: play the page as the sample quiz's buttons do.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://api.sdkhost.example/sdk/")
        val page = shadowOf(webView).getJavascriptInterface("androidObj") as JsAdBridge
        page.onStarted("{}")
        page.onFinished("""{"amount_reward":10}""")
        page.onCallToAction("""{"url":"https://example.com/offer"}""")
        println("opened ${shadowOf(app).nextStartedActivity?.dataString}")
        page.onClosed("{}")
        println("finishing ${activity.isFinishing}, isReady ${RewardedQuiz.isReady()}")
    }
}
