/*
 * Builds the "$OrderDetail" event from the goods name, amount and price, the order ID, the start
 * way and custom properties, all stored as strings in an insertion-ordered map. build() passes
 * that map to the constructor, which copies each entry through putContent and then clears it.
 */
package events;

import analytics.ActionEvent;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

// 订单详情
public class OrderDetailEvent extends ActionEvent {
    public OrderDetailEvent(LinkedHashMap<String, String> content) {
        setEventName("$OrderDetail");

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
        //商品数量
        public Builder putGoodsAmount(String goodsAmount){
            // Amounts and prices are taken as strings and stored unchanged, with no parsing or
            // range check here.
            properties.put("$goods_amount", goodsAmount);
            return this;
        }
        //商品价格
        public Builder putGoodsPrice(String goodsPrice){
            properties.put("$goods_price", goodsPrice);
            return this;
        }
        //订单ID
        public Builder putOrderId(String orderId){
            properties.put("$order_id", orderId);
            return this;
        }
        // App启动原因
        public Builder putStartAppWay(String startAppWay) {
            // TextUtils.isEmpty treats null and "" alike, so a null way is stored as an empty
            // string, while the other setters store null as given.
            properties.put("$start_way", TextUtils.isEmpty(startAppWay) ? "" : startAppWay);
            return this;
        }
        // 创建 Event 实例
        public OrderDetailEvent build() {
            return new OrderDetailEvent(properties);
        }
    }
}
