/*
 * Carries the hot-question list, an ask URL and a people count. The count is held as text, not a
 * number.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeFortuneHotQuestionData (
        val ask_url: String?,
        val list: List<HomeFortuneHotQuestionDetailData>?,
        val people_number: String?

):Serializable
