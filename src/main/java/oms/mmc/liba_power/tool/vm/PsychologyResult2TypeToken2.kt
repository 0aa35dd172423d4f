/*
 * Captures the same PsychologyResult2Bean type as PsychologyResult2TypeToken1 for Gson.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.liba_power.bean.PsychologyResult2Bean

class PsychologyResult2TypeToken2 : TypeToken<PsychologyResult2Bean>()
