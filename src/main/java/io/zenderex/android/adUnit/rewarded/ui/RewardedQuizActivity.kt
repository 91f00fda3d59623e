/*
 * Full-screen activity that hosts the quiz page in a WebView and serves as the presenter's
 * AdWebController. The presenter drives it by passing a JavaScript bridge, a WebViewClient and
 * HTML, and by switching among the loading, loaded and error layouts. Close, retry and back-press
 * events are sent back to the presenter, which decides when close finishes the activity.
 */
package io.zenderex.android.adUnit.rewarded.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import app.ad.web.AdLoadCallback
import app.ad.web.AdWebController
import app.ad.web.CloseClickListener
import app.ad.web.LoadState
import app.ad.web.RetryClickListener
import app.ad.web.RewardedQuizPresenter
import app.ad.web.event.JsAdBridge
import app.view.visibility.setVisibilityGoneUnless
import io.zenderex.android.R

internal class RewardedQuizActivity : Activity(), AdWebController {
    internal lateinit var presenter: AdLoadCallback

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        // Zero animation resources make the activity appear without a transition.
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_rewarded_quiz)

        findViewById<WebView>(R.id.webView).apply {
            // A scale of 1, together with the wide viewport and overview mode, makes the page zoom
            // out to fit the screen width.
            setInitialScale(1)
            settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
            }
        }
        findViewById<ImageButton>(R.id.btClose).setOnClickListener(
            CloseClickListener(
                this
            )
        )
        findViewById<AppCompatButton>(R.id.btRetry).setOnClickListener(RetryClickListener(this))
        // Created after the views are set up, because every controller method it may call looks
        // those views up with findViewById.
        presenter = RewardedQuizPresenter(this)
    }

    override fun setHandler(jsConnector: JsAdBridge) {
        findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            // JavaScript is switched on only when a bridge is supplied. Page scripts reach the
            // bridge under the global name androidObj.
            addJavascriptInterface(jsConnector, "androidObj")
        }
    }

    override fun setWebViewClient(webViewClient: WebViewClient) {
        findViewById<WebView>(R.id.webView).webViewClient = webViewClient
    }

    override fun loadHtml(html: String) {
        // The base URL gives relative links in the HTML an origin to resolve against. With no
        // history URL, the page gets no distinct back-history entry.
        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(
            "https://api.sdkhost.example/sdk/",
            html,
            "text/html",
            "UTF-8",
            null
        )
    }

    override fun setState(state: LoadState) {
        // Each state shows just its own layout and hides the other two. A state matching none of
        // them hides all three.
        setVisibilityGoneUnless(findViewById(R.id.webViewLayout), state == LoadState.LOADED)
        setVisibilityGoneUnless(findViewById(R.id.loadingLayout), state == LoadState.LOADING)
        setVisibilityGoneUnless(findViewById(R.id.errorLayout), state == LoadState.ERROR)
    }

    override fun openUrl(url: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // The link opens in a separate task, outside this activity's stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)
        }
    }

    override fun close() {
        finish()
    }

    override fun onBackPressed() {
        // super is not called, so Back does not finish the activity by itself; the presenter
        // decides what happens.
        presenter.onFinish()
    }
}
