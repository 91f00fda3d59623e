/*
 * Concrete holder that fixes the held model type to the rewarded quiz model.
 */
package app.ad.holder.impl;

import app.ad.holder.ModelHolder;
import app.quiz.rewarded.model.RewardedQuizModel;

final public class ModelHolderImpl extends ModelHolder<RewardedQuizModel> {
}
