/*
 * Wraps the account API for password, SMS and third-party login, registration, password recovery,
 * verification codes and profile edits. Most methods validate input through VerifyUtil, show the
 * shared progress dialog, and call AccountApi. Each callback checks that the Context is still
 * live, dismisses the dialog, and then routes the result. The login routes meet in
 * loginResultHandle. It replaces the session stored in MsgHandler, fetches the profile through
 * getUserInFo, logs analytics, broadcasts the login and closes the login UI. Server error codes
 * choose between toasts and navigation to bind or error screens.
 */
package app.login2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.account.AccountApi;
import app.http.ResponseListener;
import app.http.SimpleResponseListener;
import app.http.callback.StringCallback;
import app.http2.MMCHttp;
import app.http3.ApiResponse;
import app.login.LoginHost;
import app.login.MsgHandler;
import analytics2.EventTracker;
import analytics2.OnlineParamManager;
import ui.toast.ToastUtil;

import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.common.VerifyUtil;
import com.velviria.talvavan.login.fragment.BingPhoneFragment;
import com.velviria.talvavan.login.fragment.LoginCommonDialogFragment;
import com.velviria.talvavan.login.fragment.SendErrorFragment;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import com.velviria.talvavan.login.http.ThirdUserInFo;
import com.velviria.talvavan.login.http.TokenModel;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance owns one progress dialog and one fromFragment choice. The request methods that show
 * the dialog all share it, so callers that reuse an instance across screens also share that
 * dialog.
 */
public class LoginHelper {

    /**
     * Static accessor for the public flag. loginResultHandle calls it through an instance to
     * choose between finishing the Activity and dismissing the login dialog fragments.
     */
    public static boolean isFromFragment(LoginHelper loginHelper) {
        return loginHelper.fromFragment;
    }

    /**
     * Callback for profile reads and updates. onReceivedUserInFo can receive null:
     * modifiedUserInFo passes null when no token is stored, and getUserInFo forwards whatever
     * LoginJsonConverter returns. onModifyFail is only invoked from the error path of
     * modifiedUserInFo.
     */
    public interface UserInfoListener {
        void onReceivedUserInFo(TalvavanUserInFo user);

        void onModifyFail();
    }

    /**
     * hasSendCode fires once the server accepts a code request. getPicVerifyCode delivers a
     * decoded picture verification image together with the uuid string it was requested for.
     */
    public interface VerifyCodeListener {
        void hasSendCode();

        void getPicVerifyCode(Bitmap bitmap, String verid);
    }

    /**
     * hasRegist receives true only on a successful account-state response; any error, including a
     * network failure, reports false.
     */
    public interface RegistStatusListener {
        void hasRegist(boolean hasRegist);
    }

    /**
     * Reads the stored profile from MsgHandler rather than from a parameter, so during an edit it
     * logs the values held before the edit. Returns silently when not logged in or when no profile
     * is stored. isAdd picks between the add and update analytics calls, and in both cases
     * collectUserLink follows.
     */
    public static void collectUserInfo(Context context, boolean isAdd) {
        MsgHandler msgHandler = MsgHandler.getMsgHandler();
        if (!msgHandler.isLogin()) {
            return;
        }
        TalvavanUserInFo userInFo = msgHandler.getUserInFo();
        if (null == userInFo) {
            return;
        }
        // married indexes the marry array directly: 0, 1 and 2 pick an entry, while 3 or more
        // leave the label empty.
        String[] marryStr = context.getResources().getStringArray(R.array.talvavan_login_marry_array);
        String isMarry = "";
        int married = userInFo.getMarried();
        if (married < 3) {
            isMarry = marryStr[married];
        }

        String[] jobStr = context.getResources().getStringArray(R.array.talvavan_login_work_array);
        // The stored work status is shifted down by one, except 0, which stays 0, so 0 and 1 both
        // map to index 0 and 5 maps to index 4. Only results 0 to 7 index the job array, so a
        // stored 9 leaves job empty.
        int workStatus = userInFo.getWorkStatus();
        if (workStatus == 0) {
            workStatus = 0;
        } else {
            workStatus = userInFo.getWorkStatus() - 1;
        }
        String job = "";
        if (workStatus <= 7 && workStatus >= 0) {
            job = jobStr[workStatus];
        }
        // Formats the birthday in the user's own timezone; the empty third argument is passed
        // through unchanged.
        String birthdayYMDHMS = LoginUtils.getFormatDate(userInFo.getBirthday(), userInFo.getTimezone(), "");

        // Gender 1 maps to the male label and 2 to the unknown label. Every other value, 0
        // included, maps to the female label.
        String gender = "未知性别";
        if (userInFo.getGender() == 2) {
            gender = "未知性别";
        } else if (userInFo.getGender() == 1) {
            //男
            gender = "男";
        } else {
            gender = "女";
        }
        if (isAdd) {
            AnalyticsLogger.collectUserAdd(userInFo,
                    birthdayYMDHMS,
                    gender,
                    isMarry,
                    job);
        } else {
            AnalyticsLogger.collectUserUpdate(userInFo,
                    birthdayYMDHMS,
                    gender,
                    isMarry,
                    job);
        }
        AnalyticsLogger.collectUserLink(userInFo);
    }

