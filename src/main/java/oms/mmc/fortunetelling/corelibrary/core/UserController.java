/*
 * Holds the logged-in user's state for the app. One process-wide instance, made by init and
 * fetched by getInstance, stores strings such as user id, password, user JSON, avatar path and
 * fortune texts in a UserConfig, while a separate "basedata" preferences file keeps the last
 * account. setUserBaseData, setUserAvaterPath and logout broadcast actions that receivers added
 * through registerUserChanger listen for. Network work starts here and finishes in callback
 * objects built with this controller: user-info fetch, avatar download and account saving. logout
 * clears the UserConfig plus orders, mail, lamp-wish data and a task counter.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import oms.mmc.encrypt.HashUtil;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import app.helper.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.core.StorageDirs;
import oms.mmc.fortunetelling.baselibrary.core.UserHelper;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.net.data.OnDataCallBack;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.order.OrderManager;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import com.igexin.sdk.PushManager;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.data.parse.UserInfoParser;
import oms.mmc.fortunetelling.corelibrary.util.PrefsNameUtil;
import oms.mmc.fortunetelling.corelibrary.util.UserChangeUtil;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.fortunetelling.qifumingdeng.data.local.LampWishManager;
import oms.mmc.fortunetelling.qifumingdeng.data.remote.UserDataManager;
import oms.mmc.fortunetelling.qifumingdeng.util.LampRecordUtil;
import oms.mmc.http.DownloadTask;
import oms.mmc.http.HttpRequester;
import oms.mmc.util.AppConfig;
import oms.mmc.util.TextUtil;

import org.apache.http.client.methods.HttpGet;

public class UserController implements UserService {
    public static final String MAP_KEY_ID = "id";
    public static final String MAP_KEY_AVATAR_PATH = "avatar_path";// 本地头像路径
    public static final String MAP_KEY_USERID = "userid";// 用户名，session的userid
    public static final String MAP_KEY_PASSWORD = "password";
    public static final String MAP_KEY_USERINFODATA = "userinfodata";
    public static final String MAP_KEY_ARTICLE = "article";
    public static final String MAP_KEY_YUNCHENGLEADDAY = "lead_day";
    public static final String MAP_KEY_YUNCHENGDAY = "yuncheng_day";
    public static final String MAP_KEY_YUNCHENGMOTH = "yuncheng_moth";
    public static final String MAP_KEY_YUNCHENGWEEK = "yuncheng_week";
    public static final String MAP_KEY_ISFIRST = "isfirst";
    public static final String MAP_KEY_THIRD_PARTY = "third_party";
    /**
     * Replaced on each init call; getInstance throws until init has run.
     */
    static UserController current;
    Context mContext;
    /**
     * Set to true when the avatar download or the user-info request starts; while true, repeat
     * calls return early without a new request.
     */
    boolean isLoaddingUserAvatar = false;
    boolean isLoaddingUserInfo = false;
    private SharedPreferences mSP;
    /**
     * Receives the result of the request started in loadUserInfo; it is built with a reference to
     * this controller.
     */
    public OnDataCallBack<ParseResult> mOnDataCall = new UserInfoDataCallback(this);
    private UserConfig appConfig;


    /**
     * The context is used for broadcasts and preferences; mSP is the "basedata" file that stores
     * the last account apart from the UserConfig.
     */
    private UserController(Context context) {
        appConfig = UserConfig.getInstance(context);
        mContext = context;
        mSP = mContext.getSharedPreferences("basedata", Context.MODE_PRIVATE);
    }

    /**
     * Every call builds a fresh instance and replaces the previous one in current.
     */
    public static UserController init(Context context) {
        synchronized (UserController.class) {
            current = new UserController(context);
            return current;
        }
    }

    /**
     * Throws NullPointerException with a hint to call init first when no instance exists yet.
     */
    public static UserController getInstance() {
        synchronized (UserController.class) {
            if (current == null) {
                throw new NullPointerException("please first init!");
            }
            return current;
        }
    }

    @Override
    public boolean getBoolean(String key) {
        // Booleans are stored as the strings "true" and "false"; a missing key or any other text
        // reads as false.
        synchronized (UserController.class) {
            String value = appConfig.get(key);
            return value != null && value.equals("true");
        }
    }

    @Override
    public String getString(String key) {
        synchronized (UserController.class) {
            return appConfig.get(key);
        }
    }

    @Override
    public void putBoolean(String key, boolean value) {
        synchronized (UserController.class) {
            if (value) {
                appConfig.put(key, "true");
            } else {
                appConfig.put(key, "false");
            }
        }
    }

    @Override
    public void putString(String key, String value) {
        synchronized (UserController.class) {
            appConfig.put(key, value);
        }
    }


    /**
     * 入宫运程,本地数据(入宫使用，包含是否是第一次)
     *
     * @param leadDay
     */
    public void setLeadDayData(String leadDay) {
        putString(MAP_KEY_YUNCHENGLEADDAY, leadDay);
    }

    /**
     * 入宫判断
     *
     * @return
     */
    public String getLeadDay() {
        return getString(MAP_KEY_YUNCHENGLEADDAY);
    }

    /**
     * 今天运程本地数据
     *
     * @param daydata
     */
    public void setYunChengDayData(String daydata) {
        putString(MAP_KEY_YUNCHENGDAY, daydata);
    }


    /**
     * 本周运程本地数据
     *
     * @param weekdata
     */
    public void setWeekData(String weekdata) {
        putString(MAP_KEY_YUNCHENGWEEK, weekdata);
    }

    /**
     * 本月运程本地数据
     *
     * @param mothdata
     */
    public void setYunChengMonth(String mothdata) {
        putString(MAP_KEY_YUNCHENGMOTH, mothdata);
    }

    /**
     * 今天运程数据
     *
     * @return
     */
    public String getYunChengDayData() {
        return getString(MAP_KEY_YUNCHENGDAY);
    }

    /**
     * 本周运程数据
     *
     * @return
     */
    public String getWeekData() {
        return getString(MAP_KEY_YUNCHENGWEEK);
    }

    /**
     * 本月运程数据
     *
     * @return
     */
    public String getYunChengMonth() {
        return getString(MAP_KEY_YUNCHENGMOTH);
    }

    /**
     * 获取用户的json串
     *
     * @return
     */
    public String getUserInfoData() {
        return getString(MAP_KEY_USERINFODATA);
    }

    /**
     * 设置用户的基本json串
     *
     * @param json
     */
    public void setUserBaseData(String json) {
        putString(MAP_KEY_USERINFODATA, json);
        // Receivers registered through registerUserChanger hear this action after the JSON is
        // stored.
        BroadcastHelper.sendBroadcast(mContext, "dramevex_userdata_change");
    }

    public void setThirdParty(boolean isThirdParty) {
        putBoolean(MAP_KEY_THIRD_PARTY, isThirdParty);
    }

    public boolean getThirdParty() {
        return getBoolean(MAP_KEY_THIRD_PARTY);
    }

    @Override
    public String getUserAvaterPath() {
        return getString(MAP_KEY_AVATAR_PATH);
    }

    public void setUserAvaterPath(String path) {
        putString(MAP_KEY_AVATAR_PATH, path);
        BroadcastHelper.sendBroadcast(mContext, "dramevex_user_avatar_change");
    }

    @Override
    public void setUserData(String userId, String password) {
        putString(MAP_KEY_USERID, userId);
        putString(MAP_KEY_PASSWORD, password);
        // The sync task runs on a new thread after both values are stored, and this method returns
        // without waiting for it.
        new Thread(new UserDataSyncTask(this)).start();
    }

    public void setArticle(String article) {
        putString(MAP_KEY_ARTICLE, article);
    }

    /**
     * 是否是第一次登入的设置
     *
     * @param isfirst
     */
    public void setFirstLogin(boolean isfirst) {
        putBoolean(MAP_KEY_ISFIRST, isfirst);
    }

    public boolean isFirstLogin() {
        return getBoolean(MAP_KEY_ISFIRST);
    }

    @Override
    public void setLastUserData(String userId, String password) {
        // Goes to the "basedata" file, not the UserConfig, so the appConfig.clear() in logout does
        // not touch it; each key is committed synchronously in its own edit.
        mSP.edit().putString(MAP_KEY_USERID, userId)
                .commit();
        mSP.edit().putString(MAP_KEY_PASSWORD, password)
                .commit();
    }

    public String getLastUserId() {
        // Returns an empty string, not null, when no last account was saved.
        return mSP.getString(MAP_KEY_USERID, "");
    }

    public String getLastUserPW() {
        return mSP.getString(MAP_KEY_PASSWORD, "");
    }

    @Override
    public long getUniqueUserId() {
        // Goes through the application's UserService rather than this object, and returns 0 when
        // getLocalUserInfo gives null.
        UserService userService = BaseLingJiApplication.getInstance().getUserService();
        if (userService.getLocalUserInfo() != null) {
            return userService.getLocalUserInfo().getId();
        }
        return 0;
    }

    @Override
    public String getUserId() {
        return getString(MAP_KEY_USERID);
    }

    @Override
    public String getUserPassword() {
        return getString(MAP_KEY_PASSWORD);
    }

    @Override
    public String getUserAccessToken() {
        // No token is stored, so an empty string is returned.
        return "";
    }


    public String getArticle() {
        return getString(MAP_KEY_ARTICLE);
    }

    @Override
    public void launchLogin(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application context.
        context.startActivity(new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void launchLogin(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    @Override
    public void launchModifyUserInfo(Context context) {
    }

    @Override
    public void loadUserInfo() {
        // While the flag is true further calls send nothing; the request uses the stored user id
        // and reports to mOnDataCall.
        if (!isLoaddingUserInfo) {
            synchronized (UserController.class) {
                isLoaddingUserInfo = true;
                UserHelper.requestUserInfo(getUserId(), mOnDataCall);
            }
        }
    }

    /**
     * 获取缓存里的个人信息
     *
     * @return
     */
    @Override
    public UserInfo getLocalUserInfo() {
        String json = getUserInfoData();
        // Needs both the stored JSON and a non-empty user id; the JSON is wrapped as content of a
        // ParseResult with status 1 and then parsed.
        if (json != null && !StringUtils.isEmpty(getUserId())) {
            ParseResult parseResult = new ParseResult();
            parseResult.setStatus(1);
            parseResult.setContent(json);
            return UserInfoParser.parse(parseResult).userInfo;
        }
        return null;
    }


    @Override
    public boolean isLogin() {
        // Checks only that id and password are non-null, so stored empty strings still count as
        // logged in.
        return getUserId() != null && getUserPassword() != null;
    }


    @Override
    public void saveAccounts(Context context, String phone, String pwd, final UserService.UserServiceCallback callback) {
        // The account is stored locally first, which also starts the sync thread; only the phone
        // is passed to saveAccount, and SaveAccountsCallback gets the callback and context.
        getInstance().setUserData(phone, pwd);
        if (callback != null) {
            callback.onRequestStart();
        }
        AppInfo appInfo = AppInfo.Holder.getInstance();
        appInfo.saveAccount(phone, new SaveAccountsCallback(this, callback, context));

    }

    @Override
    public void registerUserChanger(BroadcastReceiver br) {
        registerUserChanger(mContext, br);
    }

    @Override
    public void registerUserChanger(Context context, BroadcastReceiver br) {
        // Matches the two actions sent by setUserAvaterPath, setUserBaseData and logout.
        IntentFilter filter = new IntentFilter();
        filter.addAction("dramevex_user_avatar_change");
        filter.addAction("dramevex_userdata_change");
        context.registerReceiver(br, filter);
    }

    @Override
    public void unregisterUserChanger(BroadcastReceiver br) {
        unregisterUserChanger(mContext, br);
    }

    @Override
    public void unregisterUserChanger(Context context, BroadcastReceiver br) {
        try {
            // unregisterReceiver throws for a receiver that was never registered; the exception is
            // caught and logged, so such a call only prints a message.
            context.unregisterReceiver(br);
        } catch (Exception e) {
            e.printStackTrace();
            AppConfig.log("你还没注册广播...");
        }
    }

    public long getUser_id() {
        // Gives 0 when no id is stored; an empty id or one with letters makes Long.parseLong throw
        // NumberFormatException.
        String id = getString(MAP_KEY_USERID);
        if (id == null) {
            return 0;
        }
        return Long.parseLong(id);
    }

    // 下载用户头像
    public boolean loadUserAvatar(final OnDataCallBack<Bitmap> onDataCall) {
        // Before any download there are three outcomes: no cached user gives a null bitmap and
        // false, no image URL gives null and true, a cached file gives the decoded bitmap and
        // true.
        UserInfo userInfo = getLocalUserInfo();
        if (userInfo == null) {
            if (onDataCall != null) {
                onDataCall.onCallBack(null);
            }
            return false;
        }

        String imgUrl = userInfo.getImagUrl();
        if (TextUtil.isEmpty(imgUrl)) {
            if (onDataCall != null) {
                onDataCall.onCallBack(null);
            }
            return true;
        }

        // 从缓存中获取头像
        File cacheDir = StorageDirs.getAvatarDir();
        // The file name is HashUtil.hash of the URL, used both for the avatar dir file and the
        // temp download file.
        String fileName = HashUtil.hash(imgUrl);
        File file = new File(cacheDir, fileName);
        if (file.exists()) {
            if (onDataCall != null) {
                onDataCall.onCallBack(BitmapFactory.decodeFile(file.getAbsolutePath()));
            }

            // 记录本地头像路径
            if (TextUtil.isEmpty(getUserAvaterPath())) {
                putString(MAP_KEY_AVATAR_PATH, file.getAbsolutePath());
            }
            return true;
        }

        // Check and set share the lock, so when two callers both miss the cache only one download
        // starts; the other gets false and no callback.
        synchronized (UserController.class) {
            if (isLoaddingUserAvatar) {
                return false;
            }
            isLoaddingUserAvatar = true;
        }

        // 从网络上下载用户头像
        File imgUrlCacheFile = new File(StorageDirs.getTempDir(), fileName);
        HttpRequester httpRequest = new HttpRequester();
        String cacheName = imgUrlCacheFile.getAbsolutePath();
        AvatarDownloadCallback httpOnDataCall = new AvatarDownloadCallback(this, file, onDataCall);
        HttpGet httpGet = new HttpGet(HttpRequester.encodeUrl(imgUrl));
        new DownloadTask<>(httpRequest.client, httpRequest.handler, httpOnDataCall, httpRequest.cacheManager)
                .executeCompat(HttpRequester.EXECUTOR, new Object[]{httpGet, cacheName, Boolean.valueOf(false)});

        // true here means the download was started, not that a bitmap is ready; the bitmap arrives
        // later through the callback object.
        return true;
    }


    /**
     * 退出
     */
    public void logout() {
        synchronized (UserController.class) {
            // All later steps run under the class lock, so getString and putString calls from
            // other threads wait until logout finishes.
            appConfig.clear();

            // Receivers added through registerUserChanger are told the user data changed once the
            // UserConfig is cleared.
            BroadcastHelper.sendBroadcast(mContext, "dramevex_userdata_change");//发通知
            PushManager.onLogout(mContext);
            UserChangeUtil.refresh(mContext);  //用户切换时数据动态更新
            Context context = BaseLingJiApplication.getContext();
            SharedPreferences.Editor mEditor = context.getSharedPreferences(PrefsNameUtil.getPrefsName(context), Context.MODE_PRIVATE).edit();
            // Removes "everuserdata" from the preferences file named by PrefsNameUtil, committed
            // through EditorCompat.apply.
            mEditor.remove("everuserdata");
            PrefsNameUtil.EditorCompat.apply(mEditor);

            OrderManager.clear(BaseLingJiApplication.getContext());

            SendMail sendMail = new SendMail(mContext);
            sendMail.clear(true);

            /**清除祈福的数据*/
            LampWishManager lampWishManager = LampWishManager.getInstance();

            // The lamp record flag is set to "0" before the remote user data and the lamp-wish
            // data and cache are cleared.
            LampRecordUtil.setRecordFlag(BaseLingJiApplication.getInstance(), "0");

            UserDataManager.getInstance().clear();

            lampWishManager.clearData();

            lampWishManager.clearCache();

            // The daily-task counter is written as 0 rather than removed.
            PreferenceUtils.putInt(BaseLingJiApplication.getContext(), "daytask_obtain_number", 0);
        }
    }
}
