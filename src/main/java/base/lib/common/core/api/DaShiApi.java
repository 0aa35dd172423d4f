package base.lib.common.core.api;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;

/**
 * The master app's (DaShi) server calls. The address of the master server's evaluation list is
 * named nowhere in the tree, so, as with the other calls whose path the code never names (README,
 * "The back end and its address"), the request is not sent: the caller's error branch answers and
 * the call finishes.
 */
public class DaShiApi {

    private static volatile DaShiApi instance;

    public static DaShiApi getInstance() {
        if (instance == null) {
            synchronized (DaShiApi.class) {
                if (instance == null) instance = new DaShiApi();
            }
        }
        return instance;
    }

    /** One page (from 1) of the evaluations of the master or service with this id. */
    public void RequestDaShiInfoComment(long id, int page, HttpCallback<String> callback) {
        callback.onError(new HttpError("no server address for the master evaluations (id " + id + ", page " + page + ")", null));
        callback.onFinish();
    }
}
