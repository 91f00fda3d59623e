/*
 * Ad lifecycle milestones, declared in the order loading, success, showing, each with a fixed
 * human-readable message.
 */
package app.core.event;

import org.jetbrains.annotations.NotNull;

public enum AdEvent {

    LOADING_AD("Started loading an ad"),
    LOAD_AD_SUCCEED("Ad load succeed"),
    SHOWING_AD("Ad is going to show");

    @NotNull public final String message;

    AdEvent(String message) {
        this.message = message;
    }
}
