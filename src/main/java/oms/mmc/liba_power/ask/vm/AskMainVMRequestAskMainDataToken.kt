package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.AskMainBean

/**
 * Subclassed so Gson keeps the full generic type of the ask main data at runtime.
 */
class AskMainVMRequestAskMainDataToken :
    TypeToken<BaseDataBean<AskMainBean>>()
