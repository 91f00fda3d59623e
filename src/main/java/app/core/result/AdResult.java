/*
 * Immutable pairing of a value that may be null with the outcome it came with. Request callbacks
 * use it to deliver JSON responses.
 */
package app.core.result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdResult<T> {

    @Nullable
    public final T value;
    @NotNull
    public final AdOutcome outcome;

    public AdResult(@Nullable T value, @NotNull AdOutcome outcome) {
        this.value = value;
        this.outcome = outcome;
    }
}
