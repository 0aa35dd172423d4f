/*
 * A Gson TypeToken that keeps Response<AskScoreEvaluate> available at runtime.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken
import oms.mmc.fast.vm.model.Response

class AskTeacherEvaluateTypeToken : TypeToken<Response<AskScoreEvaluate>>()
