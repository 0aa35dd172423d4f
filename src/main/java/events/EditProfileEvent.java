/*
 * Builds the "$EditProfile" event from custom string properties gathered by the Builder. build()
 * passes the builder's map to the constructor, which copies each entry through putContent and then
 * clears it. No float-window note is shown.
 */
package events;

import analytics.ActionEvent;

import java.util.LinkedHashMap;
import java.util.Map;

//修改个人资料
public class EditProfileEvent extends ActionEvent {
    public EditProfileEvent(LinkedHashMap<String, String> content) {
        setEventName("$EditProfile");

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
        public EditProfileEvent build() {
            return new EditProfileEvent(properties);
        }
    }
}
