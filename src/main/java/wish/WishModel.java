/*
 * Declares the data side of wish saving: sending a new or updated wish to the server, with results
 * reported through WishSaveCallback, storing a wish locally, and reading event information.
 */
package wish;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.velviria.callerel.model.bean.ShengPin;

import java.util.Map;

public interface WishModel {
    void saveWishToService(Context context, HttpParams params, final WishSaveCallback callback);
    void updateWishToService(Context context, HttpParams params, WishSaveCallback callback);
    void saveCbgWishToLocalDataBase(Context context, HttpParams params, Map<String, Object> values, ShengPin shengPin);
    boolean getIsInEventData(Context context);
    String getOnlineEventIntroduction(Context context);
}
