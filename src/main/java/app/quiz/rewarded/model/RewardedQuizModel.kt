/*
 * Holds a rewarded quiz ad as its HTML, which is also its id. The ad is parsed from the "html"
 * string of the first entry in "quizzes".
 */
package app.quiz.rewarded.model

import app.ad.model.AdModel
import io.zenderex.android.ZendeRex
import org.json.JSONObject

data class RewardedQuizModel(val adHtml: String) : AdModel {

    companion object {
        val PARSER = Parser()
    }

    override fun getId(): String = adHtml

    class Parser {

        fun parse(json: JSONObject): RewardedQuizModel? {

            val adHtml = run {
                val array = json.optJSONArray("quizzes")
                val item = array?.optJSONObject(0)
                when {
                    item == null -> null
                    // isNull is true for both a missing key and a JSON null, so getString below
                    // only runs when a value exists.
                    item.isNull("html") -> null
                    else -> item.getString("html")
                }
            }

            return when {
                // A missing or empty html yields null; otherwise every <API_KEY> placeholder is
                // replaced with ZendeRex.apiKey.
                adHtml.isNullOrEmpty() -> null
                else -> RewardedQuizModel(adHtml.replace("<API_KEY>", ZendeRex.apiKey))
            }
        }
    }
}
