package oms.mmc.fortunetelling.baselibrary.net;

import android.content.Context;
import android.content.SharedPreferences;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;

/**
 * The app's identity in the older user/order API: one shared instance ({@link Holder}) and the
 * app key every request carries, the same key {@link DrameVexApi} sends.
 */
public class AppInfo {

    public static final class Holder {
        private static final AppInfo INSTANCE = new AppInfo();

        private Holder() {
        }

        public static AppInfo getInstance() {
            return INSTANCE;
        }
    }

    public static String getAppKey() {
        return DrameVexApi.getAppKey();
    }

    /**
     * Asks the account service to verify an email address for the user (type "1": send the
     * verification mail). The answer reaches the callback as text, read with {@link ResponseParser}.
     */
    public static void requestEmailCheck(String token, String userName, String type, String email,
                                         HttpCallback callback) {
        com.velviria.base.http.HttpRequest.Builder builder =
                new com.velviria.base.http.HttpRequest.Builder(
                        oms.mmc.fortunetelling.baselibrary.constant.ApiUrls.EMAIL_CHECK_URL);
        builder.method = com.velviria.base.http.HttpRequest.POST;
        builder.addParam("token", token);
        builder.addParam("userId", userName);
        builder.addParam("type", type);
        builder.addParam("email", email);
        builder.addParam("appkey", getAppKey());
        com.velviria.base.http.HttpRequestManager.getInstance(BaseLingJiApplication.getContext())
                .request(builder.build(), callback);
    }

    /**
     * Remembers an account signed in on this device (the accounts' list in preferences) and tells
     * the callback: status 1 with the list (one account a line), or status 0 for an empty account.
     */
    public void saveAccount(String account, RequestCallback<ParseResult> callback) {
        SharedPreferences prefs = BaseLingJiApplication.getContext()
                .getSharedPreferences("dramevex_device_accounts", Context.MODE_PRIVATE);
        String accounts = prefs.getString("accounts", "");
        ParseResult result;
        if (account == null || account.trim().isEmpty()) {
            result = new ParseResult(0, "account is empty", accounts, null);
        } else {
            java.util.LinkedHashSet<String> list = new java.util.LinkedHashSet<>();
            list.add(account.trim());
            for (String a : accounts.split("\n")) {
                if (!a.isEmpty()) {
                    list.add(a);
                }
            }
            accounts = String.join("\n", list);
            prefs.edit().putString("accounts", accounts).apply();
            result = new ParseResult(1, null, accounts, account.trim());
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
