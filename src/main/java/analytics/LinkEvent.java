/*
 * Describes an account-link event. LinkEventBuilder collects properties and build hands its map to
 * the constructor, which copies every entry into the event's own map and then clears the builder's
 * map. logConvertJson adds "$app_userid" as an empty string when it is missing, then sends the map
 * to EventTracker.infoLink.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import analytics.tracking2.EventTracker;

public class LinkEvent extends BaseLogEvent {


    public String[] requiredKeys = new String[]{
            "$app_userid",
    };

    public LinkEvent(LinkedHashMap<String, String> contentMap) {
        for (Map.Entry<String, String> entry : contentMap.entrySet()) {
            putContent(entry.getKey(), entry.getValue());
        }
        // Clearing empties the builder's map too, since it is the same object, so a second build
        // on the same builder yields an event with no properties.
        contentMap.clear();
    }

    public void logConvertJson() {

        for (String requiredKey : requiredKeys) {
            if (!getContentMap().containsKey(requiredKey)) {
                putContent(requiredKey, "");
            }
        }
        EventTracker.getInstance().infoLink(new JSONObject(getContentMap()));

    }

    public static class LinkEventBuilder {
        public LinkedHashMap<String, String> content = new LinkedHashMap<>();

        public LinkEventBuilder putAppUserId(String id) {
            this.content.put("$app_userid", id);
            return this;
        }

        public LinkEventBuilder putPhone(String TargetId) {
            this.content.put("target_id", "");
            return this;
        }

        public LinkEvent build() {
            return new LinkEvent(this.content);
        }
    }
}
