/*
 * Runs QQ, WeChat and Weibo login through ShareSDK and turns the platform's stored account data
 * into a ThirdUserInFo for a LoginCallback. Each login handler stores the context and calls
 * loginWithPlatform, which clears any existing authorization, registers this object as the
 * platform listener and requests the user's info. ShareSDK then calls onComplete, onError or
 * onCancel, and these hand the listener the user info on success or null otherwise. The Facebook
 * and Google handlers only show a toast. context and listener hold the values from the latest
 * call.
 */
package app.login2;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.http.ThirdUserInFo;

import ui.toast.ToastUtil;

import java.util.HashMap;

public class ThirdPartyLogin implements PlatformActionListener, ThirdLoginHandler {

    /**
     * onError casts this to Activity, so it must be an Activity for the error path to show its
     * toast.
     */
    public Context context;
    public LoginCallback listener;

    @Override
    public void qqLoginHandle(Context context, LoginCallback listener) {
        this.context = context;
        loginWithPlatform(context, QQ.NAME, listener);
    }

    @Override
    public void wxLoginHandle(Context context, LoginCallback listener) {
        this.context = context;
        loginWithPlatform(context, Wechat.NAME, listener);
    }

    @Override
    public void weiboLoginHandle(Context context, LoginCallback listener) {
        this.context = context;
        loginWithPlatform(context, SinaWeibo.NAME, listener);
    }

    @Override
    public void fackBookHandle(Context context, LoginCallback listener) {
        // Shows a toast only; the listener is never called.
        com.talvavan.pay.ToastUtil.show(context, "CN版本不提供FaceBook登录");
    }

    @Override
    public void googleHandle(Context context, LoginCallback listener) {
        com.talvavan.pay.ToastUtil.show(context, "CN版本不提供Google登录");
    }

    public void loginWithPlatform(Context context, String name, LoginCallback listener) {
        this.listener = listener;
        // If ShareSDK has no platform for this name, nothing further happens and the listener is
        // never called.
        Platform platform = ShareSDK.getPlatform(name);
        if (platform != null) {
            // Any existing authorization is removed first, so the token in the result comes from
            // this login.
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
            }

            platform.SSOSetting(false);
            platform.setPlatformActionListener(this);
            // Requests the current user's info; the outcome arrives through onComplete, onError or
            // onCancel.
            platform.showUser(null);
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        ThirdUserInFo userInFo = buildUserInfo(platform, hashMap);
        if (userInFo != null) {
            if (listener != null) {
                listener.loginComplete(userInFo);
            }
        } else {
            if (context != null) {
                ToastUtil.getTipUtil().showMsg(context, R.string.talvavan_login_hint_third_error);
                platform.removeAccount(true);
            }
            if (listener != null) {
                listener.loginComplete(null);
            }
        }
    }

    public final ThirdUserInFo buildUserInfo(Platform platform, HashMap<String, Object> hashMap) {
        PlatformDb db = platform.getDb();
        String token = db.getToken();
        String id = db.getUserId();
        String name = db.getUserName();
        String gender = db.getUserGender();
        String iconUrl = db.getUserIcon();

        ThirdUserInFo userInFo = new ThirdUserInFo();
        // Platform codes are WeChat 1, QQ 2 and Weibo 3. Any other name leaves the platform unset.
        if (platform.getName().equals(Wechat.NAME)) {
            userInFo.setPlatform(1);
        } else if (platform.getName().equals(QQ.NAME)) {
            userInFo.setPlatform(2);
        } else if (platform.getName().equals(SinaWeibo.NAME)) {
            userInFo.setPlatform(3);
        }
        userInFo.setToken(token);
        userInFo.setOpenid(id);
        userInFo.setNickName(name);
        // "m" maps to "1". Any other value, including null, maps to "0".
        userInFo.setGender("m".equals(gender) ? "1" : "0");
        userInFo.setAvatar(iconUrl);

        // unionid is copied only when the result map contains that key.
        if (hashMap.containsKey("unionid")) {
            String unionid = (String) hashMap.get("unionid");
            userInFo.setUnionid(unionid);
        }
        return userInFo;
    }

    @Override
    public void onError(final Platform platform, int action, Throwable throwable) {
        // The toast, the account removal and the null callback are posted to the UI thread. When
        // context is null, nothing runs here and the listener is not told.
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.getTipUtil().showMsg(context, R.string.talvavan_login_hint_third_error);
                    platform.removeAccount(true);
                    if (listener != null) {
                        listener.loginComplete(null);
                    }
                }
            });
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // The listener gets null even when context is null; only the toast and account removal
        // need the context.
        if (context != null) {
            ToastUtil.getTipUtil().showMsg(context, R.string.talvavan_login_hint_third_cancel);
            platform.removeAccount(true);
        }
        if (listener != null) {
            listener.loginComplete(null);
        }
    }
}
