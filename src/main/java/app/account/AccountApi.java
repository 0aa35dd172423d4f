/*
 * Builds and sends the app's account-related HTTP calls: push-token and order sync, uuid and
 * picture-code fetching, SMS and email codes, login, registration, third-party login, password
 * reset, profile read and write, IP location lookup and order submission. Each request is created
 * through MMCHttp. Every request except the location lookup gets default headers from PayRequest,
 * built from the same path string it requests. Calls that act for a logged-in user also add an
 * access_token header, and each request is handed to execute with the caller's StringCallback.
 * Many calls have a short overload that passes encrypted = true. In that mode, account, phone,
 * email and password values are packed by AuthUtils into one ciphertext parameter, while codes,
 * types and tracking ids stay plain. The stored token comes from the MsgHandler singleton, and the
 * visitor and product ids come from TrackingIdManager.
 */
package app.account;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.ThirdUserInFo;

import app.http.callback.StringCallback;
import app.http2.MMCHttp;
import app.http3.ApiResponse;
import app.login.MsgHandler;
import app.login2.HttpParamsEncryptor;
import app.login2.SimUtils;
import app.push3.PushFacade;

import oms.mmc.util.TrackingIdManager;

/**
 * Static-only holder of request builders; it keeps no per-request state, and its only field is the
 * static debug flag written by setDebug.
 */
public class AccountApi {

    public static boolean debug;

    public static void setDebug(boolean debug) {
        AccountApi.debug = debug;
    }

    /**
     * 用户信息上传
     *
     * @param context
     */
    public static void uploadInfo(final Context context) {
        // Starts the v2 token upload and the order sync back to back; both success handlers are
        // empty, and nothing here makes one request wait for the other. This call passes NO_CACHE
        // with time 2, not the VALID_FOR_TODAY mode that the short uploadTokenV2 overload uses.
        uploadTokenV2(context, CacheMode.NO_CACHE, 2, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {

            }
        });

