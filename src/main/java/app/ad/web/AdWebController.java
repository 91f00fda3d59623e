/*
 * Drives a web view that shows an ad: it attaches a client and a bridge handler, loads a URL or
 * raw HTML, closes, and records the load state.
 */
package app.ad.web;

import app.ad.web.event.JsAdBridge;

import android.webkit.WebViewClient;

import org.jetbrains.annotations.NotNull;

public interface AdWebController {

    void setWebViewClient(@NotNull WebViewClient client);
    void setHandler(@NotNull JsAdBridge handler);

    void openUrl(@NotNull String url);
    void loadHtml(@NotNull String html);

    void close();
    void setState(@NotNull LoadState state);
}
