/*
 * Builds the "$Click" event from a Builder whose insertion-ordered string map holds the module
 * name, page title, url, platform data and custom properties. build() may post the module name to
 * the float window. The constructor then copies every entry through putContent and clears the
 * builder's map, so the builder is spent after one build.
 */
package events;

import analytics.ActionEvent;
import app.config2.AppConfig;
import app.config2.SdkSettings;
import app.zalnovo.LogFloatWindow;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// 控件点击
public class ClickEvent extends ActionEvent {
    public ClickEvent(LinkedHashMap<String, String> content) {
        setEventName("$Click");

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

        // 设置平台数据
        public Builder putCustomProperty(String key) {
            properties.put("$platform_data", key);
            return this;
        }

        // 点击控件名称
        public Builder putModuleName(String moduleName) {
            properties.put("$module", moduleName);
            return this;
        }

        // 页面标题
        public Builder putTitle(String title) {
            properties.put("$title", title);
            return this;
        }

        //页面url
        public Builder putUrl(String url) {
            properties.put("$url", url);
            return this;
        }

        // 批量设置用户自定义属性
        public Builder putCustomProperty(HashMap<String, String> map) {
            for (String key : map.keySet()) {
                properties.put(key, map.get(key));
            }
            return this;
        }

        // 创建 Event 实例
        public ClickEvent build() {
            // The note is shown only when a global context exists and isShowToast is on, and a
            // missing "$module" prints as "null".
            if (AppConfig.getConfig().getGlobalContext() != null
                    && SdkSettings.getSetting().isShowToast)//开启提示时显示
                LogFloatWindow.getInstance().update("点击事件：" + properties.get("$module"));
            return new ClickEvent(properties);
        }
    }
}
