package oms.mmc.WishingTree.wrapper.pay;

import oms.mmc.WishingTree.wrapper.pay.base.BaseAldaLorPayInfo;

/**
 * 福袋支付信息的包裹类
 */
public class ElveVexPayInfoWrapper extends BaseAldaLorPayInfo {


}
