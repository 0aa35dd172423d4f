/*
 * Fetches the default user record's fortune from a remote API and posts a daily notification, plus
 * a weekly one on Mondays. showNotify returns false when no user is logged in. Otherwise it calls
 * requestFortune once for the day and, on Mondays, again for the week. Each request's callback
 * decrypts the response's "data" field, parses it into FortunePluginBean with the shared Gson
 * instance and routes it to showDayNotify or showWeekNotify. Both display methods return silently
 * when the part of the bean they need is missing. The daily notification uses notifyId + 1 and the
 * weekly one uses notifyId, so both can be posted side by side.
 */
package notify;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.talvavan.pay.model.RecordModel;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.Calendar;

import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import app.login.MsgHandler;
import crypto.CryptoUtil;
import oms.mmc.centerservice.bean.FortunePluginBean;
import oms.mmc.centerservice.bean.FortuneToday;
import oms.mmc.centerservice.bean.FortuneWeek;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

import org.json.JSONObject;

public class FortuneNotifier implements NotifyHandler {
    public Gson gson = new Gson();
    /**
     * Captured once, when the notifier is constructed. isEnableShowNotify reads this snapshot,
     * while showNotify re-reads the current user.
     */
    public TalvavanUserInFo userInfo = MsgHandler.getMsgHandler().getUserInFo();

    public final void showDayNotify(Context context, RecordModel recordModel, int notifyId, FortunePluginBean bean) {
        if (bean == null || bean.getData() == null || bean.getData().getToday() == null) {
            return;
        }

        FortuneToday today = bean.getData().getToday();

        NotifyBuilder builder = new NotifyBuilder(context, R.layout.layout_notify_day_fortune);
        // The offset keeps the daily notification's ID distinct from the weekly one, which uses
        // notifyId unchanged.
        builder.setNotifyId(notifyId + 1);
        builder.setNotifyIcon(R.drawable.dramevex_icon);
        if (today.getScores() != null) {
            if (!today.getScores().isEmpty()) {

                // The first score is cast to int before formatting, which truncates it: a score of
                // 87.6 is shown as 87. The tag is then appended. If scores are null or empty, no
                // title is set.
                String title = context.getString(R.string.dramevex_format_fortune_day, (int) today.getScores().get(0).getScore() + "");
                title = title + today.getTag();
                builder.setNotifyTitle(title);

            }
        }
        if (today.getTips() != null) {
            if (!today.getTips().isEmpty()) {
                // Only the first tip's analysis is shown as the body.
                builder.setNotifyContent(today.getTips().get(0).getAnalysis());
            }
        }

        Intent notifIntent = new Intent(context, SuperMainActivity.class);
        builder.setContentIntent(notifIntent);
        builder.showNotify();

    }

    public final void requestFortune(final Context context, final RecordModel recordModel, final int notifyId, final boolean isWeek) {
        // Arguments in order: the record's name; the birthday reparsed from yyyyMMddHHmmss into
        // yyyy-MM-dd HH:mm:ss (19900102030405 becomes 1990-01-02 03:04:05); an end-of-day string
        // from getUserDate; gender as 1 for "male" and 0 for anything else; and isWeek.
        DrameVexApi.getInstance().requestFortuneNewData(recordModel.getName(), DateUtil.getFormatString("yyyy-MM-dd HH:mm:ss", DateUtil.getDate("yyyyMMddHHmmss", recordModel.getBirthday())), DateUtil.getUserDate("yyyy-MM-dd 23:59:59"), recordModel.getGender().equals("male") ? 1 : 0, isWeek, new StringCallback() {
            @Override
            public void onCacheSuccess(ApiResponse<String> response) {
                super.onCacheSuccess(response);
                // A cached response goes through the same path as a network success. A cache hit
                // followed by a fresh response can therefore post twice with the same notification
                // ID.
                onSuccess(response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                try {

                    JSONObject obj = new JSONObject(response.body());
                    // The body is JSON, and its "data" string is encrypted. It is decrypted with
                    // constant key arguments before Gson parses it.
                    String decodeData = CryptoUtil.decryptData(obj.getString("data"), "abcdefghijklmnop", "abcdefghijklmnop");
                    FortunePluginBean bean = gson.fromJson(decodeData, FortunePluginBean.class);
                    // isWeek is captured from the enclosing requestFortune call and picks the
                    // display method.
                    if (isWeek) {
                        showWeekNotify(context, recordModel, notifyId, bean);
                    } else {
                        showDayNotify(context, recordModel, notifyId, bean);
                    }


                } catch (Exception e) {
                    // Any failure to parse, decrypt or display is only printed, so no notification
                    // appears for that response.
                    e.printStackTrace();
                }
            }

        });
    }

    public final void showWeekNotify(Context context, RecordModel recordModel, int notifyId, FortunePluginBean bean) {
        if (bean == null || bean.getData() == null || bean.getData().getWeek() == null) {
            return;
        }

        FortuneWeek week = bean.getData().getWeek();

        NotifyBuilder builder = new NotifyBuilder(context, R.layout.layout_notify_day_fortune);
        builder.setNotifyId(notifyId);
        builder.setNotifyIcon(R.drawable.dramevex_icon);
        builder.setNotifyTitle(context.getString(R.string.dramevex_format_fortune_week) + week.getTag());


        if (week.getFigures() != null) {
            if (!week.getFigures().isEmpty()) {
                StringBuffer buffer = new StringBuffer();
                // Joins the first figure's comments with newlines and adds no trailing separator.
                // For example, ["a","b","c"] becomes "a\nb\nc".
                for (int i = 0; i < week.getFigures().get(0).getComment().size(); i++) {
                    buffer.append(week.getFigures().get(0).getComment().get(i));
                    if (i != week.getFigures().get(0).getComment().size() - 1) {
                        buffer.append("\n");
                    }
                }
                builder.setNotifyContent(buffer.toString());
            }
        }

        Intent notifIntent = new Intent(context, SuperMainActivity.class);
        builder.setContentIntent(notifIntent);
        builder.showNotify();

    }


    @Override
    public boolean isEnableShowNotify(Context context) {
        return userInfo != null;
    }

    @Override
    public boolean showNotify(Context context, int notifyId) {
        // Checks the current user rather than the userInfo snapshot taken at construction.
        if (MsgHandler.getMsgHandler().getUserInFo() == null) {
            return false;
        }
        boolean isWeek = false;
        RecordModel recordModel = LJUserManage.INSTANCE.getDefaultUserRecord(false);

        //先展示每日运势
        requestFortune(context, recordModel, notifyId, isWeek);


        Calendar calendar = Calendar.getInstance();


        //判断是不是周一，周一展示每周运势
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            requestFortune(context, recordModel, notifyId, true);
        }

        // Returns true as soon as the requests are issued. Whether a notification actually appears
        // depends on the asynchronous callbacks.
        return true;
    }
}
