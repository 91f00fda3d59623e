/*
 * Supplies the rewarded quiz pipeline: a choose parser and a rewarded quiz holder, each built once
 * when the data source is created and returned by its getter.
 */
package app.ad.source.impl;

import app.ad.holder.ModelHolder;
import app.ad.holder.impl.ModelHolderImpl;
import app.ad.parser.AdParser;
import app.ad.source.AdDataSource;
import app.quiz.choose.ChooseParser;
import app.quiz.rewarded.model.RewardedQuizModel;

import org.jetbrains.annotations.NotNull;

final public class DefaultAdDataSource extends AdDataSource<RewardedQuizModel> {
    /**
     * Built with the instance, so every getParser call on this data source returns the same
     * parser.
     */
    @NotNull public final AdParser<RewardedQuizModel> parser = new ChooseParser();
    /**
     * One holder per data source, so a model stored here is seen by every caller of getHolder on
     * this instance.
     */
    @NotNull public final ModelHolder<RewardedQuizModel> holder = new ModelHolderImpl();

    @NotNull
    @Override
    public AdParser<RewardedQuizModel> getParser() {
        return parser;
    }

    @NotNull
    @Override
    public ModelHolder<RewardedQuizModel> getHolder() {
        return holder;
    }
}
