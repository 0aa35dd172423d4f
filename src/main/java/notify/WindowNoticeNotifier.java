/*
 * Syncs scheduled popup windows from remote config into a local database and starts
 * WindowNotifyActivity for windows whose fire date is close to now. showNotify refreshes from the
 * "dramevex_window_notices" config value at most once a minute and inserts only entries whose
 * firedate is not already stored. It then walks the stored windows, skipping those already
 * flagged. Each window within its firedatewave seconds of now opens the activity and is flagged,
 * and the walk stops at the first window still in the future. The method returns false on every
 * path.
 */
package notify;

import android.content.Context;
import android.content.Intent;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.data.WindowEntity;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.util.DaoUtils;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.corelibrary.activity.WindowNotifyActivity;
import oms.mmc.util.ChineseConverter;
import oms.mmc.util.RemoteConfigUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class WindowNoticeNotifier implements NotifyHandler {
    /**
     * Preference key holding the time of the last successful config refresh, in milliseconds.
     */
    public static final String LAST_CHECK_NOTICE_WINDOW_TIME = "LAST_CHECK_NOTICE_WINDOW_TIME";
    /**
     * Extra key under which the window's firedate is sent. The firedate also serves as the key for
     * looking windows up in the database.
     */
    public static final String WINDOW_NOTITY_KEY = "firedate";
    public TalvavanUserInFo userInfo = MsgHandler.getMsgHandler().getUserInFo();

    private void scheduleAlarm(Context mContext, Date date) {
    }

    public static void cancelAlarm(Context context) {
    }

    @Override
    public boolean isEnableShowNotify(Context context) {
        return userInfo != null;
    }

    @Override
    public boolean showNotify(Context context, int notifyId) {
        long nowTime = System.currentTimeMillis();
        long lastNoticeWindowTime = (long) PreferenceUtils.get(context, LAST_CHECK_NOTICE_WINDOW_TIME, 0L);
        // 60 * 1000 ms is one minute, so two calls 30 seconds apart refresh only once. The
        // timestamp is written only after the whole array parses, so a parse failure lets the next
        // call try again.
        if (nowTime - lastNoticeWindowTime > 60 * 1000) {
            String windowsJson = RemoteConfigUtils.getData(context, "dramevex_window_notices");
            // When AppManager.isFanTi() is true, the raw JSON text goes through
            // ChineseConverter.simpleToCompl before parsing.
            if (AppManager.isFanTi()) {
                ChineseConverter converter = new ChineseConverter();
                windowsJson = ChineseConverter.simpleToCompl(windowsJson);
            }
            try {
                JSONArray windows = new JSONArray(windowsJson);

                for (int i = 0; i < windows.length(); i++) {
                    WindowEntity windowEntity = new WindowEntity();
                    JSONObject jb = windows.getJSONObject(i);
                    // Missing keys fall back to "0" for action, empty strings and a wave of 0.
                    windowEntity.setAction(jb.optString("action", "0"));
                    windowEntity.setActioncontent(jb.optString("actioncontent", ""));
                    windowEntity.setAlertbody(jb.optString("alertbody", ""));
                    windowEntity.setFiredate(jb.optString("firedate", ""));
                    windowEntity.setFiredatewave(jb.optInt("firedatewave", 0));
                    windowEntity.setIcon(jb.optString("icon"));
                    windowEntity.setText1(jb.optString("text1"));
                    windowEntity.setText2(jb.optString("text2"));
                    windowEntity.setTitle(jb.optString("title"));
                    windowEntity.setImg(jb.optString("img"));
                    // Firedate acts as the key. Existing rows are never overwritten here, so a
                    // window's shown flag survives later refreshes.
                    WindowEntity oldWindowEntity = DaoUtils.queryByWindowkey(windowEntity.getFiredate());
                    if (oldWindowEntity == null) {
                        DaoUtils.insertOrUpdateWindow(windowEntity);
                    }

                }
                List<WindowEntity> windowEntities = DaoUtils.queryWindows();
                PreferenceUtils.put(context, LAST_CHECK_NOTICE_WINDOW_TIME, nowTime);

            } catch (Exception e) {
            }
        }

        cancelAlarm(context);
        List<WindowEntity> windows = DaoUtils.queryWindows();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        for (WindowEntity windowEntity : windows) {
            // A flag of true means the window was already shown. A null flag counts as not shown.
            if (windowEntity.getFlag() != null && windowEntity.getFlag()) {
                continue;
            }
            try {
                Date date = df.parse(windowEntity.getFiredate());
                // Seconds between now and the fire date, positive once the fire date has passed.
                long diff = (System.currentTimeMillis() - date.getTime()) / 1000;

                // The window matches on either side of the fire date. With firedatewave 300 and a
                // fire date 120 s ahead, diff is -120 and abs(-120) < 300, so it shows. A wave of
                // 0 never matches.
                if (Math.abs(diff) < windowEntity.getFiredatewave()) {
                    Intent intent = new Intent(context, WindowNotifyActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //一定要添加FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(WINDOW_NOTITY_KEY, windowEntity.getFiredate());
                    context.startActivity(intent);
                    // Flagging and saving the entity keeps the same window from opening again on
                    // later calls.
                    windowEntity.setFlag(true);
                    DaoUtils.insertOrUpdateWindow(windowEntity);
                }
                // The walk stops at the first stored window whose fire date is still ahead, so
                // entries after it are not examined on this call.
                if (System.currentTimeMillis() < date.getTime()) {
                    scheduleAlarm(context, date);
                    break;
                }
            } catch (Exception e) {
                // A firedate that fails to parse skips only that entry.
                continue;
            }
        }
        return false;
    }
}
