/*
 * Wraps an action-style analytics event: the caller sets an event name and fills the inherited
 * content map, then logConvertJson completes the map and sends it to EventTracker as JSON. The
 * static key arrays list the properties expected for each known event name. addMissingKeys picks
 * one array through a switch and inserts an empty string for every listed key the map lacks, never
 * overwriting a value already present. The event name must be set before logConvertJson, because a
 * switch on a null String throws NullPointerException.
 */
package analytics;

import org.json.JSONObject;

import analytics.tracking2.EventTracker;
import java.util.LinkedHashMap;

/**
 * summary：点击事件日志包装类
 */
public class ActionEvent extends BaseLogEvent {

    public static final String[] registKeys = new String[]{
            "$regist_way",
    };

    public static final String[] editProfileKeys = new String[]{};
    public static final String[] loginKeys = new String[]{
            "$login_way",
    };

    public static final String[] logoutKeys = new String[]{};
    public static final String[] scanKeys = new String[]{
            "$title",
            "$url",
            "$scan_time",
    };

    public static final String[] payKeys = new String[]{
            "$goods_name",
            "$pay_result",
            "$pay_way",
            "$pay_price",
    };

    public static final String[] payDetailKeys = new String[]{
            "$order_id",
            "$goods_name",
            "$goods_price",
            "$goods_amount",
    };

    public static final String[] clickKeys = new String[]{"$module"};
    public static final String[] endAppKeys = new String[]{"$leave_page"};
    public static final String[] startAppKeys = new String[]{"$start_way"};
    public static final String[] frontAppKeys = new String[]{};
    public static final String[] backAppKeys = new String[]{"$leave_page"};
    public static final String[] orderKeys = new String[]{
            "$order_id",
            "$goods_name",
            "$order_price",
    };

    public static final String[] orderDetailKeys = new String[]{
            "$order_id",
            "$goods_name",
            "$goods_price",
            "$goods_amount",
    };

    public String eventName;

    /**
     * Works on the caller's map in place, and names outside the switch leave keys null, so the map
     * is unchanged. For example, "$Pay" with {$pay_result=ok} becomes {$pay_result=ok,
     * $goods_name=, $pay_way=, $pay_price=}: the new keys follow the existing ones because
     * LinkedHashMap keeps insertion order.
     */
    public final void addMissingKeys(LinkedHashMap<String, String> contentMap, String eventName) {
        //根据eventName添加固定key值
        String[] keys = null;
        switch (eventName) {
            case "$Regist":
                keys = registKeys;
                break;
            case "$EditProfile":
                keys = editProfileKeys;
                break;
            case "$Login":
                keys = loginKeys;
                break;
            case "$Logout":
                keys = logoutKeys;
                break;
            case "$Scan":
                keys = scanKeys;
                break;
            case "$Pay":
                keys = payKeys;
                break;
            case "$PayDetail":
                keys = payDetailKeys;
                break;
            case "$Click":
                keys = clickKeys;
                break;
            case "$StartApp":
                keys = startAppKeys;
                break;
            case "$EndApp":
                keys = endAppKeys;
                break;
            case "$FrontApp":
                keys = frontAppKeys;
                break;
            case "$BackApp":
                keys = backAppKeys;
                break;
            case "$Order":
                keys = orderKeys;
                break;
            case "$OrderDetail":
                keys = orderDetailKeys;
                break;
        }

        // The events mapped to empty arrays ("$EditProfile", "$Logout", "$FrontApp") pass the null
        // check but fail the length check, so they add nothing.
        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                if (!contentMap.containsKey(key)) {
                    contentMap.put(key, "");
                }
            }
        }
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * getContentMap returns the event's own field, so the padding stays on this instance after the
     * call, and a second call finds every key already present.
     */
    public void logConvertJson() {
        LinkedHashMap<String, String> contentMap = getContentMap();
        String eventName = getEventName();
        addMissingKeys(contentMap, eventName);

        EventTracker.getInstance().track(eventName, new JSONObject(contentMap));
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

}
