/*
 * Calls onStart on the quiz activity's presenter whenever the retry view is clicked.
 */
package app.ad.web

import android.view.View
import io.zenderex.android.adUnit.rewarded.ui.RewardedQuizActivity

internal class RetryClickListener(private val activity: RewardedQuizActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.presenter.onStart()
    }
}
