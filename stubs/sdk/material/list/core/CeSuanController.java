// Stand-in for the MMC material-list SDK (not served): its server and slot configuration can't be
// had, so every list request answers the failure path, as an SDK with no data for the slot does.
package sdk.material.list.core;

import android.app.Activity;

import sdk.material.list.core.callback.CeSuanEntityCallback;

public class CeSuanController {
    private static final CeSuanController INSTANCE = new CeSuanController();

    public static CeSuanController getInstance() {
        return INSTANCE;
    }

    public void getList(Activity activity, String name, CeSuanEntityCallback callback) {
        if (callback != null) {
            callback.onFail("no material list for " + name);
        }
    }
}
