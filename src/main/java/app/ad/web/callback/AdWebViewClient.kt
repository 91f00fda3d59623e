/*
 * Turns WebView page-load callbacks into reports on the given WebLoadCallback: a finished page
 * counts as success, while any resource error or HTTP error counts as failure.
 */
package app.ad.web.callback

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class AdWebViewClient(internal val listener: WebLoadCallback): WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A page that finishes on about:blank is reported as a failed load.
        if(url == "about:blank") listener.onLoadFailed() else listener.onLoadSucceed()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        listener.onLoadFailed()
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        listener.onLoadFailed()
    }
}
