package oms.mmc.app.dream.provider;

import android.net.Uri;

/**
 * The "dream" table as DreamProvider publishes it.
 */
public final class DreamTable {
    public static final String AUTHORITY = "oms.mmc.app.dream.provider.dream";
    public static final String TABLE_NAME = "dream";
    public static final String _ID = "_id";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

    private DreamTable() {
    }
}
