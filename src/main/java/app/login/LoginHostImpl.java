/*
 * Implements LoginHost by opening fragments inside LoginDisplayActivity, with goDisplay or with
 * goDisplayWithResult plus a request code, by showing LoginDialogs, or by returning fixed values.
 * Token refresh calls AccountApi, reads the response's "data" field, converts it into a TokenModel
 * and saves it through MsgHandler. On failure, the first overload asks MsgHandler's click handler
 * to relogin, and the second reports false to its callback. otherPackages collects package-to-name
 * pairs from resource arrays on every getOtherPackages call. Several navigation methods are empty
 * or only show a toast.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.fragment.BindEmailFragment;
import com.velviria.talvavan.login.fragment.EmailForgetFragment;
import com.velviria.talvavan.login.fragment.ForgetFragment;
import com.velviria.talvavan.login.fragment.ImgCropFragment;
import com.velviria.talvavan.login.fragment.LoginFragment;
import com.velviria.talvavan.login.fragment.ModifiedFragment;
import com.velviria.talvavan.login.fragment.PhoneFragment;
import com.velviria.talvavan.login.fragment.PrivacyFragment;
import com.velviria.talvavan.login.fragment.ProfileFragment;
import com.velviria.talvavan.login.fragment.QuickLoginFragment;
import com.velviria.talvavan.login.fragment.RegisterFragment;
import com.velviria.talvavan.login.fragment.UserCenterFragment;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import com.velviria.talvavan.login.http.TokenModel;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import app.account.AccountApi;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import app.login2.ThirdLoginHandler;
import app.login2.ThirdPartyLogin;
import java.util.HashMap;
import java.util.Map;
import app.login3.LoginDialogs;
import oms.mmc.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHostImpl implements LoginHost {

    /**
     * Shared across calls. getOtherPackages only adds to it or overwrites keys, so entries put
     * here by other code stay.
     */
    public HashMap<String, String> otherPackages = new HashMap<>();

    @Override
    public void goLogin(Context context) {
        LoginDisplayActivity.goDisplay(context, QuickLoginFragment.class);
    }

    @Override
    public void goLoginDialog(Context context) {
        LoginDialogs.showPhoneLoginDialog(context);
    }

    @Override
    public void goQuickLoginDialog(Activity activity) {
        LoginDialogs.showQuickLoginDialog(activity);
    }

    @Override
    public void goForgot(Context context) {
        LoginDisplayActivity.goDisplay(context, ForgetFragment.class);
    }

    @Override
    public void goEmailForgot(Context context) {
        LoginDisplayActivity.goDisplay(context, EmailForgetFragment.class);
    }

    @Override
    public void goOldLogin(Context context) {
        Bundle bundle = new Bundle();
        // Tells LoginFragment it is being shown as the login screen.
        bundle.putBoolean("display_fragment_is_login", true);
        LoginDisplayActivity.goDisplay(context, LoginFragment.class, bundle);
    }

    @Override
    public void goPhoneModified(Context context, boolean isBindPhone, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ext_data", isBindPhone);
        // Only an Activity can receive a result. For any other Context, the screen opens with
        // plain goDisplay and requestCode has no effect.
        if (context instanceof Activity) {
            LoginDisplayActivity.goDisplayWithResult((Activity) context, PhoneFragment.class, bundle, requestCode);
        } else {
            LoginDisplayActivity.goDisplay(context, PhoneFragment.class, bundle);
        }
    }

    @Override
    public void goModified(Context context) {
        LoginDisplayActivity.goDisplay(context, ModifiedFragment.class);
    }

    @Override
    public void goProfile(Context context, boolean isLogined) {
        Bundle bundle = new Bundle();
        // ProfileFragment reads the login state under "ext_data", the same key goPhoneModified
        // uses for isBindPhone.
        bundle.putBoolean("ext_data", isLogined);
        LoginDisplayActivity.goDisplay(context, ProfileFragment.class, bundle);
    }

    /**
     * 跳到绑定邮箱页面
     *
     * @param activity 上下文
     */
    @Override
    public void goBindEmail(Activity activity) {
        // Uses the fixed request code 100, so the caller's onActivityResult must check for 100.
        LoginDisplayActivity.goDisplayWithResult(activity, BindEmailFragment.class, new Bundle(), 100);
    }

    @Override
    public void goPrivacy(Context context) {
        LoginDisplayActivity.goDisplay(context, PrivacyFragment.class);
    }

    @Override
    public void goRegist(Context context) {
        LoginDisplayActivity.goDisplay(context, RegisterFragment.class);
    }

    @Override
    public void goKeFu(Context context) {
        // Shows only a toast; no customer-service screen is opened.
        Toast.makeText(context, "打开客服", Toast.LENGTH_LONG).show();
    }

    @Override
    public void goUserCenter(Context context) {
        LoginDisplayActivity.goDisplay(context, UserCenterFragment.class);
    }

    @Override
    public void goUserOrder(Context context) {
    }

    @Override
    public void goToWeb(Context context, String url) {
        Toast.makeText(context, "打开网页", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean isGm() {
        return false;
    }

    @Override
    public void refreshToken(Context context, final String token, String lastGoTime) {
        final MsgHandler msgHandler = MsgHandler.getMsgHandler();
        AccountApi.reqRefreshToken(context, token, lastGoTime, new StringCallback() {

            @Override
            public void onError(ApiResponse<String> response) {
                // When MsgHandler has no click handler, the failed refresh is dropped without any
                // further action.
                if (msgHandler.getMsgClick() != null) {
                    msgHandler.getMsgClick().goRelogin(context);
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                // If AppUtil reports the context is finishing, nothing is parsed or saved and no
                // relogin is asked for.
                if (AppUtil.isFinishing(context)) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.body());
                    // getString throws JSONException when "data" is missing, which leads to the
                    // relogin request in the catch below.
                    String resultData = obj.getString("data");
                    // The converted string is both parsed into the TokenModel and saved as it is,
                    // next to the model.
                    String content = LoginJsonConverter.getAddTimeTokenStr(resultData);

                    TokenModel tokenModel = LoginJsonConverter.convertToToken(content);
                    // A non-null model is saved and the method returns. A null model falls through
                    // to a relogin request.
                    if (tokenModel != null) {
                        msgHandler.saveTokenModel(context, content, tokenModel);
                        return;
                    }

                    if (msgHandler.getMsgClick() != null) {
                        msgHandler.getMsgClick().goRelogin(context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (msgHandler.getMsgClick() != null) {
                        msgHandler.getMsgClick().goRelogin(context);
                    }
                }
            }

        });
    }

    @Override
    public void refreshToken(Context context, final String token, String lastGoTime, final MsgHandler.RefreshCallback listener) {
        // Unlike the first overload, this one takes no MsgHandler up front and looks up the
        // singleton only when it saves.
        AccountApi.reqRefreshToken(context, token, lastGoTime, new StringCallback() {

            @Override
            public void onError(ApiResponse<String> response) {
                if (listener != null) {
                    listener.onRefreshFinish(false);
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (AppUtil.isFinishing(context)) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.body());
                    String resultData = obj.getString("data");
                    String content = LoginJsonConverter.getAddTimeTokenStr(resultData);

                    TokenModel tokenModel = LoginJsonConverter.convertToToken(content);
                    if (tokenModel != null) {
                        MsgHandler.getMsgHandler().saveTokenModel(context, content, tokenModel);

                        // The listener gets true only after a successful save. Errors, a null
                        // model and bad JSON all give false. A finishing context gives no call at
                        // all.
                        if (listener != null) {
                            listener.onRefreshFinish(true);
                        }
                    } else if (listener != null) {
                        listener.onRefreshFinish(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    if (listener != null) {
                        listener.onRefreshFinish(false);
                    }
                }
            }

        });
    }

    @Override
    public void goAppMain(Context context) {
    }

    @Override
    public void goRelogin(Context context) {
    }

    @Override
    public String getAppName(Context context) {
        return "";
    }

    @Override
    public String getAppid() {
        // Returns a fixed app id of "1".
        return "1";
    }

    /**
     * 渠道
     */
    @Override
    public String getChannel() {
        String channel = "defalut";
        return channel;
    }

    /**
     * Pairs the two resource arrays by index, so the names array must be at least as long as the
     * package array. The running app's own package is skipped. For example, packages [a, b] and
     * names [A, B] running as package a give {b=B}.
     */
    public Map<String, String> getDefault(Context context) {
        Map<String, String> kv = new HashMap<>();
        String packageName = context.getPackageName();

        Resources resources = context.getResources();
        String[] packNames = resources.getStringArray(R.array.talvavan_login_other_packs);
        String[] appNames = resources.getStringArray(R.array.talvavan_login_other_packs_name);
        for (int i = 0; i < packNames.length; i++) {
            String packName = packNames[i];
            String appName = appNames[i];
            if (!packName.equals(packageName)) {
                kv.put(packName, appName);
            }
        }
        return kv;
    }

    @Override
    public HashMap<String, String> getOtherPackages(Context context) {
        // Each call merges the resource pairs again. Keys already present take the resource name,
        // and nothing is removed.
        otherPackages.putAll(getDefault(context));
        return otherPackages;
    }

    @Override
    public String getOldUserInfo(Context context) {
        return "";
    }

    @Override
    public String getAppAccount(Context context, boolean gm) {
        // true gives "talvavan"; false gives "talvavan_cht".
        if (gm) {
            return "talvavan";
        }
        return "talvavan_cht";
    }

    /**
     * Of the third-party logins, only WeChat and QQ are enabled here.
     */
    @Override
    public boolean enableWXLogin(Context context) {
        return true;
    }

    @Override
    public boolean enableQQLogin(Context context) {
        return true;
    }

    @Override
    public boolean enableWeiboLogin(Context context) {
        return false;
    }

    @Override
    public boolean enableGoogleLogin(Context context) {
        return false;
    }

    @Override
    public boolean enableFacebookLogin(Context context) {
        return false;
    }

    @Override
    public ThirdLoginHandler getThirdLoginHelper() {
        // Returns a new ThirdPartyLogin on each call rather than a shared one.
        return new ThirdPartyLogin();
    }

    @Override
    public void clickSkip(Activity context) {

    }

    @Override
    public void goCropHeadImg(Activity activity, String uri, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_uri",uri);
        // The image uri reaches ImgCropFragment under "ext_uri", and the result comes back with
        // the caller's requestCode.
        LoginDisplayActivity.goDisplayWithResult(activity,ImgCropFragment.class,bundle,requestCode);
    }

    @Override
    public void goToPrivacyActivity(Activity activity, int type) {
       // Opens PrivacyFragment the same way goPrivacy does, so no result is delivered and the int
       // argument does not reach the screen.
       LoginDisplayActivity.goDisplay(activity, PrivacyFragment.class);
    }


}
