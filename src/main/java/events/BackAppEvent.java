/*
 * Builds the "$BackApp" event. The Builder collects the page title, the url and custom string
 * properties in insertion order. build() may show a float-window note, then hands the map to the
 * constructor. The constructor copies each entry into the event through putContent and then clears
 * the map it was given. That map is the builder's own, so a second build() on the same builder
 * carries no properties.
 */
package events;

import analytics.ActionEvent;
import app.config2.AppConfig;
import app.config2.SdkSettings;
import app.zalnovo.LogFloatWindow;

import java.util.LinkedHashMap;
import java.util.Map;

// 进入后台
public class BackAppEvent extends ActionEvent {

    public BackAppEvent(LinkedHashMap<String, String> content) {
        setEventName("$BackApp");

        for (Map.Entry<String, String> entry : content.entrySet()) {
            putContent(entry.getKey(), entry.getValue());
        }
        // This empties the caller's map after copying, which with the Builder is its properties
        // field.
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
        public BackAppEvent build() {
            if (AppConfig.getConfig().getGlobalContext() != null
                    && SdkSettings.getSetting().isShowToast)//开启提示时显示
                LogFloatWindow.getInstance().update("进入后台：" + properties.get("$title"));
            return new BackAppEvent(properties);
        }
    }
}
