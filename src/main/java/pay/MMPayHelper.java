/*
 * Builds the JSON order payload for the MM payment channel. It combines device and channel values
 * from ChannelConfig with the caller's order fields and returns the result as a string.
 */
package pay;

import android.app.Activity;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayOrderManager;

import channel.ChannelConfig;

public class MMPayHelper {

    /**
     * 移动MM支付标识
     */
    public static final String MMPAY_FLAG = "3";

    /**
     * 生成移动MM支付订单内容
     *
     * @param productId 产品id
     */
    public static String getMMOrderContent(Activity activity, String orderId, String productTitle, String productName, MMCPayController.ServiceContent contentType, String productId) {
        String imsi = ChannelConfig.getUniqueId(activity);
        String cpid = ChannelConfig.getChannel(activity);
        String appID = MMPAY_FLAG;

        // Despite its name, imsi holds ChannelConfig's unique id, and cpid holds the channel
        // value. contentType must be non-null because getContentString is called on it.
        String orderContent = PayOrderManager.getOrderContentJsonObject("1",  productTitle,
                productName, contentType.getContentString(),
                cpid, appID, orderId,
                imsi, "CN", productId,
                null, 1).toString();

        return orderContent;
    }
}
