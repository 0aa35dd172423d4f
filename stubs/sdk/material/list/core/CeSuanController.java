// Stand-in for the MMC material-list SDK (not served): its server and slot configuration can't be
// had, so every list request answers the failure path, as an SDK with no data for the slot does.
package sdk.material.list.core;

import android.app.Activity;

import calravio.talvavan.com.lib.model.CalraVioEntity;
import sdk.material.list.core.callback.CeSuanEntityCallback;

public class CeSuanController {
    private static final CeSuanController INSTANCE = new CeSuanController();

    /** The app's handler for a tapped material (set once by the main screen); the SDK's list adapter takes it as its click listener. */
    public interface ClickItemInterface extends framework.app.base.common.listener.ItemClickListener {
        void click(Activity activity, CalraVioEntity.MaterialBean material);
    }

    private ClickItemInterface clickItemInterface;

    public static CeSuanController getInstance() {
        return INSTANCE;
    }

    public void getList(Activity activity, String name, CeSuanEntityCallback callback) {
        if (callback != null) {
            callback.onFail("no material list for " + name);
        }
    }

    public void setClickItemInterface(ClickItemInterface clickItemInterface) {
        this.clickItemInterface = clickItemInterface;
    }

    public ClickItemInterface getClickItemInterface() {
        return clickItemInterface;
    }

    /** The floating ("xuanfu") material of the last list: no list ever arrives, so none. */
    public CalraVioEntity getXuanFuData() {
        return null;
    }
}
