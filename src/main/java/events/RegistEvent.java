/*
 * Builds the "$Regist" event from a registration way stored under "$regist_way" plus custom
 * properties. build() hands the Builder's map to the constructor, which copies every entry through
 * putContent and then clears it, so the Builder is empty afterwards. No float-window note is
 * shown.
 */
package events;

import analytics.ActionEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegistEvent extends ActionEvent {
    public RegistEvent(LinkedHashMap<String, String> content) {
        setEventName("$Regist");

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

        // 注册方式
        public Builder putRegisterWay(String registerWay) {
            properties.put("$regist_way", registerWay);
            return this;
        }

        // 创建 Event 实例
        public RegistEvent build() {
            return new RegistEvent(properties);
        }
    }
}
