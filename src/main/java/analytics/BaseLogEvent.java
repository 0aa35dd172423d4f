/*
 * Holds an event's properties in an insertion-ordered string map that subclasses fill and later
 * send as JSON.
 */
package analytics;

import java.util.LinkedHashMap;

public class BaseLogEvent {
    public LinkedHashMap<String, String> contentMap = new LinkedHashMap<>();

    public LinkedHashMap<String, String> getContentMap() {
        return contentMap;
    }

    public void putContent(String key, String value) {
        contentMap.put(key, value);
    }

}
