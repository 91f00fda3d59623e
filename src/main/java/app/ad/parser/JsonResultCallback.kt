/*
 * Passes a JSON ad response through the given parser and hands the typed result to the next
 * callback. A parser that returns null turns a success into an InvalidAdFormat failure, while a
 * failed response keeps its own error.
 */
package app.ad.parser

import app.ad.model.AdModel
import app.core.callback.Callback
import app.core.result.AdOutcome
import app.core.result.AdOutcome.Status.FAILED
import app.core.result.AdOutcome.Status.SUCCEED
import app.core.result.AdResult
import io.zenderex.android.common.error.ZendeRexError
import org.json.JSONObject

class JsonResultCallback(
    private val parser: AdParser<*>,
    private val next: Callback<AdResult<AdModel>>
) : Callback<AdResult<JSONObject>> {

    override fun onResult(result: AdResult<JSONObject>) {

        val latest: AdResult<AdModel> = when (result.outcome.status) {
            SUCCEED -> {
                // A success without a body is parsed as an empty object, so the parser decides
                // whether that is valid.
                val json: JSONObject = result.value ?: JSONObject()
                val model: AdModel? = parser.parse(json)
                if (model != null) AdResult(model, AdOutcome(SUCCEED, null))
                else AdResult(null, AdOutcome(FAILED, ZendeRexError.InvalidAdFormat))
            }
            else -> {
                // A failure without an error is reported as SomeErrorOccurred, so the next
                // callback never gets a null error.
                val error = result.outcome.error ?: ZendeRexError.SomeErrorOccurred
                AdResult(null, AdOutcome(FAILED, error))
            }
        }

        next.onResult(latest)
    }
}
