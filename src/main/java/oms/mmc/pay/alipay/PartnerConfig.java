/*
 * Collects the merchant settings for Alipay payments as string constants: partner ID, seller
 * account, the merchant's PKCS#8 RSA private key, the Alipay RSA public key split over
 * concatenated literals, and the plugin file name.
 */
package oms.mmc.pay.alipay;

public class PartnerConfig {

    // 合作身份者ID，以2088开头由16位纯数字组成的字符串
    public static final String PARTNER = "YOUR_PARTNER_ID";

	// 商户收款账号
	public static final String SELLER = "YOUR_SELLER_ID";

	// 商户私钥，pkcs8格式
	public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

	// 支付宝公钥
	public static final String RSA_ALIPAY_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCUykBn"
			+ "oCqKl4nYHnfLgpackyjnPx3ar0pIl4I1 KSdWH1qpw/hqRXecqOtNHlL30r0cU7ZolF0QbkblpFn"
			+ "omr11EwS8CAy8vB2o0/C3N8ywX6Oo9B+8 ogYyYmeOp+B8ubfc/pmAomFvp03RV+EZ2f7KQxECKLIh5M+L"
			+ "TYZPqbpeiQIDAQAB";

    // 如果使用Msp插件，可以指定插件名，也可以无参数
	public static final String ALIPAY_PLUGIN_NAME = "20121018133442msp.apk";
}
