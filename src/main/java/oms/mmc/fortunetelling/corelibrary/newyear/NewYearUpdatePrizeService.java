/*
 * Asks for the current user's prize info each time the service is created or started, using the
 * user that CoreManager holds. onCreate and onStartCommand run the same lookup, and Android calls
 * both on a first start, so that start sends two requests. When there is no user, nothing is sent.
 * The Gson parser is made lazily for each service instance through the static getGson.
 */
package oms.mmc.fortunetelling.corelibrary.newyear;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velviria.core.log.LogUtil;

import oms.mmc.fortunetelling.baselibrary.data.DataLoader;
import oms.mmc.fortunetelling.baselibrary.data.DataLoaderProvider;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.core.CoreManager;

public class NewYearUpdatePrizeService extends Service {

    private CoreManager coreManager;
    private UserInfo userInfo;
    private DataLoader dataLoader = DataLoaderProvider.getLoader();

    com.google.gson.Gson gson;

    // 延迟创建解析器
    static com.google.gson.Gson getGson(NewYearUpdatePrizeService service) {
        // Built on the first call and reused by later calls on the same service.
        if (service.gson == null) {
            service.gson = new com.google.gson.Gson();
        }
        return service.gson;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 检测是否有优惠卷
        coreManager = CoreManager.getInstance();
        userInfo = coreManager.getUserInfo();
        if (null != userInfo) {
            // Each request gets a new PrizeCheckCallback built with this service.
            DataLoader.requestPrizeInfo(this, userInfo.getId(), 1, new PrizeCheckCallback(this));
            LogUtil.debug("Dramevex", "检测是否有优惠券");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 检测是否有优惠卷
        coreManager = CoreManager.getInstance();
        // The user is read again on every start, so a login or logout since the last request is
        // picked up.
        userInfo = coreManager.getUserInfo();
        if (null != userInfo) {
            DataLoader.requestPrizeInfo(this, userInfo.getId(), 1, new PrizeCheckCallback(this));
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
