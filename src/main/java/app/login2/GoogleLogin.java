/*
 * Wraps Google Sign-In in a single shared instance that reports a ThirdUserInFo, or null on
 * failure, to a LoginCallback. init builds a GoogleSignInClient that requests the email and an ID
 * token for the server client id held in resources. signIn reuses the last signed-in account if it
 * already holds the drive.appdata scope. Otherwise it starts the sign-in activity with request
 * code 9001, and the host activity must pass that result to onActivityResult. toThirdUserInfo maps
 * an account to ThirdUserInFo. signOut and revokeAccess act on the same client.
 */
package app.login2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.http.ThirdUserInFo;

public class GoogleLogin {

    public static GoogleLogin instance = null;
    public GoogleSignInClient signInClient;
    public Context context;
    public LoginCallback callback;

    public GoogleLogin() {

    }

    public static GoogleLogin getInstance() {
        if (instance == null) {
            instance = new GoogleLogin();
        }
        return instance;
    }

    public void init(Context context, LoginCallback login) {
        this.context = context;
        callback = login;
        // The ID token requested here is what toThirdUserInfo stores as the token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(context.getString(R.string.platformlogin_gms_server_client_id)).requestEmail().build();
        signInClient = GoogleSignIn.getClient(context, gso);
    }

    //登录
    public void signIn(Activity activity) {
        // Before init has run, signIn returns silently and the callback is never called.
        if (signInClient == null) {
            return;
        }
        //获取上一次的登录信息
        GoogleSignInAccount account = getLastAccount(activity);
        // The cached account is used only if it already has the drive.appdata scope; with no
        // cached account, or without that scope, the interactive sign-in runs.
        if (hasDrivePermission(account)) {
            //获取用户信息
            if (callback != null) {
                callback.loginComplete(toThirdUserInfo(account));
            }
        } else {
            // 9001 must match the check in onActivityResult, or the result is dropped.
            activity.startActivityForResult(signInClient.getSignInIntent(), 9001);
        }
    }

    public final GoogleSignInAccount getLastAccount(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    public final boolean hasDrivePermission(GoogleSignInAccount account) {
        // A null account gives false without calling hasPermissions.
        return account != null && GoogleSignIn.hasPermissions(account, new Scope("https://www.googleapis.com/auth/drive.appdata"));
    }

    //Google返回结果
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, so the host can forward all of its results
        // here.
        if (requestCode != 9001) {
            return;
        }
        ThirdUserInFo info = null;
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // getResult throws ApiException when sign-in fails or is cancelled; info then stays
            // null and the callback receives null.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            info = toThirdUserInfo(account);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.loginComplete(info);
        }
    }

    /**
     * Returns null for a null account; avatar and email are left unset when the account has none.
     */
    public final ThirdUserInFo toThirdUserInfo(GoogleSignInAccount account) {
        if (account == null) {
            return null;
        }
        ThirdUserInFo info = new ThirdUserInFo();
        // Google results carry platform 5, as opposed to 4 for Facebook.
        info.setPlatform(5);
        //获取用户ID Token
        info.setToken(account.getIdToken());
        //获取用户Google ID
        info.setOpenid(account.getId());
        //获取用户基本资料
        info.setNickName(account.getDisplayName());
        info.setGender("1");

        //获取图像的URL
        Uri photoUrl = account.getPhotoUrl();
        if (photoUrl != null) {
            info.setAvatar(photoUrl.toString());
        }
        //当邮箱不为空时，设置邮箱
        if (!TextUtils.isEmpty(account.getEmail())) {
            info.setEmail(account.getEmail());
        }
        return info;
    }

    //退出
    public void signOut(Activity activity, OnCompleteListener<Void> onCompleteListener) {
        // Before init this does nothing, and the listener is never called.
        if (signInClient == null) {
            return;
        }
        signInClient.signOut().addOnCompleteListener(activity, onCompleteListener);
    }

    //撤销
    public void revokeAccess(Activity activity, OnCompleteListener<Void> onCompleteListener) {
        // Unlike signOut, there is no null check here, so init must have run first.
        signInClient.revokeAccess().addOnCompleteListener(activity, onCompleteListener);
    }

}
