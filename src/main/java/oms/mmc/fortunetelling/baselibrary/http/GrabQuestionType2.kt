/*
 * Captures GrabResult, imported here as QuestionData, as a Gson TypeToken for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.GrabResult as QuestionData
import com.google.gson.reflect.TypeToken

class GrabQuestionType2 : TypeToken<QuestionData?>() {
}
