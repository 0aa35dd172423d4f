/*
 * Gson TypeToken for BaseDataBean<AskAiQuestionSubmitResult>, keeping the full generic type for
 * deserialization.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.centerservice.bean.AskAiQuestionSubmitResult
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class AskSubmitResultType : TypeToken<BaseDataBean<AskAiQuestionSubmitResult>>()
