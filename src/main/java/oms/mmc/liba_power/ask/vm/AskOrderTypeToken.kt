/*
 * Captures the full generic type BaseDataBean<AskOrderBean> for Gson deserialization.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.AskOrderBean

class AskOrderTypeToken : TypeToken<BaseDataBean<AskOrderBean>>()
