/*
 * Ad unit for rewarded quizzes that logs under the rewarded tag. It keeps one default data source
 * for its lifetime and shows an ad by starting the quiz activity.
 */
package app.quiz.rewarded

import android.content.Context
import android.content.Intent
import app.ad.model.AdModel
import app.ad.source.AdDataSource
import app.ad.unit.BaseAdUnit
import app.core.event.LogTag
import app.ad.source.impl.DefaultAdDataSource
import io.zenderex.android.adUnit.rewarded.RewardedQuizListener
import io.zenderex.android.adUnit.rewarded.ui.RewardedQuizActivity

internal class RewardedAdUnit : BaseAdUnit<RewardedQuizListener>() {

    override fun getTag(): LogTag = LogTag.REWARDED

    private val dataSource = DefaultAdDataSource()

    override fun getDataSource(): AdDataSource<out AdModel> = dataSource

    override fun show(context: Context) {
        // NEW_TASK is needed to start an activity from a context that is not an activity, such as
        // the application context.
        context.startActivity(
            Intent(context, RewardedQuizActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
