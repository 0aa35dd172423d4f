/*
 * Builds the "$Pay" event from the goods name, pay price, pay way, pay result, order ID, start way
 * and custom properties, all held as strings in insertion order. build() passes the map to the
 * constructor, which copies each entry through putContent and then clears it.
 */
package events;

import analytics.ActionEvent;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

// 支付
public class PayEvent extends ActionEvent {
    public PayEvent(LinkedHashMap<String, String> content) {
        setEventName("$Pay");

        for (Map.Entry<String, String> entry : content.entrySet()) {
            putContent(entry.getKey(), entry.getValue());
        }
        content.clear();

    }
    public static class Builder {
        public LinkedHashMap<String, String> properties;
        public Builder() {
            properties = new LinkedHashMap<>();
        }
        //设置用户自定义属性
        public Builder putCustomProperty(String key, String value){
            properties.put(key, value);
            return this;
        }
        //商品名称
        public Builder putGoodsName(String goodsName){
            properties.put("$goods_name", goodsName);
            return this;
        }
        //支付金额
        public Builder putPayPrice(String payPrice){
            // The price is stored as the given text and is not parsed.
            properties.put("$pay_price", payPrice);
            return this;
        }
        //支付方式
        public Builder putPayWay(String payWay){
            properties.put("$pay_way", payWay);
            return this;
        }
        //支付结果
        public Builder putPayResult(boolean payResult){
            // The boolean result is encoded as a string flag: true stores "1" and false stores
            // "0".
            properties.put("$pay_result", payResult ? "1" :"0");
            return this;
        }
        //订单ID
        public Builder putOrderId(String orderId){
            properties.put("$order_id", orderId);
            return this;
        }
        // App启动原因
        public Builder putStartAppWay(String startAppWay) {
            // A null or empty start way is stored as an empty string instead of null.
            properties.put("$start_way", TextUtils.isEmpty(startAppWay) ? "" : startAppWay);
            return this;
        }
        // 创建 Event 实例
        public PayEvent build() {
            return new PayEvent(properties);
        }
    }
}
