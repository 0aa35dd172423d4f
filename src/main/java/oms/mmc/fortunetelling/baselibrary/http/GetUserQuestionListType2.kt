/*
 * Captures ArrayList of Question as a Gson TypeToken so list elements parse as Question.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class GetUserQuestionListType2 : TypeToken<ArrayList<Question>>() {
}
