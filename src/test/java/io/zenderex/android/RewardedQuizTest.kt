package io.zenderex.android

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.ad.web.event.JsAdBridge
import app.ads.network.AdRequestHeaders
import com.sun.net.httpserver.HttpServer
import io.zenderex.android.adUnit.rewarded.RewardedQuiz
import io.zenderex.android.adUnit.rewarded.RewardedQuizListener
import io.zenderex.android.adUnit.rewarded.ui.RewardedQuizActivity
import io.zenderex.android.common.error.ZendeRexError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class RewardedQuizTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()

    // The ad API: records each request as "URI Accept-Language" and gives the answer set by load.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val requests = CopyOnWriteArrayList<String>()
    @Volatile private var answer = 200 to ""

    @Before
    fun setUp() {
        server.createContext("/") { exchange ->
            requests += "${exchange.requestURI} ${exchange.requestHeaders.getFirst("Accept-Language")}"
            val body = answer.second.toByteArray()
            exchange.sendResponseHeaders(answer.first, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("zenderex.api", "http://127.0.0.1:${server.address.port}/sdk/")
        ZendeRex.deinitialize()
        RewardedQuiz.setListener(object : RewardedQuizListener {
            override fun onLoadSucceed() { events += "loaded" }
            override fun onLoadFailed(error: ZendeRexError) { events += "loadFailed ${error.formatted}" }
            override fun onShow() { events += "show" }
            override fun onShowFailed(error: ZendeRexError) { events += "showFailed ${error.formatted}" }
            override fun onReward(amount: Int) { events += "reward $amount" }
            override fun onClose() { events += "close" }
            override fun onCallToAction() { events += "callToAction" }
            override fun onStart() { events += "start" }
            override fun onStartFailed(error: ZendeRexError) { events += "startFailed ${error.formatted}" }
        })
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun initializeThenLoadHoldsTheQuizForTheKey() {
        ZendeRex.initialize(app, "key1")
        waitFor { AdRequestHeaders.headerConfig.params.containsKey("advertisingid") }
        assertEquals(listOf("loaded"), load(200, quiz("<p><API_KEY></p><API_KEY>")))
        val first = requests.single()
        val language = Locale.getDefault().language
        assertTrue(first, first.matches(Regex("/sdk/choose/\\?advertisingid=[-0-9a-f]+&apikey=key1&usersession=[-0-9a-f]+ $language")))
        assertTrue(RewardedQuiz.isReady())
        assertEquals("<p>key1</p>key1", RewardedQuiz.instance.dataSource.holder.model?.id)

        ZendeRex.initialize(app, "key2")
        assertFalse(RewardedQuiz.isReady())
        load(200, quiz("ad"))
        val second = requests.last()
        assertTrue(second, second.contains("apikey=key2&") && !second.contains("key1"))
        assertNotEquals(session(first), session(second))
    }

    @Test
    fun loadFailuresReachOnLoadFailedAndKeepTheHeldAd() {
        RewardedQuiz.load()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), events)
        assertEquals(emptyList<String>(), requests)

        ZendeRex.initialize(app, "key")
        load(200, quiz("ad"))
        val invalidResponse = "loadFailed " + ZendeRexError.InvalidResponseFormat.formatted
        val invalidAd = "loadFailed " + ZendeRexError.InvalidAdFormat.formatted
        val cases = listOf(
            Triple(400, """{"code":42}""", "loadFailed [ERROR: 5] A network error occurred [42]"),
            Triple(500, "not json", invalidResponse),
            Triple(200, """{"quizzes":[]}""", invalidResponse),
            Triple(200, """{"data":{}}""", invalidAd),
            Triple(200, """{"data":{"quizzes":[{"html":null}]}}""", invalidAd),
            Triple(200, quiz(""), invalidAd)
        )
        for ((status, body, event) in cases) assertEquals(body, listOf(event), load(status, body))
        assertTrue(RewardedQuiz.isReady())
    }

    @Test
    fun showStartsTheQuizScreenOnlyWithAnAd() {
        RewardedQuiz.show()
        assertEquals(listOf("showFailed " + ZendeRexError.SDKNotInitialized.formatted), events)

        ZendeRex.initialize(app, "key")
        events.clear()
        RewardedQuiz.show()
        assertEquals(listOf("showFailed " + ZendeRexError.NoCachedAd.formatted), events)
        assertNull(shadowOf(app).nextStartedActivity)

        load(200, quiz("ad"))
        events.clear()
        RewardedQuiz.show()
        assertEquals(listOf("show"), events)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RewardedQuizActivity::class.java.name, started.component?.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun screenShowsTheAdOnceThePageFinishes() {
        val activity = openScreen("<p><API_KEY></p>")
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals("<p>key</p>", shadowOf(webView).lastLoadDataWithBaseURL.data)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(shadowOf(webView).getJavascriptInterface("androidObj") is JsAdBridge)
        assertEquals(listOf(R.id.loadingLayout), activity.shownLayouts())

        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, "https://api.sdkhost.example/sdk/")
        assertEquals(listOf(R.id.webViewLayout), activity.shownLayouts())
        client.onReceivedHttpError(webView, null, null)
        assertEquals(listOf(R.id.webViewLayout), activity.shownLayouts())
    }

    @Test
    fun screenErrorsShowRetryWhichLoadsTheAdAgain() {
        val activity = openScreen("ad")
        val webView = activity.findViewById<WebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, "about:blank")
        assertEquals(listOf(R.id.errorLayout), activity.shownLayouts())

        val shown = shadowOf(webView).lastLoadDataWithBaseURL
        activity.findViewById<View>(R.id.btRetry).performClick()
        assertNotSame(shown, shadowOf(webView).lastLoadDataWithBaseURL)
        assertEquals("ad", shadowOf(webView).lastLoadDataWithBaseURL.data)
        assertEquals(listOf(R.id.loadingLayout), activity.shownLayouts())
        client.onReceivedHttpError(webView, null, null)
        client.onPageFinished(webView, "https://api.sdkhost.example/sdk/")
        assertEquals(listOf(R.id.errorLayout), activity.shownLayouts())
    }

    @Test
    fun closeAndBackEndTheAd() {
        val ends = listOf<(RewardedQuizActivity) -> Unit>(
            { it.findViewById<View>(R.id.btClose).performClick() },
            { it.onBackPressed() }
        )
        for (end in ends) {
            val activity = openScreen("ad")
            events.clear()
            end(activity)
            assertEquals(listOf("close"), events)
            assertFalse(RewardedQuiz.isReady())
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun pageEventsReachTheListener() {
        val activity = openScreen("ad")
        val page = shadowOf(activity.findViewById<WebView>(R.id.webView)).getJavascriptInterface("androidObj") as JsAdBridge
        events.clear()
        page.onStarted("{}")
        page.onError("{}")
        page.onFinished("""{"amount_reward":7}""")
        page.onFinished("not json")
        page.onCallToAction("""{"url":"https://example.com/offer"}""")
        val startFailed = "startFailed " + ZendeRexError.SomeErrorOccurred.formatted
        assertEquals(listOf("start", startFailed, "reward 7", "reward 0", "callToAction"), events)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/offer", opened.dataString)

        page.onClosed("{}")
        assertEquals("close", events.last())
        assertFalse(RewardedQuiz.isReady())
        assertTrue(activity.isFinishing)
    }

    private fun quiz(html: String) = """{"data":{"quizzes":[{"html":"$html"}]}}"""

    private fun session(request: String) = Regex("usersession=([^& ]+)").find(request)?.groupValues?.get(1)

    /** Loads with the server giving this answer, and returns the listener's events. */
    private fun load(status: Int, body: String): List<String> {
        answer = status to body
        events.clear()
        RewardedQuiz.load()
        waitFor { events.isNotEmpty() }
        return events.toList()
    }

    /** Runs the main looper, where Volley delivers answers, until done or 10 seconds pass. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun openScreen(html: String): RewardedQuizActivity {
        ZendeRex.initialize(app, "key")
        assertEquals(listOf("loaded"), load(200, quiz(html)))
        RewardedQuiz.show()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(RewardedQuizActivity::class.java, intent).setup().get()
    }

    private fun RewardedQuizActivity.shownLayouts() =
        listOf(R.id.loadingLayout, R.id.webViewLayout, R.id.errorLayout).filter {
            findViewById<View>(it).visibility == View.VISIBLE
        }
}
