/*
 * Wraps the wish and plate endpoints over MMCHttp and OkGo requests. Each public request method
 * fills HttpParams, picks a URL from WishUrls, a cache time and a tag, and then calls sendGet,
 * sendPost, sendDelete or sendGetWithCache. All of these reach executeWithCache, which sets the
 * tag, cache mode and cache time, encrypts the params and executes with the callback. sendGet,
 * sendPost and sendDelete fix the mode to FIRST_CACHE_THEN_REQUEST. The tag set here is what
 * requestCancle matches, so cancelling needs the exact tag string, which is not always the method
 * name.
 */
package mmc.aldalor;

import app.wish.WishUrls;

import android.text.TextUtils;

import app.http.callback.Callback2;
import app.http2.MMCHttp;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import app.callback.ApiCallback;
import app.callback.StringApiCallback;

import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper;
import oms.mmc.aldalor.bean.CreateWishFinishBean;
import oms.mmc.aldalor.bean.CreateWishGenerateBean;
import oms.mmc.aldalor.bean.HideElveVexBean;
import oms.mmc.aldalor.bean.TodayFreePlateReceiveStatusBean;
import oms.mmc.aldalor.bean.TreeAllWishBean;
import oms.mmc.aldalor.bean.TreeMyWishBean;
import oms.mmc.aldalor.bean.UserReturnWishBean;
import oms.mmc.aldalor.bean.WishInfoBean;
import oms.mmc.aldalor.bean.ElveVexListBean;

public class WishRequests {

    /**
     * This is the only send helper that lets the caller choose the cache mode; the others fix it
     * through executeWithDefaultCache.
     */
    public static void sendGetWithCache(String url, HttpParams params, long cache, CacheMode mode, String tag, Callback2<?> callBack) {
        executeWithCache(MMCHttp.get(url), params, cache, mode, tag, callBack);
    }

    public static void sendGet(String url, HttpParams params, long cache, String tag, Callback2<?> callBack) {
        executeWithDefaultCache(MMCHttp.get(url), params, cache, tag, callBack);
    }

    public static void sendDelete(String url, HttpParams params, long cache, String tag, Callback2<?> callBack) {
        executeWithDefaultCache(MMCHttp.delete(url), params, cache, tag, callBack);
    }

    public static void sendPost(String url, HttpParams params, long cache, String tag, Callback2<?> callBack) {
        executeWithDefaultCache(MMCHttp.post(url), params, cache, tag, callBack);
    }


    /**
     * With FIRST_CACHE_THEN_REQUEST the callback may receive a cached result before the network
     * result, so callbacks should tolerate being called more than once.
     */
    public static void executeWithDefaultCache(Request request, HttpParams params, long cache, String tag, Callback2<?> callBack) {
        executeWithCache(request, params, cache, CacheMode.FIRST_CACHE_THEN_REQUEST, tag, callBack);
    }

    /**
     * The params are always encrypted here, whatever MMCHttp's encryption setting is.
     */
    public static void executeWithCache(Request request, HttpParams params, long cache, CacheMode mode, String tag, Callback2<?> callBack) {
        // Every request is tagged here whatever its HTTP method, which is what lets requestCancle
        // find it later. The callback is the only channel for the result.
        request.tag(tag)
                .cacheMode(mode)
                .cacheTime(cache)
                .params(EncryptionHelper.INSTANCE.encryptionForHttpParams(params, true))
                .execute(callBack);
    }

    //***********以下为具体请求********//

    /**
     * 获取我许的愿列表
     *
     * @param callBack 回调函数
     * @param user_id  用户ID
     * @param device   设备号
     * @param page     具体页数
     */
    public static void requestMyWish(String user_id, String device, int page, ApiCallback<TreeMyWishBean> callBack) {
        HttpParams params = new HttpParams();
        params.put("device_id", device);
        params.put("user_id", user_id);
        params.put("page", page);

        // NO_CACHE makes each page request go to the network, so a user's own list is never served
        // from cache.
        sendGetWithCache(WishUrls.URL_GET_MYWISH, params, 0, CacheMode.NO_CACHE, "requestMyWish", callBack);
    }

    /**
     * 获取所有人许的愿列表
     *
     * @param callBack 回调函数
     */
    public static void requestAllWish(ApiCallback<TreeAllWishBean> callBack) {
        // The shared list is cached for 60 * 1000 = 60000 ms, one minute. IF_NONE_CACHE_REQUEST
        // serves the cache while it is valid and requests only when no valid cache exists. No
        // params are sent.
        sendGetWithCache(WishUrls.URL_GET_ALL_WISH, null, 60 * 1000, CacheMode.IF_NONE_CACHE_REQUEST, "requestAllWish", callBack);
    }

