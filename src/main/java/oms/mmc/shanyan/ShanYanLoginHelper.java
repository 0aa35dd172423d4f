/*
 * Runs a one-key phone-number login. login or showQuickLoginDialog first installs an auth page
 * theme on the AuthPageManager singleton. startOneKeyLogin then opens the page, and on code 1000
 * fetchUserToken posts the returned token with appId to the server and hands the resulting
 * access_token to a LoginCallback. The look of the page comes from fields set through chained
 * setters, and buildAuthUiConfig fills in defaults for any that are unset. Callers share the
 * instance from getInstance, so setters must run before login for their values to apply. Each
 * stage reports request, success or failure tracking events.
 */
package oms.mmc.shanyan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.HttpErrorUtil;

import listener.ActionListener;
import listener.OneKeyLoginListener;
import listener.OpenLoginAuthListener;
import listener.OtherLoginClickListener;
import listener.PhoneInfoListener;

import privacy.AuthUiConfig;
import privacy.AuthUiConfig.AuthUiConfigBuilder;

import app.http2.MMCHttp;

import oms.mmc.util.PackageUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.util.TrackingIdManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import analytics2.EventTracker;
import auth.AuthPageManager;
import androidx.core.content.ContextCompat;

public class ShanYanLoginHelper {

    /**
     * When this is set, login uses it as-is, and the drawable, color and listener fields below are
     * not applied.
     */
    public AuthUiConfig shanYanUiConfig;
    /**
     * showQuickLoginDialog uses this builder instead of building a default one, and adds the
     * dialog settings on top of it.
     */
    public AuthUiConfigBuilder dialogUiConfigBuilder;
    public String appId;

    public Drawable closeImage;
    public Drawable btnBackground;
    public Drawable logoImage;
    public Drawable authBackground;

    /**
     * Zero means unset. buildAuthUiConfig replaces a zero color with its default, so the value 0
     * cannot be kept as a chosen color.
     */
    public int phoneTextColor = 0;
    public int btnTextColor = 0;
    public int otherTextColor = 0;

    public OtherLoginClickListener otherLoginClickListener;
    public PrivacyContentClickListener privacyClickListener;

    public final String eventRequestName = "shanyan_request";
    public final String eventSuccessName = "shanyan_request_success";
    public final String eventFailName = "shanyan_request_fail";

    /**
     * The holder class creates the shared instance on first access. The public constructor still
     * allows separate instances with their own settings.
     */
    public static ShanYanLoginHelper getInstance() {
        return InstanceHolder.instance;
    }

    public ShanYanLoginHelper() {
    }

    public static class InstanceHolder {
        public static final ShanYanLoginHelper instance = new ShanYanLoginHelper();
    }

