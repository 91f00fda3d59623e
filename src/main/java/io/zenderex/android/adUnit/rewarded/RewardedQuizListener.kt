/*
 * Extends the general ad-unit listener with start and start-failure callbacks for rewarded
 * quizzes.
 */
package io.zenderex.android.adUnit.rewarded

import io.zenderex.android.adUnit.base.AdUnitListener
import io.zenderex.android.common.error.ZendeRexError

public interface RewardedQuizListener : AdUnitListener {
    fun onStart()
    fun onStartFailed(error: ZendeRexError)
}
