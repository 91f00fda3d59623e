package app.ad.source

import app.ad.holder.ModelHolder
import app.ad.model.AdModel
import app.core.callback.Callback
import app.core.result.AdOutcome
import app.core.result.AdOutcome.Status.FAILED
import app.core.result.AdOutcome.Status.SUCCEED
import app.core.result.AdResult
import io.zenderex.android.common.error.ZendeRexError

/**
 * Keeps a successfully loaded model in the data source's holder, then passes on only the outcome.
 */
internal class ModelStoreCallback(
    val dataSource: AdDataSource<out AdModel>,
    val next: Callback<AdOutcome>
) : Callback<AdResult<AdModel>> {

    override fun onResult(result: AdResult<AdModel>) {

        val outcome = when (result.outcome.status) {
            SUCCEED -> {
                // A failure leaves the previously held model in place.
                // The parser and the holder of one data source share its model type.
                @Suppress("UNCHECKED_CAST")
                (dataSource.holder as ModelHolder<AdModel>).model = result.value
                AdOutcome(SUCCEED, null)
            }
            else -> {
                val error = result.outcome.error ?: ZendeRexError.SomeErrorOccurred
                AdOutcome(FAILED, error)
            }
        }

        next.onResult(outcome)
    }
}
