package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.AskAgreementBean

/**
 * 协议类型
 */
private typealias AskAgreementTypeToken = TypeToken<BaseDataBean<AskAgreementBean>>
