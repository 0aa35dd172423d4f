/*
 * Gson type token that keeps the nested generic type BaseDataBean<AskQuestionTypeBean?> available
 * for parsing at runtime.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.centerservice.bean.AskQuestionTypeBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class AskQuestionTypeToken : TypeToken<BaseDataBean<AskQuestionTypeBean?>?>()
