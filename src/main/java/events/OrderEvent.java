/*
 * Builds the "$Order" event from the goods name, order price, order ID, start way and custom
 * properties, kept as strings in insertion order. build() hands the map to the constructor, which
 * copies each entry through putContent and then clears it.
 */
package events;

import analytics.ActionEvent;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

// 订单创建
public class OrderEvent extends ActionEvent {
    public OrderEvent(LinkedHashMap<String, String> content) {
        setEventName("$Order");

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
        //订单金额
        public Builder putOrderPrice(String orderPrice){
            properties.put("$order_price", orderPrice);
            return this;
        }
        //订单ID
        public Builder putOrderId(String orderId){
            properties.put("$order_id", orderId);
            return this;
        }
        // App启动原因
        public Builder putStartAppWay(String startAppWay) {
            // A null or empty start way becomes an empty string, so "$start_way" never holds null
            // once this setter runs, whereas putOrderId stores null unchanged.
            properties.put("$start_way", TextUtils.isEmpty(startAppWay) ? "" : startAppWay);
            return this;
        }
        // 创建 Event 实例
        public OrderEvent build() {
            return new OrderEvent(properties);
        }
    }
}
