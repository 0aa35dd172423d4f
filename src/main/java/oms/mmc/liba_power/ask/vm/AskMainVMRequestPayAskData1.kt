package oms.mmc.liba_power.ask.vm

import oms.mmc.centerservice.bean.ServiceToolAskBean

/**
 * 空回调，不做处理
 */
internal val requestPayAskDataCallback = { _: ServiceToolAskBean ->
}
