package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

/**
 * 发送命盘消息的解析类型
 */
private val mSendRecordMessageTypeToken : TypeToken<BaseDataBean<Any>> = object : TypeToken<BaseDataBean<Any>>() {}
