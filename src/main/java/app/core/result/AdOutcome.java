/*
 * Immutable result of an ad operation: a success or failure status and an optional error.
 */
package app.core.result;

import io.zenderex.android.common.error.ZendeRexError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdOutcome {

    @NotNull
    public final Status status;
    /**
     * The constructor does not tie error to status, so readers should check both fields rather
     * than assume a FAILED outcome has an error.
     */
    @Nullable
    public final ZendeRexError error;

    public AdOutcome(@NotNull Status status, @Nullable ZendeRexError error) {
        this.status = status;
        this.error = error;
    }

    public enum Status {
        SUCCEED,
        FAILED
    }
}
