/*
 * TypeToken subclass that keeps BaseDataBean<PsychologyBean> available at runtime for Gson
 * parsing.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.tool.bean.PsychologyBean

internal class PsychologyQuestionType : TypeToken<BaseDataBean<PsychologyBean>>()
