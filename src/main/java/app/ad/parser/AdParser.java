/*
 * Base for parsers that turn a JSON response into one ad model, or return null when there is
 * nothing to build, and that also expose a non-null path string.
 */
package app.ad.parser;

import app.ad.model.AdModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class AdParser<Model extends AdModel> {

    @Nullable
    public abstract Model parse(@NotNull JSONObject response);

    @NotNull
    public abstract String getPath();
}
