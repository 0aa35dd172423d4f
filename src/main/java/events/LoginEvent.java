/*
 * Builds the "$Login" event from a Builder that holds the login way under "$login_way" plus custom
 * properties. build() hands the map to the constructor, which copies each entry through putContent
 * and then clears it.
 */
package events;

import analytics.ActionEvent;

import java.util.LinkedHashMap;
import java.util.Map;

//登录
public class LoginEvent extends ActionEvent {
    public LoginEvent(LinkedHashMap<String, String> content) {
        setEventName("$Login");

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
            // A custom key of "$login_way" shares the map with putLoginWay, so whichever call
            // comes last sets the value.
            properties.put(key, value);
            return this;
        }

        // 登陆方式
        public Builder putLoginWay(String loginWay) {
            properties.put("$login_way", loginWay);
            return this;
        }
        // 创建 Event 实例
        public LoginEvent build() {
            return new LoginEvent(properties);
        }
    }
}