    /**
     * 删除用户自己的愿
     *
     * @param tag_list_id 要删除的listID
     * @param callBack    返回回调
     */
    public static void requestDeleteWish(StringApiCallback<String> callBack, String tag_list_id) {
        HttpParams params = new HttpParams();
        params.put("list_id", tag_list_id);
        // DELETE request using the default cache mode, with a cache time of 0.
        sendDelete(WishUrls.URL_DELETE_MYWISH, params, 0, "requestDeleteWish", callBack);
    }

    /**
     * 许愿
     *
     * @param tag_wish_name    愿望名称
     * @param tag_wish_content 愿望内容
     * @param tag_level        等级
     * @param tag_display      是否显示
     * @param callBack         回调函数
     */
    public static void requestCreateWishGenerate(ApiCallback<CreateWishGenerateBean> callBack, String deviceid, String userid, int tag_level, int tag_display, String tag_wish_id, String tag_wish_name, String tag_wish_content) {
        // The parameter order differs from the signature: the callback comes first in the
        // signature, while the params start with device and user ids. level and display go out as
        // ints.
        HttpParams params = new HttpParams();
        params.put("device_id", deviceid);
        params.put("user_id", userid);
        params.put("level", tag_level);
        params.put("display", tag_display);
        params.put("wish_id", tag_wish_id);
        params.put("wish_name", tag_wish_name);
        params.put("wish_content", tag_wish_content);

        // POST with the default cache mode and a cache time of 0, like every other sendPost caller
        // in this class.
        sendPost(WishUrls.URL_GET_CREATE_WISH_GENERATE, params, 0, "requestCreateWishGenerate", callBack);
    }

    /**
     * 完成许愿订单
     *
     * @param callBack 回调函数
     * @param order_id 订单ID
     */
    public static void requestCreateWishFinish(ApiCallback<CreateWishFinishBean> callBack, String order_id, String tag_list_id) {

        HttpParams params = new HttpParams();
        params.put("order_id", order_id);
        params.put("list_id", tag_list_id);
        sendPost(WishUrls.URL_GET_CREATE_WISH_FINISH, params, 0, "requestCreateWishFinish", callBack);
    }

    /**
     * 点赞
     *
     * @param user_id      点赞人
     * @param tag_wish_id  点赞列表ID
     * @param tag_otheruid 列表所属用户ID
     * @param callBack     回调函数
     */
    public static void requestPrayZan(String tag_wish_id, String user_id, String tag_otheruid, Callback2<String> callBack) {
        HttpParams params = new HttpParams();
        // device_id comes from AppManager, not from an argument. tag_wish_id is sent under list_id
        // and tag_otheruid under list_user_id.
        params.put("device_id", AppManager.getDeviceID());
        params.put("user_id", user_id);
        params.put("list_id", tag_wish_id);
        params.put("list_user_id", tag_otheruid);
        sendPost(WishUrls.URL_POST_PRAYZAN, params, 0, "requestPrayZan", callBack);
    }

    /**
     * 获取使用者同步数据
     *
     * @param user_id  要同步的用户ID
     * @param callBack 回调函数
     */
    public static void requestUserSync(String user_id, String device_id, Callback2<String> callBack) {
        HttpParams params = new HttpParams();
        params.put("user_id", user_id);
        params.put("device_id", device_id);
        sendPost(WishUrls.URL_POST_USERSYNC, params, 0, "requestUserSync", callBack);
    }

    /**
     * 更新使用者的愿望信息
     *
     * @param wishID   愿望列表ID
     * @param callBack 回调函数
     */
    public static void requestUpdateUser(String wishID, String wishName, String content, int hasNewHint, long newExpireData, ApiCallback<UserReturnWishBean> callBack) {
        HttpParams params = new HttpParams();
        params.put("list_id", wishID);

        // Only list_id is always sent; null or empty strings and -1 numbers are left out. For
        // example, requestUpdateUser(id, null, "text", -1, -1, cb) sends only list_id and
        // wish_content.
        if (!TextUtils.isEmpty(wishName)) {
            params.put("wish_name", wishName);
        }

        if (!TextUtils.isEmpty(content)) {
            params.put("wish_content", content);
        }
        // hasNewHint is sent as unread_praise_num; 0 is still sent, and only -1 is skipped.
        if(hasNewHint!=-1){
            params.put("unread_praise_num", hasNewHint);
        }

        // newExpireData is passed through as expired_at in whatever units the caller used; -1
        // leaves it out.
        if(newExpireData!=-1){
            params.put("expired_at", newExpireData);
        }

        sendPost(WishUrls.URL_POST_UPDATEUSER, params, 0, "requestUpdateUser", callBack);
    }


