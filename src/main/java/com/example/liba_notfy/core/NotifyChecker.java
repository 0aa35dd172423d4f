package com.example.liba_notfy.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.example.liba_notfy.util.LogUtil;
import com.example.liba_notfy.util.file.FileManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 本地通知：已保存的通知（"oms.mmc.localnotify/bb.dat"，JSON 数组，每项含 id、title、content、
 * time（毫秒）、action、actioncontent、shown）到时间后发到通知栏，点击打开应用并带上动作。
 */
public class NotifyChecker {

    public static final String DIR = "oms.mmc.localnotify";
    public static final String FILE = "bb.dat";
    public static final String CHANNEL_ID = "local_notify";

    private static NotifyChecker instance;

    public static NotifyChecker getInstance() {
        if (instance == null) {
            instance = new NotifyChecker();
        }
        return instance;
    }

    /** 数据目录存在时有效。 */
    public static boolean isValid(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isDirectory();
    }

    /** 发出所有到时且未发过的通知，返回发出的条数。 */
    public synchronized int check(Context context) {
        File file = FileManager.getInstance().getFile(DIR, FILE);
        if (file == null || !file.exists()) {
            return 0;
        }
        JSONArray items;
        try {
            items = new JSONArray(read(file));
        } catch (IOException | JSONException e) {
            LogUtil.log("本地通知数据读取失败：" + e.getMessage());
            return 0;
        }
        long now = System.currentTimeMillis();
        int posted = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null || item.optBoolean("shown") || item.optLong("time") > now) {
                continue;
            }
            post(context, item);
            try {
                item.put("shown", true);
            } catch (JSONException ignored) {
            }
            posted++;
        }
        if (posted > 0) {
            try {
                write(file, items.toString());
            } catch (IOException e) {
                LogUtil.log("本地通知数据保存失败：" + e.getMessage());
            }
        }
        return posted;
    }

    private void post(Context context, JSONObject item) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int id = item.optInt("id");
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open == null) {
            open = new Intent();
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open.putExtra("action", item.optString("action"));
        open.putExtra("actioncontent", item.optString("actioncontent"));
        PendingIntent pi = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(item.optString("title"))
                .setContentText(item.optString("content"))
                .setAutoCancel(true)
                .setContentIntent(pi);
        nm.notify(id, builder.build());
    }

    private static String read(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        }
    }

    private static void write(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
