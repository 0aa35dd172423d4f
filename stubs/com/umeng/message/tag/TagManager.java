// Stand-in for Umeng Push (served only with native code): keeps the device's tags in preferences
// (there is no push server here) and answers on a background thread, as the SDK does.
package com.umeng.message.tag;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.api.UPushTagCallback;
import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TagManager implements ITagManager {

    /** The SDK allows this many tags per device. */
    public static final int MAX_TAGS = 1024;

    private static final String KEY_TAGS = "tags";

    public interface TCallBack extends UPushTagCallback<ITagManager.Result> {
        @Override
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack extends UPushTagCallback<List<String>> {
        @Override
        void onMessage(boolean isSuccess, List<String> result);
    }

    private final SharedPreferences prefs;

    public TagManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_push_tags", Context.MODE_PRIVATE);
    }

    private synchronized Set<String> read() {
        Set<String> tags = new LinkedHashSet<>();
        String stored = prefs.getString(KEY_TAGS, "");
        if (!stored.isEmpty()) {
            tags.addAll(Arrays.asList(stored.split("\n")));
        }
        return tags;
    }

    private synchronized void write(Set<String> tags) {
        StringBuilder sb = new StringBuilder();
        for (String tag : tags) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(tag);
        }
        prefs.edit().putString(KEY_TAGS, sb.toString()).apply();
    }

    public void addTags(final UPushTagCallback<ITagManager.Result> callback, final String... tags) {
        new Thread(() -> {
            Set<String> current = read();
            boolean ok = tags != null && tags.length > 0 && current.size() + tags.length <= MAX_TAGS;
            if (ok) {
                for (String tag : tags) {
                    if (tag == null || tag.isEmpty()) {
                        ok = false;
                        break;
                    }
                }
            }
            if (ok) {
                current.addAll(Arrays.asList(tags));
                write(current);
            }
            if (callback != null) {
                callback.onMessage(ok, new ITagManager.Result(ok ? SUCCESS : FAIL, ok ? "" : "invalid tags",
                        MAX_TAGS - current.size()));
            }
        }, "umeng-tag").start();
    }

    public void deleteTags(final UPushTagCallback<ITagManager.Result> callback, final String... tags) {
        new Thread(() -> {
            Set<String> current = read();
            if (tags != null) {
                current.removeAll(Arrays.asList(tags));
            }
            write(current);
            if (callback != null) {
                callback.onMessage(true, new ITagManager.Result(SUCCESS, "", MAX_TAGS - current.size()));
            }
        }, "umeng-tag").start();
    }

    public void getTags(final UPushTagCallback<List<String>> callback) {
        new Thread(() -> {
            List<String> current = new ArrayList<>(read());
            if (callback != null) {
                callback.onMessage(true, current);
            }
        }, "umeng-tag").start();
    }
}
