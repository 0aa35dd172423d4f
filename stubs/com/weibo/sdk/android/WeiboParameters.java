// Stand-in for the legacy Sina Weibo SDK (not served): the ordered parameters of a Weibo call.
package com.weibo.sdk.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {

    private final Map<String, String> values = new LinkedHashMap<>();

    public void add(String key, String value) {
        values.put(key, value);
    }

    public void add(String key, int value) {
        values.put(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        values.put(key, String.valueOf(value));
    }

    public String getValue(String key) {
        return values.get(key);
    }

    public int size() {
        return values.size();
    }
}
