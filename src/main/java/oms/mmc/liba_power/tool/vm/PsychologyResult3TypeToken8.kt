/*
 * Captures the same PsychologyResult3Bean type as PsychologyResult3TypeToken7 for Gson.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.liba_power.bean.PsychologyResult3Bean

class PsychologyResult3TypeToken8 : TypeToken<PsychologyResult3Bean>()