    /**
     * Fills each unset drawable or color field with a default and stores it, so later calls reuse
     * that value, then returns a new builder. The extra text view forwards clicks to
     * otherLoginClickListener as it is at build time, so that listener must be set before this
     * runs.
     */
    public final AuthUiConfigBuilder buildAuthUiConfig(final Activity activity) {
        if (closeImage == null) {
            closeImage = ContextCompat.getDrawable(activity, R.drawable.shanyan_close);
        }

        if (btnBackground == null) {
            btnBackground = ContextCompat.getDrawable(activity, R.drawable.shanyan_login_btn_bg);
        }

        if (logoImage == null) {
            logoImage = PackageUtils.getApplicationIcon(activity);
        }

        if (phoneTextColor == 0) {
            phoneTextColor = Color.parseColor("#000000");
        }

        if (btnTextColor == 0) {
            btnTextColor = Color.parseColor("#FFFFFF");
        }

        if (otherTextColor == 0) {
            otherTextColor = Color.parseColor("#000000");
        }

        String appName = PackageUtils.getAppName(activity);
        // A null or empty app name becomes "", so the privacy text never shows "null".
        if (TextUtils.isEmpty(appName)) {
            appName = "";
        }

        TextView tvCustomActivate = new TextView(activity);
        tvCustomActivate.setText("其他方式登录");
        tvCustomActivate.setTextColor(otherTextColor);
        tvCustomActivate.setPadding(0, 30, 0, 30);
        tvCustomActivate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is 400 dp converted with dpToPx. For example, at density 2.0 it gives
        // (int)(800 + 0.5) = 800 px.
        params.setMargins(0, dpToPx(activity, 400), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvCustomActivate.setLayoutParams(params);

        return new AuthUiConfig.AuthUiConfigBuilder()
                //导航栏背景色
                .setNavColor(Color.parseColor("#ffffff"))
                //导航栏标题
                .setNavText("")
                //导航栏标题文字颜色
                .setNavTextColor(Color.parseColor("#000000"))
                //导航栏返回键图片
                .setNavReturnImgPath(closeImage)
                //设置导航栏是否隐藏
                .setAuthNavHidden(false)
                //设置授权页背景图片
                .setAuthBGImgPath(authBackground)
                //设置授权页返回键偏移量
                .setNavReturnBtnOffsetX(10)
                //logo
                .setLogoImgPath(logoImage)
                //logo宽
                .setLogoWidth(90)
                //logo高
                .setLogoHeight(90)
                //logo的Y轴偏移量
                .setLogoOffsetY(70)
                //设置logo是否隐藏
                .setLogoHidden(false)
                //设置号码栏数字颜色
                .setNumberColor(phoneTextColor)
                //设置号码栏Y轴偏移量
                .setNumFieldOffsetY(200)
                //设置号码栏数字字体大小
                .setNumberSize(20)
                //自定义登录按钮文本
                .setLogBtnText("    本机号码一键登录    ")
                //登录按钮文字颜色
                .setLogBtnTextColor(btnTextColor)
                //登录按钮背景图片
                .setLogBtnImgPath(btnBackground)
                //设置一键登录按钮Y轴偏移量
                .setLogBtnOffsetY(330)
                //登录按钮字体大小
                .setLogBtnTextSize(18)
                //登录按钮高度
                .setLogBtnHeight(45)
                .addCustomView(tvCustomActivate, false, false, otherLoginClickListener)
                //设置协议栏文字颜色
                .setAppPrivacyColor(Color.parseColor("#000000"), Color.parseColor("#4876FF"))
                //设置协议栏距离屏幕底部距离
                .setPrivacyOffsetBottomY(30)
                //设置协议选框默认勾选状态
                .setPrivacyState(false)
                //设置协议勾选框是否隐藏
                .setCheckBoxHidden(false)
                //设置协议栏文案
                .setPrivacyText("同意", "和", "、", "、", "并授权 " + appName + " 获取本机号码")
                .setSloganTextColor(Color.parseColor("#000000"))
                .setSloganOffsetY(245)
                .setSloganHidden(true);
    }

    /**
     * The action listener is registered before the page opens so that it receives the page's
     * events. Only event type 1 is handled, and it is passed to privacyClickListener after 200 ms.
     * The Handler is created inside the callback, so the thread running that callback needs a
     * Looper.
     */
    public final void startOneKeyLogin(Activity activity, LoginCallback callback) {
        AuthPageManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int eventType, int errorcode, String ErrorResult) {
                if (eventType == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (privacyClickListener != null) {
                                privacyClickListener.onClick(errorcode, ErrorResult);
                            }
                        }
                    }, 200);
                }
            }
        });

        AuthPageManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                new StringBuilder().append(code).append("---").append(result);
                // Any open-page code other than 1000 counts as failure. The caller gets a generic
                // message and the raw result goes only to tracking.
                if (code != 1000) {
                    callback.onError("手机号获取失败");
                    EventTracker.onEvent(activity, eventFailName, result);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // On 1000 the result is parsed as JSON and its token field is read. A parse
                // failure is reported with the same generic error. A missing token field yields
                // "", which is still posted by fetchUserToken.
                if (code == 1000) {
                    try {
                        EventTracker.onEvent(activity, eventSuccessName, "成功拿到手机号");
                        String token = new JSONObject(result).optString("token");
                        fetchUserToken(activity, token, callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError("手机号获取失败");
                        EventTracker.onEvent(activity, eventFailName, result);
                    }
                } else {
                    EventTracker.onEvent(activity, eventFailName, result);
                    // Debug builds pass the raw result to the callback, while release builds pass
                    // the generic message.
                    if (LogUtil.Debug) {
                        callback.onError(result);
                    } else {
                        callback.onError("手机号获取失败");
                    }
                }
            }
        });
    }

    /**
     * Exchanges the one-key token for a user access token and reports the outcome only through
     * loginCallback.
     */
    public final void fetchUserToken(Activity activity, String accessToken, LoginCallback loginCallback) {

        // With no app id set, the method reports an error to loginCallback and returns.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.e("---请配置appid");
            loginCallback.onError("获取手机信息出错");
            return;
        }

        // The same path string goes to genUrl and to the header builder on the next line, so a
        // change to one must be made in both.
        PostRequest postRequest = MMCHttp.post(PayRequest.genUrl("/auth/user/one/sy"));
        postRequest.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), postRequest.getMethod().toString(), "/auth/user/one/sy"));
        postRequest.params("appId", appId)
                .params("accessToken", accessToken)
                .params("flag", "v2");
        // visitor_id and product_id are sent only when TrackingIdManager returns a non-empty
        // value.
        if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getVisitorId(activity))) {
            postRequest.params("visitor_id", TrackingIdManager.getInstance().getVisitorId(activity));
        }
        if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getLtvId(activity))) {
            postRequest.params("product_id", TrackingIdManager.getInstance().getLtvId(activity));
        }

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                try {
                    JSONObject jo = new JSONObject(response.body());
                    // The data field holds a nested JSON object. If data is missing, optString
                    // gives "", the JSONObject constructor throws, and the catch below reports the
                    // error.
                    JSONObject data_jo = new JSONObject(jo.optString("data"));
                    String data = data_jo.optString("access_token");
                    // An empty or missing access_token counts as failure even though the HTTP
                    // request succeeded.
                    if (TextUtils.isEmpty(data)) {
                        loginCallback.onError("获取手机信息出错");
                        EventTracker.onEvent(activity, eventFailName, "获取token出错");
                    } else {
                        // The caller receives both the extracted token and the whole raw response
                        // body.
                        loginCallback.onSuccess(data, response.body());
                        EventTracker.onEvent(activity, eventSuccessName, "成功拿到token，登录成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loginCallback.onError("获取手机信息出错");
                    EventTracker.onEvent(activity, eventFailName, "获取token出错");
                }
            }

            @Override
            public void onError(ApiResponse<String> response) {
                // The HTTP error message goes to both tracking and the caller unchanged.
                EventTracker.onEvent(activity, eventFailName, HttpErrorUtil.getErrorInfo(response).getMsg());
                loginCallback.onError(HttpErrorUtil.getErrorInfo(response).getMsg());
            }
        });
    }

    /**
     * The theme must be set before startOneKeyLogin opens the page. The request event is logged
     * once the login has started, not once it succeeds.
     */
    public void login(Activity activity, LoginCallback loginCallback) {
        if (shanYanUiConfig == null) {
            AuthPageManager.getInstance().setAuthThemeConfig(buildAuthUiConfig(activity).build());
        } else {
            AuthPageManager.getInstance().setAuthThemeConfig(shanYanUiConfig);
        }
        startOneKeyLogin(activity, loginCallback);

        EventTracker.onEvent(activity, eventRequestName);
    }

    /**
     * onSuccess gets the server access_token and the full response body. onError gets a display
     * message, or the raw page result in debug builds.
     */
    public interface LoginCallback {
        void onSuccess(String accessToken, String response);

        void onError(String error);
    }

    /**
     * Required: fetchUserToken fails at once with an error while appId is empty.
     */
    public ShanYanLoginHelper setAppid(String appid) {
        appId = appid;
        return this;
    }

    public ShanYanLoginHelper setShanYanUIConfig(AuthUiConfig shanYanUiConfig) {
        this.shanYanUiConfig = shanYanUiConfig;
        return this;
    }

    public ShanYanLoginHelper setCloseName(Drawable closeName) {
        this.closeImage = closeName;
        return this;
    }

    public ShanYanLoginHelper setBtnName(Drawable btnName) {
        this.btnBackground = btnName;
        return this;
    }

    public ShanYanLoginHelper setLogoName(Drawable logoName) {
        this.logoImage = logoName;
        return this;
    }

    public ShanYanLoginHelper setPhoneTextColor(int phoneColor) {
        this.phoneTextColor = phoneColor;
        return this;
    }

    public ShanYanLoginHelper setBtnTextColor(int btnColor) {
        this.btnTextColor = btnColor;
        return this;
    }

    public ShanYanLoginHelper setOtherTextColor(int otherTextColor) {
        this.otherTextColor = otherTextColor;
        return this;
    }

    public ShanYanLoginHelper setBgName(Drawable bgName) {
        this.authBackground = bgName;
        return this;
    }

    /**
     * Adding 0.5 before truncation rounds positive values to the nearest integer. For example, 45
     * dp at density 1.5 gives (int)(67.5 + 0.5) = 68.
     */
    public final int dpToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Uses the same rounding as dpToPx. For example, 864 px at density 3 gives (int)(288 + 0.5) =
     * 288.
     */
    public final int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public final int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.widthPixels;
    }

    public interface PrivacyContentClickListener {
        void onClick(int errorcode, String ErrorResult);
    }

    public ShanYanLoginHelper setPrivacyContentClickCallback(PrivacyContentClickListener privacyClickListener) {
        this.privacyClickListener = privacyClickListener;
        return this;
    }

    /**
     * This listener is read when buildAuthUiConfig runs, whereas privacyClickListener is read only
     * when the page event fires.
     */
    public ShanYanLoginHelper setOtherLoginClickListener(OtherLoginClickListener otherLoginClickListener) {
        this.otherLoginClickListener = otherLoginClickListener;
        return this;
    }

    public ShanYanLoginHelper setShanYanDialogUIConfigBuilder(AuthUiConfigBuilder dialogUiConfigBuilder) {
        this.dialogUiConfigBuilder = dialogUiConfigBuilder;
        return this;
    }

    public AuthUiConfigBuilder getShanYanDialogUIConfigBuilder() {
        return dialogUiConfigBuilder;
    }

    /**
     * Dialog styling is applied on top of either a default builder or the stored dialog builder.
     * shanYanUiConfig is not used on this path.
     */
    public void showQuickLoginDialog(Activity activity, LoginCallback loginCallback) {
        AuthUiConfig uiConfig;
        if (dialogUiConfigBuilder == null) {
            AuthUiConfigBuilder builder = buildAuthUiConfig(activity);
            uiConfig = buildDialogLoginUi(activity, builder).build();
        } else {
            uiConfig = buildDialogLoginUi(activity, dialogUiConfigBuilder).build();
        }
        AuthPageManager.getInstance().setAuthThemeConfig(uiConfig);

        startOneKeyLogin(activity, loginCallback);
    }

    /**
     * The dialog width is four fifths of the screen width in px, converted to dp. For example,
     * 1080 px at density 3 gives 864 px, which becomes 288.
     */
    public AuthUiConfigBuilder buildDialogLoginUi(Context context, AuthUiConfigBuilder builder) {
        return builder
                .setDialogTheme(true, pxToDp(context, getScreenWidth(context) * 4 / 5f), -1, 0, 0, false)
                .setDialogDimAmount(0.5f);
    }

    /**
     * Requests phone info from AuthPageManager. The result is handled only inside the listener,
     * and nothing is returned to the caller.
     */
    public void getPhoneInfo() {
        AuthPageManager.getInstance().getPhoneInfo(new PhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                new StringBuilder().append("闪验预选号：").append(result).append("--").append(code);
            }
        });
    }
}
