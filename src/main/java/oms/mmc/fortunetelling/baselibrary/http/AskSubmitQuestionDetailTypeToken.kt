/*
 * A Gson TypeToken that keeps Response<AskSubmitQuestionDetail> intact at runtime.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken
import oms.mmc.fast.vm.model.Response

class AskSubmitQuestionDetailTypeToken : TypeToken<Response<AskSubmitQuestionDetail>>()
