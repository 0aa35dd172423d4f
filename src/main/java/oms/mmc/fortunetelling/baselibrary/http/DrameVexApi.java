package oms.mmc.fortunetelling.baselibrary.http;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.ResultModel;
import com.velviria.base.http.HttpClient;
import com.velviria.base.http.HttpRequest;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.endpoints2.ApiConfig;
import app.http.ResponseListener;
import app.http.callback.AbsCallback;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import app.login.MsgHandler;
import kotlin.Unit;
import net.sydalor.ApiResult;
import kotlin.jvm.functions.Function1;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;

/**
 * The app's own API: one method per server call, each with the parameters the server reads. Every
 * address is built from the one base-URL setting (ApiConfig.SERVER). Calls answered as text go
 * through HttpClient to a ResponseListener; the others go through OkGo to an AbsCallback.
 */
public class DrameVexApi {

    private static final String APP_KEY = "2000";

    private static volatile DrameVexApi instance;

    public static DrameVexApi getInstance() {
        if (instance == null) {
            synchronized (DrameVexApi.class) {
                if (instance == null) {
                    instance = new DrameVexApi();
                }
            }
        }
        return instance;
    }

    /** The app key the order server knows this app by. */
    public static String getAppKey() {
        return APP_KEY;
    }

    private static String platform(String path) {
        return ApiConfig.BASE_URL_PLATFORM + path;
    }

    private static String qifu(String path) {
        return ApiConfig.QIFU_BASE_URL + path;
    }

    // ---- text calls (ResponseListener) ----

    private static HttpRequest.Builder get(String url) {
        return new HttpRequest.Builder(url).setMethod(HttpRequest.GET).addParam("appkey", APP_KEY);
    }

    private static HttpRequest.Builder post(String url) {
        return new HttpRequest.Builder(url).setMethod(HttpRequest.POST).addParam("appkey", APP_KEY);
    }

    private static void send(HttpRequest.Builder builder, ResponseListener<String> listener) {
        Context context = BaseLingJiApplication.getContext();
        HttpClient.getInstance(context).request(builder.build(), listener);
    }

    // ---- calls parsed by a callback (AbsCallback) ----

    private static <T> void send(Request<T, ?> request, AbsCallback<T> callback) {
        request.headers(PlusNetManager.INSTANCE.addCommonParams())
                .headers(PlusNetManager.INSTANCE.addTokenParams())
                .params("appkey", APP_KEY)
                .execute(callback);
    }

    // ---- 思念堂 (zalroren) ----

    public void RequestGetTaoCanList(String lastVersion, ResponseListener<String> listener) {
        send(get(platform("/zalroren/taocan/list")).addParam("version", lastVersion), listener);
    }

    public void RequestGetMissPersonList(String token, ResponseListener<String> listener) {
        send(get(platform("/zalroren/miss_person/list")).addParam("access_token", token), listener);
    }

    public void RequestGetHasBuyTaoCan(String token, ResponseListener<String> listener) {
        send(get(platform("/zalroren/taocan/bought")).addParam("access_token", token), listener);
    }

    public void RequestAddMissPerson(String token, String name, ResponseListener<String> listener) {
        send(post(platform("/zalroren/miss_person/add")).addParam("access_token", token).addParam("name", name), listener);
    }

    public void RequestDeleteMissPerson(String token, int missId, ResponseListener<String> listener) {
        send(post(platform("/zalroren/miss_person/delete")).addParam("access_token", token).addParam("miss_id", missId), listener);
    }

    public void RequestQingSuList(String token, long missId, ResponseListener<String> listener) {
        send(get(platform("/zalroren/qingsu/list")).addParam("access_token", token).addParam("miss_id", missId), listener);
    }

    public void RequestAddQingsuContent(String token, long missId, String content, String picUrls, ResponseListener<String> listener) {
        send(post(platform("/zalroren/qingsu/add")).addParam("access_token", token).addParam("miss_id", missId)
                .addParam("content", content).addParam("pic_urls", picUrls), listener);
    }

