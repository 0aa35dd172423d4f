package login.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import com.velviria.talvavan.login.http.TokenModel;

import app.login.LoginHost;
import app.login.MsgHandler;
import java.util.HashMap;

public class LoginUtils {

    public static final String CONTENT = "content://";

    /**
     * 获取其他App的Token信息
     */
    public static String getToken(Context context, String packageName) {
        return queryUserProvider(context, packageName, 1L);
    }

    /**
     * 获取其他App用户信息
     */
    public static String getUser(Context context, String packageName) {
        return queryUserProvider(context, packageName, 2L);
    }

    /**
     * The authority is packageName + ".login.user.provider". If no provider resolves, or it
     * belongs to a different package, null is returned and nothing is queried.
     */
    private static String queryUserProvider(Context context, String packageName, long id) {
        String authority = packageName + ".login.user.provider";
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, 0);
        if (info == null || !packageName.equals(info.packageName)) {
            return null;
        }
        return context.getContentResolver().getType(ContentUris.withAppendedId(Uri.parse(CONTENT + authority).buildUpon().appendPath("user").build(), id));
    }

    /**
     * 从其他app获取登录信息
     */
    public static boolean loginFromOther(Context activity) {
        MsgHandler msgHandler = MsgHandler.getMsgHandler();
        // Stored login info short-circuits any lookup in other apps.
        if (msgHandler.hasInfo()) {
            return true;
        }
        LoginHost loginHost = msgHandler.getMsgClick();
        if (loginHost == null) {
            return false;
        }
        HashMap<String, String> packageMap = loginHost.getOtherPackages(activity);
        if (packageMap != null && packageMap.size() > 0) {
            // Packages are tried in keySet order, and the first one giving both a parsable token
            // and user is used. A user with a non-empty third-party extra ends the search with
            // false, nothing saved.
            for (String packageName : packageMap.keySet()) {
                String tokenStr = getToken(activity, packageName);
                String userInfoStr = getUser(activity, packageName);
                if (!TextUtils.isEmpty(tokenStr) && !TextUtils.isEmpty(userInfoStr)) {
                    TokenModel tokenModel = LoginJsonConverter.convertToToken(tokenStr);
                    TalvavanUserInFo userInfo = LoginJsonConverter.convertToTalvavanUser(userInfoStr);
                    if (tokenModel != null && userInfo != null) {
                        if (userInfo.getExtra() != null && userInfo.getExtra().getThird() != null && !userInfo.getExtra().getThird().isEmpty()) {
                            return false;
                        }
                        // Token and user are saved only together, after both have parsed.
                        msgHandler.saveTokenModel(activity, tokenStr, tokenModel);
                        msgHandler.saveUserInFo(activity, userInfoStr, userInfo);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
