/*
 * Gives Gson the full generic type BaseDataBean<OhCardResultData> for parsing the save response.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.OhCardResultData

class SaveOhCardTypeToken : TypeToken<BaseDataBean<OhCardResultData>>()