    public void RequestDeleteQingSu(String token, long missId, long qingSuId, ResponseListener<String> listener) {
        send(post(platform("/zalroren/qingsu/delete")).addParam("access_token", token).addParam("miss_id", missId)
                .addParam("qingsu_id", qingSuId), listener);
    }

    public void RequestUseTaoCan(String token, int taoCanId, int number, ResponseListener<String> listener) {
        send(post(platform("/zalroren/taocan/use")).addParam("access_token", token).addParam("taocan_id", taoCanId)
                .addParam("number", number), listener);
    }

    public void RequestBuyTaoCan(String token, Integer taoCanId, ResponseListener<String> listener) {
        send(post(platform("/zalroren/taocan/buy")).addParam("access_token", token).addParam("taocan_id", taoCanId), listener);
    }

    // ---- 祈福台 (qifu): wishes, gods, rewards ----

    public void RequestUserGods(String userId, ResponseListener<String> listener) {
        send(get(qifu("api/user/gods")).addParam("userid", userId), listener);
    }

    /** Adds a god to the user's hall. */
    public void RequestAddGod(String userId, String godId, String extra, String flag, ResponseListener<String> listener) {
        send(post(qifu("api/god/add")).addParam("userid", userId).addParam("god_id", godId).addParam("extra", extra).addParam("flag", flag), listener);
    }

    /**
     * Uploads a user's push device token (the middle-generation main screen's
     * uploadToken). No path for this request is written anywhere in the code, so nothing is sent:
     * the listener takes its error path (onError, then onFinish).
     */
    public void RequestUploadToken(String userId, String deviceToken, ResponseListener<String> listener) {
        answerNoPath(listener);
    }

    /** Buys a gift pack of offerings with the user's score (the older hall's QifuMallGiftActivity). */
    public void RequestBuyPackage(String type, String userId, String packageId, String extra, int nums, ResponseListener<String> listener) {
        send(post(qifu("api/package/buy")).addParam("type", type).addParam("userid", userId).addParam("package_id", packageId).addParam("extra", extra).addParam("nums", nums), listener);
    }

    /** Buys one offering with the user's score (the older hall's shop, QifuMallFragment). */
    public void RequestBuyGongPing(String type, String userId, String gongPingId, ResponseListener<String> listener) {
        send(post(qifu("api/gongping/buy")).addParam("type", type).addParam("userid", userId).addParam("gongping_id", gongPingId), listener);
    }

    /** The error path of a request whose address the code names nowhere: onError, then onFinish. */
    private static void answerNoPath(ResponseListener<String> listener) {
        ApiResult error = new ApiResult();
        error.code = ApiResult.NETWORK_ERROR;
        error.msg = ApiResult.NETWORK_ERROR_STR;
        listener.onError(error);
        listener.onFinish();
    }

    public void RequestAddWish(long userGodId, int godId, String wish, String wishUserName, String userId, ResponseListener<String> listener) {
        send(post(qifu("api/wish/add")).addParam("usergod_id", userGodId).addParam("god_id", godId).addParam("wish", wish)
                .addParam("wish_user", wishUserName).addParam("userid", userId), listener);
    }

    public void RequestReWish(String godId, String wish, int wishId, long userGodId, String userId, ResponseListener<String> listener) {
        send(post(qifu("api/wish/edit")).addParam("god_id", godId).addParam("wish", wish).addParam("wish_id", wishId)
                .addParam("usergod_id", userGodId).addParam("userid", userId), listener);
    }

    public void RequestWishPage(String userId, long userGodId, int page, int pageSize, ResponseListener<String> listener) {
        send(get(qifu("api/wish/list")).addParam("userid", userId).addParam("usergod_id", userGodId).addParam("page", page)
                .addParam("pagesize", pageSize), listener);
    }

