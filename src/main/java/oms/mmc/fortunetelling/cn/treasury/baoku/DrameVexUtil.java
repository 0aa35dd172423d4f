/*
 * Decides when to offer one fixed recommended app and, if the user accepts, starts its download
 * through BaoKuService. showDialog raises a call counter in the default shared preferences on
 * every call and, from the tenth call on, hands over to showDownloadDrameVexDialog. That method
 * shows nothing once the user has opted out. Both dialog buttons go through the private onClick.
 * It stores the opt-out from the checkbox and, on the positive button, deletes earlier files at
 * the download's names and sends the download intent. It then forwards the click to the caller's
 * listener.
 */
package oms.mmc.fortunetelling.cn.treasury.baoku;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import java.io.File;

import oms.mmc.fortunetelling.cn.treasury.BaoKuService;
import oms.mmc.fortunetelling.cn.treasury.R;

/**
 * 灵机妙算推荐安装的类
 */
public class DrameVexUtil {

    private static final String DRAMEVEX_INTRODUCE_LINK = "http://wap.app.example/ljms/Plugin/zh_info/id/34/channel/lingjimiaosuan_eoe";
    private static final String DRAMEVEX_ICON_URL = "http://wap.app.example/suanming/duli/gm/lingjimiaosuan_icon.png";

    /**
     * @return 是否弹出了对话框
     */
    public static boolean showDialog(final Context context, final DialogInterface.OnClickListener listener) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        final String BAOKU_SHOW_DRAMEVEX_TIME = "baoku_show_time";
        // The counter is stored before the check and is never reset here, so it keeps rising: the
        // ninth call stores 9 and returns false, the tenth stores 10 and tries the dialog, and
        // every later call (11, 12, ...) tries again.
        int baoku_show_time = sp.getInt(BAOKU_SHOW_DRAMEVEX_TIME, 0);
        baoku_show_time++;
        sp.edit().putInt(BAOKU_SHOW_DRAMEVEX_TIME, baoku_show_time).commit();

        final int max_show_time = 10;
        // Reaching the threshold only allows the attempt; the user's opt-out in
        // showDownloadDrameVexDialog can still suppress it, and the method then returns false.
        if (baoku_show_time >= max_show_time) {
            return showDownloadDrameVexDialog(context, listener);
        }
        return false;
    }

    public static boolean showDownloadDrameVexDialog(final Context context, final DialogInterface.OnClickListener listener) {
        // 是否显示推荐对话框，默认显示
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        final String ENABLE_SHOW_RECOMMEND = "enable_show_recommend";
        // Defaults to true, so the dialog keeps appearing until the user ticks the checkbox on
        // some earlier showing.
        final boolean show = sp.getBoolean(ENABLE_SHOW_RECOMMEND, true);
        if (!show) {
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.china_baoku_dramevex_icon);
        builder.setTitle(R.string.china_baoku_recommend_title_dialog);
        builder.setMessage(R.string.china_baoku_recommend_message_dialog);

        // Checkbox 是否继续提示
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.china_baoku_recommend_layout, null);
        // Both button listeners capture this same checkbox and read its state only at click time.
        final CheckBox box = inflate.findViewById(R.id.dialog_checkbox);
        builder.setView(inflate);

        builder.setPositiveButton(R.string.china_baoku_dialog_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DrameVexUtil.onClick(context, box, listener, dialog, which);
            }
        });

        builder.setNegativeButton(R.string.china_baoku_dialog_negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DrameVexUtil.onClick(context, box, listener, dialog, which);
            }
        });
        builder.create().show();
        return true;
    }

    private static void onClick(Context context, CheckBox box, DialogInterface.OnClickListener listener, DialogInterface dialog, int which) {
        boolean isCheck = box.isChecked();
        SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(context);
        final String ENABLE_SHOW_RECOMMEND = "enable_show_recommend";
        SharedPreferences.Editor edit = sp2.edit();
        // Runs for either button: a ticked box stores false and stops future dialogs, while an
        // unticked one stores true, even when the user declines.
        edit.putBoolean(ENABLE_SHOW_RECOMMEND, !isCheck).commit();

        // Only the positive button starts a download; the negative one just records the checkbox
        // and forwards the click.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            AppInfo info = getDrameVexAppInfo();

            String version = "release";
            File dir = new File(Constan.DOWNLOAD_DIR);
            // The finished file and its ".temp" partner in the cache folder share one name built
            // from the package name and "release", and both are deleted first so no earlier copy
            // remains under the names this download uses.
            String filename = DownloadManager.buildFileName(info.getPackageName(), version);
            File file = new File(dir, filename);
            if (file.exists()) {
                file.delete();
            }

            File cachedir = new File(Constan.DOWNLOAD_CACHE_DIR);
            String cachefilename = new StringBuilder(String.valueOf(filename)).append(".temp").toString();
            File cache = new File(cachedir, cachefilename);
            if (cache.exists()) {
                cache.delete();
            }

            // The download URL comes from the fixed id "34" set in getDrameVexAppInfo.
            String url = BaoKuData.getRequestAppDownloadUrl(info.getId());
            // The service gets the URL, the package name as "name", the plugin title and the
            // version label through these extras.
            Intent intent = new Intent(context, BaoKuService.class);
            intent.setAction("oms.mmc.fortunetelling.cn.treasury.action.download");
            intent.putExtra("url", url);
            intent.putExtra("name", info.getPackageName());
            intent.putExtra("title", info.getPluginName());
            intent.putExtra("version", version);
            context.startService(intent);
        }

        // The listener is optional and is called last, with the same dialog and button, after the
        // preference write and any download start.
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }

    /**
     * Builds the app's details from constants on each call rather than from the server list.
     */
    public static AppInfo getDrameVexAppInfo() {
        AppInfo info = new AppInfo();
        info.setPluginName("灵机妙算");
        info.setIntroduceLink(DRAMEVEX_INTRODUCE_LINK);
        info.setIconUrl(DRAMEVEX_ICON_URL);
        info.setPackageName("oms.mmc.fortunetelling");
        info.setId("34");
        info.setIntroduction1("");
        // Uses the current time in milliseconds instead of a real version number.
        info.setVersionCode(System.currentTimeMillis());
        return info;
    }
}
