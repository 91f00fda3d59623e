/*
 * Receives ad lifecycle events from the web layer, including reward amounts and call-to-action
 * URLs.
 */
package app.ad.web.event;

import org.jetbrains.annotations.NotNull;

public interface WebEventListener {

    void onShow();

    void onError();

    void onClosed();

    void onReward(int amount);

    void onCallToAction(@NotNull String url);

}