    public void RequestWishProcess(String userId, int wishId, int start, ResponseListener<String> listener) {
        send(get(qifu("api/wish/process")).addParam("userid", userId).addParam("wish_id", wishId).addParam("start", start), listener);
    }

    public void RequestDelWish(long wishId, String userId, String userGodId, ResponseListener<String> listener) {
        send(post(qifu("api/wish/delete")).addParam("wish_id", wishId).addParam("userid", userId).addParam("usergod_id", userGodId), listener);
    }

    public void RequestDelWish(long wishId, String userId, long userGodId, ResponseListener<String> listener) {
        RequestDelWish(wishId, userId, String.valueOf(userGodId), listener);
    }

    public void RequestBackWish(String userId, long userGodId, int fudeValue, long wishId, ResponseListener<String> listener) {
        send(post(qifu("api/wish/back")).addParam("userid", userId).addParam("usergod_id", userGodId).addParam("fude", fudeValue)
                .addParam("wish_id", wishId), listener);
    }

    public void RequestHuanYuan(String godId, String userGodId, int wishId, String content, ResponseListener<String> listener) {
        send(post(qifu("api/wish/huanyuan")).addParam("god_id", godId).addParam("usergod_id", userGodId).addParam("wish_id", wishId)
                .addParam("content", content), listener);
    }

    /** type "1" is the daily login reward, "2" the fortune gift bag. */
    public void RequestEverReward(String userId, String type, ResponseListener<String> listener) {
        send(post(qifu("api/reward/every")).addParam("userid", userId).addParam("type", type), listener);
    }

    public <T> void getGongfengList(String userId, AbsCallback<T> callback) {
        send(OkGo.<T>get(qifu("api/v4/pray/gongfeng_list")).params("user_id", userId), callback);
    }

    public <T> void gongfengShengPin(String userId, String godId, String id, String listId, String rType, String rId, String rName,
                                     String rImage, long endTime, AbsCallback<T> callback) {
        send(OkGo.<T>post(qifu("api/v4/pray/gongfeng_shengpin")).params("user_id", userId).params("god_id", godId).params("id", id)
                .params("list_id", listId).params("r_type", rType).params("r_id", rId).params("r_name", rName)
                .params("r_image", rImage).params("end_time", endTime), callback);
    }

    // ---- 每日修行 (zuo chan) ----

    public <T> void getDalteVelData(String userId, String taskId, AbsCallback<T> callback) {
        send(OkGo.<T>get(platform("/meirixiuxing/zuochan")).params("user_id", userId).params("task_id", taskId), callback);
    }

    public <T> void getDalteVelFinish(String userId, String taskId, String minute, AbsCallback<T> callback) {
        send(OkGo.<T>post(platform("/meirixiuxing/zuochan/finish")).params("user_id", userId).params("task_id", taskId)
                .params("minute", minute), callback);
    }

    // ---- user, score, orders ----

    public void RequestCheckAso(String account, ResponseListener<String> listener) {
        send(get(platform("/score/check_aso")).addParam("username", account), listener);
    }

    public void RequestScoreHandle(String channel, String account, String vip, String act, ResponseListener<String> listener) {
        send(post(platform("/score/handle")).addParam("channel", channel).addParam("username", account).addParam("vip", vip)
                .addParam("act", act), listener);
    }

    public void RequestChangeUserId(String userId, ResponseListener<String> listener) {
        send(post(platform("/user/change_userid")).addParam("userid", userId).addParam("devicesn", AppManager.getDeviceID()), listener);
    }

    public void requsetSyncUser(TalvavanUserInFo userInFo, StringCallback callback) {
        send(OkGo.<String>post(platform("/user/sync")).params("user_id", userInFo == null ? "" : userInFo.getUserId())
                .params("devicesn", AppManager.getDeviceID()), callback);
    }

    public <T> void pushUserInfoData(AbsCallback<T> callback) {
        send(OkGo.<T>post(platform("/user/push_info")).params("user_id", MsgHandler.getMsgHandler().getUserId())
                .params("devicesn", AppManager.getDeviceID()), callback);
    }