    /**
     * 获取点过赞的信息信息
     *
     * @param list_id  愿望列表ID
     * @param callBack 回调函数
     */
    public static void requestPraiseAvatar(String list_id, Callback2<String> callBack) {
        HttpParams params = new HttpParams();
        params.put("list_id", list_id);
        sendGet(WishUrls.URL_GET_PRAISEAVATAR, params, 0, "requestPraiseAvatar", callBack);
    }

    /**
     * 获取全网 所有相应愿望熄灭时长排行信息
     *
     * @param callBack 回调函数
     */
    public static void requestOtherRank(String user_id, String device_id, int page, Callback2<?> callBack) {
        HttpParams params = new HttpParams();
        params.put("device_id", device_id);
        params.put("user_id", user_id);
        params.put("page", page);
        // The tag matches the method name, so requestCancle("requestOtherRank") cancels this
        // request.
        sendGet(WishUrls.URL_GET_RANK, params, 0, "requestOtherRank", callBack);
    }

    /**
     * 获取今日祈愿免费领取奖状状态
     *
     * @param user_id  用户ID
     * @param callBack 回调函数
     */
    public static void requestTodayFreePlateReceiveStatus(String user_id, ApiCallback<TodayFreePlateReceiveStatusBean> callBack) {
        HttpParams params = new HttpParams();
        params.put("user_id", user_id);
        sendGet(WishUrls.URL_GET_TODAY_FREE_PLATE_RECEIVE_STATUS, params, 0, "requestTodayFreePlateReceiveStatus", callBack);
    }

    /**
     * 获取奖状列表
     *
     * @param callBack 回调函数
     */
    public static void requestWishingPlateList(ApiCallback<ElveVexListBean> callBack) {
        HttpParams params = new HttpParams();
        //加上版本控制
        params.put("version", "v4");
        // Cached for 1000 * 60 * 60 = 3600000 ms, one hour. The tag is requestElveVexPayList, so
        // cancelling must use that string.
        sendGetWithCache(WishUrls.URL_GET_WISH_PLATE, params, 1000 * 60 * 60, CacheMode.IF_NONE_CACHE_REQUEST, "requestElveVexPayList", callBack);
    }

    /**
     * 设置奖状是否可见
     *
     * @param callBack 回调函数
     */
    public static void requestHideElveVex(ApiCallback<HideElveVexBean> callBack, long list_id, int display) {
        HttpParams params = new HttpParams();
        // list_id is a long here, while the other wish calls send it as a String.
        params.put("list_id", list_id);
        params.put("display", display);
        // The tag is "requestElveVexHidePermission", not the method name.
        sendPost(WishUrls.URL_GET_PAY_WISH_PLATE_HIDE, params, 0, "requestElveVexHidePermission", callBack);
    }

    /**
     * 获取某个愿望的信息
     *
     * @param callBack 回调函数
     */
    public static void requestWishInfo(ApiCallback<WishInfoBean> callBack, String list_id, String user_id, String type) {
        HttpParams params = new HttpParams();
        params.put("list_id", list_id);
        params.put("user_id", user_id);
        // The type argument goes out under the display key.
        params.put("display", type);
        // NO_CACHE, so each wish's info is fetched fresh every time.
        sendGetWithCache(WishUrls.URL_GET_WISH_INFO, params, 0, CacheMode.NO_CACHE, "requestWishInfo", callBack);
    }


    /**
     * 获取回向祈愿
     *
     * @param callBack 回调函数
     */
    public static void requestUserReturnWish(ApiCallback<UserReturnWishBean> callBack, String wishID) {

        HttpParams params = new HttpParams();
        params.put("list_id", wishID);
        // The tag is requestWishReturnWish, which differs from the method name
        // requestUserReturnWish.
        sendPost(WishUrls.URL_GET_USER_RETURN_WISH, params, 0, "requestWishReturnWish", callBack);

    }


    /**
     * 按标签取消网络请求
     */
    public static void requestCancle(String... vars) {
        // Each tag is cancelled separately on the shared OkHttp client, and a call with no
        // arguments cancels nothing. Tags must match exactly the strings set in executeWithCache.
        for (int i = 0; i < vars.length; i++) {
            MMCHttp.cancelTag(MMCHttp.getInstance().getOkHttpClient(), vars[i]);
        }
    }
}
