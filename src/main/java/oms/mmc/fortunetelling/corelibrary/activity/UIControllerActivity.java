/*
 * Routes an incoming intent to a target screen and closes at once, without a layout of its own.
 * onCreate matches the intent action against the ACTION_ constants. Most actions log a Umeng event
 * and open the main screen, its qifutai page or a server-given action, and the plugin action opens
 * a module by package name. ACTION_UI_VIEW hands its code and data to handleUiAction, which opens
 * a URL, a fixed plugin with a dated event, or the main screen. finish runs after whichever branch
 * was taken.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import app.bridge.ModuleRouter;

import app.endpoints2.UmengEventIds;

import app.activity3.BaseActivity;

import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.util.CommonUtils;

/**
 * UI控制端
 */
public class UIControllerActivity extends BaseActivity {
    /**
     * Action whose action_code extra (KEY_CODE) and action_data extra are dispatched by
     * handleUiAction.
     */
    public final static String ACTION_UI_VIEW = "oms.mmc.fortunetelling.ACTION_UI_VIEW";

    public final static String KEY_CODE = "action_code";
    public final static String KEY_PACKAGE_NAME = "package_name";


    /**
     * 打开指定网页，无网址时打开首页
     */
    public final static String CODE_WAP = "Wap";

    /**
     * 跳转到许愿墙
     */
    public final static String CODE_WISH = "Wish";

    /**
     * 跳转到黄大仙
     */
    public final static String CODE_HUANGDAXIAN = "HuangDaXian";


    /**
     * 跳转到观音灵签
     */
    public final static String CODE_GUANYIN = "GuanYin";

    /**
     * 根据包名打开插件 <br/>
     * 使用：<br/>
     * Intent intent = new Intent() <br/>
     * Bundle bundle = new Bundle() <br/>
     * bundle.putString(KEY_PACKAGE_NAME, "oms.mmc.fortunetelling.sex"); <br/>
     * intent.putExtras(bundle); <br/>
     */
    public final static String ACTION_SHOW_PLUGIN_FROM_PACKAGENAME = "oms.mmc.fortunetelling.ACTION_SHOW_PLUGIN_FROM_PACKAGENAME";


