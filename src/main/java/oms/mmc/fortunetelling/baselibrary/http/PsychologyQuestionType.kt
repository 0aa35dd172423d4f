/*
 * Gson TypeToken capturing a nullable list of nullable PsychologyQuestionInfo.DataBean entries.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class PsychologyQuestionType : TypeToken<List<PsychologyQuestionInfo.DataBean?>?>()
