/*
 * Builds and sends HTTP requests for lamp lists, lamp creation or renewal, lamp and pack details,
 * order sync, wish updates, and coupon or VIP lookups, handing each response straight to the
 * caller's callback. Most endpoints are resolved against ApiConfig.HOST and carry a fixed
 * channel_code, while user_id comes from MsgHandler's login state. When the user is logged out,
 * some methods send user_id as an empty string and others leave it out. Two list requests cache
 * their response for two hours under LING_JI_CACHE. Only updateLampWishInfo encrypts its
 * parameters, and the coupon and VIP requests authenticate with an X-ACCESS-TOKEN header instead
 * of user_id.
 */
package oms.mmc.liba_md.util;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import app.config.ApiConfig;
import app.http.callback.JsonCallback;
import app.http.callback.StringCallback;
import app.http2.MMCHttp;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper;
import oms.mmc.liba_md.LampConfig;
import com.talvavan.mingdeng.model.GroupLampModel;
import oms.mmc.util.PackageUtils;

public class LampRequests {

    /**
     * 我的灯列表
     */
    public static void getMyLampList(Context context, StringCallback callback) {
        GetRequest<String> getRequest = MMCHttp.get(ApiConfig.HOST + "/api/list/user");
        getRequest.params("app_version", PackageUtils.getVersionName(context));
        getRequest.params("app_id", LampConfig.getInstance().getAppid());
        // When logged out, user_id is sent as an empty string rather than dropped, so the key is
        // present either way; getUserInFo() is reached only after isLogin() returns true.
        getRequest.params("user_id", MsgHandler.getMsgHandler().isLogin() ? MsgHandler.getMsgHandler().getUserInFo().getUserId() : "");
        getRequest.params("device_id", AppManager.getDeviceID());
        getRequest.execute(callback);
    }

    /**
     * 安灯
     *
     * @param orderId  订单号
     * @param lampId   点灯id
     * @param listId   灯列表主键id
     * @param buyTime  购买时长
     * @param isCreate 创建还是续命
     * @param callback 回调
     */
    public static void createLamp(String orderId, String lampId, String listId, String buyTime, boolean isCreate, StringCallback callback) {
        // type is "create" when isCreate is true and "update" otherwise, so one endpoint handles
        // both a new lamp and a renewal of an existing one.
        MMCHttp.<String>post(ApiConfig.HOST + "/api/v2/user/lamp")
            .params("order_id", orderId)
            .params("lamp_id", lampId)
            .params("list_id", listId)
            .params("type", isCreate ? "create" : "update")
            .params("channel_code", "lingjimiaosuan")
            .params("user_id", MsgHandler.getMsgHandler().isLogin() ? MsgHandler.getMsgHandler().getUserInFo().getUserId() : "")
            .params("buy_time", buyTime)
            .execute(callback);
    }

    /**
     * 创建或续命
     *
     * @param orderId   订单id
     * @param lampInfo  灯信息
     * @param callback  回调
     */
    public static void createOrenewLamp(String orderId, String lampInfo, StringCallback callback) {
        // lampInfo is sent as one pre-serialized string; this method neither builds nor checks its
        // contents.
        MMCHttp.<String>post(ApiConfig.HOST + "/api/v2/user/lamps")
            .params("order_id", orderId)
            .params("user_id", MsgHandler.getMsgHandler().isLogin() ? MsgHandler.getMsgHandler().getUserInFo().getUserId() : "")
            .params("lamp_info", lampInfo)
            .params("channel_code", "lingjimiaosuan")
            .execute(callback);
    }

    /**
     * 公益活动数据
     */
    public static void getGongyiData(Context context, StringCallback callback) {
        // Sends no parameters at all, so the response does not depend on the user or the login
        // state.
        MMCHttp.<String>get(ApiConfig.HOST + "/api/v2/activity/public")
            .execute(callback);
    }

    public static void getGroupLampList(JsonCallback<List<GroupLampModel>> callback) {
        // The JsonCallback is typed to List<GroupLampModel>; 7200000 ms is 2 × 60 × 60 × 1000,
        // that is two hours of cache.
        MMCHttp.<List<GroupLampModel>>get(ApiConfig.HOST + "/api/v2/packs").
            cacheMode(CacheMode.LING_JI_CACHE).
            cacheTime(7200000L).
            params("channel_code", "lingjimiaosuan")
            .execute(callback);
    }

    public static void getLampList(StringCallback callback) {
        Request request = MMCHttp.get(ApiConfig.HOST + "/api/v2/lamp/list");
        // nofilter and user_id are added only for logged-in users, and here the id comes from
        // getUserId() rather than getUserInFo(); logged-out requests carry only channel_code.
        if (MsgHandler.getMsgHandler().isLogin()) {
            request.params("nofilter", LampConfig.getInstance().getNofilter());
            request.params("user_id", MsgHandler.getMsgHandler().getUserId());
        }
        request.params("channel_code", "lingjimiaosuan");

        // Same two-hour LING_JI_CACHE setting as getGroupLampList, applied after all parameters
        // are set.
        request
            .cacheMode(CacheMode.LING_JI_CACHE)
            .cacheTime(7200000L)
            .execute(callback);
    }

