/*
 * Gives Gson the generic type BaseDataBean<AskIntroBean> for parsing the intro or guide data.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.AskIntroBean

class UserGuideTypeToken :
    TypeToken<BaseDataBean<AskIntroBean>>()
