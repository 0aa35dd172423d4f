package oms.mmc.fortunetelling.corelibrary.mvp.presenter

/**
 * 去支付时使用的空回调
 */
val GoPayCallback = {
}
