/*
 * Holds the integer request codes for pay and plugin-install-check requests, each offset from
 * BASE_ID.
 */
package oms.mmc.pay.alipay;

/**
 * 和服务端进行交互所需要的ID配置
 *
 */
public final class AlixId {

	public static final int BASE_ID = 0;

	// 向服务器请求安装客户端插件的requestCode
	public static final int RQF_INSTALL_CHECK = BASE_ID + 2;

	// 向支付页面请求的requestCode
	public static final int RQF_PAY = BASE_ID + 1;

}
