/*
 * Runs a review prompt: it decides whether to show a dialog, opens an app store page when the user
 * agrees, and later grants a reward through a server request. State lives in the shared instance
 * (succeeded, timer) and in a preference under SP_KEY. That preference defaults to true and is set
 * false once the user declines or the reward flow runs. gotoMark starts a six-second timer whose
 * finish sets succeeded. checkIsSuccess must then be called on the same instance; it cancels the
 * timer and calls afterHaoPing only if the timer had already finished.
 */
package oms.mmc.centerservice.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.http.SimpleResponseListener;
import app.login.MsgHandler;
import net.sydalor.ApiResult;
import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好评工具类
 */
public class RatingManager {
    /**
     * Preference key for whether the prompt should still be shown. An absent value reads as true
     * everywhere except the manual path of checkIsShow.
     */
    public static String SP_KEY = "HAO_PING_SHOW_DIALOG_SP";
    public static RatingManager instance;
    /**
     * Becomes true only when the countdown started by gotoMark finishes; gotoMark resets it to
     * false.
     */
    public boolean succeeded = false;
    public CountDownTimer timer;

    public static RatingManager getInstance() {
        if (instance == null) {
            instance = new RatingManager();
        }
        return instance;
    }

    /**
     * 获取应用程序版本号
     *
     * @param context     context
     * @param packageName packageName
     * @return 版本号，未安装时为 -1
     */
    public static long getAppVersionCode(Activity context, String packageName) {
        // Returns -1 when the package is not installed, which keeps it below the version threshold
        // in jumpToCommentOppo.
        long code = -1;
        try {
            PackageInfo info =
                    context.getPackageManager().getPackageInfo(packageName,
                            PackageManager.GET_META_DATA);
            if (info != null) {
                // API 28 and above expose the long version code; older releases only have the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= 28) {
                    code = info.getLongVersionCode();
                } else {
                    //noinspection deprecation
                    code = info.versionCode;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return code;
    }

    /**
     * 用指定的应用市场打开链接
     */
    public static boolean openMarketPackage(Activity activity, Uri uri, final String packageName) {
        boolean isDone = false;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage(packageName);
            intent.setData(uri);
            // Uses request code 100. If the start throws, for example because no activity in that
            // package handles the uri, the method returns false so the caller can fall back.
            activity.startActivityForResult(intent, 100);

            isDone = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDone;
    }

    public void setSuccess(boolean succeeded) {
        this.succeeded = succeeded;
    }

    /**
     * 检测是否好评成功
     */
    public void checkIsSuccess(Activity activity) {
        // Does nothing for a finished activity, or once the prompt flag has been cleared.
        if (AppManager.INSTANCE.isFinish(activity)) {
            return;
        }
        boolean isNeedShow = (Boolean) PreferenceUtils.get(activity, SP_KEY, true);
        if (isNeedShow) {
            // Cancelling first means that returning before the six seconds elapse leaves succeeded
            // false. The user gets no reward, and the flag stays true so the prompt can appear
            // again.
            if (timer != null) timer.cancel();
            if (succeeded) {
                try {
                    afterHaoPing(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean getIsNeedShowHaoPing(Activity activity) {
        return (Boolean) PreferenceUtils.get(activity, SP_KEY, true);
    }


    /**
     * 进行跳转
     */
    public void gotoMark(Activity activity) {
        // succeeded is reset before the new timer starts, so a true left over from an earlier run
        // cannot grant the reward.
        disableHaoPingPrompt(activity);
        goAllMark(activity);
        succeeded = false;
        // Runs 6000 ms in 1000 ms ticks; only onFinish acts.
        timer = new CountDownTimer(6 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                setSuccess(true);
            }
        }.start();
    }

    /**
     * 检测是否需要显示
     */
    public void checkIsShow(Activity activity, boolean isManual) {
        // The shield check ends the method before either path is considered.
        if(SuperShieldManage.INSTANCE.isShieldQiFu()){
            return;
        }

        boolean isNeedShow;
        // The manual path defaults to false and the automatic path to true. With no stored value,
        // a manual request shows nothing while an automatic one shows the dialog.
        if (isManual) {
            isNeedShow = (Boolean) PreferenceUtils.get(activity, SP_KEY, false);
        } else {
            isNeedShow = (Boolean) PreferenceUtils.get(activity, SP_KEY, true);
        }
        if (isNeedShow) {
            showDialog(activity);
        }
    }


    public void showDialog(Activity activity) {
        BaseDialog dialog = new BaseDialog(activity);
        View view =
                LayoutInflater.from(activity).inflate(R.layout.dramevex_haoping_fubi_dialog, null);
        TextView tvMeiYouFuBi = view.findViewById(R.id.tv_no);
        Button tvNowHaoping = view.findViewById(R.id.btn_yes);
        tvMeiYouFuBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining stores false, so neither checkIsShow path shows the dialog again until
                // true is stored.
                dialog.dismiss();
                setShowHaoPing(activity, false);
            }
        });
        tvNowHaoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                gotoMark(activity);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    public void afterHaoPing(Activity activity) {
        // The flag is cleared before the request, so the reward flow does not run again even if
        // the request fails.
        setShowHaoPing(activity, false);
        getScore(activity);
        Toast.makeText(activity, "好评成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 不显示好评提示框
     */
    public final void disableHaoPingPrompt(Context context) {
        try {
            // Writes a separate key, named by AppUtil, to the default shared preferences rather
            // than SP_KEY. commit writes synchronously.
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean(AppUtil.getPinfenSharedPreferencesKey(context), true)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置是否需要显示
     */
    public void setShowHaoPing(Activity activity, boolean isShow) {
        PreferenceUtils.put(activity, SP_KEY, isShow);
    }

    public void getScore(Activity activity) {
        TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();
        // Without a logged-in user no request is made, but the toast in afterHaoPing still shows.
        if (userInFo == null) {
            return;
        }
        String channel = ChannelInfo.INSTANCE.getAppChannel();
        String username = userInFo.getAccount();
        String vip = "";
        String act = "518";
        DrameVexApi.getInstance().RequestScoreHandle(channel, username, vip, act, new SimpleResponseListener<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The broadcast is sent before parsing, so it goes out even if the body is not
                    // valid JSON. Status 1 shows the reward toast; any other status shows the
                    // server's msg.
                    Intent intent1 = new Intent();
                    intent1.setAction("oms.mmc.fortunetelling.baselibrary.pingjiao");
                    activity.sendBroadcast(intent1);
                    JSONObject jSONObject = new JSONObject(result);
                    int status = jSONObject.optInt("status");
                    if (status == 1) {
                        Toast.makeText(activity, "好评奖励领取成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, jSONObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiResult responseThrowable) {
                Toast.makeText(activity, responseThrowable.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 通用好评到市场
     */
    public void goAllMark(Activity activity) {
        final ChannelInfo channelInfo = ChannelInfo.INSTANCE;
        // For each of the two vendor channels, the vendor store is tried first, and the generic
        // market uri is the fallback when that attempt returns false. Every other channel goes
        // straight to the generic uri.
        if (channelInfo.isOppoChannel()) {
            if (!jumpToCommentOppo(activity)) {
                goAutoMark(activity);
            }
        } else if (channelInfo.isVivoChannel()) {
            if (!goViVoMark(activity)) {
                goAutoMark(activity);
            }
        } else {
            goAutoMark(activity);
        }
    }

    /**
     * 跳转至OPPO应用商店评论
     */
    public static boolean jumpToCommentOppo(Activity activity) {
        final String str_head = "oaps://mk/developer/comment?pkg=";
        String pkg_name = activity.getPackageName();
        String str_url = str_head + pkg_name;//OPPO 跳转
        // The first market package is checked before the second, and each must have a version code
        // of at least 84000. If neither does, false sends goAllMark to the fallback.
        if (getAppVersionCode(activity, "com.heytap.market") >= 84000) {
            return openMarketPackage(activity, Uri.parse(str_url), "com.heytap.market");
        } else if (getAppVersionCode(activity, "com.oppo.market") >= 84000) {
            return openMarketPackage(activity, Uri.parse(str_url), "com.oppo.market");
        }
        return false;
    }

    public void goAutoMark(Context context) {
        String str = "market://details?id=" + context.getPackageName();
        Uri localUri = Uri.parse(str);
        Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
        // NEW_TASK lets this start from a non-Activity Context. Failures, such as no app handling
        // market uris, are ignored.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
        }
    }

    /**
     * 跳转vivo应用商店打分
     */
    public boolean goViVoMark(Context context) {
        String str = "market://details?id=" + context.getPackageName() + "&th_name=need_comment";
        Uri localUri = Uri.parse(str);
        Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
        // Restricting the intent to one store package makes startActivity throw when that package
        // is absent, which becomes the false result.
        localIntent.setPackage("com.bbk.appstore");
        try {
            context.startActivity(localIntent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
