/*
 * Builds the "$FrontApp" event from custom string properties only. build() may post a fixed label
 * to the float window with no property appended. The constructor then copies each entry through
 * putContent and clears the map it received, which is the builder's own.
 */
package events;

import analytics.ActionEvent;
import app.config2.AppConfig;
import app.config2.SdkSettings;
import app.zalnovo.LogFloatWindow;

import java.util.LinkedHashMap;
import java.util.Map;

// 应用进入前台
public class FrontAppEvent extends ActionEvent {
    public FrontAppEvent(LinkedHashMap<String, String> content) {
        setEventName("$FrontApp");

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
        public Builder putCustomProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        // 创建 Event 实例
        public FrontAppEvent build() {
            // The note needs both a global context and the isShowToast setting; if either is
            // missing, the event is still built but nothing is shown.
            if (AppConfig.getConfig().getGlobalContext() != null
                    && SdkSettings.getSetting().isShowToast)//开启提示时显示
                LogFloatWindow.getInstance().update("进入前台：");
            return new FrontAppEvent(properties);
        }
    }
}
