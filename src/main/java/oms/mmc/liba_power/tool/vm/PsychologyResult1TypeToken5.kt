/*
 * Gson type token for deserializing JSON into PsychologyResult1Bean.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.liba_power.bean.PsychologyResult1Bean

class PsychologyResult1TypeToken5 : TypeToken<PsychologyResult1Bean>()
