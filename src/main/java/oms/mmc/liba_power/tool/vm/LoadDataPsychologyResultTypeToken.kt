/*
 * Captures BaseDataBean<JsonElement> as a TypeToken so that Gson keeps the generic argument.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class LoadDataPsychologyResultTypeToken : TypeToken<BaseDataBean<JsonElement>>()
