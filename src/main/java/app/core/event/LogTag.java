package app.core.event;

import org.jetbrains.annotations.NotNull;

/**
 * The log tag of each ad unit.
 */
public enum LogTag {

    REWARDED("RewardedQuiz");

    @NotNull public final String value;

    LogTag(String value) {
        this.value = value;
    }
}
