/*
 * Gson type token for deserializing JSON into PsychologyResult4Bean.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.liba_power.bean.PsychologyResult4Bean

class PsychologyResult4TypeToken9 : TypeToken<PsychologyResult4Bean>()
