package oms.mmc.fortunetelling.corelibrary.data;

import android.content.Context;

import java.io.File;

import app.login.MsgHandler;
import oms.mmc.centerservice.manage.LoginManage;

/**
 * The signed-in session kept on the device.
 */
public class SessionStore {

    /**
     * Clears the local login data the way the app's sign-out does (LoginManage.clearLoginData:
     * the app's login flags, the user's records, then the login SDK's token and user).
     */
    public static void clearLoginInfo(Context context) {
        LoginManage.INSTANCE.clearLoginData(context);
    }

    /**
     * Deletes the pictures taken or cropped for the user's avatar.
     */
    public static void clearUserCache(Context context) {
        File dir = MsgHandler.getMsgHandler().getUserImgTmpDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
