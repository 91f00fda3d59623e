/*
 * Reports the outcome of an ad load by logging under the unit's tag and calling the unit's
 * listener, if one is set.
 */
package app.ad.unit

import android.util.Log
import app.core.callback.Callback
import app.core.result.AdOutcome
import app.core.result.AdOutcome.Status.SUCCEED
import io.zenderex.android.adUnit.base.AdUnitListener
import io.zenderex.android.common.error.ZendeRexError

internal class LoadLogCallback(val unit: BaseAdUnit<out AdUnitListener>) : Callback<AdOutcome> {

    override fun onResult(result: AdOutcome) {
        when (result.status) {
            SUCCEED -> {
                Log.v(unit.tag.value, "Ad load succeed")
                unit.listener?.onLoadSucceed()
            }
            else -> {
                Log.w(unit.tag.value, "Ad load failed")
                // A failure without an error is passed on as SomeErrorOccurred, so the listener
                // never receives null.
                unit.listener?.onLoadFailed(result.error ?: ZendeRexError.SomeErrorOccurred)
            }
        }
    }
}
