package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;
import android.text.TextUtils;

import oms.mmc.fortunetelling.corelibrary.db.BookMarkDao;
import oms.mmc.fortunetelling.corelibrary.model.BookMark;

/**
 * Saves the old web screens' bookmarks (TalvaVanFragment's "添加书签") into {@link BookMarkDao},
 * which BookMarkActivity lists. A bookmark without an address is refused.
 */
public class BookMarkManager {

    private static BookMarkManager singleton;

    private final Context context;

    private BookMarkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BookMarkManager getSingleton(Context context) {
        if (singleton == null) {
            singleton = new BookMarkManager(context);
        }
        return singleton;
    }

    /** True once the bookmark is stored; its id is then set. */
    public boolean submitAddBookMark(BookMark bookMark) {
        if (bookMark == null || TextUtils.isEmpty(bookMark.getSite_url())) {
            return false;
        }
        return BookMarkDao.insert(context, bookMark);
    }
}
