/*
 * Notified once when a load begins and again when it ends.
 */
package app.ad.web;

public interface AdLoadCallback {
    void onStart();
    void onFinish();
}
