/*
 * Checks the lock state, then requests ads with it before the toolbar activity's own onCreate
 * runs.
 */
package ads;

import android.os.Bundle;

import com.velviria.belnetor.util.LockUtils;

import app.ui.ToolbarActivity;

public class AdActivity extends ToolbarActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean lock = LockUtils.isLock(this);
        requestAds(lock);
        super.onCreate(savedInstanceState);
    }
}
