package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import app.login.MsgHandler;

/**
 * The user manager's settings file (a Properties file in the app's files folder).
 */
public class UserConfig {
    private final File file;
    private final Context context;

    public UserConfig(Context context) {
        this.context = context;
        file = new File(context.getFilesDir(), "user_config.properties");
    }

    /**
     * The stored settings; empty when the file is missing or can't be read.
     */
    public Properties load() {
        Properties properties = new Properties();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return properties;
    }

    private static UserConfig instance;

    /** The shared settings of the user manager (UserController), of the running Application. */
    public static synchronized UserConfig getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new UserConfig(app);
        }
        return instance;
    }

    /** A setting; "userid" and "password" are the login session's user id and token while one is signed in. */
    public synchronized String get(String key) {
        MsgHandler session = MsgHandler.getMsgHandler();
        if ("userid".equals(key) && session.isLogin()) {
            return session.getUserId();
        }
        if ("password".equals(key) && session.isLogin()) {
            return session.getToken();
        }
        return load().getProperty(key);
    }

    public synchronized void put(String key, String value) {
        Properties properties = load();
        if (value == null) {
            properties.remove(key);
        } else {
            properties.setProperty(key, value);
        }
        save(properties);
    }

    /** Sign-out: drops every setting and ends the login session. */
    public synchronized void clear() {
        save(new Properties());
        MsgHandler.getMsgHandler().logout(context);
    }

    public void save(Properties properties) {
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
