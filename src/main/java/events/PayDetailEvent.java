/*
 * Builds the "$PayDetail" event from the goods name, amount and price, the order ID, the start way
 * and custom properties, stored as strings in an insertion-ordered map. build() passes the map to
 * the constructor, which copies every entry through putContent and clears it, leaving the Builder
 * empty.
 */
package events;

import analytics.ActionEvent;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

// 支付详情
public class PayDetailEvent extends ActionEvent {
    public PayDetailEvent(LinkedHashMap<String, String> content) {
        setEventName("$PayDetail");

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
        // 设置用户自定义属性
        public Builder putCustomProperty(String key, String value){
            properties.put(key, value);
            return this;
        }
        // 商品名称
        public Builder putGoodsName(String goodsName){
            properties.put("$goods_name", goodsName);
            return this;
        }
        // 商品数量
        public Builder putGoodsAmount(String goodsAmount){
            properties.put("$goods_amount", goodsAmount);
            return this;
        }
        // 商品价格
        public Builder putGoodsPrice(String goodsPrice){
            properties.put("$goods_price", goodsPrice);
            return this;
        }
        // 订单 ID
        public Builder putOrderId(String orderId){
            properties.put("$order_id", orderId);
            return this;
        }
        // App启动方式
        public Builder putStartAppWay(String startAppWay) {
            // Null becomes "", so putStartAppWay(null) stores "$start_way" as "".
            properties.put("$start_way", TextUtils.isEmpty(startAppWay) ? "" : startAppWay);
            return this;
        }
        // 创建 Event 实例
        public PayDetailEvent build() {
            return new PayDetailEvent(properties);
        }
    }
}
