/*
 * Failure counterpart to the ad lifecycle events, holding one load-failure case and its message.
 */
package app.core.event;

import org.jetbrains.annotations.NotNull;

public enum AdFailureEvent {

    LOAD_AD_FAILED("Ad load failed");

    @NotNull public final String message;

    AdFailureEvent(String message) {
        this.message = message;
    }
}
