package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.AskMainBean

//网络请求需要的类
class UserAskMainDataType : TypeToken<BaseDataBean<AskMainBean>>()
