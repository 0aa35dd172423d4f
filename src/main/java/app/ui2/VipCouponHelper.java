/*
 * Network and UI helpers for VIP coupons. getPrize checks for a logged-in VIP and asks the
 * first-order endpoint whether a reward is due. If one is, it claims a coupon and hands the parsed
 * CouponModel to the caller. formatCouponValue turns a coupon into display text. showVipGuide
 * chooses a coupon dialog, a VIP guide dialog or finishing the activity according to a state code.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.model.CouponModel;
import com.lzy.okgo.request.PostRequest;
import com.velviria.callerel.R;

import java.text.DecimalFormat;

import org.json.JSONObject;

import app.core.AppConfig;
import app.http.callback.StringCallback;
import oms.mmc.fortunetelling.baselibrary.http.HttpHelper;
import app.http3.ApiResponse;
import app.login.MsgHandler;
import analytics2.EventTracker;
import callerel.shengpin.FullScreenDialog;

public class VipCouponHelper {


    /**
     * Posts the task id and app id with the access token header; the callback receives the raw
     * string body.
     */
    public static void requestCoupon(String taskId, StringCallback callback) {
        PostRequest<String> request = HttpHelper.post("https://api.service.example/v3/activity/coupon");
        request.params("task_id", taskId);
        request.headers("X-ACCESS-TOKEN", MsgHandler.getMsgHandler().getToken());
        request.params("mmc_appid", MsgHandler.getMsgHandler().getMsgClick().getAppid());
        request.execute(callback);
    }

    // 检测当前用户是否可以领取优惠券
    public static void requestFirstOrder(StringCallback callback) {
        PostRequest<String> request = HttpHelper.post("https://api.service.example/v3/vip/order/first");
        request.headers("X-ACCESS-TOKEN", MsgHandler.getMsgHandler().getToken());
        request.execute(callback);
    }

    /**
     * Claims by forwarding ids as the task_id parameter of requestCoupon.
     */
    public static void claimCoupon(String ids, StringCallback callback) {
        requestCoupon(ids, callback);
    }

    /**
     * 会员登录时查询首单奖励,有奖励则领取优惠券并回调
     *
     */

    public static void getPrize(final Activity activity, final CouponCallback callback) {
        // Returns without any callback when the user is not logged in or not VIP, so the callback
        // may never fire.
        if (!MsgHandler.getMsgHandler().isLogin() || !MsgHandler.getMsgHandler().getUserInFo().isVip()) {
            return;
        }
        requestFirstOrder(new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {

                try {
                    // A parse failure and a missing reward are both silent: the exception is only
                    // printed and the callback is not called.
                    JSONObject object = new JSONObject(response.body());

                    // optBoolean yields false when "reward" is absent or not a boolean.
                    if (object.optBoolean("reward")) {
                        claimCoupon("", new StringCallback() {
                            @Override
                            public void onSuccess(ApiResponse<String> response) {
                                CouponModel couponModel = JsonUtils.fromJson(response.body(), CouponModel.class);

                                // The callback runs only when the body parses to a coupon; a null
                                // model ends the chain quietly.
                                if (couponModel != null) {
                                    callback.onSuccess(couponModel);
                                }
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    public interface CouponCallback {
        void onSuccess(CouponModel couponModel);
    }


    // type: random：随机金额；discount：折扣；save：实际金额
    public static String formatCouponValue(CouponModel couponModel) {
        // The random and save types show min(save, maxSave), and discount shows the discount
        // divided by ten. For example, save 12.5 with maxSave 10 gives "10", discount 85 gives
        // "8.5", and an unknown type gives an empty string.
        String type = couponModel.getType();
        // "0.##" keeps at most two decimals and drops trailing zeros, so 8.0 becomes "8" and 3.456
        // becomes "3.46".
        DecimalFormat df = new DecimalFormat("0.##");

        if ("random".equals(type)) {
            // 随机金额
            float money = couponModel.getSave().floatValue();
            float maxMoney = couponModel.getMaxSave().floatValue();
            float c = Math.min(money, maxMoney);
            return df.format(c) + "";

        } else if ("discount".equals(type)) {
            // 折扣
            float zhe = couponModel.getDiscount().floatValue();
            float zhe2 = zhe != 0 ? zhe / 10f : 0;
            return df.format(zhe2) + "";

        } else if ("save".equals(type)) {
            // 实际
            float money = couponModel.getSave().floatValue();
            float maxMoney = couponModel.getMaxSave().floatValue();
            float c = Math.min(money, maxMoney);
            return df.format(c) + "";
        }
        return "";
    }

    public static void showVipGuide(Activity activity, int state, CouponModel couponModel) {
        // State 1 needs a non-null coupon; state 1 with a null coupon falls through to the final
        // branch and finishes the activity.
        if (state == 1 && couponModel != null) {

            // 显示领券弹窗
            EventTracker.onEvent(activity, "v10.0.6_vip_first_dialog_show", "");

            Dialog dialog = new FullScreenDialog(activity);

            View view = LayoutInflater.from(activity).inflate(R.layout.cbg_vip_get_coupon_dialog, null, false);

            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_num = view.findViewById(R.id.tv_num);
            TextView tv_zhe = view.findViewById(R.id.tv_zhe);
            tv_num.setText(formatCouponValue(couponModel).replace("", "").replace("", ""));
            tv_zhe.setText(!formatCouponValue(couponModel).contains("") ? "" : "");
            TextView tv_time = view.findViewById(R.id.tv_time);


            TextView iv_go = view.findViewById(R.id.tv_ok);

            tv_title.setText(couponModel.getName());
            // Reads characters 5–7 and 8–10 of the expiry string, which are the month and day when
            // it is formatted as yyyy-MM-dd. A string shorter than ten characters makes substring
            // throw.
            tv_time.setText("" + couponModel.getExpiredAt().substring(5, 7) + "" + couponModel
                    .getExpiredAt().substring(8, 10) + "");

            iv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.onEvent(activity, "v10.0.6_vip_first_dialog_click", "");
                    // When extend has both a type and an action, a "url" type opens a web page
                    // with the coupon code added and a "module" type opens an in-app module; any
                    // other type does nothing. Without them, the gift-and-coupon module opens.
                    if (couponModel.getExtend().getType() != null && couponModel.getExtend()
                            .getAction() != null) {
                        if ("url".equals(couponModel.getExtend().getType())) {
                            // 地址
                            String url = couponModel.getExtend().getAction();
                            // Chooses & or ? so the code joins any existing query string, e.g.
                            // "a?x=1" becomes "a?x=1&code=C".
                            if (url.contains("?")) {
                                url += "&code=" + couponModel.getCode();
                            } else {
                                url += "?code=" + couponModel.getCode();
                            }
                            AppConfig.getInstance(activity).getCalleRelClick()
                                     .gotoWeb(activity, url);

                        } else if ("module".equals(couponModel.getExtend().getType())) {
                            // 内部跳转
                            AppConfig
                                    .getInstance(activity)
                                    .getCalleRelClick()
                                    .openModule(activity, couponModel.getExtend().getAction(), couponModel.getExtend().getData());
                        }
                    } else {
                        // 跳转到礼包页面
                        AppConfig.getInstance(activity).getCalleRelClick().openModule(activity,
                                "LJMS_NEW_GiftAndCouponCro", "");
                    }
                }
            });

            dialog.setContentView(view);
            dialog.show();
        } else if (state == 2) {
            // 显示引导开通VIP

            EventTracker.onEvent(activity, "v10.0.6_guide_vip_dialog_show", "");

            Dialog dialog = new FullScreenDialog(activity);

            View view = LayoutInflater.from(activity).inflate(R.layout.cbg_no_vip_guide_dialog, null, false);

            // Both buttons log a click and open a module; the first passes "1" as data and the
            // second passes an empty string.
            view.findViewById(R.id.iv_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.onEvent(activity, "v10.0.6_guide_vip_dialog_click", "");

                    AppConfig.getInstance(activity).getCalleRelClick().openModule(activity, "", "1");

                }
            });
            view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.onEvent(activity, "v10.0.6_guide_vip_dialog_click", "引导会员弹窗点击了解：藏宝阁");

                    AppConfig.getInstance(activity).getCalleRelClick().openModule(activity, "", "");
                }
            });

            dialog.setContentView(view);
            dialog.show();

        } else {
            // Any other state, such as 0, closes the calling activity instead of showing a dialog.
            activity.finish();
        }
    }
}