    /**
     * 点灯详情
     *
     * @param lampId   点灯id
     * @param listId   灯的id
     * @param callback 回调
     */
    public static <T> void requestLampDetail(String lampId, String listId, JsonCallback<T> callback) {
        // The raw Request type lets one method serve a JsonCallback of any element type T.
        Request request = MMCHttp.get(ApiConfig.HOST + "/api/v2/lamp/detail");
        request.params("lamp_id", lampId);
        request.params("channel_code", "lingjimiaosuan");
        // list_id is optional: null or empty values are left out instead of being sent blank.
        if (!TextUtils.isEmpty(listId)) {
            request.params("list_id", listId);
        }
        // Unlike createLamp, a logged-out request omits user_id entirely instead of sending an
        // empty value.
        if (MsgHandler.getMsgHandler().isLogin()) {
            request.params("user_id", MsgHandler.getMsgHandler().getUserInFo().getUserId());
        }
        request.execute(callback);
    }

    /**
     * 套餐点灯详情
     */
    public static <T> void requestGroupLampDetail(String packId, JsonCallback<T> callback) {
        Request request = MMCHttp.get(ApiConfig.HOST + "/api/v2/pack/detail");
        request.params("pack_id", packId);
        request.params("channel_code", "lingjimiaosuan");
        request.execute(callback);
    }

    /**
     * 同步订单
     */
    public static void syncOrder(StringCallback callback) {
        // Sends the current user id together with the device id; when logged out, user_id is empty
        // and only the device id identifies the caller.
        MMCHttp.<String>post(ApiConfig.HOST +"/lamp/house/syncuserid")
            .params("user_id", MsgHandler.getMsgHandler().isLogin() ? MsgHandler.getMsgHandler().getUserInFo().getUserId() : "")
            .params("device_id", AppManager.getDeviceID())
            .execute(callback);
    }

    /**
     * 灯列表
     */
    public static <T> void requestMyLampList(StringCallback callback) {
        // Unlike getMyLampList, this sends no app_version, app_id or device_id, and leaves out
        // user_id when logged out.
        Request request = MMCHttp.get(ApiConfig.HOST + "/api/v2/list/user");
        if (MsgHandler.getMsgHandler().isLogin()) {
            request.params("user_id", MsgHandler.getMsgHandler().getUserId());
        }
        request.params("channel_code", "lingjimiaosuan");
        request.execute(callback);
    }

    /**
     * 更新心愿信息
     *
     * @param context  用于获取版本号
     * @param body     请求体
     * @param callback 回调
     */
    public static void updateLampWishInfo(Context context, Map<String, String> body, StringCallback callback) {
        Request request = MMCHttp.post(ApiConfig.HOST + "/api/update");
        // Parameters are gathered in a separate HttpParams so the whole set can be encrypted
        // before it is attached. The fixed fields go in first and the caller's body entries after
        // them.
        HttpParams params = new HttpParams();
        params.put("app_version", PackageUtils.getVersionName(context));
        params.put("app_id", LampConfig.getInstance().getAppid());
        params.put("user_id", MsgHandler.getMsgHandler().isLogin() ? MsgHandler.getMsgHandler().getUserInFo().getUserId() : "");
        params.put("device_id", AppManager.getDeviceID());
        params.put(body);

        // Only the encrypted HttpParams are attached to the request; the plain params object is
        // never sent.
        HttpParams afterEncryption = EncryptionHelper.INSTANCE.encryptionForHttpParams(params, true);
        request.params(afterEncryption);
        request.execute(callback);
    }

    /**
     * 领取优惠券
     */
    public static void requestCoupons(String taskId, StringCallback callback) {
        // Uses an absolute URL instead of ApiConfig.HOST. It identifies the user through the
        // X-ACCESS-TOKEN header from MsgHandler and sends mmc_appid rather than user_id.
        PostRequest postRequest = MMCHttp.post("https://api.service.example/v3/activity/coupon");
        postRequest.params("task_id", taskId);
        postRequest.headers("X-ACCESS-TOKEN", MsgHandler.getMsgHandler().getToken());
        postRequest.params("mmc_appid", LampConfig.getInstance().getAppid());
        postRequest.execute(callback);
    }

    /**
     * 查询vip首单信息
     */
    public static void requestVipFirstOrder(StringCallback callback) {
        // Carries no body parameters; the token header alone identifies whose first VIP order is
        // queried.
        PostRequest postRequest = MMCHttp.post("https://api.service.example/v3/vip/order/first");
        postRequest.headers("X-ACCESS-TOKEN", MsgHandler.getMsgHandler().getToken());
        postRequest.execute(callback);
    }
}