    /**
     * 新年提醒UI，打开主界面
     */
    public final static String ACTION_SHOW_NEWYEAR = "oms.mmc.fortunetelling.NEWYEAR";
    /**
     * 需要显示运势列表
     */
    public final static String ACTION_SHOW_YUNSHI = "oms.mmc.fortunetelling.ACTION_SHOW_YUNSHI";
    /**
     * 初一
     */
    public static final String ACTION_SHOW_QIFUTAI_CHUYI = "oms.mmc.fortunetelling.ACTION_SHOW_QIFUTAI_CHUYI";
    /**
     * 此为十五
     */
    public static final String ACTION_SHOW_QIFUTAI_SHIWU = "oms.mmc.fortunetelling.ACTION_SHOW_QIFUTAI_SHIWU";
    /**
     * 祈福台日常提醒
     */
    public static final String ACTION_SHOW_QIFUTAI_QINGXIAN = "oms.mmc.fortunetelling.ACTION_SHOW_QIFUTAI_QINGXIAN";
    /**
     * 祈福台中断提醒
     */
    public static final String ACTION_SHOW_QIFUTAI_REMIND = "oms.mmc.fortunetelling.ACTION_SHOW_QIFUTAI_REMIND";
    /**
     * 后台push 推送通知消息
     */
    public static final String ACTION_SHOW_BACKEND_REMIND = "oms.mmc.fortunetelling.ACTION_SHOW_BACKEND_REMIND";
    /**
     * 新用户通知action
     */
    public static final String ACTION_SHOW_NEWUSER_REMIND = "oms.mmc.fortunetelling.ACTION_SHOW_NEWUSER_REMIND";
    /**
     * 特殊日期跳转——大德福运
     */
    public static final String CODE_DADEFUYUN = "DaDeFuYun";
    /**
     * 特殊日期跳转——祈福台
     */
    public static final String CODE_QIFUTAI = "QiFuTai";

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each action is compared with equals against a constant. A null or unknown action matches
        // no branch, and the activity just finishes.
        Intent intent = getIntent();
        String action = intent.getAction();
        if (ACTION_UI_VIEW.equals(action)) {
            handleUiAction(intent.getStringExtra(KEY_CODE),
                    intent.getStringExtra("action_data"));

        } else if (ACTION_SHOW_YUNSHI.equals(action)) {
            startActivity(new Intent(this, SuperMainActivity.class));

        } else if (ACTION_SHOW_PLUGIN_FROM_PACKAGENAME.equals(action)) {
            String pkgName = intent.getStringExtra(KEY_PACKAGE_NAME);
            if (!CommonUtils.isEmpty(pkgName)) {
                // An empty or missing package name opens nothing.
                ModuleRouter.openPlugin(this, pkgName);
            }

        } else if (ACTION_SHOW_NEWYEAR.equals(action)) {
            // The new-year and yunshi actions both open the main screen plainly; only the new-year
            // one logs an event.
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_NEWYEAR_NOTIFY, UmengEventIds.GROUP_NEWYEAR_NOTIFY_SUCCESS);
            //新年提醒
            startActivity(new Intent(this, SuperMainActivity.class));
        } else if (ACTION_SHOW_QIFUTAI_CHUYI.equals(action)) {
            // The four qifutai actions differ only in the event id they log; each opens the main
            // screen on its qifutai page.
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_NOTIFICATION, UmengEventIds.GROUP_NOTIFICATION_QIFUTAI_ONE);
            SuperMainActivity.Companion.startActivityAndGoQFT(this);

        } else if (ACTION_SHOW_QIFUTAI_SHIWU.equals(action)) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_NOTIFICATION, UmengEventIds.GROUP_NOTIFICATION_QIFUTAI_FIFTEEN);
            SuperMainActivity.Companion.startActivityAndGoQFT(this);
        } else if (ACTION_SHOW_QIFUTAI_QINGXIAN.equals(action)) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_NOTIFICATION, UmengEventIds.GROUP_NOTIFICATION_QIFUTAI_DAILY);
            SuperMainActivity.Companion.startActivityAndGoQFT(this);
        } else if (ACTION_SHOW_QIFUTAI_REMIND.equals(action)) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_NOTIFICATION, UmengEventIds.GROUP_NOTIFICATION_QIFUTAI_INTERRUPT);
            SuperMainActivity.Companion.startActivityAndGoQFT(this);
        } else if (ACTION_SHOW_BACKEND_REMIND.equals(action)) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_NOTIFICATION, UmengEventIds.GROUP_NOTIFICATION_QIFUTAI_BACKGROUND);
            // The action and actioncontent extras are passed unchanged to the main screen, which
            // resolves the target.
            String targetActionName = intent.getStringExtra("action");
            String targetAcitonContent = intent.getStringExtra("actioncontent");
            SuperMainActivity.Companion.startActivityAndGoForAction(this,targetActionName,targetAcitonContent);
        } else if (ACTION_SHOW_NEWUSER_REMIND.equals(action)) {
            // A missing key_of_day reads as 0. The value is appended to the event id, so key 3
            // logs GROUP_NOTIFICATION_NEWUSER followed by "3".
            long dayKey = intent.getLongExtra("key_of_day", 0);

            MobclickAgent.onEvent(this, UmengEventIds.GROUP_NOTIFICATION,UmengEventIds.GROUP_NOTIFICATION_NEWUSER+dayKey);
            String targetActionName = intent.getStringExtra("action");
            String targetAcitonContent = intent.getStringExtra("actioncontent");
            SuperMainActivity.Companion.startActivityAndGoForAction(this,targetActionName,targetAcitonContent);
        }
        // Reached on every path, so this activity only relays the intent and never stays on
        // screen.
        finish();
    }

    /**
     * 处理UI行为
     *
     * @param code
     */
    public final void handleUiAction(String code, String data) {
        // For CODE_WAP, a non-null action_data is treated as a URL and opened in the main screen;
        // without it, the main screen opens plain. No event is logged for this code.
        if (CODE_WAP.equals(code)) {
            if (data != null) {
                SuperMainActivity.Companion.startActivityAndOpenUrl(this,data);
            } else {
                startActivity(new Intent(this, SuperMainActivity.class));
            }
            return;
        }

        // 打开SuperMain 页面
        Intent intent = new Intent(this, SuperMainActivity.class);

        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March gives 2 and the label shows 3月. This
        // year-month-day label prefixes each special-date event id, so the logged value differs
        // from day to day.
        String date = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";

        // Each known code logs its dated event and opens the plugin with a fixed package name. An
        // unknown code logs and opens nothing.
        if (CODE_HUANGDAXIAN.equals(code)) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_SPECIALDATE_NOTIFY, date + UmengEventIds.GROUP_SPECIALDATE_NOTIFY_HUANGDAXIAN);
            ModuleRouter.openPlugin(this, "oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian");

        } else if (CODE_WISH.equals(code)) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_SPECIALDATE_NOTIFY, date + UmengEventIds.GROUP_SPECIALDATE_NOTIFY_WISHWALL);
            ModuleRouter.openPlugin(this, "oms.mmc.fortunetelling.measuringtools.wishwall");

        } else if (CODE_QIFUTAI.equals(code)) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_SPECIALDATE_NOTIFY, date + UmengEventIds.GROUP_SPECIALDATE_NOTIFY_QIFUTAI);
            ModuleRouter.openPlugin(this, "oms.mmc.fortunetelling.pray.qifutai");

        } else if (CODE_DADEFUYUN.equals(code)) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_SPECIALDATE_NOTIFY, date + UmengEventIds.GROUP_SPECIALDATE_NOTIFY_DADE);
            ModuleRouter.openPlugin(this, "oms.mmc.fortunetelling.fate.fu");

        }else if (CODE_GUANYIN.equals(code)) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_SPECIALDATE_NOTIFY, date+UmengEventIds.GROUP_SPECIALDATE_NOTIFY_GUANYIN);
            ModuleRouter.openPlugin(this, "oms.mmc.fortunetelling.hexagramssign.guanyinlingqian");

        }  else if ("NewYear".equals(code)) {

            // Only the NewYear code uses the SuperMainActivity intent built above, and it logs no
            // event.
            startActivity(intent);

        }
    }

}
