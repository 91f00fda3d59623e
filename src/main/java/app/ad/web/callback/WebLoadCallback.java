/*
 * Reports the result of a web load through one method for each outcome.
 */
package app.ad.web.callback;

public interface WebLoadCallback {
    void onLoadSucceed();
    void onLoadFailed();
}
