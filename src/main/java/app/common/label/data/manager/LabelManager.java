package app.common.label.data.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's talisman labels held on this device (one id a bought talisman). The talisman data
 * layer that fills it is not in the tree, so it starts empty and holds what a sync binds to it.
 */
public class LabelManager {
    private static LabelManager instance;
    private final List<String> labelIds = new ArrayList<>();

    public static synchronized LabelManager getInstance(Context context) {
        if (instance == null) {
            instance = new LabelManager();
        }
        return instance;
    }

    public synchronized List<String> getLabelIds() {
        return new ArrayList<>(labelIds);
    }

    public synchronized void bindLabel(String labelId) {
        if (labelId != null && !labelIds.contains(labelId)) {
            labelIds.add(labelId);
        }
    }
}