    public void RequestMessage(TalvavanUserInFo userInFo, int current, StringCallback callback) {
        send(OkGo.<String>get(platform("/user/messages")).params("user_id", userInFo == null ? "" : userInFo.getUserId())
                .params("page", current), callback);
    }

    public void RequestOrderData(String productId, String userId, String deviceId, int page, String status, ResponseListener<String> listener) {
        send(get(platform("/order/list")).addParam("product_id", productId).addParam("userid", userId).addParam("devicesn", deviceId)
                .addParam("page", page).addParam("status", status), listener);
    }

    public void RequestOrderInCheck(String imsi, ResponseListener<String> listener) {
        send(get(platform("/order/in_check")).addParam("imsi", imsi), listener);
    }

    public void RequestOrderSynch(String appCode, String imsi, ResponseListener<String> listener) {
        send(post(platform("/order/sync")).addParam("app_code", appCode).addParam("imsi", imsi), listener);
    }

    public void RequestPrizeEditStatus(String userId, String prizeId, ResponseListener<String> listener) {
        send(post(platform("/prize/edit_status")).addParam("userid", userId).addParam("prize_id", prizeId), listener);
    }

    public void RequestCoupons(String actionCode, StringCallback callback) {
        send(OkGo.<String>post(platform("/prize/coupons")).params("user_id", MsgHandler.getMsgHandler().getUserId())
                .params("action_code", actionCode), callback);
    }

    // ---- VIP ----

    public void RequestVipWEAL(StringCallback callback) {
        send(OkGo.<String>get(platform("/vip/weal")).params("user_id", MsgHandler.getMsgHandler().getUserId()), callback);
    }

    public void RequestVipWEALOne(String weal, StringCallback callback) {
        send(OkGo.<String>post(platform("/vip/weal/receive")).params("user_id", MsgHandler.getMsgHandler().getUserId())
                .params("weal", weal), callback);
    }

    public void RequestVipBug(String orderId, String userId, StringCallback callback) {
        send(OkGo.<String>post(platform("/vip/bind")).params("order_id", orderId).params("user_id", userId), callback);
    }

    public void requestVipFirstOrder(StringCallback callback) {
        send(OkGo.<String>get(platform("/vip/first_order")).params("user_id", MsgHandler.getMsgHandler().getUserId()), callback);
    }

    /**
     * The user's VIP orders on the order server; result gets the parsed list, or null when the call
     * or the parse fails.
     */
    public void requestVipList(Context context, final Function1<ResultModel<PayOrderModel>, Unit> result) {
        send(OkGo.<String>get(ApiConfig.SERVER + "/order_app/orders").params("user_id", MsgHandler.getMsgHandler().getUserId())
                .params("type", "vip"), new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                ResultModel<PayOrderModel> model = null;
                try {
                    model = new com.google.gson.Gson().fromJson(response.body(),
                            new com.google.gson.reflect.TypeToken<ResultModel<PayOrderModel>>() { }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.invoke(model);
            }

            @Override
            public void onError(ApiResponse<String> response) {
                super.onError(response);
                result.invoke(null);
            }
        });
    }

    // ---- content ----

    public void requestFortuneNewData(String name, String birthday, String endDate, int gender, boolean isWeek, StringCallback callback) {
        send(OkGo.<String>get(platform("/fortune/new")).params("name", name).params("birthday", birthday).params("end_date", endDate)
                .params("gender", gender).params("type", isWeek ? "week" : "day"), callback);
    }

    public <T> void requestClassRoom(int page, int sourceId, AbsCallback<T> callback) {
        send(OkGo.<T>get(platform("/classroom/list")).params("page", page).params("source_id", sourceId), callback);
    }

    public <T> void requestShieldData(AbsCallback<T> callback) {
        send(OkGo.<T>get(platform("/shield/config")).params("channel", BaseLingJiApplication.getApp().getMetaData("ljms_channel")), callback);
    }
}
