/*
 * Builds the "$Scan" page-view event, which ends a timer when it is logged instead of using the
 * inherited serialisation. The Builder carries an optional timer ID plus the title, url and custom
 * properties. build() may show the title in the float window. The constructor copies each entry
 * through putContent, clears the builder's map and keeps the timer ID.
 */
package events;

import analytics.ActionEvent;
import analytics.tracking2.EventTracker;
import app.config2.AppConfig;
import app.config2.SdkSettings;
import app.zalnovo.LogFloatWindow;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

// 浏览事件，上报统计时间信息
public class ScanEvent extends ActionEvent {

    /**
     * This ID is passed to EventTracker.trackTimerEnd in logConvertJson, and it stays null when
     * the no-argument Builder is used.
     */
    public String timerId;//用于  事件时长计算

    public ScanEvent(LinkedHashMap<String, String> content, String timerId) {
        this.timerId = timerId;
        setEventName("$Scan");

        for (Map.Entry<String, String> entry : content.entrySet()) {
            putContent(entry.getKey(), entry.getValue());
        }
        content.clear();
    }

    @Override
    public void logConvertJson() {

        // Overrides the inherited logConvertJson: the event name and the content map, wrapped in a
        // JSONObject, go to trackTimerEnd keyed by timerId.
        EventTracker.getInstance().trackTimerEnd(timerId, getEventName(), new JSONObject(getContentMap()));
    }

    public static class Builder {
        public LinkedHashMap<String, String> properties;
        public String timerId;
        public Builder(String timerId) {
            this.timerId = timerId;
            properties = new LinkedHashMap<>();
        }
        public Builder() {
            properties = new LinkedHashMap<>();
        }

        // 设置用户自定义属性
        public Builder putCustomProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }


        // 当前页面的 标题
        public Builder putScanPageTitle(String pageTitle) {
            properties.put("$title", pageTitle);
            return this;
        }

        //当前页面的 地址
        public Builder putScanPageUrl(String pageUrl) {
            properties.put("$url", pageUrl);
            return this;
        }


        // 创建 Event 实例
        public ScanEvent build() {
            if (AppConfig.getConfig().getGlobalContext() != null
                    && SdkSettings.getSetting().isShowToast)//开启提示时显示
                LogFloatWindow.getInstance().update("浏览事件：" + properties.get("$title"));
            return new ScanEvent(properties, timerId);
        }
    }
}
