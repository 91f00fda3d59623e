/*
 * Minimal contract for any ad model: it must expose a non-null identifier string.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

public interface AdModel {
    @NotNull
    String getId();
}
