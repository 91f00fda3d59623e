/*
 * Pairs a parser and a holder bound to the same model type; ad units read the current model
 * through the holder.
 */
package app.ad.source;

import app.ad.holder.ModelHolder;
import app.ad.model.AdModel;
import app.ad.parser.AdParser;

import org.jetbrains.annotations.NotNull;

public abstract class AdDataSource<Model extends AdModel> {

    @NotNull
    public abstract AdParser<Model> getParser();

    @NotNull
    public abstract ModelHolder<Model> getHolder();
}
