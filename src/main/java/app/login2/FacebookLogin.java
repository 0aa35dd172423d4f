/*
 * Wraps the Facebook SDK login in a single shared instance and reports the signed-in user to a
 * LoginCallback as a ThirdUserInFo, or as null on cancel, error or bad profile data. init must run
 * first: it stores the callback and registers a fresh CallbackManager with the LoginManager.
 * signIn either reuses a still-valid current access token or starts a read-permission login. The
 * host activity must pass its results to onActivityResult so the SDK can fire the registered
 * callback. Both the reuse path and a successful login end in requestUserInfo, which fetches the
 * profile from the Graph API asynchronously and maps the JSON into ThirdUserInFo.
 */
package app.login2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.velviria.talvavan.login.http.ThirdUserInFo;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLogin {

    /**
     * Created on the first getInstance call and shared afterwards, so every caller shares the same
     * callback and callbackManager.
     */
    public static FacebookLogin instance = null;

    /**
     * Set by init; while it is null, onActivityResult ignores all results.
     */
    public CallbackManager callbackManager;
    /**
     * Replaced on each init call, so results go only to the most recently supplied callback.
     */
    public LoginCallback callback;

    public FacebookLogin() {

    }

    public static FacebookLogin getInstance() {
        if (instance == null) {
            instance = new FacebookLogin();
        }
        return instance;
    }

    /**
     * Each call creates a new CallbackManager and registers it again; the context argument is not
     * used here.
     */
    public void init(Context context, final LoginCallback login) {
        callback = login;
        //实例化回调
        callbackManager = CallbackManager.Factory.create();
        //注册facebook回调
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            //登录成功且获取授权成功
            @Override
            public void onSuccess(LoginResult loginResult) {
                // When the login result is null, no callback is made at all.
                if (loginResult != null) {
                    AccessToken accessToken = loginResult.getAccessToken();
                    //获取Facebook用户信息
                    requestUserInfo(accessToken);
                }
            }

            //登录取消
            @Override
            public void onCancel() {
                // Cancellation is reported with the same null as an error, so callers cannot tell
                // the two apart.
                if (callback != null) {
                    callback.loginComplete(null);
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (callback != null) {
                    callback.loginComplete(null);
                }
            }
        });
    }

    public void signIn(Activity activity) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A token is reused only if it exists and has not expired; otherwise the login dialog
        // runs, and its outcome arrives through the callback registered in init.
        if (accessToken != null && !accessToken.isExpired()) {
            //若本地accessToken有效，则直接获取用户信息
            requestUserInfo(accessToken);
        } else {
            //当accessToken为空或已过期，则重新登录进行授权
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
        }
    }

    //Facebook返回结果
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            // The SDK delivers onSuccess, onCancel or onError only when this is forwarded.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    //获取Facebook用户信息
    public final void requestUserInfo(AccessToken token) {
        // onCompleted runs later, when the Graph response arrives, not during this method.
        GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    if (object != null) {
                        // getString throws JSONException when "id" is missing, whereas optString
                        // gives "" for a missing name or email.
                        String facebookId = object.getString("id");//openId
                        String name = object.optString("name");
                        String email = object.optString("email");
                        String picture = "";
                        // A missing "picture" or "data" object throws JSONException and ends in
                        // the catch below, which reports null.
                        JSONObject pictureObject = object.getJSONObject("picture");
                        if (pictureObject != null) {
                            JSONObject dataObject = pictureObject.getJSONObject("data");
                            if (dataObject != null) {
                                picture = dataObject.optString("url");//头像地址
                            }
                        }
                        if (callback != null) {
                            ThirdUserInFo info = new ThirdUserInFo();
                            // Facebook results carry platform 4; GoogleLogin uses 5.
                            info.setPlatform(4);
                            // The token sent is the one used for this Graph request, either the
                            // reused current token or the fresh one from onSuccess.
                            info.setToken(token.getToken());
                            info.setOpenid(facebookId);
                            info.setNickName(name);
                            // Gender is always "1" and is not read from the profile.
                            info.setGender("1");
                            info.setAvatar(picture);
                            //当邮箱不为空时，设置邮箱
                            if (!TextUtils.isEmpty(email)) {
                                // When the email is empty or absent, it keeps whatever default
                                // ThirdUserInFo has.
                                info.setEmail(email);
                            }
                            callback.loginComplete(info);
                        }
                    } else {
                        if (callback != null) {
                            //facebook用户信息为空
                            callback.loginComplete(null);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed profile is only logged and then reported as a failed login.
                    e.printStackTrace();
                    if (callback != null) {
                        //facebook用户信息异常
                        callback.loginComplete(null);
                    }
                }
            }
        });
        Bundle parameters = new Bundle();
        // Limits the response to these four fields; the picture arrives nested as
        // picture.data.url.
        parameters.putString("fields", "id,name,email,picture");
        request.setParameters(parameters);
        // Returns at once; the result comes back through onCompleted above.
        request.executeAsync();
    }

}
