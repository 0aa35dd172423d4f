/*
 * Keeps the nested generic response type for Gson, which a plain class literal would erase.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.AskTeacherEvaluateBean

class AskTeacherEvaluateTypeToken : TypeToken<BaseDataBean<AskTeacherEvaluateBean>>()