    /**
     * Forwards the login channel tag to analytics. The login methods call it before the request is
     * sent, so attempts are counted even when they later fail.
     */
    public final void collectLoginType(String type) {
        AnalyticsLogger.collectLogin(type);
    }


    //为 true 时登录成功后关闭登录弹窗，否则结束当前 Activity
    public boolean fromFragment = false;

    /**
     * Pass true when the login UI is a LoginCommonDialogFragment hosted by a FragmentActivity;
     * success then dismisses those fragments instead of finishing the host.
     */
    public LoginHelper(boolean fromFragment) {
        this.fromFragment = fromFragment;
    }

    public LoginHelper() {
        this.fromFragment = false;
    }

    /**
     * Created lazily by showDialog with the first Context it receives, then reused. Later calls
     * with a different Context show this same dialog.
     */
    public ProgressDialog progressDialog;

    /**
     * Does nothing for a null, finishing or destroyed Activity, since a dialog cannot be shown on
     * such a window. A call while the dialog is visible also does nothing, so chained requests
     * share one dialog; examples are thirdLoginHandle into thirdLogin and fetchUuid into
     * PicVerifyCallback.
     */
    public void showDialog(Context context) {
        if (isFinishing(context)) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            String loading = context.getString(R.string.talvavan_login_waiting_text);
            progressDialog.setMessage(loading);
        }
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
    }

    /**
     * Skips dismissal when the dialog's own Context is finishing; the first check reads the
     * context of the existing dialog, not any caller's.
     */
    public void dismissDialog() {
        if (progressDialog != null) {
            if (isFinishing(progressDialog.getContext())) {
                return;
            }
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns true for null and for an Activity that is finishing or destroyed; any other Context,
     * such as an Application, counts as live. The network callbacks here test this first and, when
     * it is true, return without dismissing the dialog or calling listeners.
     */
    public static boolean isFinishing(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            if (activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Validates before any network work. SMS login checks the number with the international flag;
     * otherwise the account name is checked. The password check receives isSMSLogin so it can
     * apply the rule for that mode. Any failed check returns with no request and no dialog.
     */
    public void loginHandle(final Context context, final String phoneOrNumber, String password, boolean isInternational, final boolean isSMSLogin) {
        if (isSMSLogin) {
            if (!VerifyUtil.phoneNumOK(context, isInternational, phoneOrNumber)) {
                return;
            }
        } else {
            if (!VerifyUtil.accountOK(context, phoneOrNumber)) {
                return;
            }
        }

        if (!VerifyUtil.passwordOK(context, isSMSLogin, password)) {
            return;
        }

        showDialog(context);
        if (isSMSLogin) {
            collectLoginType("phone");//手机号登录
        } else {
            collectLoginType("username");//用户名登录
        }

        // On success the body's data string is handed to loginResultHandle, which performs the
        // rest of the session setup.
        AccountApi.reqLogin(context, isSMSLogin, phoneOrNumber, password, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                // Parse failures are printed and swallowed; the analytics events below still fire
                // because they sit outside the try.
                try {
                    JSONObject jsonObject = new JSONObject(headerResponse.body());
                    String result = jsonObject.getString("data");
                    loginResultHandle(context, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isSMSLogin) {
                    EventTracker.onEvent(context, "plug_login_way", "快捷登录");
                } else {
                    EventTracker.onEvent(context, "plug_login_way", "账号登录");
                }
                EventTracker.onEvent(context, "plug_login_success");
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(headerResponse);
                // Server error 304025 opens SendErrorFragment instead of a toast; all other codes
                // show the server message.
                if (errorInfo.getCode() == 304025) {
                    LoginDisplayActivity.goDisplay(context, SendErrorFragment.class);
                } else {
                    com.talvavan.pay.ToastUtil.show(context, errorInfo.getMsg());
                }
            }
        });
    }

    /**
     * Shared completion path for password, SMS and third-party logins. The data string first
     * passes through getAddTimeTokenStr, and that augmented string is both parsed into a
     * TokenModel and stored, so both carry the same value. A null TokenModel ends the flow with a
     * failure toast before the stored session is touched.
     */
    public void loginResultHandle(final Context context, String accessToken) {
        //登录
        final ToastUtil toastUtil = ToastUtil.getTipUtil();
        String currentTime = LoginJsonConverter.getAddTimeTokenStr(accessToken);
        final TokenModel tokenModel = LoginJsonConverter.convertToToken(currentTime);
        if (tokenModel == null) {
            toastUtil.showMsg(context, R.string.talvavan_login_hint_login_fail);
            return;
        }
        // quit runs before saveTokenModel so the previous account's session is cleared before the
        // new token is stored. The new token must be saved before getUserInFo, which reads it from
        // MsgHandler and returns silently when it is empty.
        final MsgHandler msgHandler = MsgHandler.getMsgHandler();
        //登出
        msgHandler.quit(context);
        //更新TokenModel
        msgHandler.saveTokenModel(context, currentTime, tokenModel);


        //拉取信息
        getUserInFo(context, new UserInfoListener() {
            @Override
            public void onReceivedUserInFo(TalvavanUserInFo userInFo) {
                // By the time this runs, getUserInFo has already saved the profile into
                // MsgHandler, and collectUserInfo below reads it from there.
                if (isFinishing(context)) {
                    return;
                }
                // A null profile undoes the login: the freshly saved token is cleared so the app
                // is not left logged in without a profile.
                if (userInFo == null) {
                    msgHandler.quit(context);
                    toastUtil.showMsg(context, R.string.talvavan_login_hint_login_fail);
                } else {

                    //需要跳转补充资料界面
                    String online_open_profile = OnlineParamManager.getInstance().getKey(context, "login_goProfile", "true");
                    // The profile screen opens only when LoginUtils reports that completion is
                    // needed and the online parameter login_goProfile equals the string true. That
                    // parameter defaults to true when unset, so only a remote value other than
                    // true disables the redirect.
                    if (LoginUtils.needComplete(userInFo) && online_open_profile.equals("true")) {
                        msgHandler
                                .getMsgClick()
                                .goProfile(context, true);
                    }

                    // true selects the add event, because this runs for a fresh login rather than
                    // a profile edit.
                    collectUserInfo(context, true);

                    uploadToken();

                    // Broadcast with talvavan_login_type 1 on login. logout sends the same action
                    // with type 2.
                    Intent intent = new Intent();
                    // The package extra is added only when a package name is available; receivers
                    // can use it to tell which app sent the action.
                    intent.setAction("mmc.talvavan.login.action");
                    if (context != null && context.getPackageName() != null) {
                        intent.putExtra("talvavan_login_pkg", context.getPackageName());
                    }
                    intent.putExtra("talvavan_login_type", 1);
                    context.sendBroadcast(intent);

                    // fromFragment false finishes the Activity; true dismisses every
                    // LoginCommonDialogFragment and leaves the Activity open.
                    if (!LoginHelper.this.isFromFragment(LoginHelper.this)) {
                        LoginHelper.this.finishActivity(context);
                    } else {
                        LoginHelper.this.dismissFragments(context);
                    }

                }
            }

            // Sends the stored token with NO_CACHE and the value 2. Only onSuccess is overridden,
            // and it ignores the response.
            private void uploadToken() {

                //上传token
                AccountApi.uploadTokenV2(context, CacheMode.NO_CACHE, 2, new StringCallback() {
                    @Override
                    public void onSuccess(ApiResponse<String> headerResponse) {
                    }
                });
            }

            // Never reached on this path, since getUserInFo reports only through
            // onReceivedUserInFo.
            @Override
            public void onModifyFail() {

            }
        });
    }


    /**
     * Platform values 1 to 5 map to the wechat, qq, weibo, facebook and google tags. Any other
     * value logs no login type, but the request still proceeds. The dialog shown here stays up on
     * success, where thirdLogin finds it already showing and reuses it.
     */
    public void thirdLoginHandle(final Context context, final ThirdUserInFo thirdUserInFo) {
        showDialog(context);
        if (thirdUserInFo.getPlatform() == 1) {
            collectLoginType("wechat");//微信登录
        } else if (thirdUserInFo.getPlatform() == 2) {
            collectLoginType("qq");//QQ登录
        } else if (thirdUserInFo.getPlatform() == 3) {
            collectLoginType("weibo");//微博登录
        } else if (thirdUserInFo.getPlatform() == 4) {
            collectLoginType("facebook");//Facebook登录
        } else if (thirdUserInFo.getPlatform() == 5) {
            collectLoginType("google");//Google登录
        }
        // A state check comes before the real login. Success goes straight to thirdLogin, while
        // the error codes decide whether a phone number or email must be bound first.
        AccountApi.reqThirdLoginState(context, thirdUserInFo, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                // Empty bind phone and email mean the third-party account is used as it is.
                thirdLogin(context, thirdUserInFo, "", "");
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(headerResponse);
                // The ThirdUserInFo travels to BingPhoneFragment under data with type phone. This
                // screen then finishes so the bind screen takes over.
                if (errorInfo.getCode() == 304026) {
                    //未绑定手机号
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", thirdUserInFo);
                    bundle.putString("type", "phone");
                    LoginDisplayActivity.goDisplay(context, BingPhoneFragment.class, bundle);
                    com.talvavan.pay.ToastUtil.show(context, errorInfo.getMsg());
                    LoginHelper.this.finishActivity(context);
                } else if (errorInfo.getCode() == 304017) {
                    //未绑定邮箱
                    if (TextUtils.isEmpty(thirdUserInFo.getEmail())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", thirdUserInFo);
                        bundle.putString("type", "email");
                        LoginDisplayActivity.goDisplay(context, BingPhoneFragment.class, bundle);
                        com.talvavan.pay.ToastUtil.show(context, errorInfo.getMsg());
                        LoginHelper.this.finishActivity(context);
                    } else {
                        thirdLogin(context, thirdUserInFo, "", "");
                    }

                } else if (errorInfo.getCode() == 304025) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", thirdUserInFo);
                    LoginDisplayActivity.goDisplay(context, SendErrorFragment.class, bundle);
                } else {
                    com.talvavan.pay.ToastUtil.show(context, errorInfo.getMsg());
                }
            }
        });
    }

    /**
     * bindPhone and bindEmail are empty on a direct login and carry values when the caller
     * supplies them. The token in data then goes through loginResultHandle like a password login.
     */
    public void thirdLogin(final Context context, final ThirdUserInFo thirdUserInFo, String bindPhone, String bindEmail) {
        showDialog(context);
        AccountApi.reqThirdLogin(context, thirdUserInFo, bindPhone, bindEmail, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();

                try {
                    JSONObject jsonObject = new JSONObject(headerResponse.body());
                    String data = jsonObject.getString("data");
                    loginResultHandle(context, data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                com.talvavan.pay.ToastUtil.show(context, HttpErrorUtil.getErrorInfo(headerResponse).getMsg());
            }
        });
    }

    /**
     * Requires a stored token; with none it returns without showing the dialog or calling the
     * listener, so a caller waiting on the listener gets no callback. On success the raw data
     * string and the converted user are saved to MsgHandler before the listener runs. A JSON error
     * is printed and the listener is not called.
     */
    public void getUserInFo(final Context context, final UserInfoListener userInfoListener) {
        MsgHandler msgHandler = MsgHandler.getMsgHandler();
        final String token = msgHandler.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        showDialog(context);
        AccountApi.reqUserInFo(context, token, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(headerResponse.body());
                    String userStr = jsonObject.getString("data");
                    TalvavanUserInFo talvavanUserInFo = LoginJsonConverter.convertToTalvavanUser(userStr);

                    MsgHandler
                            .getMsgHandler()
                            .saveUserInFo(context,
                                    userStr,
                                    talvavanUserInFo);

                    if (userInfoListener != null) {
                        userInfoListener.onReceivedUserInFo(talvavanUserInFo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                com.talvavan.pay.ToastUtil.show(context, HttpErrorUtil.getErrorInfo(headerResponse).getMsg());
            }
        });
    }

    /**
     * Unlike getUserInFo, a missing token is reported by passing null to onReceivedUserInFo. The
     * analytics update is sent before the request and uses the stored profile, not the userInFo
     * argument. After a successful update the profile is fetched again, so the listener receives
     * the server's copy. A failed update calls onModifyFail and shows the server message.
     */
    public void modifiedUserInFo(final Context context, TalvavanUserInFo userInFo, final UserInfoListener userInfoListener) {
        final String token = MsgHandler.getMsgHandler().getToken();
        if (TextUtils.isEmpty(token)) {
            if (userInfoListener != null) {
                userInfoListener.onReceivedUserInFo(null);
            }
            return;
        }

        collectUserInfo(context, false);

        showDialog(context);
        AccountApi.reqModifiedUserInFo(context, token, userInFo, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                //获取新的用户资料
                getUserInFo(context, userInfoListener);
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                if (userInfoListener != null) {
                    userInfoListener.onModifyFail();
                }
                ToastUtil
                        .getTipUtil()
                        .showMsg(context, HttpErrorUtil.getErrorInfo(headerResponse).getMsg());
            }
        });
    }

    /**
     * oldpassword goes through passwordOK, password through registerpasswordOK, and
     * registerpasswordOK2 receives both password and rePassword. rePassword is only checked
     * locally and is not sent. Success finishes the Activity with the same success text as
     * password recovery, and failure keeps the screen open.
     */
    public void modifiedPassword(final Context context, String oldpassword, String password, String rePassword) {
        final ToastUtil toastUtil = ToastUtil.getTipUtil();
        final String token = MsgHandler.getMsgHandler().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (!VerifyUtil.passwordOK(context, true, oldpassword)) {
            return;
        }
        if (!VerifyUtil.registerpasswordOK(context, password)) {
            return;
        }
        if (!VerifyUtil.registerpasswordOK2(context, password, rePassword)) {
            return;
        }
        showDialog(context);
        AccountApi.reqModifiedPassword(context, token, oldpassword, password, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                toastUtil.showMsg(context, R.string.talvavan_login_hint_forgot_succ);
                LoginHelper.this.finishActivity(context);
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                toastUtil.showMsg(context, HttpErrorUtil.getErrorInfo(headerResponse).getMsg());
                LoginHelper.this.dismissDialog();
            }
        });
    }

    /**
     * 用户退出登录的时候，可以调用此接口进行账号退出
     */
    public static void logout(final Context context) {
        // Broadcasting and analytics run only when a token is stored. reqLogout receives the token
        // with no callback, so its result is not observed here.
        MsgHandler msgHandler = MsgHandler.getMsgHandler();
        final String token = msgHandler.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The broadcast and analytics happen before the server call, so receivers hear of the
        // logout whether or not that request succeeds.
        Intent intent = new Intent();
        intent.setAction("mmc.talvavan.login.action");
        intent.putExtra("talvavan_login_pkg", context.getPackageName());
        intent.putExtra("talvavan_login_type", 2);
        context.sendBroadcast(intent);

        AnalyticsLogger.collectLogout();

        AccountApi.reqLogout(context, token);
    }

    /**
     * type goes through phoneNumOK with isSMSCode as its second argument, auth through passwordOK,
     * and email through registerpasswordOK. registerpasswordOK2 then receives email and password.
     * The request sends type, isSMSCode, auth and email; password is used only in that local
     * check. Success calls quit on the stored session before finishing the Activity.
     */
    public void forgetHandle(final Context context, String type, String auth, String email, String password, final boolean isSMSCode) {
        final ToastUtil toastUtil = ToastUtil.getTipUtil();
        if (!VerifyUtil.phoneNumOK(context, isSMSCode, type)) {
            return;
        }
        if (!VerifyUtil.passwordOK(context, true, auth)) {
            return;
        }
        if (!VerifyUtil.registerpasswordOK(context, email)) {
            return;
        }
        if (!VerifyUtil.registerpasswordOK2(context, email, password)) {
            return;
        }
        showDialog(context);
        AccountApi.reqForget(context, type, isSMSCode, auth, email, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                MsgHandler.getMsgHandler().quit(context);
                toastUtil.showMsg(context, R.string.talvavan_login_hint_forgot_succ);
                LoginHelper.this.finishActivity(context);
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                toastUtil.showMsg(context, HttpErrorUtil.getErrorInfo(headerResponse).getMsg());
            }
        });
    }

    /**
     * The checks are emailOK on email, registerpasswordOK on newPasswd and passwordOK on
     * reNewPasswd, and all three values are sent. Results reach the caller's stringCallback only
     * while the Context is live. An error also shows the network-failure toast after the callback
     * runs.
     */
    public void forgetEmailHandle(final Context context, String email, String newPasswd, String reNewPasswd, StringCallback stringCallback) {
        final ToastUtil toastUtil = ToastUtil.getTipUtil();
        if (!VerifyUtil.emailOK(context, email)) {
            return;
        }
        if (!VerifyUtil.registerpasswordOK(context, newPasswd)) {
            return;
        }
        if (!VerifyUtil.passwordOK(context, true, reNewPasswd)) {
            return;
        }
        showDialog(context);
        AccountApi.reqForgetEmail(context, email, newPasswd, reNewPasswd, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();

                stringCallback.onSuccess(headerResponse);
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();

                stringCallback.onError(headerResponse);

                toastUtil.showMsg(context, R.string.talvavan_login_hint_net_fail);
            }
        });
    }

    /**
     * Runs two requests in sequence: fetchUuid obtains a uuid, then PicVerifyCallback requests the
     * image for it and hands both to the listener.
     */
    public void reqPicVerifyCode(final Context context, final VerifyCodeListener listener) {
        final ToastUtil toastUtil = ToastUtil.getTipUtil();
        fetchUuid(context, new PicVerifyCallback(this, context, listener, toastUtil));
    }

    /**
     * The uuid is read from the data field through LoginJsonConverter. An empty result shows a
     * network-failure toast and skips the listener, so the follow-up request never starts.
     */
    public void fetchUuid(final Context context, final ResponseListener<String> listener) {
        showDialog(context);
        final ToastUtil toastUtil = ToastUtil.getTipUtil();
        AccountApi.reqUuid(context, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(headerResponse.body());
                    String data = jsonObject.getString("data");
                    String uuid = LoginJsonConverter.convertToUUID(data);
                    if (TextUtils.isEmpty(uuid)) {
                        toastUtil.showMsg(context, R.string.talvavan_login_hint_net_fail);
                    } else {
                        listener.onSuccess(uuid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                toastUtil.showMsg(context, HttpErrorUtil.getErrorInfo(headerResponse).getMsg());
            }
        });
    }

    /**
     * Carries the helper, Context, listener and toast utility that the nested
     * PicVerifyResponseCallback reads through its picVerifyCallback reference.
     */
    public class PicVerifyCallback extends SimpleResponseListener<String> {
        private final LoginHelper loginHelper;
        private final Context context;
        private final VerifyCodeListener listener;
        private final ToastUtil toastUtil;

        public PicVerifyCallback(LoginHelper loginHelper, Context context, VerifyCodeListener listener, ToastUtil toastUtil) {
            this.loginHelper = loginHelper;
            this.context = context;
            this.listener = listener;
            this.toastUtil = toastUtil;
        }

        @Override
        public void onSuccess(final String s) {
            if (isFinishing(context)) {
                return;
            }
            loginHelper.showDialog(context);
            AccountApi.reqPicVerifyCode(context, s, new PicVerifyResponseCallback(this, s));
        }

        /**
         * Keeps the uuid so the decoded image can be reported together with the id it was
         * requested for.
         */
        public class PicVerifyResponseCallback extends StringCallback {
            private final PicVerifyCallback picVerifyCallback;
            private final String s;

            public PicVerifyResponseCallback(PicVerifyCallback picVerifyCallback, String s) {
                this.picVerifyCallback = picVerifyCallback;
                this.s = s;
            }

            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                if (isFinishing(picVerifyCallback.context)) {
                    return;
                }
                picVerifyCallback.loginHelper.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(headerResponse.body());
                    String data = jsonObject.getString("data");

                    JSONObject outputObject = new JSONObject(data);
                    // The image text is split on commas and only the second segment is
                    // Base64-decoded; for a value shaped header,payload only payload is decoded. A
                    // value without a comma reports nothing.
                    String rst = outputObject.getString("image");
                    String[] imgParsers = rst.split(",");
                    if (imgParsers.length > 1) {
                        byte[] bytes = Base64.decode(imgParsers[1], Base64.DEFAULT);
                        // decodeByteArray returns null for bytes that are not a supported image;
                        // the listener is then skipped without any message.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap != null) {
                            if (picVerifyCallback.listener != null) {
                                picVerifyCallback.listener.getPicVerifyCode(bitmap, s);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(picVerifyCallback.context)) {
                    return;
                }
                picVerifyCallback.loginHelper.dismissDialog();
                picVerifyCallback.toastUtil.showMsg(picVerifyCallback.context, HttpErrorUtil.getErrorInfo(headerResponse).getMsg());
            }
        }
    }

    /**
     * uuid doubles as the destination. Any value containing @ is sent through sendEmail, which
     * ignores bussinesstype, type and isSMS; otherwise all of them go to reqVerifyCode. In both
     * branches error 304072 switches to the picture verification flow with the same listener, so
     * its getPicVerifyCode must be ready to receive an image. Other errors show the server
     * message.
     */
    public void reqVerifyCode(final Context context, final String bussinesstype, String type, String uuid, boolean isSMS, final VerifyCodeListener verifyCodeListener) {
        showDialog(context);
        final ToastUtil toastUtil = ToastUtil.getTipUtil();

        if (uuid.contains("@")) {
            AccountApi.sendEmail(uuid, new StringCallback() {
                @Override
                public void onSuccess(ApiResponse<String> headerResponse) {
                    if (isFinishing(context)) {
                        return;
                    }
                    LoginHelper.this.dismissDialog();
                    if (verifyCodeListener != null) {
                        verifyCodeListener.hasSendCode();
                    }
                }

                @Override
                public void onError(ApiResponse<String> headerResponse) {
                    if (isFinishing(context)) {
                        return;
                    }
                    LoginHelper.this.dismissDialog();
                    HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(headerResponse);
                    if (errorInfo.getCode() == 304072) {
                        reqPicVerifyCode(context, verifyCodeListener);
                    } else {
                        toastUtil.showMsg(context, errorInfo.getMsg());
                    }
                }
            });

        } else {
            AccountApi.reqVerifyCode(context, bussinesstype, type, uuid, isSMS, new StringCallback() {
                @Override
                public void onSuccess(ApiResponse<String> headerResponse) {
                    if (isFinishing(context)) {
                        return;
                    }
                    LoginHelper.this.dismissDialog();
                    if (verifyCodeListener != null) {
                        verifyCodeListener.hasSendCode();
                    }
                }

                @Override
                public void onError(ApiResponse<String> headerResponse) {
                    if (isFinishing(context)) {
                        return;
                    }
                    LoginHelper.this.dismissDialog();
                    HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(headerResponse);
                    if (errorInfo.getCode() == 304072) {
                        reqPicVerifyCode(context, verifyCodeListener);
                    } else {
                        toastUtil.showMsg(context, errorInfo.getMsg());
                    }
                }
            });
        }
    }

    /**
     * 已注册或未注册的判断逻辑
     */
    public void reqAccountStatus(final Context context, String account, final RegistStatusListener registStatusListener) {
        // A successful account-state request means registered and any error means not registered.
        // registStatusListener must be non-null, and network failures read as unregistered.
        showDialog(context);
        AccountApi.reqAccountState(context, account, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                registStatusListener.hasRegist(true);
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();

                registStatusListener.hasRegist(false);
            }
        });
    }

    /**
     * Email registration checks checkStr with emailOK, and phone registration uses phoneNumOK with
     * isInternational. Both check password with passwordOK and reCheckPwd with registerpasswordOK.
     * loginHost is read before the request and captured by the callback.
     */
    public void registerHandle(final Context context, String checkStr, String password, String reCheckPwd, boolean isInternational, final boolean isMailBox) {
        final ToastUtil toastUtil = ToastUtil.getTipUtil();
        LoginHost loginHost = MsgHandler.getMsgHandler().getMsgClick();
        if (isMailBox) {
            if (!VerifyUtil.emailOK(context, checkStr)) {
                return;
            }
            if (!VerifyUtil.passwordOK(context, true, password)) {
                return;
            }
        } else {
            if (!VerifyUtil.phoneNumOK(context, isInternational, checkStr)) {
                return;
            }
            if (!VerifyUtil.passwordOK(context, true, password)) {
                return;
            }
        }
        if (!VerifyUtil.registerpasswordOK(context, reCheckPwd)) {
            return;
        }

        showDialog(context);

        AccountApi.reqRegister(context, checkStr, password, reCheckPwd, isMailBox, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                // Email sign-up does not log in: it shows success and opens the older login screen
                // through loginHost. Phone sign-up returns a token and logs in at once with the
                // same quit-then-save order as loginResultHandle. It does not fetch the profile
                // and opens the profile screen instead.
                if (isMailBox) {
                    toastUtil.showMsg(context, R.string.talvavan_login_hint_regist_succ);
                    if (loginHost != null) {
                        loginHost.goOldLogin(context);
                    }
                    LoginHelper.this.finishActivity(context);
                } else {
                    //登录
                    try {
                        JSONObject jsonObject = new JSONObject(headerResponse.body());
                        String data = jsonObject.getString("data");
                        String currentTime = LoginJsonConverter.getAddTimeTokenStr(data);
                        TokenModel tokenModel = LoginJsonConverter.convertToToken(currentTime);
                        // A missing token counts as a failed registration and leaves the screen
                        // open.
                        if (tokenModel == null) {
                            toastUtil.showMsg(context, R.string.talvavan_login_hint_regist_fail);
                            return;
                        }
                        MsgHandler msgHandler = MsgHandler.getMsgHandler();
                        //登出
                        msgHandler.quit(context);
                        //更新TokenModel
                        msgHandler.saveTokenModel(context, currentTime, tokenModel);
                        toastUtil.showMsg(context, R.string.talvavan_login_hint_regist_succ);
                        AnalyticsLogger.collectRegister();
                        if (loginHost != null) {
                            loginHost.goProfile(context, true);
                        }
                        LoginHelper.this.finishActivity(context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                // Every error shows the same generic registration failure text, not the server's
                // message.
                toastUtil.showMsg(context, R.string.talvavan_login_hint_regist_fail);
            }
        });
    }

    /**
     * Does nothing for null or for a Context that is not an Activity, such as an Application
     * context.
     */
    public void finishActivity(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Scans only the fragments currently added to the support FragmentManager.
     * dismissAllowingStateLoss lets the dismissal go ahead even after the host has saved its
     * state.
     */
    public void dismissFragments(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            List<Fragment> fragments = fragmentActivity.getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f instanceof LoginCommonDialogFragment) {
                    LoginCommonDialogFragment tmp = (LoginCommonDialogFragment) f;
                    tmp.dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Follows the same pattern as forgetEmailHandle: emailOK and passwordOK validation, results
     * forwarded to stringCallback while the Context is live, and a network-failure toast after the
     * callback on error. The request itself takes no Context.
     */
    public void bindEmail(final Context context, String email, String password, final StringCallback stringCallback) {
        final ToastUtil toastUtil = ToastUtil.getTipUtil();
        if (!VerifyUtil.emailOK(context, email)) {
            return;
        }
        if (!VerifyUtil.passwordOK(context, true, password)) {
            return;
        }
        showDialog(context);
        AccountApi.bindEmail(email, password, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                stringCallback.onSuccess(headerResponse);
            }

            @Override
            public void onError(ApiResponse<String> headerResponse) {
                if (isFinishing(context)) {
                    return;
                }
                LoginHelper.this.dismissDialog();
                stringCallback.onError(headerResponse);
                toastUtil.showMsg(context, R.string.talvavan_login_hint_net_fail);
            }
        });
    }

    /**
     * Only validates and forwards, with no progress dialog and no isFinishing guard.
     * stringCallback receives the raw result and must handle a closed screen itself.
     */
    public void modifyPhone(final Context context, boolean isInternational, String phone, String password, StringCallback stringCallback) {
        if (!VerifyUtil.phoneNumOK(context, isInternational, phone)) {
            return;
        }
        if (!VerifyUtil.passwordOK(context, true, password)) {
            return;
        }
        AccountApi.reqModifyPhone(context, phone, password, stringCallback);
    }

    /**
     * Builds the upload request directly instead of through AccountApi. The URL and default
     * headers come from PayRequest for the path /auth/user/avatar, the token is added as
     * access_token, and the file is sent as the file parameter. With no token the method returns
     * and stringCallback is never called.
     */
    public void upUserImg(final Context context, File file, StringCallback stringCallback) {
        MsgHandler msgHandler = MsgHandler.getMsgHandler();
        final String token = msgHandler.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }

        PostRequest request = MMCHttp.post(PayRequest.genUrl("/auth/user/avatar"));
        // The default headers are computed from the host, the HTTP method and the same path, so
        // this path string has to match the one used for the URL.
        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), "/auth/user/avatar"));
        request.headers("access_token", token);
        request.params("file", file);
        request.execute(stringCallback);
    }


    /**
     * The web notice for registering as an anchor (teacher), shown after a sign-in without an
     * anchor profile. The code names no address for that page, so nothing opens.
     */
    public void toWebAnchorNotice(Context context) {
    }
}
