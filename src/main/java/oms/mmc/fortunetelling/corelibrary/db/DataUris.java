package oms.mmc.fortunetelling.corelibrary.db;

import android.net.Uri;

/**
 * The address under which the fortune-telling store's modules (MingLiDataManager) tell their changes:
 * screens that list them (CateListActivity) observe it and reload.
 */
public final class DataUris {

    public static final Uri CONTENT_URI = Uri.parse("content://oms.mmc.fortunetelling.corelibrary/mingli");

    private DataUris() {
    }
}
