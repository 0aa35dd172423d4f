package oms.mmc.fortunetelling.corelibrary.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.Calendar;

import app.helper.BroadcastHelper;
import app.login.MsgHandler;
import app.login2.LoginHelper;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;

/**
 * The user manager of the profile screen: it reads the signed-in user from the login SDK
 * (MsgHandler), fetches it anew from the server, and tells the screens when it changes
 * (broadcast "dramevex_userdata_change"). Other settings sit in its UserConfig file.
 */
public class ActivityInitializer {
    public static final String ACTION_USER_DATA_CHANGE = "dramevex_userdata_change";

    private static ActivityInitializer instance;

    public final Context context;
    public final UserConfig config;

    private ActivityInitializer(Context context) {
        this.context = context;
        this.config = new UserConfig(context);
    }

    public static void initialize(Context context) {
        synchronized (ActivityInitializer.class) {
            Context app = context.getApplicationContext();
            if (instance == null || instance.context != app) { // one per Application (a new process has a new one)
                instance = new ActivityInitializer(app);
            }
        }
    }

    public static ActivityInitializer getInstance() {
        synchronized (ActivityInitializer.class) {
            if (instance == null) {
                throw new IllegalStateException("ActivityInitializer.initialize was not called");
            }
            return instance;
        }
    }

    /**
     * "userid" is the signed-in user's id and "password" the session token that stands for it
     * now; any other key is read from the settings file.
     */
    public String getValue(String key) {
        if ("userid".equals(key)) {
            return MsgHandler.getMsgHandler().getUserId();
        }
        if ("password".equals(key)) {
            return MsgHandler.getMsgHandler().getToken();
        }
        synchronized (ActivityInitializer.class) {
            return config.load().getProperty(key);
        }
    }

    public boolean getBoolean(String key) {
        return "true".equals(getValue(key));
    }

    /**
     * The signed-in user in the profile screen's terms, or null when no one is signed in.
     */
    public UserInfo getUserInfo() {
        MsgHandler handler = MsgHandler.getMsgHandler();
        TalvavanUserInFo info = handler.getUserInFo();
        if (!handler.isLogin() || info == null) {
            return null;
        }
        return toUserInfo(info);
    }

    /**
     * Fetches the user from the server; the callback gets it once it has come.
     */
    public void loadUserInfo(final RequestCallback<UserInfo> callback) {
        new LoginHelper().getUserInFo(context, new LoginHelper.UserInfoListener() {
            @Override
            public void onReceivedUserInFo(TalvavanUserInFo user) {
                if (callback != null) {
                    callback.onResult(user == null ? null : toUserInfo(user));
                }
            }

            @Override
            public void onModifyFail() {
            }
        });
    }

    /**
     * Fetches the user from the server and, once it has come, tells the screens it changed.
     */
    public void refreshUserInfo() {
        new LoginHelper().getUserInFo(context, new LoginHelper.UserInfoListener() {
            @Override
            public void onReceivedUserInFo(TalvavanUserInFo user) {
                if (user != null) {
                    BroadcastHelper.sendBroadcast(context, new Intent(ACTION_USER_DATA_CHANGE));
                }
            }

            @Override
            public void onModifyFail() {
            }
        });
    }

    public static void registerUserChangeListener(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(ACTION_USER_DATA_CHANGE);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregisterUserChangeListener(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The login SDK's gender is 1 for male and 0 for female (2: not given); the screen's sex is 0
     * for male and 1 for female. The birthday (seconds) gives year, month (from 1), day and hour;
     * a bound email counts as verified, since the SDK binds one only after its code check.
     */
    static UserInfo toUserInfo(TalvavanUserInFo info) {
        UserInfo user = new UserInfo();
        user.setName(info.getNickName());
        user.setUserName(info.getUserId());
        user.setEmail(info.getEmail());
        user.setVerifyemail(info.getEmail() == null || info.getEmail().isEmpty() ? 0 : 1);
        user.setSex(info.getGender() == 1 ? 0 : info.getGender() == 0 ? 1 : 2);
        user.setWork(info.getWorkStatus());
        user.setLove(info.getMarried());
        user.setImagUrl(info.getAvatar());
        user.setMobilePhone(info.getPhone());
        if (info.getBirthday() > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(info.getBirthday() * 1000L);
            user.setBirthdayDate(calendar.getTimeInMillis());
            user.setYear(calendar.get(Calendar.YEAR));
            user.setMonth(calendar.get(Calendar.MONTH) + 1);
            user.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            user.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            user.setSetupDate(true);
        }
        return user;
    }
}
