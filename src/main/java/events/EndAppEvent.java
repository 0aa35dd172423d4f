/*
 * Builds the "$EndApp" event from the page title, the url and custom properties held in an
 * insertion-ordered map. build() may show the title in the float window when a global context
 * exists and isShowToast is set. The constructor then copies each entry through putContent and
 * clears the builder's map.
 */
package events;

import analytics.ActionEvent;
import app.config2.AppConfig;
import app.config2.SdkSettings;
import app.zalnovo.LogFloatWindow;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应用退出事件
 */

public class EndAppEvent extends ActionEvent {
    public EndAppEvent(LinkedHashMap<String, String> content) {
        setEventName("$EndApp");

        for (Map.Entry<String, String> entry : content.entrySet()) {
            putContent(entry.getKey(), entry.getValue());
        }
        // Clearing leaves the Builder's properties empty, so a later build() on the same builder
        // would send an event with no title or url.
        content.clear();
    }

    public static class Builder {
        public LinkedHashMap<String, String> properties;

        public Builder() {
            properties = new LinkedHashMap<>();
        }

        //设置用户自定义属性
        public Builder putCustomProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        // 页面标题
        public Builder putPageTitle(String pageTitle) {
            properties.put("$title", pageTitle);
            return this;
        }

        // 页面 url
        public Builder putPageUrl(String pageUrl) {
            properties.put("$url", pageUrl);
            return this;
        }

        // 创建 Event 实例
        public EndAppEvent build() {
            if (AppConfig.getConfig().getGlobalContext() != null
                    && SdkSettings.getSetting().isShowToast)//开启提示时显示
                LogFloatWindow.getInstance().update("退出应用：" + properties.get("$title"));
            return new EndAppEvent(properties);
        }
    }
}
