/*
 * Builds an event whose name is supplied by the caller. The Builder holds that name and the custom
 * string properties, and build() may show the name in the float window. The constructor sets the
 * name, copies each property through putContent and then clears the builder's map.
 */
package events;

import analytics.ActionEvent;
import app.config2.AppConfig;
import app.config2.SdkSettings;
import app.zalnovo.LogFloatWindow;

import java.util.LinkedHashMap;
import java.util.Map;

//自定义事件
public class CustomEvent extends ActionEvent {
    public CustomEvent(LinkedHashMap<String, String> content, String eventName) {
        setEventName(eventName);

        for (Map.Entry<String, String> entry : content.entrySet()) {
            putContent(entry.getKey(), entry.getValue());
        }
        content.clear();
    }

    public static class Builder {
        public LinkedHashMap<String, String> properties;
        public String eventName;

        public Builder(String eventName) {
            this.eventName = eventName;
            properties = new LinkedHashMap<>();
        }

        // 设置用户自定义属性
        public Builder putCustomProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        // 创建 Event 实例
        public CustomEvent build() {
            if (AppConfig.getConfig().getGlobalContext() != null
                    && SdkSettings.getSetting().isShowToast)//开启提示时显示
                LogFloatWindow.getInstance().update("自定义事件：" + eventName);
            // Because the builder's own map is passed, it is empty after this call, while
            // eventName stays set.
            return new CustomEvent(properties, eventName);
        }
    }
}
