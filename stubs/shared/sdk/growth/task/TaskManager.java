// Stand-in for the growth SDK's launch-guide manager (not served): it loads the guide/splash
// material of a slot (1 = launch splash, 2 = launch guide when prayer is shielded) from the SDK's
// own server, which can't be had here. So no slot ever has material: loadData fetches nothing and
// showGuide shows nothing, as the SDK does for an empty slot.
package shared.sdk.growth.task;

import android.content.Context;

public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void loadData(Context context, int slot) {
    }

    /** The handler opens a guide's link when it is tapped; with no material nothing is shown. */
    public void showGuide(Context context, int slot, Object linkHandler) {
    }

    public void cancel() {
    }
}
