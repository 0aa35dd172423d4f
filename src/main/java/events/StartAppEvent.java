/*
 * Builds the "$StartApp" event from a start way and custom properties. build() may post a fixed
 * label to the float window when a global context exists and isShowToast is set. The constructor
 * then copies each entry through putContent and clears the builder's map.
 */
package events;

import analytics.ActionEvent;
import app.config2.AppConfig;
import app.config2.SdkSettings;
import app.zalnovo.LogFloatWindow;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

// APP启动
public class StartAppEvent extends ActionEvent {
    public StartAppEvent(LinkedHashMap<String, String> content) {
        setEventName("$StartApp");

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

        // App启动方式
        public Builder putEnterWay(String enterWay) {
            // The way goes under "$start_way", the same key the order and pay builders use, and
            // null or empty input is stored as "".
            properties.put("$start_way", TextUtils.isEmpty(enterWay) ? "" : enterWay);
            return this;
        }
        // 创建 Event 实例
        public StartAppEvent build() {
            if (AppConfig.getConfig().getGlobalContext() != null
                    && SdkSettings.getSetting().isShowToast)//开启提示时显示
                LogFloatWindow.getInstance().update("进入应用：");
            return new StartAppEvent(properties);
        }
    }
}
