/*
 * Callbacks an app implements to hear an ad unit's load, show, reward, close and call-to-action
 * events.
 */
package io.zenderex.android.adUnit.base

import io.zenderex.android.common.error.ZendeRexError

public interface AdUnitListener {
    fun onLoadSucceed()
    fun onLoadFailed(error: ZendeRexError)
    fun onShow()
    fun onShowFailed(error: ZendeRexError)
    fun onReward(amount: Int)
    fun onClose()
    fun onCallToAction()
}
