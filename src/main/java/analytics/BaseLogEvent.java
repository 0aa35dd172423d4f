package analytics;

import collection.KeyValueMap;

/**
 * Holds the key/value content of one log event. Subclasses read and write this shared map.
 */
public class BaseLogEvent {
    public KeyValueMap<String, String> contentMap = new KeyValueMap<>();

    public KeyValueMap<String, String> getContentMap() {
        return contentMap;
    }

    public void putContent(String key, String value) {
        contentMap.put(key, value);
    }

}
