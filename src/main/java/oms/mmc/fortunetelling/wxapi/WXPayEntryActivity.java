package oms.mmc.fortunetelling.wxapi;

import payment.DialogManager;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends DialogManager {
}
