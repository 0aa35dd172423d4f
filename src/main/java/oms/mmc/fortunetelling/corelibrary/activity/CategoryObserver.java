package oms.mmc.fortunetelling.corelibrary.activity;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the store's modules (DataUris.CONTENT_URI) for CateListActivity: a module added, updated or
 * removed reloads the shown category.
 */
class CategoryObserver extends ContentObserver {

    private final CateListActivity activity;

    CategoryObserver(CateListActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (!activity.isFinishing()) {
            activity.new LoadCateTask().execute(new Void[0]);
        }
    }
}
