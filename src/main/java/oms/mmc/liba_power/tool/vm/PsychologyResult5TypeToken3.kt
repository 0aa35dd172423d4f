/*
 * Gson type token for deserializing JSON into PsychologyResult5Bean.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.liba_power.bean.PsychologyResult5Bean

class PsychologyResult5TypeToken3 : TypeToken<PsychologyResult5Bean>()