        // orderSync sends nothing when no access token is stored, so on a logged-out device only
        // the token upload goes out.
        orderSync(context, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {

            }
        });
    }

    /**
     * 推送token上报
     */
    @Deprecated
    public static void uploadToken(Context context, StringCallback callback) {
        String uri = "/auth/push/collect";

        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));
        // The same uri string feeds both the URL and the default headers, which also take the app
        // host and the HTTP method. A path change must go through the uri variable so that the URL
        // and the headers stay in step.
        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));

        String deviceToken = PushFacade.getDeviceToken(context);
        MsgHandler msgHandler = MsgHandler.getMsgHandler();
        String token = msgHandler.getToken();
        // Both the stored access token and the push device token must be non-empty. If either one
        // is missing, the method returns without sending anything and the callback never fires.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(deviceToken)) {
            request.headers("access_token", token);

            request.cacheMode(CacheMode.VALID_FOR_TODAY);

            request.params("push_type", "umeng", new boolean[0]);
            request.params("token", deviceToken, new boolean[0]);
            request.params("device_name", Build.MODEL, new boolean[0]);

            request.cacheTime(2);
            request.execute(callback);
        }
    }

    /**
     * 推送token,和sim卡信息上报
     */
    public static void uploadTokenV2(Context context, StringCallback callback) {
        // Short form with the daily cache mode and cache time 2; uploadInfo calls the full form
        // with NO_CACHE instead.
        uploadTokenV2(context, CacheMode.VALID_FOR_TODAY, 2, callback);
    }

    /**
     * 推送token,和sim卡信息上报
     */
    public static void uploadTokenV2(Context context, CacheMode cacheMode, int cacheTime, StringCallback callback) {
        String uri = "/auth/push/collect/v2";

        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));
        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));

        String deviceToken = PushFacade.getDeviceToken(context);
        MsgHandler msgHandler = MsgHandler.getMsgHandler();
        // Unlike uploadToken, this sets the header even when no access token is stored, and it
        // always sends the request.
        request.headers("access_token", msgHandler.getToken());

        request.params("push_type", "umeng", new boolean[0]);
        // The device token parameter is left out when it is empty, so a device without a push
        // token still reports the SIM flag and the device name.
        if (!TextUtils.isEmpty(deviceToken)) {
            request.params("token", deviceToken, new boolean[0]);
        }
        // Sent as 1 when SimUtils reports a SIM card and 0 otherwise; for example, a tablet with
        // no SIM sends is_install_sim = 0.
        request.params("is_install_sim", SimUtils.hasSimCard(context) ? 1 : 0, new boolean[0]);
        request.params("device_name", android.os.Build.MODEL, new boolean[0]);

        // Caching is decided entirely by the caller's mode and time, so the two overloads can
        // behave differently for the same body.
        request.cacheMode(cacheMode);
        request.cacheTime(cacheTime);
        request.execute(callback);
    }


    /**
     * 用户订单同步
     */
    public static void orderSync(Context context, StringCallback callback) {
        String uri = "/auth/order";
        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));
        MsgHandler msgHandler = MsgHandler.getMsgHandler();
        String token = msgHandler.getToken();

        // Without a stored access token, nothing is sent and the callback never fires; with one,
        // the request uses the daily cache mode with time 2.
        if (!TextUtils.isEmpty(token)) {
            request.headers("access_token", token);

            request.cacheMode(CacheMode.VALID_FOR_TODAY);

            request.cacheTime(2);
            request.execute(callback);
        }
    }

    /**
     * 获取uuid
     *
     * @param context
     * @param callback
     */
    public static void reqUuid(Context context, StringCallback callback) {

        String uri = "/auth/uuid";
        GetRequest request = MMCHttp.get(PayRequest.genUrl(uri));

        // Needs no token and no parameters, only the default headers built from the path.
        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));
        request.execute(callback);
    }


    /**
     * 账号验证
     *
     * @param context
     * @param account
     * @param callback
     */
    public static void reqAccountState(Context context, String account, StringCallback callback) {
        // Defaults to encrypted = true, so the account travels inside the ciphertext parameter
        // rather than as plain text.
        reqAccountState(context, account, true, callback);
    }

    public static void reqAccountState(Context context, String account, boolean encrypted, StringCallback callback) {

        String uri = "/auth/user/account/state";
        GetRequest request = MMCHttp.get(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));

        // With encryption off, the account is a plain query parameter. With it on, AuthUtils
        // builds and encrypts a parameter set holding only the account, and that result is sent as
        // ciphertext.
        if (!encrypted) {
            request.params("account", account, new boolean[0]);
        } else {
            AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
            builder.addAccount(account);
            String urlParamsCipherText = AuthUtils.encrypt(builder.build());
            request.params("ciphertext", urlParamsCipherText, new boolean[0]);
        }

        request.execute(callback);
    }

    /**
     * 忘记密码
     *
     * @param context
     * @param account  邮箱/手机
     * @param type
     * @param code
     * @param password
     * @param callback
     */
    public static void reqForget(final Context context, final String account, final boolean type, final String code, final String password, StringCallback callback) {
        reqForget(context, account, type, code, password, true, callback);

    }

    public static void reqForget(final Context context, final String account, final boolean type, final String code, final String password, boolean encrypted, StringCallback callback) {


        String uri = "/auth/user/password/forget";
        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));

        // Plain mode sends account and password as two separate fields, while encrypted mode packs
        // both into a single ciphertext. The verification code stays a plain parameter in either
        // mode.
        if (!encrypted) {
            request.params("account", account, new boolean[0]);
            request.params("password", password, new boolean[0]);
        } else {
            AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
            builder
                    .addAccount(account)
                    .addPassword(password);
            String modifiedPwdCipherText = AuthUtils.encrypt(builder.build());
            request.params("ciphertext", modifiedPwdCipherText, new boolean[0]);
        }
        request.params("type", "phone", new boolean[0]);
        request.params("code", code, new boolean[0]);

        request.execute(callback);

    }

    /**
     * 邮箱忘记密码，先验证账号
     *
     * @param context
     * @param account  邮箱
     * @param password
     * @param code
     * @param callback
     */
    public static void reqForgetEmail(final Context context, final String account, final String password, final String code, StringCallback callback) {
        reqForgetEmail(context, account, password, code, true, callback);
    }

    public static void reqForgetEmail(final Context context, final String account, final String password, final String code, final boolean encrypted, final StringCallback callback) {
        // Runs in two steps. The account is first checked through the three-argument
        // reqAccountState, which always encrypts it, and only on success is the password-forget
        // POST built and sent with type email. On failure the caller's callback is not invoked;
        // instead, the error message from HttpErrorUtil is shown as a toast on the given context.
        reqAccountState(context, account, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                // Same endpoint as reqForget. Because this request is built inside the anonymous
                // callback, account, password, code, encrypted and callback must be final
                // parameters to be captured.
                String uri = "/auth/user/password/forget";
                PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

                request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));

                if (!encrypted) {
                    request.params("account", account, new boolean[0]);
                    request.params("password", password, new boolean[0]);
                } else {
                    AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
                    builder
                            .addAccount(account)
                            .addPassword(password);
                    String modifiedPwdCipherText = AuthUtils.encrypt(builder.build());
                    request.params("ciphertext", modifiedPwdCipherText, new boolean[0]);
                }
                request.params("type", "email", new boolean[0]);
                request.params("code", code, new boolean[0]);

                request.execute(callback);
            }

            @Override
            public void onError(ApiResponse<String> response) {
                ToastUtil.show(context, HttpErrorUtil.getErrorInfo(response).getMsg());
            }
        });
    }


    /**
     * 重置密码
     *
     * @param context
     * @param token
     * @param code       邮箱验证码
     * @param password   密码
     * @param callback
     */
    public static void reqModifiedPassword(final Context context, String token, final String code, final String password, StringCallback callback) {
        reqModifiedPassword(context, token, code, password, true, callback);
    }

    public static void reqModifiedPassword(final Context context, String token, final String code, final String password, boolean encrypted, StringCallback callback) {

        String uri = "/auth/user/password/reset";
        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));
        // Uses the token passed in by the caller rather than the one stored in MsgHandler.
        request.headers("access_token", token);

        // The same password is sent as both password and confirmation, so the two always match. In
        // encrypted mode both go into the ciphertext, while the code stays plain.
        if (!encrypted) {
            request.params("password", password, new boolean[0]);
            request.params("password_confirmation", password, new boolean[0]);
        } else {
            AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
            builder.addPassword(password)
                    .addPasswordConfirmation(password);
            String modifiedPwdCipherText = AuthUtils.encrypt(builder.build());
            request.params("ciphertext", modifiedPwdCipherText, new boolean[0]);
        }
        request.params("code", code, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 发送邮箱验证码
     *
     * @param email    邮箱
     * @param callback
     */
    public static void sendEmail(String email, StringCallback callback) {
        sendEmail(email, true, callback);
    }

    public static void sendEmail(String email, boolean encrypted, StringCallback callback) {

        String uri = "/auth/email";
        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));

        // No access token is sent; the request carries only the email, either plain or as a
        // ciphertext holding just the email.
        if (!encrypted) {
            request.params("email", email, new boolean[0]);
        } else {
            AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
            builder.addEmail(email);
            String emailCipherText = AuthUtils.encrypt(builder.build());
            request.params("ciphertext", emailCipherText, new boolean[0]);
        }

        request.execute(callback);

    }

    /**
     * 绑定邮箱
     *
     * @param email    邮箱
     * @param code     验证码
     * @param callback
     */
    public static void bindEmail(String email, String code, StringCallback callback) {
        bindEmail(email, code, true, callback);

    }

    public static void bindEmail(String email, String code, boolean encrypted, StringCallback callback) {

        String uri = "/auth/user/email";
        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));
        // Binding acts for the current user, so the stored access token from MsgHandler is sent.
        // The code is added after the email in either mode.
        request.headers("access_token", MsgHandler.getMsgHandler().getToken());

        if (!encrypted) {
            request.params("email", email, new boolean[0]);
        } else {
            AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
            builder.addEmail(email);
            String emailCipherText = AuthUtils.encrypt(builder.build());
            request.params("ciphertext", emailCipherText, new boolean[0]);
        }

        request.params("code", code, new boolean[0]);

        request.execute(callback);
    }

    /**
     * 更换手机号
     *
     * @param context
     * @param phone    手机号
     * @param code     手机号验证码
     * @param callback
     */
    public static void reqModifyPhone(Context context, String phone, String code, StringCallback callback) {
        reqModifyPhone(context, phone, code, true, callback);

    }

    public static void reqModifyPhone(Context context, String phone, String code, boolean encrypted, StringCallback callback) {

        String uri = "/auth/user/phone";
        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));
        // Uses the stored token from MsgHandler like bindEmail, and only the new phone is
        // encrypted; the code stays plain.
        request.headers("access_token", MsgHandler.getMsgHandler().getToken());

        if (!encrypted) {
            request.params("phone", phone, new boolean[0]);
        } else {
            AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
            builder.addPhone(phone);
            String modifyPhoneCipherText = AuthUtils.encrypt(builder.build());
            request.params("ciphertext", modifyPhoneCipherText, new boolean[0]);
        }

        request.params("code", code, new boolean[0]);

        request.execute(callback);
    }


    /**
     * 用户登录
     *
     * @param context
     * @param isQuick  是否验证码快捷登录，否则密码登录
     * @param account
     * @param secret   验证码或密码
     * @param callback
     */
    public static void reqLogin(Context context, boolean isQuick, String account, String secret, StringCallback callback) {

        reqLogin(context, isQuick, account, secret, true, callback);
    }

    public static void reqLogin(Context context, boolean isQuick, String account, String secret, boolean encrypted, StringCallback callback) {
        String uri;
        // isQuick picks both the endpoint and the field set: quick login sends phone plus code,
        // and password login sends account plus password.
        if (isQuick) {
            uri = "/auth/user/quick";
        } else {
            uri = "/auth/user/password";
        }
        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));

        if (!encrypted) {
            if (isQuick) {
                request.params("phone", account, new boolean[0]);
                request.params("code", secret, new boolean[0]);

            } else {
                request.params("account", account, new boolean[0]);
                request.params("password", secret, new boolean[0]);
            }
        } else {
            // Encrypted quick login hides only the phone, and the code is still added as a plain
            // parameter. Encrypted password login puts both account and password into the
            // ciphertext, so neither credential appears as a separate field.
            if (isQuick) {
                AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
                builder.addPhone(account);
                String quickLoginCipherText = AuthUtils.encrypt(builder.build());
                request.params("ciphertext", quickLoginCipherText, new boolean[0]);
                request.params("code", secret, new boolean[0]);
            } else {
                AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
                builder.addAccount(account).addPassword(secret);
                String psdLoginCipherText = AuthUtils.encrypt(builder.build());
                request.params("ciphertext", psdLoginCipherText, new boolean[0]);
            }
        }

        // Tracking ids are added only when non-empty. Each getter is called twice, once for the
        // emptiness check and once for the value itself.
        if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getVisitorId(context))) {
            request.params("visitor_id", TrackingIdManager.getInstance().getVisitorId(context), new boolean[0]);
        }
        if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getLtvId(context))) {
            request.params("product_id", TrackingIdManager.getInstance().getLtvId(context), new boolean[0]);
        }
        request.execute(callback);

    }

    /**
     * 注册
     *
     * @param context
     * @param account  注册账号
     * @param code
     * @param password 密码
     * @param isEmail  是否是邮箱
     * @param callback
     */
    public static void reqRegister(final Context context, final String account, final String code, final String password, boolean isEmail, StringCallback callback) {
        reqRegister(context, account, code, password, isEmail, true, callback);
    }

    public static void reqRegister(final Context context, final String account, final String code, final String password, boolean isEmail, boolean encrypted, StringCallback callback) {

        // isEmail chooses between two endpoints. Email registration posts to /auth/user with
        // email, password and a confirmation copy of the password. Phone registration posts to the
        // quick endpoint that reqLogin also uses, with phone and password.
        if (isEmail) {//邮箱
            String uri = "/auth/user";
            PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

            request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));

            if (!encrypted) {
                request.params("email", account, new boolean[0]);
                request.params("password", password, new boolean[0]);
                request.params("password_confirmation", password, new boolean[0]);
            } else {
                AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
                builder.addEmail(account)
                        .addPassword(password)
                        .addPasswordConfirmation(password);
                String register = AuthUtils.encrypt(builder.build());
                request.params("ciphertext", register, new boolean[0]);
            }

            // The verification code is plain in both encryption modes and is added after the
            // credentials.
            request.params("code", code, new boolean[0]);

            if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getVisitorId(context))) {
                request.params("visitor_id", TrackingIdManager.getInstance().getVisitorId(context), new boolean[0]);
            }
            if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getLtvId(context))) {
                request.params("product_id", TrackingIdManager.getInstance().getLtvId(context), new boolean[0]);
            }
            request.execute(callback);

        } else {// 手机
            String uri = "/auth/user/quick";
            PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

            request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));

            if (!encrypted) {
                request.params("phone", account, new boolean[0]);
                request.params("password", password, new boolean[0]);
            } else {
                // Encrypted phone registration packs the phone and the password together, and no
                // confirmation field is added on this branch.
                AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
                builder.addPhone(account).addPassword(password);
                String register = AuthUtils.encrypt(builder.build());
                request.params("ciphertext", register, new boolean[0]);
            }

            request.params("code", code, new boolean[0]);

            if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getVisitorId(context))) {
                request.params("visitor_id", TrackingIdManager.getInstance().getVisitorId(context), new boolean[0]);
            }
            if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getLtvId(context))) {
                request.params("product_id", TrackingIdManager.getInstance().getLtvId(context), new boolean[0]);
            }
            request.execute(callback);
        }
    }

    /**
     * 获取图形验证码
     *
     * @param context
     * @param uuid
     * @param callback
     */
    public static void reqPicVerifyCode(Context context, String uuid, StringCallback callback) {

        String uri = "/auth/verify/code";
        GetRequest request = MMCHttp.get(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));

        // Only the uuid is sent; no access token is involved.
        request.params("uuid", uuid, new boolean[0]);

        request.execute(callback);
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param uuid
     * @param verifyCode 图形验证码
     * @param phone      手机号
     * @param isMainLand 是否是大陆
     * @param callback
     */
    public static void reqVerifyCode(Context context, String uuid, String verifyCode, String phone, boolean isMainLand, StringCallback callback) {

        reqVerifyCode(context, uuid, verifyCode, phone, isMainLand, true, callback);
    }

    public static void reqVerifyCode(Context context, String uuid, String verifyCode, String phone, boolean isMainLand, boolean encrypted, StringCallback callback) {
        String uri = "/auth/sms";
        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));


        if (!encrypted) {
            request.params("phone", phone, new boolean[0]);
        } else {
            AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
            builder.addPhone(phone);
            String verifyCodeCipherText = AuthUtils.encrypt(builder.build());
            request.params("ciphertext", verifyCodeCipherText, new boolean[0]);
        }


        // isMainLand true gives mainland and false gives oversea, and this value stays plain
        // whatever the encryption flag is.
        request.params("phone_type", isMainLand ? "mainland" : "oversea", new boolean[0]);
        // The uuid and the picture code are optional, and each is added only when non-empty. A
        // caller without a picture check can therefore pass null or an empty string for both.
        if (!TextUtils.isEmpty(uuid)) {
            request.params("uuid", uuid, new boolean[0]);
        }

        if (!TextUtils.isEmpty(verifyCode)) {
            request.params("verify_code", verifyCode, new boolean[0]);
        }


        request.execute(callback);
    }


    /**
     * 第三方平台登录
     * platform 1微信,2qq,3微博,4facebook,5google
     */
    public static void reqThirdLogin(final Context context, ThirdUserInFo thirdInfo, final String account, String code, StringCallback callback) {
        reqThirdLogin(context, thirdInfo, account, code, true, callback);

    }

    public static void reqThirdLogin(final Context context, ThirdUserInFo thirdInfo, final String account, String code, boolean encrypted, StringCallback callback) {


        String uri = "/auth/user/third";
        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));

        // Platform codes map to register_type as follows: 1 wechat, 2 qq, 3 sina, 4 facebook, 5
        // google. Any other code sends no register_type at all. thirdInfo must be non-null,
        // because getPlatform is called without a check, and only wechat also sends union_id.
        if (thirdInfo.getPlatform() == 2) {
            request.params("register_type", "qq", new boolean[0]);
        } else if (thirdInfo.getPlatform() == 1) {
            request.params("register_type", "wechat", new boolean[0]);
            request.params("union_id", thirdInfo.getUnionid(), new boolean[0]);
        } else if (thirdInfo.getPlatform() == 3) {
            request.params("register_type", "sina", new boolean[0]);
        } else if (thirdInfo.getPlatform() == 4) {
            request.params("register_type", "facebook", new boolean[0]);
        } else if (thirdInfo.getPlatform() == 5) {
            request.params("register_type", "google", new boolean[0]);
        }

        // open_id, nickname, avatar and gender are always sent in plain form, whatever the
        // encryption flag is.
        request.params("open_id", thirdInfo.getOpenid(), new boolean[0]);

        request.params("nickname", thirdInfo.getNickName(), new boolean[0]);
        request.params("avatar", thirdInfo.getAvatar(), new boolean[0]);
        request.params("gender", thirdInfo.getGender(), new boolean[0]);

        if (!encrypted) {
            if (!TextUtils.isEmpty(account)) {
                if (account.contains("@")) {
                    request.params("email", account, new boolean[0]);
                } else {
                    request.params("phone", account, new boolean[0]);
                }
            }

            // The platform-supplied email is added whenever it is non-empty, after any email
            // derived from the account.
            if (!TextUtils.isEmpty(thirdInfo.getEmail())) {
                request.params("email", thirdInfo.getEmail(), new boolean[0]);
            }
        } else {
            AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
            if (!TextUtils.isEmpty(account)) {
                if (account.contains("@")) {
                    builder.addEmail(account);
                } else {
                    builder.addPhone(account);
                }
            }

            if (!TextUtils.isEmpty(thirdInfo.getEmail())) {
                builder.addEmail(thirdInfo.getEmail());
            }

            String thirdLoginCipherText = AuthUtils.encrypt(builder.build());
            request.params("ciphertext", thirdLoginCipherText, new boolean[0]);
        }

        // Unlike reqLogin, the code is optional here and is added only when non-empty.
        if (!TextUtils.isEmpty(code)) {
            request.params("code", code, new boolean[0]);
        }
        if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getVisitorId(context))) {
            request.params("visitor_id", TrackingIdManager.getInstance().getVisitorId(context), new boolean[0]);
        }
        if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getLtvId(context))) {
            request.params("product_id", TrackingIdManager.getInstance().getLtvId(context), new boolean[0]);
        }

        request.execute(callback);
    }


    /**
     * 刷新token
     */
    public static void reqRefreshToken(Context context, String oldToken, String refreshToken, StringCallback callback) {
        String uri = "/auth/token";
        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));
        // The old token goes in the access_token header and the refresh token goes as a body
        // parameter; no stored token from MsgHandler is read.
        request.headers("access_token", oldToken);
        request.params("refresh_token", refreshToken, new boolean[0]);

        request.execute(callback);
    }

    /**
     * 退出登录
     */
    public static void reqLogout(Context context, final String token) {
    }

    /**
     * 修改用户信息
     *
     * @param context
     * @param token
     * @param info
     * @param callback
     */
    public static void reqModifiedUserInFo(final Context context, final String token, TalvavanUserInFo info, StringCallback callback) {

        String uri = "/auth/user/info";
        // PUT to the same path that reqUserInFo reads with GET.
        PutRequest request = MMCHttp.put(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));
        request.headers("access_token", token);

        HttpParams params = new HttpParams();
        // info must be non-null, since every field is read without a check. An empty nickname is
        // replaced by a fixed default name, and realname below takes the same value, so neither
        // field is ever empty.
        if (TextUtils.isEmpty(info.getNickName())) {
            params.put("nickname", "星河用户", new boolean[0]);
        } else {
            params.put("nickname", info.getNickName(), new boolean[0]);
        }

        params.put("gender", info.getGender(), new boolean[0]);
        params.put("birthday", info.getBirthday(), new boolean[0]);

        if (TextUtils.isEmpty(info.getNickName())) {
            params.put("realname", "星河用户", new boolean[0]);
        } else {
            params.put("realname", info.getNickName(), new boolean[0]);
        }
        params.put("marriage", info.getMarried(), new boolean[0]);
        params.put("job", info.getWorkStatus(), new boolean[0]);
        params.put("province", info.getProvince(), new boolean[0]);
        params.put("city", info.getCity(), new boolean[0]);
        params.put("area", info.getArea(), new boolean[0]);

        // Avatar is the only field left out when empty; every other field is put unconditionally.
        if (!TextUtils.isEmpty(info.getAvatar())) {
            params.put("avatar", info.getAvatar(), new boolean[0]);
        }

        params.put("birth_province", info.getBirthProvince(), new boolean[0]);
        params.put("birth_city", info.getBirthCity(), new boolean[0]);
        params.put("birth_area", info.getBirthArea(), new boolean[0]);

        //对HttpParams进行加密
        HttpParams newParams = HttpParamsEncryptor.encryptionForHttpParams(params, true);

        // The params pass through HttpParamsEncryptor with flag true before they are attached.
        // Only the returned set is added to the request, not the original params.
        request.params(newParams);
        request.execute(callback);
    }

    /**
     * 获取用户信息
     *
     * @param context
     * @param token
     * @param callback
     */
    public static void reqUserInFo(Context context, String token, StringCallback callback) {
        String uri = "/auth/user/info";
        GetRequest request = MMCHttp.get(PayRequest.genUrl(uri));

        // Needs the caller's token and sends no parameters.
        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));
        request.headers("access_token", token);

        request.execute(callback);
    }

    /**
     * 获取IP显示地区
     *
     * @param context
     * @param callback
     */
    public static void reqLocation(Context context, StringCallback callback) {
        String uri = "/v3/position.json";
        // Uses a fixed external host instead of PayRequest.genUrl and sends no default headers or
        // token.
        GetRequest request = MMCHttp.get("https://api.location.example" + uri);
        // IF_NONE_CACHE_REQUEST asks the network only when no cached reply is stored. The cache
        // time is 2 * 60 * 60 * 1000 = 7,200,000 milliseconds.
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        //2 hours
        request.cacheTime(2 * 60 * 60 * 1000);

        request.execute(callback);
    }

    /**
     * 获取第三方账号登录状态
     *
     * @param context
     * @param info
     * @param callback
     */
    public static void reqThirdLoginState(Context context, ThirdUserInFo info, StringCallback callback) {
        String uri = "/auth/user/third";
        GetRequest request = MMCHttp.get(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));
        // Uses the same platform mapping as reqThirdLogin, but wechat sends no union_id here, so
        // only open_id identifies the user. No access token is sent.
        if (info.getPlatform() == 2) {
            request.params("register_type", "qq", new boolean[0]);
        } else if (info.getPlatform() == 1) {
            request.params("register_type", "wechat", new boolean[0]);
        } else if (info.getPlatform() == 3) {
            request.params("register_type", "sina", new boolean[0]);
        } else if (info.getPlatform() == 4) {
            request.params("register_type", "facebook", new boolean[0]);
        } else if (info.getPlatform() == 5) {
            request.params("register_type", "google", new boolean[0]);
        }

        request.params("open_id", info.getOpenid(), new boolean[0]);
        // Visitor and product ids are added only when non-empty, with each getter called twice.
        if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getVisitorId(context))) {
            request.params("visitor_id", TrackingIdManager.getInstance().getVisitorId(context), new boolean[0]);
        }
        if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getLtvId(context))) {
            request.params("product_id", TrackingIdManager.getInstance().getLtvId(context), new boolean[0]);
        }
        request.execute(callback);
    }


    /**
     * 点击提交进行线上下单，同时附带旧平台的用户信息
     *
     * @param context
     * @param phone
     * @param remark
     * @param info
     * @param callback
     */
    public static void sendOrder(Context context, String phone, String remark, ThirdUserInFo info, StringCallback callback) {
        sendOrder(context, phone, remark, info, true, callback);

    }

    public static void sendOrder(Context context, String phone, String remark, ThirdUserInFo info, boolean encrypted, StringCallback callback) {
        String uri = "/auth/work";
        PostRequest request = MMCHttp.post(PayRequest.genUrl(uri));

        request.headers(PayRequest.genDefaultHeads(PayRequest.getAppHost(), request.getMethod().toString(), uri));
        // Only the phone is encrypted; the remark, the old info and the platform fields stay
        // plain.
        if (!encrypted) {
            request.params("phone", phone, new boolean[0]);
        } else {
            AuthUtils.AuthParamsBuilder builder = new AuthUtils.AuthParamsBuilder();
            builder.addPhone(phone);
            String url = AuthUtils.encrypt(builder.build());
            request.params("ciphertext", url, new boolean[0]);
        }

        request.params("remark", remark, new boolean[0]);
        // The old-platform user info comes from the MsgHandler click handler and is attached only
        // when it is non-empty.
        String oldInfo = MsgHandler.getMsgHandler().getMsgClick().getOldUserInfo(context);

        if (!TextUtils.isEmpty(oldInfo)) {
            request.params("info", oldInfo, new boolean[0]);
        }

        // info may be null here. A null info, or any platform other than 1, 2 or 3, sends type
        // other with no open_id, and wechat again adds union_id. Unlike the login calls, facebook
        // (4) and google (5) fall into other in this method.
        if (info != null && info.getPlatform() == 2) {
            request.params("open_id", info.getOpenid(), new boolean[0]);
            request.params("type", "qq", new boolean[0]);
        } else if (info != null && info.getPlatform() == 1) {
            request.params("open_id", info.getOpenid(), new boolean[0]);
            request.params("union_id", info.getUnionid(), new boolean[0]);
            request.params("type", "wechat", new boolean[0]);
        } else if (info != null && info.getPlatform() == 3) {
            request.params("open_id", info.getOpenid(), new boolean[0]);
            request.params("type", "sina", new boolean[0]);
        } else {
            request.params("type", "other", new boolean[0]);
        }

        request.execute(callback);
    }
}
