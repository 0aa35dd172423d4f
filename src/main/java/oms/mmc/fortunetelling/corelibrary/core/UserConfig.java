package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The user manager's settings file (a Properties file in the app's files folder).
 */
public class UserConfig {
    private final File file;

    public UserConfig(Context context) {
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

    public void save(Properties properties) {
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
