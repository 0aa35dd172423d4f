/*
 * Gson TypeToken capturing a nullable list of nullable QuestionListInfo.DataBean entries.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class QuestionListType : TypeToken<List<QuestionListInfo.DataBean?>?>()
