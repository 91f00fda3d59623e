/*
 * Declares the path "choose/" and parses responses for it by delegating to the rewarded quiz
 * model's shared parser.
 */
package app.quiz.choose

import app.ad.parser.AdParser
import app.quiz.rewarded.model.RewardedQuizModel
import org.json.JSONObject

class ChooseParser : AdParser<RewardedQuizModel>() {

    override fun getPath(): String = "choose/"

    override fun parse(json: JSONObject): RewardedQuizModel? =
        RewardedQuizModel.PARSER.parse(json)
}
