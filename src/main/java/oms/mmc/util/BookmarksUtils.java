/*
 * Reads bookmarked entries from the browser's bookmarks content provider.
 */
package oms.mmc.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class BookmarksUtils {
     
     private static final Uri BOOKMARKS_URI =
         Uri.parse("content://browser/bookmarks");

     public static final Cursor getAllBookmarks(Context context)
         throws IllegalStateException {
         // Returns title and url columns for rows whose bookmark flag is 1. The caller owns the
         // cursor and must close it, and ContentResolver.query may return null.
         Cursor cursor = context.getContentResolver().query(BOOKMARKS_URI,
                                            new String[] { "title", "url" },
                                            "bookmark = 1",
                                            null, null);
         return cursor;
     }

}
