/*
 * Builds the "$Logout" event from custom string properties gathered in the Builder. The
 * constructor copies each entry through putContent and then clears the builder's map, so each
 * Builder yields one populated event. No float-window note is shown.
 */
package events;

import analytics.ActionEvent;

import java.util.LinkedHashMap;
import java.util.Map;

// 登出
public class LogoutEvent extends ActionEvent {
    public LogoutEvent(LinkedHashMap<String, String> content) {
        setEventName("$Logout");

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

        // 创建 Event 实例
        public LogoutEvent build() {
            return new LogoutEvent(properties);
        }
    }
}
