/*
 * Holds the app-wide session and configuration as one process-wide instance from getInstance, plus
 * static flags that other classes read without an instance. The access token, secret, user name,
 * HTTP version and shop channel setters also write through AppPreferences using the context held
 * by the instance, so that instance must exist with a usable context before they run. The other
 * setters change only memory. setLoginStatusAndUserId works the other way: it writes login state
 * and user id to preferences only and leaves the login and userId fields untouched.
 */
package app.core;

import android.content.Context;

import com.velviria.callerel.model.bean.ShengPinPayPoint;

import java.util.List;

import pay.bridge.PayHandler;

public class AppConfig {

    /**
     * Static and read directly: GoodsApi passes it to getHost on every request to choose its host.
     */
    public static boolean Debug;
    public static boolean IS_QIFUTAI;
    /**
     * GoodsApi sends this as is_wanzong_pray, 1 when true and 0 when false.
     */
    public static boolean IS_NATIVE_QIFUTAI;
    /**
     * Static copy of productId, kept in step with the instance field only by setProductId.
     */
    public static String PRODUCTID;
    public static AppConfig instance;
    public String accessToken;
    public String httpVersion;
    public String userName;
    public String secret;
    public String userId;
    public String dramevexUserId;
    public PayHandler calleRelClick;
    public Context context;

    public String channel;
    public boolean gm;

    public String productId;
    public String appId;
    public boolean hideVip = false;
    public boolean vip;
    public boolean login;
    public String shopChannel;
    public boolean isShowGongQingDaoJiaBuyBtn = false;
    public boolean needLoginCheck = true;
    public List<ShengPinPayPoint> shengPinPayPoints;

    public AppConfig(Context mContext) {
        this.context = mContext;
    }

    /**
     * Creates the instance lazily on the first call; later calls return that same object and
     * ignore their context argument, so the first caller's context is the one used for every
     * preference write. There is no locking here.
     */
    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig(context);
            instance.context = context;
        }
        return instance;
    }

    /*** 获取渠道号 */
    public String getChannel() {
        return channel;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getProductId() {
        return productId;
    }

    /*** 测试模式 */
    public void setDebug(boolean debug) {
        Debug = debug;
    }

    public boolean isGm() {
        return gm;
    }

    public void setGm(boolean gm) {
        this.gm = gm;
    }

    /**
     * Updates the field and also stores the value through AppPreferences with the held context;
     * setAccessToken, setSecret, setUserName and setHttpVersion follow the same pattern.
     */
    public void setShopChannel(String shopChannel) {
        this.shopChannel = shopChannel;
        AppPreferences.setShopChannel(context, shopChannel);
    }

    public void setProductId(String productId) {
        // Writes both the static PRODUCTID and the instance field so either can be read.
        PRODUCTID = productId;
        this.productId = productId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        AppPreferences.setAccessToken(context, accessToken);
    }

    public void setIsQiFuTai(boolean qiFuTai) {
        IS_QIFUTAI = qiFuTai;
    }

    public void setIsNativeQiFuTai(boolean qiFuTai) {
        IS_NATIVE_QIFUTAI = qiFuTai;
    }

    public void setDramevexUserId(String dramevexUserId) {
        this.dramevexUserId = dramevexUserId;
    }

    public String getDramevexUserId() {
        return dramevexUserId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public PayHandler getCalleRelClick() {
        return calleRelClick;
    }

    public void setCalleRelClick(PayHandler calleRelClick) {
        this.calleRelClick = calleRelClick;
    }

    public void setSecret(String secret) {
        this.secret = secret;
        AppPreferences.setHostSecret(context, secret);
    }

    public void setUserName(String userName) {
        this.userName = userName;
        AppPreferences.setHostUserName(context, userName);
    }

    public void setHttpVersion(String httpVersion) {
        this.httpVersion = httpVersion;
        AppPreferences.setHttpVersion(context, httpVersion);
    }

    public boolean isHideVip() {
        return hideVip;
    }

    /**
     * Returns this so calls can be chained, for example
     * setHideVip(true).setVip(false).setUserId(id).
     */
    public AppConfig setHideVip(boolean hideVip) {
        this.hideVip = hideVip;
        return this;
    }

    public boolean isVip() {
        return vip;
    }

    public AppConfig setVip(boolean vip) {
        this.vip = vip;
        return this;
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * Changes only the in-memory flag; it does not write preferences as setLoginStatusAndUserId
     * does.
     */
    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getUserId() {
        return userId;
    }

    public AppConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public void setIsShowGongQingDaoJiaBtn(boolean isShowGongQingDaoJiaBuyBtn) {
        this.isShowGongQingDaoJiaBuyBtn = isShowGongQingDaoJiaBuyBtn;
    }

    public boolean getIsShowGongQingDaoJiaBtn() {
        return isShowGongQingDaoJiaBuyBtn;
    }

    public boolean getIsNeedLoginCheck() {
        return needLoginCheck;
    }

    public void setIsNeedLoginCheck(boolean needLoginCheck) {
        this.needLoginCheck = needLoginCheck;
    }

    /**
     * Uses the passed context rather than the held one, and handles the two arguments
     * independently: isLogin true with a null or empty userId marks the user logged in but clears
     * the stored id.
     */
    public void setLoginStatusAndUserId(Context context, boolean isLogin, String userId) {
        if (isLogin) {
            AppPreferences.setIsLogin(context);
        } else {
            AppPreferences.setIsLogout(context);
        }
        if (userId == null || userId.isEmpty()) {
            AppPreferences.cleanLoginUserId(context);
        } else {
            AppPreferences.setLoginUserId(context, userId);
        }
    }

    public List<ShengPinPayPoint> getmShengPinPayPointList() {
        return shengPinPayPoints;
    }

    /**
     * Stores the list reference as given.
     */
    public void setmShengPinPayPointList(List<ShengPinPayPoint> shengPinPayPointList) {
        this.shengPinPayPoints = shengPinPayPointList;
    }
}
