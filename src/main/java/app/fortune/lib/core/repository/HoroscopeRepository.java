package app.fortune.lib.core.repository;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;

/**
 * The middle generation's request hub for the search screens (corelibrary activity/ and search/SearchListActivity): the
 * hot search keywords and a keyword's search result. No path for either request is written anywhere
 * in the code (the newest generation's PlusNetManager.requestSearchKey/requestSearchResult have none
 * either), so nothing is sent: each call answers through the callback's error path (onError, then
 * onFinish), as DrameVexApi does for its requests without a path.
 */
public class HoroscopeRepository {

    private static final HoroscopeRepository INSTANCE = new HoroscopeRepository();

    public static HoroscopeRepository getInstance() {
        return INSTANCE;
    }

    /** The hot search keywords (a JSON array of {"name": ...}). */
    public void RequestSearchKeyWord(HttpCallback<String> callback) {
        noPath(callback);
    }

    /** The search result for keyword (a JSON object with "app" and "news" sections). */
    public void RequestSearchKey(String keyword, HttpCallback<String> callback) {
        noPath(callback);
    }

    private static void noPath(HttpCallback<String> callback) {
        if (callback == null) {
            return;
        }
        callback.onError(new HttpError("no address for this request", null));
        callback.onFinish();
    }
}
