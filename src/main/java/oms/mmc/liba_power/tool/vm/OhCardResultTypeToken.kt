package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.OhCardResultData

/**
 * 卡片抽取结果数据类型
 */
class OhCardResultTypeToken :
    TypeToken<BaseDataBean<OhCardResultData>>()
