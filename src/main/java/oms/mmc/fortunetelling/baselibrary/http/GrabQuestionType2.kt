package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Captures QuestionData? as the runtime generic type for response parsing.
 */
class GrabQuestionType2 : TypeToken<QuestionData?>() {
}
