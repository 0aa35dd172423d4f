package oms.mmc.fortunetelling.pray.qifutai.vm

import com.google.gson.reflect.TypeToken

import oms.mmc.fortunetelling.baselibrary.bean.BaseIntentBean

// 使用 TypeToken 明确指定类型参数
class BaseIntentBeanStringToken : TypeToken<BaseIntentBean<String>>()
