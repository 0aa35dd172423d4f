/*
 * Shows the user's enshrined gods as pages of a ViewPager, one page per row of the local user-god
 * table plus one extra trailing page, with a row of guide dots that tracks the selected page.
 * Pages are first built from the local database. A delayed check then decides which server loads
 * to run. Each loader callback posts a message to messageHandler, which combines the results
 * through the preferLocalData and dataFresh flags before loading the user's gods and their
 * offerings, and rebuilds the pages once that chain succeeds. Around this it keeps the score and
 * merit text in step with the login state, uploads today's offerings, and routes results from
 * launched screens by request code to page selection, dialogs and database updates.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.umeng.analytics.MobclickAgent;

import lib.sdk.login.core.msg.LoginCenter;
import lib.sdk.login.core.user.UserInfoFetcher;
import com.velviria.base.http.HttpResponse;
import lib.sdk.net.core.HttpResultCallback;
import com.velviria.base.http.error.HttpError;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.activity.GodListActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuMallActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongFeng;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.Treasure;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.data.QiFuDataManager;
import oms.mmc.fortunetelling.pray.qifutai.fragment.MainQifuFragment;
import oms.mmc.gongdebang.shenfoheart.ShenFoHeartsActivity;
import oms.mmc.dramevex.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.app.analytics.MobStatWrapper;
import oms.mmc.fortunetelling.pray.qifutai.adapter.QifuPagerAdapter;
import plugin.app.core.base.constants.StatIds;
import plugin.app.core.base.dialog.BuChangDialog;
import plugin.app.core.base.dialog.ScoreTipsDialog;
import plugin.app.core.base.http.HttpCallback;
import plugin.app.core.base.http.QifuHttpApi;
import plugin.app.core.base.http.ResultConverter;
import plugin.app.core.base.http.model.ResultData;
import plugin.app.core.base.settings.FantiSettings;
import plugin.app.core.base.stat.time.TimeLengthStat;
import plugin.app.core.base.ui.ShareHelper;
import base.ui.BaseTopBarActivity;
import plugin.app.core.base.util.DateUtils;
import plugin.app.core.base.util.HongYunUtils;
import plugin.app.core.base.util.SpUtils;
import plugin.app.core.base.util.StatUtils;
import plugin.app.core.pray.home.dialog.BuChangScoreDialog;
import plugin.app.core.pray.home.dialog.GodGiftDialog;
import plugin.app.core.pray.home.dialog.GongFengRewardDialog;
import plugin.app.core.pray.home.dialog.HongYunDialog;
import plugin.app.core.pray.home.dialog.LoadingDialog;
import plugin.app.core.pray.home.dialog.LoginDialog;
import plugin.app.core.pray.home.dialog.LoginRewardDialog;
import plugin.app.core.pray.home.dialog.OperateDialog;
import plugin.app.core.pray.home.dialog.QifuTipDialog;
import oms.mmc.fortunetelling.pray.qifutai.dialog.WishSuccessDialog;
import plugin.app.core.pray.home.util.CaiGodHelper;
import plugin.app.core.pray.home.util.CaiYunLiBaoListener;
import plugin.app.core.pray.home.util.CaiYunLiBaoRequester;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import plugin.app.core.pray.home.util.GodDataLoader;
import plugin.app.core.pray.home.util.GuidePointRes;
import plugin.app.core.pray.home.util.HeartUtils;
import svga.NetworkUtils;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuNavigator;
import plugin.app.gongde.launch.RankingLauncher;
import plugin.app.tools.AppDebugFlags;
import plugin.app.tools.PrefsUtil;

/**
 * 正常进入主界面时，数据从本地数据库读取；本地没有数据或距上次检查超过2个小时，会从服务器取一次。
 */
@Route(path = "/shenfodian/activity/main")
public class MainActivity extends BaseTopBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Preference key that onCreate sets to true, recording that this screen has been entered.
     */
    public static final String ENTER_QIEUTAI_ACTIVITY = "enter_qieutai_activity";
    /**
     * Message codes sent by the loader callbacks to messageHandler; arg1 carries the loader
     * result, and only a value of 1 is treated as success by the handler.
     */
    private final static int MSG_ID_CHECK_GOD = 0;
    private final static int MSG_ID_CHECK_GONGPING = 1;
    private final static int MSG_ID_UPDATE_USER_GONGPING = 2;
    private final static int MSG_ID_UPDATE_GONGPING = 3;
    private final static int MSG_ID_UPDATE_GODS = 4;
    /**
     * Created by playTaiJiYun and released and nulled by stopTaiJiYun, so null means no sound is
     * playing.
     */
    public MediaPlayer mediaPlayer;
    /**
     * guidePointGroup holds one dot per pager page, and a dot's child index equals its page index;
     * heartLayout is hidden while the trailing non-god page is selected.
     */
    public LinearLayout guidePointGroup, heartLayout;
    public BuChangDialog buChangDialog;
    public ImageView moreView, backView, scoreIcon, heartIcon;
    public TextView scoreText, addScoreText, addHeartText, fudeText;
    public PopupWindow menuPopup;
    public Dialog scoreTipsDialog;
    /**
     * Running score shown in scoreText; it is set absolutely from the login info, or adjusted by
     * setScoreTv(add).
     */
    public int userScore;
    public CaiGodHelper mCaiGodActiveHelp;
    public ViewPager viewPager;
    public QifuPagerAdapter pagerAdapter;
    /**
     * Page i shows myGods.get(i) for i below size(); the page at index size() has no god. The list
     * is reloaded from the database in several places, so a held reference can go stale.
     */
    public List<UserGod> myGods = new ArrayList<>();
    /**
     * Row id of the user god whose merit is shown, set only when setCurrentHeart makes the heart
     * visible; result code 901 re-reads this row.
     */
    public long currentUserGodId;
    /**
     * Empty until a login is known; it is appended to per-user preference keys and passed to the
     * loaders and server requests.
     */
    public String currentUserId = "";
    /**
     * Index of the selected page, written at the end of onPageSelected and used to pick the
     * current god after reloads and activity results.
     */
    public int mPosition = 0;
    public OperateDialog operateDialog;
    public ScoreTipsDialog scoreDialog;
    public TimeLengthStat timeLengthStat;
    public Button voiceControlButton;
    public boolean voiceOn = false;
    /**
     * Set when the first successful user-offering load rebuilds the pages; if it is still false,
     * onDestroy logs a jump-out event.
     */
    public boolean jumpOutLogged = false;    // 埋点标志
    /**
     * preferLocalData is set by a successful god load and dataFresh by a successful offering load,
     * and the handler proceeds only when both are true. Failures do not clear them. When
     * skipReload is true, onResume skips one user-god reload and then clears it.
     */
    public boolean godsLoaded, preferLocalData, dataFresh, skipReload;
    public LoadingDialog loadingDialog;
    /**
     * Set by loginReceiver and consumed by onResume, which then rebuilds the pages and reloads the
     * gods for the newly logged-in user.
     */
    public boolean isGoLogin = false;         //是否由登录回调进入的此页面
    public AnimationDrawable buChangAnim;
    /**
     * Set by any click routed through onClick; onDestroy logs a completion event only if this
     * stayed false.
     */
    public boolean hasClicked = false;
    /**
     * Set by runLoadUserGodsOnce so that a second trigger from the handler does not start another
     * load.
     */
    public boolean loadingUserGods;    //loadUserGods  是否已开始执行
    public QifuHttpApi qifuApi;
    public HongYunDialog hongYunDialog;
    public GodGiftDialog godGiftDialog;
    public LoginDialog loginDialog;
    /**
     * Set when the logged-out bonus dialog sends the user to log in; loginReceiver then requests
     * the reward and clears this only on success or an already-claimed reply.
     */
    public boolean rewardPending;
    /**
     * Blocks repeated share taps until the next onResume clears it.
     */
    public boolean shareClicked;
    /**
     * -1 means none; updateAdpter type 2 reselects this god after a page rebuild and then resets
     * it.
     */
    public int pendingGodIndex = -1;   // 待定位的神明 id

    /**
     * Listens for the login action registered in initView. It refreshes the user id and score
     * after a login and, if a bonus was promised before login, claims it now.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Broadcasts for other packages are ignored, so logins in other apps sharing the
            // action do not update this screen.
            if (intent == null) return;

            String pkg = intent.getStringExtra("talvavan_login_pkg");
            if (TextUtils.isEmpty(pkg) || !pkg.equals(context.getPackageName()))
                return;

            TalvavanUserInFo infoBean = LoginCenter.getMsgHandler().getUserInFo();
            if (infoBean != null) {
                userScore = infoBean.getScore();
                currentUserId = LoginCenter.getMsgHandler().getUserId();
                isGoLogin = true;
            }
            // Adds 0, which only redraws the score text with the value just read from the login
            // info.
            setScoreTv(0);
            // The user id is re-read here because currentUserId may not have been set above if the
            // login info was null.
            if (rewardPending) {
                final String uid = LoginCenter.getMsgHandler().getUserId();
                qifuApi.RequestEverReward(uid, "1", new HttpCallback() {
                    @Override
                    public void onSuccess(String content) {
                        ResultData data = ResultConverter.convertCodeData(content);
                        // rewardPending is cleared only on a success code; the bonus flag in
                        // HongYunUtils is recorded after any parsed reply.
                        if (data.isSuccess()) {
                            toast(R.string.qifu_get_reward_success);
                            rewardPending = false;
                        }
                        HongYunUtils.setHongYunLiBao(getBaseContext());
                    }

                    @Override
                    public void onError(HttpError error) {
                        // 错误code 20008：已经领取过
                        if (error.code == 20008) {
                            rewardPending = false;
                            toast(R.string.qifu_get_reward_one);
                            HongYunUtils.setHongYunLiBao(getBaseContext());
                        } else {
                            toast(R.string.qifu_gethongyun_fail);
                        }
                    }
                });
            }
        }
    };
    /**
     * Bound to the main looper, so loader callbacks arriving on any thread run their UI work on
     * the main thread; any exception while handling a message is printed and dropped.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case MSG_ID_CHECK_GOD:
                        // checkBaseData resets a stored version to 0 when its table is empty, so
                        // the loading dialog is hidden only after both stored versions read above
                        // 1. The gongping case below applies the same test, so whichever base load
                        // finishes second hides it.
                        long godVersionServer = (Long) SpUtils.get(getActivity(), "QIFUTAI_GOD_DATA_VERSION", 0L);
                        long gongPingVersionServer = (Long) SpUtils.get(getActivity(), "QIFUTAI_GONGPING_DATA_VERSION", 0L);
                        if (godVersionServer > 1L && gongPingVersionServer > 1L) {
                            setLoadingVisible(false);
                        }
                        break;
                    case MSG_ID_CHECK_GONGPING:
                        long godVersionServer2 = (Long) SpUtils.get(getActivity(), "QIFUTAI_GOD_DATA_VERSION", 0L);
                        long gongPingVersionServer2 = (Long) SpUtils.get(getActivity(), "QIFUTAI_GONGPING_DATA_VERSION", 0L);
                        if (godVersionServer2 > 1L && gongPingVersionServer2 > 1L) {
                            setLoadingVisible(false);

                        }

                        break;

                    case MSG_ID_UPDATE_USER_GONGPING:
                        // Only the first successful user-offering load rebuilds all pages (type
                        // 2); later ones just hide the loading dialog.
                        if (msg.arg1 == 1 && !godsLoaded) {
                            godsLoaded = true;
                            updateAdpter(0, 2);
                            jumpOutLogged = true;
                        }
                        setLoadingVisible(false);
                        break;

                    // Example: if the god load succeeds first, preferLocalData becomes true but
                    // dataFresh is still false, so nothing happens. When this offering load then
                    // succeeds, both are true: the check time is stamped, which restarts the
                    // two-hour window, and the user gods are loaded once.
                    case MSG_ID_UPDATE_GONGPING:
                        if (msg.arg1 == 1) {
                            dataFresh = true;
                        }

                        if (preferLocalData && dataFresh) {
                            setLoadingVisible(false);
                            SpUtils.put(MainActivity.this, "QIFUTAI_LAST_CHECK_BASE_DATA_1", System.currentTimeMillis());
                            runLoadUserGodsOnce();
                        }
                        break;
                    // Mirror of the case above with the roles of the two flags swapped; whichever
                    // success arrives second triggers the user-god load.
                    case MSG_ID_UPDATE_GODS:
                        if (msg.arg1 == 1) {
                            preferLocalData = true;
                        }
                        if (preferLocalData && dataFresh) {
                            setLoadingVisible(false);
                            SpUtils.put(MainActivity.this, "QIFUTAI_LAST_CHECK_BASE_DATA_1", System.currentTimeMillis());
                            runLoadUserGodsOnce();
                        }

                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * On the god-update broadcast, reloads the user's gods from the server and then rebuilds every
     * page. The rebuild runs even when the load failed, and restores mPosition rather than a
     * pending god.
     */
    public BroadcastReceiver daXianReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            GodDataLoader loader = new GodDataLoader(new GodDataLoader.ResultCallback() {

                @Override
                public void onResult(int resultSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The rebuild is posted to the UI thread because the loader callback
                            // thread is not guaranteed to be the main one.
                            if (pagerAdapter == null) return;
                            pagerAdapter.clearTab();
                            pagerAdapter = new QifuPagerAdapter(getSupportFragmentManager(), MainActivity.this);
                            viewPager.removeAllViews();
                            initGodPages();
                            if (myGods == null || myGods.size() == 0) {
                                // With no gods, saveLastDaXian(0, ...) stores the data of god 1 as
                                // the last god, because the lookup of id 0 returns a row with id 0
                                // and falls back.
                                saveLastDaXian(0, 0, 0, 0L);
                            }
                            viewPager.setAdapter(pagerAdapter);
                            // Reselects the page that was current before the rebuild; if the list
                            // shrank, the ViewPager receives an index past the new last god.
                            viewPager.setCurrentItem(mPosition);

                        }
                    });

                }
            });
            loader.loadUserGods("" + currentUserId);
        }
    };

    /**
     * Shows the animated compensation button. Precondition: call it at most once per activity,
     * because a ViewStub leaves its parent once inflated and cannot be inflated again.
     */
    public final void inflateBuChangStatic() {
        final ViewStub buChangStub = (ViewStub) findViewById(R.id.qifu_taihome_buchang_vs);
        // The image view exists only after inflation, so the lookup below must follow this call.
        buChangStub.inflate();
        ImageView buChangImage = (ImageView) findViewById(R.id.qifu_taihome_buchang_iv);
        // The cast requires the image's background in the layout to be an animation-list drawable;
        // onDestroy stops and drops this animation.
        buChangAnim = (AnimationDrawable) buChangImage.getBackground();
        buChangAnim.start();

        buChangImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Network is checked before the progress dialog is shown, so an offline tap only
                // shows a toast.
                if (!NetworkUtils.checkNetStatus(MainActivity.this)) {
                    toast(R.string.qifu_netwrok_unavailable);
                    return;
                }

                // The progress dialog is created once and shared with the logged-in bonus claim in
                // showHongYunDialog.
                if (buChangDialog == null) {
                    buChangDialog = new BuChangDialog(MainActivity.this);
                }
                buChangDialog.show();
                //向服务器发送 补偿领取的 请求
                qifuApi.RequestBuChangOffer(currentUserId, new HttpCallback() {
                    @Override
                    public void onSuccess(String content) {
                        buChangDialog.dismiss();
                        // Success content is a JSON object whose "score" field holds the granted
                        // points. Example: {"score":50} with userScore 120 shows the dialog and
                        // redraws 170. A score of 0 or a missing field grants nothing and leaves
                        // the button visible.
                        ResultData data = ResultConverter.convert(content);
                        if (data.isSuccess()) {
                            String score = null;
                            try {
                                score = data.getContent();
                                JSONObject jsonObject = new JSONObject(score);
                                int scoreInt = jsonObject.optInt("score");
                                if (scoreInt > 0) {
                                    BuChangScoreDialog buChangScoreDialog = new BuChangScoreDialog(MainActivity.this, "" + scoreInt);
                                    buChangScoreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // The compensation button is hidden only after the
                                            // user closes the granted-score dialog.
                                            buChangStub.setVisibility(View.GONE);

                                        }
                                    });
                                    buChangScoreDialog.show();
                                    setScoreTv(scoreInt);
                                }
                                String str = "####  补偿供品的积分： " + content;

                            } catch (JSONException e) {
                                e.printStackTrace();
                                String str = "####  补偿供品的积分解析失败： " + content;
                            }
                        }
                    }

                    @Override
                    public void onError(HttpError error) {
                        buChangDialog.dismiss();
                        toast(R.string.qifu_bufubi_fail);
                    }
                });

            }
        });
    }

    /**
     * Share entry that is blocked after the first tap until onResume. It shares a snapshot of the
     * pager when at least one god exists; otherwise it asks the user to enshrine one first.
     */
    public void onShareClick(View v) {
        // Taps from the slideshow menu item are ignored here.
        if (v.getId() == R.id.qifutai_menu_diashow) {
            return;
        }
        if (shareClicked) {
            return;
        }
        shareClicked = true;

        if (myGods != null && myGods.size() > 0) {
            ShareHelper.showSharePhotoView(viewPager);
        } else {
            Toast rs = Toast.makeText(this, R.string.qifu_qingxian_must, Toast.LENGTH_LONG);
            rs.show();
            VdsAgent.showToast(rs);
        }
        StatUtils.onEvent("V950_qifu_qifutai_shezhi_click", "分享");
    }

    /**
     * Starts the looping background sound. MediaPlayer.create returns a prepared player, so stop
     * followed by prepare brings it back to the prepared state that start needs. Errors from
     * prepare are printed and start is still called.
     */
    public void playTaiJiYun() {
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.qifu_taijiyun);
        mediaPlayer.setLooping(true);
        mediaPlayer.stop();
        try {
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
        mediaPlayer.start();
    }

    /**
     * Stops and releases the player, then nulls the field, so the later call from onDestroy after
     * onBackPressed does nothing.
     */
    public void stopTaiJiYun() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * Opens the user's god list with request code 501, whose results onActivityResult handles.
     * Without any god it only shows a toast.
     */
    public void onPrayProgressClick(View v) {
        if (myGods != null && myGods.size() > 0) {
            QifuNavigator.launchUserGodListActivity(this, 501);
        } else {
            Toast toast = Toast.makeText(this, R.string.qifu_qingxian_must, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
        StatUtils.onEvent("祈福台_顶部按钮_我的祈福：V950_qifu_qifutai_wodeqifu_click");
    }

    /**
     * A reused instance receives the new extras here. A nonzero userGodId selects that god's page,
     * and setIntent makes onResume read the new intent's one-shot action.
     */
    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        int userGodId = intent.getIntExtra("userGodId", 0);
        if (userGodId != 0) {
            updateAdpter(userGodId, 0);
        }
        if (intent != null) {
            setIntent(intent);
        }
    }

    /**
     * Changes the pager by type. Type 0 selects the page of god id update; type 2 rebuilds every
     * page from the database; type 3 selects like type 0 and then notifies the adapter. Any other
     * type does nothing.
     */
    public void updateAdpter(int update, int type) {
        int index = -1;
        switch (type) {
            // index is incremented before each test, so on a match it equals that god's list
            // position. Example: god ids [3, 23, 9] with update 7 selects index 1, because ids 7,
            // 23 and 25 match each other. With no match, index ends at size()-1, the last god
            // page.
            case 0:
                for (UserGod userGod : myGods) {
                    index++;
                    if (userGod.getGodid() == update
                            || ((update == 7 || update == 23 || update == 25) && (userGod.getGodid() == 7 || userGod.getGodid() == 23 || userGod.getGodid() == 25))) {
                        break;
                    }
                }
                viewPager.setCurrentItem(index);
                return;
            // Clears the old tabs, creates a fresh adapter and reassigns it, so fragments are
            // built anew for the current database rows.
            case 2:
                pagerAdapter.clearTab();
                pagerAdapter = new QifuPagerAdapter(getSupportFragmentManager(), MainActivity.this);
                viewPager.removeAllViews();
                initGodPages();
                if (myGods == null || myGods.size() == 0) {
                    saveLastDaXian(0, 0, 0, 0L);
                }
                viewPager.setAdapter(pagerAdapter);
                // A god requested by onResume before this rebuild would otherwise lose its
                // selection, so it is reselected here and the request cleared.
                if (pendingGodIndex != -1) {
                    updateAdpter(pendingGodIndex, 0);
                    pendingGodIndex = -1;
                }
                return;
            case 3:
                for (UserGod userGod : myGods) {
                    index++;
                    if (userGod.getGodid() == update
                            || ((update == 7 || update == 23 || update == 25) && (userGod.getGodid() == 7 || userGod.getGodid() == 23 || userGod.getGodid() == 25))) {
                        break;
                    }
                }
                viewPager.setCurrentItem(index);
                // The notify makes existing fragments redraw after a change reported by the god
                // list screen.
                pagerAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }

    /**
     * initView must run before init, because building the pages needs the adapter and the dot
     * group created there. The receivers registered in initView are unregistered in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCaiGodActiveHelp = new CaiGodHelper();
        QiFuDataManager.getInstance();
        qifuApi = QifuHttpApi.getInstance();
        StatUtils.onEvent("进入祈福台主界面：v1024_qifutai_enter");
        initView();
        SpUtils.put(this, ENTER_QIEUTAI_ACTIVITY, Boolean.TRUE);
        MobclickAgent.onEvent(this, StatIds.GROUP_QIFUTAI_SHANGGONG, StatIds.GROUP_QIFUTAI_SHANGGONG_ENTER);
        MobclickAgent.onEvent(this, StatIds.GROUP_QIFUTAI_JUMP, StatIds.GROUP_QIFUTAI_JUMP_ENTER);
        init();
        handleNewYearJump();
        showHongYunDialog();
        // The compensation status is checked only when a user is logged in, because the request is
        // keyed by currentUserId.
        if (LoginCenter.getMsgHandler().getUserInFo() != null) {
            requestTransFormStatus();
        }
        // The stay-duration timer started here is ended in onDestroy.
        timeLengthStat = new TimeLengthStat(this);
        timeLengthStat.moduleTimeLengthStart(StatIds.TIMELENGTH_QIFUTAI);
    }

    /**
     * Runs only when the launch intent asks for a holiday jump. Type 100 opens the package screen
     * through the navigator, type 103 opens the mall with the id, and any other type, including -1
     * when the extra is missing, opens the god list with both extras.
     */
    public final void handleNewYearJump() {
        if (!getIntent().getBooleanExtra("qifutai_newyear_jump", false)) {
            return;
        }

        Intent jumpIntent = null;
        int newYearId = getIntent().getIntExtra("qifu_newyear_id", -1);
        int type = getIntent().getIntExtra("qifu_newyear_type", -1);
        if (type == 100) {
            QifuNavigator.launchNewTaoCanActivity(this, -1);
        } else if (type == 103) {
            jumpIntent = new Intent(this, QifuMallActivity.class);
            jumpIntent.putExtra("qifu_newyear_id", newYearId);
        } else {
            jumpIntent = new Intent(this, GodListActivity.class);
            jumpIntent.putExtra("qifu_newyear_id", newYearId);
            jumpIntent.putExtra("qifu_newyear_type", type);
        }

        // Type 100 launches its screen itself, leaving jumpIntent null.
        if (jumpIntent != null) {
            startActivity(jumpIntent);
        }

    }

    /**
     * Compares the database row count with myGods. Fewer rows cause a full rebuild. More rows
     * append a page for only the last database row. Example: 2 in memory and 3 in the database
     * appends row index 2. Equal counts change nothing.
     */
    public void checkUserGodChange() {
        try {
            List<UserGod> userGods = QifutaiDbUtil.queryAllUserGods();
            if (userGods.size() < myGods.size()) {
                updateAdpter(0, 2);
            } else if (userGods.size() > myGods.size()) {
                addUserGodPage(userGods.get(userGods.size() - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a page for a newly added god, showing a wish-success dialog first if the god already
     * has a wish.
     */
    public final void addUserGodPage(UserGod userGod) {
        if (userGod.getWishid() != 0) {
            new WishSuccessDialog(this).show();
        }
        myGods.add(userGod);
        int index = myGods.size() - 1;
        Bundle bundle = new Bundle();
        // Before the add there were n gods and n+1 pages. The tab added with position n+1 becomes
        // the new trailing page, and the selected page n now maps to the new god. Example: 2 gods
        // on pages 0-2; after the add, page 2 shows the new god and page 3 is the extra one.
        int position = index + 1;
        bundle.putInt("position", position);
        pagerAdapter.addTab(makeFragmentName(viewPager.getId(), position), MainQifuFragment.class, bundle);
        ImageView imaveView = createGuidePoint();
        imaveView.setBackgroundResource(GuidePointRes.guidepoints[0]);
        guidePointGroup.addView(imaveView);
        setMargins(imaveView, 6, 0, 0, 0);
        viewPager.setCurrentItem(index);
        updateGuidePoints(index);
        // The first enshrined god also becomes the stored last god, with zero day counts.
        if (myGods.size() == 1) {
            saveLastDaXian(userGod.getGodid(), 0, 0, 0L);
        }
        // Marks this god id in a per-god preference with the value 1.
        SpUtils.put(this, "qifutai_localpush" + userGod.getGodid(), 1);
    }

    /**
     * On a background thread, uploads every local offering of the current user whose date string
     * matches today's. A successful upload deletes the local row, so only rows not yet accepted
     * are sent again on the next call.
     */
    public final void uploadTodayGongFeng() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<GongFeng> mGongFengs = QifutaiDbUtil.queryAllGongFengByUserId(currentUserId);
                for (GongFeng gongFeng : mGongFengs) {
                    long time = gongFeng.getTime();
                    String dateToStr = DateUtils.dateToStr(new Date(time));
                    String stringDateShort = DateUtils.getStringDateShort();
                    //将当天的供奉进行上传
                    if (dateToStr.equals(stringDateShort)) {

                        updateGongFeng(gongFeng.getId(), gongFeng.getGodid(), gongFeng.getUsergodid());
                    }
                }

            }
        }).start();
    }

    /**
     * Chooses the loads by comparing the last stamped check with now and by whether the god and
     * gongping tables are empty. An empty table has its version reset and its base data reloaded;
     * if both are filled, switching to traditional characters reloads both. Then, after more than
     * two hours (absolute difference, so a clock set back also counts) or with both tables empty,
     * both flags are cleared and gods and gongping are both loaded. Example: last check 3 h ago
     * with both filled runs both loads; 1 h ago with both filled goes straight to loadUserGods.
     */
    public final void checkBaseData() {
        long last = (Long) SpUtils.get(this, "QIFUTAI_LAST_CHECK_BASE_DATA_1", 0L);
        long now = System.currentTimeMillis();
        long interval = now - last;
        List<God> gods = QifutaiDbUtil.queryAllGod();
        List<GongPing> gongPings = QifutaiDbUtil.queryAllGongPing();
        boolean curFt = (Boolean) SpUtils.get(this, "QIFUTAI_IS_FANTI", Boolean.FALSE);
        boolean ft = FantiSettings.getSettings().isFanti();
        if (gods.size() == 0 || gongPings.size() == 0) {
            if (gods.size() == 0) {
                SpUtils.put(this, "QIFUTAI_GOD_DATA_VERSION", 0L);
                loadDaXianData();

            }
            if (gongPings.size() == 0) {
                SpUtils.put(this, "QIFUTAI_GONGPING_DATA_VERSION", 0L);
                loadGongPingData();
            }
        } else {
            if (!curFt && ft) {
                loadDaXianData();
                loadGongPingData();
            }
        }

        // 超过两小时或本地无数据时从服务器取数据
        if (Math.abs(interval) > 7200000L || (gods.size() == 0 && gongPings.size() == 0)) {
            preferLocalData = false;
            dataFresh = false;
            loadGods();
        } else {
            // Within two hours, empty gods with filled gongping only need the god load; dataFresh
            // is preset so that god success alone proceeds.
            if (gods.size() == 0 && gongPings.size() != 0) {
                preferLocalData = false;
                dataFresh = true;
                loadGods();
                return;
            }
            // The branches above have excluded the other cases, so this is true only when both
            // tables are filled. The user gods are then loaded directly, bypassing the base loads
            // and the once-only guard.
            if (gods.size() == 0 || gongPings.size() != 0) {
                loadUserGods();
                return;
            }
            // The only remaining case is filled gods and empty gongping: preferLocalData is preset
            // so that gongping success alone proceeds.
            preferLocalData = true;
            dataFresh = false;
        }
        // Reached after the stale or both-empty branch and after the case just above; either way
        // the gongping result is what completes the pair.
        loadGongPing();
    }

    /**
     * Reloads the base god data; the result arrives as MSG_ID_CHECK_GOD.
     */
    public final void loadDaXianData() {
        GodDataLoader loader = new GodDataLoader(new GodDataLoader.ResultCallback() {
            @Override
            public void onResult(int resultSuccess) {
                Message msg = new Message();
                msg.what = MSG_ID_CHECK_GOD;
                msg.arg1 = resultSuccess;
                messageHandler.sendMessage(msg);
            }
        });
        loader.setDaXianData();
    }

    /**
     * Reloads the base gongping data; the result arrives as MSG_ID_CHECK_GONGPING.
     */
    public final void loadGongPingData() {
        GodDataLoader loader = new GodDataLoader(new GodDataLoader.ResultCallback() {
            @Override
            public void onResult(int resultSuccess) {
                Message msg = new Message();
                msg.what = MSG_ID_CHECK_GONGPING;
                msg.arg1 = resultSuccess;
                messageHandler.sendMessage(msg);
            }
        });
        loader.setGongPingData();
    }

    /**
     * Loads the god list from the server; the result arrives as MSG_ID_UPDATE_GODS and may set
     * preferLocalData.
     */
    public final void loadGods() {
        GodDataLoader loader = new GodDataLoader(new GodDataLoader.ResultCallback() {
            @Override
            public void onResult(int resultSuccess) {
                Message msg = new Message();
                msg.what = MSG_ID_UPDATE_GODS;
                msg.arg1 = resultSuccess;
                messageHandler.sendMessage(msg);
            }
        });
        loader.loadGods();
    }

    /**
     * Loads the gongping list from the server; the result arrives as MSG_ID_UPDATE_GONGPING and
     * may set dataFresh.
     */
    public final void loadGongPing() {
        GodDataLoader loader = new GodDataLoader(new GodDataLoader.ResultCallback() {
            @Override
            public void onResult(int resultSuccess) {
                Message msg = new Message();
                msg.what = MSG_ID_UPDATE_GONGPING;
                msg.arg1 = resultSuccess;
                messageHandler.sendMessage(msg);
            }
        });
        loader.loadGongPing();
    }


    /**
     * Loads the current user's offerings; the result arrives as MSG_ID_UPDATE_USER_GONGPING, whose
     * first success rebuilds the pages.
     */
    public final void loadUserGongPing() {
        GodDataLoader loader = new GodDataLoader(new GodDataLoader.ResultCallback() {
            @Override
            public void onResult(int resultSuccess) {

                Message msg = new Message();
                msg.what = MSG_ID_UPDATE_USER_GONGPING;
                msg.arg1 = resultSuccess;
                messageHandler.sendMessage(msg);
            }
        });
        loader.loadUserGongPing("" + currentUserId);
    }

    /**
     * Plays the heart pulse and a floating "+add" label, which is hidden when its animation ends.
     * It shows nothing while the heart row is hidden and changes no stored value.
     */
    public void addHeartAnim(int add) {
        if (heartLayout.getVisibility() != View.VISIBLE) return;

        Animation scaleAnim = AnimationUtils.loadAnimation(this, R.anim.qifu_score_anim);
        heartIcon.startAnimation(scaleAnim);
        Animation upAnim = AnimationUtils.loadAnimation(this, R.anim.qifu_score_anim2);
        upAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                addHeartText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(addHeartText, View.GONE);
            }
        });
        String addText = "+" + add;
        addHeartText.setText(addText);
        addHeartText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(addHeartText, View.VISIBLE);
        addHeartText.startAnimation(upAnim);
    }

    /**
     * Plays the score pulse and a floating "+add" label. Display only: the number itself changes
     * through setScoreTv.
     */
    public void addScoreAnim(int add) {
        Animation scaleAnim = AnimationUtils.loadAnimation(this, R.anim.qifu_score_anim);
        scoreIcon.startAnimation(scaleAnim);
        Animation upAnim = AnimationUtils.loadAnimation(this, R.anim.qifu_score_anim2);
        upAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                addScoreText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(addScoreText, View.GONE);
            }
        });
        String addText = "+" + add;
        addScoreText.setText(addText);
        addScoreText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(addScoreText, View.VISIBLE);
        addScoreText.startAnimation(upAnim);
    }

    /**
     * Request code 501 routes the result of the wish screen to onActivityResult.
     */
    public void gotoMakeWish(int godId, int userGodId) {
        QifuNavigator.launchMarkActivity(this, godId, userGodId, 501);
    }

    public final void launchNewTaoCan(int godId) {
        QifuNavigator.launchNewTaoCanActivity(this, godId);
    }

    /**
     * Called from onCreate and again from onResume after a login, so it must not register
     * receivers or create views.
     */
    public final void init() {
        initData();
    }

    public void initData() {
        initGodPages();

        // The base-data check is deferred by 100 ms through messageHandler, so the pages built
        // from local rows are in place before any server result rebuilds them.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkBaseData();
            }
        }, 100L);
    }

    /**
     * Must run once per instance: it inflates the layout and registers two receivers that
     * onDestroy unregisters exactly once.
     */
    public final void initView() {
        setContentView(R.layout.dramevex_qifutai_main_layout);
        // The shared top bar is hidden, because this layout supplies its own back and menu
        // buttons.
        LinearLayout topbar = getTopBarView();
        topbar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(topbar, View.GONE);
        guidePointGroup = (LinearLayout) findViewById(R.id.guide_piont_group);
        backView = (ImageView) findViewById(R.id.dramevex_qifu_back);
        moreView = (ImageView) findViewById(R.id.dramevex_qifu_more);
        scoreText = (TextView) findViewById(R.id.dramevex_user_score_tv);
        scoreIcon = (ImageView) findViewById(R.id.dramevex_user_score_iv);
        addScoreText = (TextView) findViewById(R.id.dramevex_add_score_tv);

        heartIcon = (ImageView) findViewById(R.id.dramevex_user_heart_iv);
        addHeartText = (TextView) findViewById(R.id.dramevex_add_heart_tv);

        fudeText = (TextView) findViewById(R.id.qifu_fude_tv);
        heartLayout = (LinearLayout) findViewById(R.id.qifu_heart_layout);

        FrameLayout vwg = (FrameLayout) findViewById(R.id.vwg_menu);
        viewPager = (ViewPager) findViewById(R.id.dramevex_qifutai_viewpager);
        viewPager.addOnPageChangeListener(this);
        // The adapter starts empty; initGodPages fills it once init runs.
        pagerAdapter = new QifuPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);

        backView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        fudeText.setOnClickListener(this);

        scoreText.setOnClickListener(this);
        // When no user is logged in, currentUserId stays empty and the score stays 0.
        TalvavanUserInFo infoBean = LoginCenter.getMsgHandler().getUserInFo();
        if (infoBean != null) {
            currentUserId = LoginCenter.getMsgHandler().getUserId();
            userScore = infoBean.getScore();
        }
        registerReceiver(loginReceiver, new IntentFilter("mmc.talvavan.login.action"));
        registerReceiver(daXianReceiver, new IntentFilter("qifutai_daxian_update"));
        setScoreTv(0);
    }

    /**
     * Hides the heart row and merit text, or shows them for a god; callers pass the UserGod row id
     * as godId. A negative merit displays as 0. Example: fude -5 shows the tip text followed by "
     * 0".
     */
    public void setCurrentHeart(long godId, long fude, boolean visble) {
        if (!visble) {
            heartLayout.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(heartLayout, View.INVISIBLE);
            fudeText.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(fudeText, View.INVISIBLE);
        } else {
            currentUserGodId = godId;
            heartLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(heartLayout, View.VISIBLE);
            fudeText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fudeText, View.VISIBLE);

            if (fude < 0) {
                fude = 0;
            }
            String showTxt = this.getString(R.string.qifu_fude_tip) + " " + fude;
            fudeText.setText(showTxt);
        }
    }

    /**
     * The loading dialog is built once and reused; it cannot be closed by touching outside, but
     * back dismisses it. Hiding is skipped when it is absent or not showing.
     */
    public final void setLoadingVisible(boolean visble) {
        if (visble) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setContentView(R.layout.dramevex_loading_layout);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setHandler(new LoadingDialog.BackListener() {
                    @Override
                    public void onBack() {
                        loadingDialog.dismiss();
                    }
                });
                ImageView loadingIv = (ImageView) loadingDialog.findViewById(R.id.loading_circle_iv);
                Animation animation = AnimationUtils.loadAnimation(getMMCApplication(),
                        R.anim.default_loading);
                loadingIv.startAnimation(animation);
            }
            loadingDialog.show();
        } else {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    /**
     * Margins are set only when the view already has margin-capable layout params. Guide dots are
     * added to their LinearLayout first, which replaces their plain params with its own, so the 6
     * px left margin takes effect.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Fetches fresh user info when logged in and replaces the score with the server value, then
     * redraws it.
     */
    public void reFreshUserInfo() {
        if (LoginCenter.getMsgHandler().getUserInFo() != null) {
            new UserInfoFetcher().getUserInFo(this, new UserInfoFetcher.UserInfoCallback() {
                @Override
                public void onReceivedUserInFo(TalvavanUserInFo talvavanUserInFo) {
                    userScore = talvavanUserInFo.getScore();
                    setScoreTv(0);
                }
            });
        }
    }

    /**
     * The callback keeps the local offering row and user god ids so its success handler can update
     * and delete them.
     */
    public final void updateGongFeng(long gongFengId, int godId, long userGodId) {
        QifuHttpApi.getInstance().RequestUpdateGongFeng(currentUserId, "" + godId, "" + userGodId, new GongFengUpdateCallback(gongFengId, userGodId));
    }

    /**
     * Saves the given god as the last god under per-user keys. The index key stores the requested
     * godid even when the lookup falls back to god 1 because it returned a row with id 0.
     */
    public final void saveLastDaXian(int godid, int continueDays, int totalDays, long times) {
        God god = QifutaiDbUtil.queryGodById(godid);
        if (god.getId() == 0) {
            int newGodid = 1;
            god = QifutaiDbUtil.queryGodById(newGodid);
        }
        SpUtils.put(this, "qifutai_last_daxian_url" + currentUserId, god.getUrl());
        SpUtils.put(this, "qifutai_last_daxian_name2" + currentUserId, god.getName());
        SpUtils.put(this, "qifutai_last_daxian_type" + currentUserId, god.getType());
        SpUtils.put(this, "qifutai_last_daxian_index" + currentUserId, godid);
        SpUtils.put(this, "qifutai_last_daxian_continue_day" + currentUserId, continueDays);
        SpUtils.put(this, "qifutai_last_daxian_total_day" + currentUserId, totalDays);
        SpUtils.put(this, "qifutai_last_daxian_time" + currentUserId, times);
    }

    /**
     * Rebuilds the tabs and dots from the database with one extra trailing page. Example: 3 gods
     * give 4 tabs and 4 dots, with dot 0 marked selected.
     */
    public final void initGodPages() {
        myGods = QifutaiDbUtil.queryAllUserGods();
        int count = myGods != null ? myGods.size() + 1 : 1;
        guidePointGroup.removeAllViews();
        pagerAdapter.clearTab();
        for (int i = 0; i < count; i++) {
            // Tags follow the "android:switcher:viewId:index" format that FragmentPagerAdapter
            // uses for its fragment tags.
            String tag = makeFragmentName(viewPager.getId(), i);
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            pagerAdapter.addTab(tag, MainQifuFragment.class, bundle);
            ImageView imaveView = createGuidePoint();
            Integer[] guidepoints = GuidePointRes.guidepoints;
            imaveView.setBackgroundResource(i == 0 ? guidepoints[0] : guidepoints[1]);
            guidePointGroup.addView(imaveView);
            setMargins(imaveView, 6, 0, 0, 0);
        }
        // The first god is stored as the last god only when this user has no stored last-god type
        // yet.
        String type = (String) SpUtils.get(this, "qifutai_last_daxian_type" + currentUserId, "");
        if (myGods.size() > 0 && type.equals("")) {
            UserGod daxian = myGods.get(0);
            saveLastDaXian(daxian.getGodid(), daxian.getContinue_days(), daxian.getTotal_days(), daxian.getUpdate_time());
        }
    }

    /**
     * Builds the tag string that matches FragmentPagerAdapter's own naming for the page at index.
     */
    public final String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    public final ImageView createGuidePoint() {
        ImageView imaveView = new ImageView(this);
        // Raw pixel size, not density-scaled.
        imaveView.setLayoutParams(new ViewGroup.LayoutParams(15, 15));
        return imaveView;
    }

    /**
     * Handles the top buttons, the score text, the merit text and the popup menu items, and flags
     * that the user clicked something.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        hasClicked = true;
        if (v.getId() == R.id.dramevex_qifu_back) {

            finish();

        } else if (v.getId() == R.id.dramevex_qifu_more) {
            StatUtils.onEvent("祈福台_顶部按钮_更多：V1024_qifutai_more_click");
            showMenu();
        } else if (v.getId() == R.id.qifutai_menu_state) {
            showScoreDialog();
        } else if (v.getId() == R.id.qifutai_menu_operate) {
            showOperateDialog();

        } else if (v.getId() == R.id.qifu_fude_tv) {
            StatUtils.onEvent("祈福台_顶部_福德值：V950_qifu_qifutai_fudezhi_click");
            if (LoginCenter.getMsgHandler().getUserInFo() == null) {
                showLoginDialog(null);
            } else {
                // Merit details open only for a god page; the trailing page has no god.
                if (myGods.size() > mPosition) {
                    UserGod usergod = myGods.get(mPosition);
                    if (usergod != null) {
                        ShenFoHeartsActivity.launchActivity(getActivity(), usergod.getGodid());
                    }
                }
            }

        } else if (v.getId() == R.id.dramevex_user_score_tv) {
            StatUtils.onEvent("V950_qifu_qifutai_fubi_click");
            if (LoginCenter.getMsgHandler().getUserInFo() == null) {
                showLoginDialog(null);
            } else {
                BaseLingJiApplication.getApp().gotoUserScore();
            }
        } else if (v.getId() == R.id.qifutai_menu_voice_control) {
            // Toggles the sound and updates the menu label and the player together.
            if (voiceOn) {
                voiceOn = false;
            } else {
                voiceOn = true;
            }

            refreshVoiceControl();
            StatUtils.onEvent("V950_qifu_qifutai_shezhi_click", "声音控制");

        }
    }

    /**
     * The menu popup is inflated once and then reshown. It is focusable, and with a non-null
     * background it closes on outside touches; it drops below the more button shifted 100 px left.
     */
    public final void showMenu() {
        if (menuPopup == null) {
            View content = LayoutInflater.from(getActivity()).inflate(
                    R.layout.dramevex_qifutai_menu, null);
            content.findViewById(R.id.qifutai_menu_state)
                    .setOnClickListener(this);
            content.findViewById(R.id.qifutai_menu_operate).setOnClickListener(this);
            voiceControlButton = (Button) content.findViewById(R.id.qifutai_menu_voice_control);
            voiceControlButton.setOnClickListener(this);
            menuPopup = new PopupWindow(content,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            menuPopup.setOutsideTouchable(true);
            menuPopup.setBackgroundDrawable(new ColorDrawable());
        }
        if (menuPopup != null) {

            menuPopup.showAsDropDown(moreView, -100, 0);
            VdsAgent.showAsDropDown(menuPopup, moreView, -100, 0);
        }
    }

    /**
     * Shows the operation help dialog, creating it on first use, and logs the click.
     */
    public final void showOperateDialog() {
        StatUtils.onEvent("V950_qifu_qifutai_shezhi_click", "操作说明");
        if (operateDialog == null) {
            operateDialog = new OperateDialog(
                    getActivity(), R.style.qifu_xian_dialog);
        }
        operateDialog.show();
    }

    public final void showScoreDialog() {
        StatUtils.onEvent("V950_qifu_qifutai_shezhi_click", "福币说明");
        if (scoreDialog == null) {
            scoreDialog = new ScoreTipsDialog(getActivity(), R.style.qifu_xian_dialog);
            scoreDialog.setContentView(R.layout.dramevex_qifutai_score_dialog);
            scoreDialog.findViewById(R.id.qifu_dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    scoreDialog.dismiss();
                    StatUtils.onEvent("祈福台_顶部_福币_解说确认：v1024_qifutai_fubi_jeishuo");
                }
            });
        }
        scoreDialog.show();
    }

    /**
     * Shows at most one bonus dialog, and only when the daily flag for the current login state
     * allows it. Logged out, the dialog sends the user to log in and marks the bonus pending for
     * loginReceiver. Logged in, it claims the gift directly, with a progress dialog that closes on
     * success, failure or an already-claimed reply.
     */
    public final void showHongYunDialog() {
        if (LoginCenter.getMsgHandler().getUserInFo() == null) {
            boolean everyDayHongYun = HongYunUtils.getEveryDayHongYun(getBaseContext());
            if (!everyDayHongYun) return;
            hongYunDialog = new HongYunDialog(this, false);
            hongYunDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    LoginCenter.getMsgHandler().getMsgClick().goLogin(MainActivity.this);
                    hongYunDialog.dismiss();
                    // Set after the login screen is opened; the claim happens later in
                    // loginReceiver.
                    rewardPending = true;
                }
            });
        } else {
            boolean everyDayHongYun = HongYunUtils.getEveryDayCaiYun(getBaseContext());
            if (!everyDayHongYun) return;
            MobclickAgent.onEvent(getBaseContext(), "V950_qifu_denglulibaotanchuang_click", "开启");
            hongYunDialog = new HongYunDialog(this, true);
            hongYunDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatUtils.onEvent("祈福台领取贡品弹窗领取：v1024_qifutai_gongpin_get");
                    if (buChangDialog == null) {
                        buChangDialog = new BuChangDialog(getActivity());
                    }
                    buChangDialog.show();
                    // Both dialogs are dismissed on every outcome, so nothing blocks the screen
                    // after the claim ends.
                    CaiYunLiBaoRequester.getInstance(qifuApi).getCaiYunLiBao(LoginCenter.getMsgHandler().getUserId(), new CaiYunLiBaoListener() {
                        @Override
                        public void onGetSuccess() {
                            hongYunDialog.dismiss();
                            buChangDialog.dismiss();
                        }

                        @Override
                        public void onFailure() {
                            hongYunDialog.dismiss();
                            buChangDialog.dismiss();
                        }

                        @Override
                        public void onHaved() {
                            hongYunDialog.dismiss();
                            buChangDialog.dismiss();
                        }
                    });
                }
            });
        }
        // hongYunDialog is assigned in both branches before this line, because each branch returns
        // early when its daily flag is off.
        hongYunDialog.show();
    }

    /**
     * Keeps the menu label and the playing state in step with voiceOn; the label is updated only
     * once the menu exists.
     */
    public final void refreshVoiceControl() {
        if (voiceControlButton != null) {
            voiceControlButton.setText(getString(voiceOn ? R.string.qifu_home_voice_open : R.string.qifu_home_voice_close));
        }
        if (voiceOn) {
            playTaiJiYun();
        } else {
            stopTaiJiYun();
        }

    }

    /**
     * Shows the gift dialog for the user god of godid, passing the two counts as given.
     */
    public final void showGodDialog(int godid, int continueDays, int totalDays) {
        UserGod userGod = QifutaiDbUtil.queryUserGodByGodId(godid);
        godGiftDialog = new GodGiftDialog(this, R.style.qifu_xian_dialog, userGod, continueDays, totalDays);
        godGiftDialog.show();
    }

    /**
     * Shows lamp and treasure offering reward dialogs at most once per user god per day. A global
     * preference (default true) can turn this off. The date marker is stored before checking, so a
     * day with nothing to show still counts as shown.
     */
    public final void showGongFengRewards(UserGod usergod) {
        if (!(Boolean) PrefsUtil.get(getActivity(), "qifutai_gongfeng_show", Boolean.TRUE)) {
            return;
        }

        if (usergod == null || TextUtils.isEmpty(usergod.getTreasure())) {
            return;
        }

        // Treasure JSON holds optional lamp and treasure entries, each with a creation timestamp.
        Treasure mTreasure = (Treasure) new Gson().fromJson(usergod.getTreasure(), Treasure.class);
        if (mTreasure == null) return;
        // The per-god key stores the last day shown as a yyyy-MM-dd string, compared with today's.
        String lastTime = (String) PrefsUtil.get(getActivity(), "qifutai_gongfeng_show" + usergod.getId(), "");
        String nowTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        if (lastTime.equals(nowTime)) {
            return;
        }
        PrefsUtil.put(getActivity(), "qifutai_gongfeng_show" + usergod.getId(), nowTime);
        if (mTreasure.getLamp() != null && mTreasure.getLamp().getCreated_at() != null) {
            // The first 10 characters of created_at are its yyyy-MM-dd part; a reward created
            // today does not show the dialog.
            if (!nowTime.equals(mTreasure.getLamp().getCreated_at().substring(0, 10))) {
                MobStatWrapper.onEvent(getActivity(), "V1014_mingdeng_gongfeng_jiangli");
                new GongFengRewardDialog(getActivity(), mTreasure.getLamp().getR_name() + "供奉成功", mTreasure.getLamp().getR_image()).show();

            }
        }
        if (mTreasure.getTreasure() != null && mTreasure.getTreasure().getCreated_at() != null) {
            if (!nowTime.equals(mTreasure.getTreasure().getCreated_at().substring(0, 10))) {
                MobStatWrapper.onEvent(getActivity(), "V1014_shengp_gongfeng_jiangli");
                new GongFengRewardDialog(getActivity(), mTreasure.getTreasure().getR_name() + "供奉成功", mTreasure.getTreasure().getR_image()).show();
            }
        }
    }

    /**
     * The order matters. The share lock is cleared and page changes are picked up first. A fresh
     * login then rebuilds the pages, or else the heart is refreshed for the current page. Next the
     * user gods are reloaded and today's offerings uploaded when online, and finally any one-shot
     * action from the intent runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        shareClicked = false;
        if (godsLoaded) {
            checkUserGodChange();
        }
        // isGoLogin is cleared before init, so this full reload runs once per login broadcast.
        if (isGoLogin && LoginCenter.getMsgHandler().isLogin()) {
            isGoLogin = false;
            MobclickAgent.onEvent(getActivity(), StatIds.GROUP_QIFUTAI_LOGIN, StatIds.GROUP_QIFUTAI_LOGIN_SUCCESS);
            init();
            loadGods();
        } else {
            // myGods is re-read so that the heart row matches the database after returning from
            // another screen.
            myGods = QifutaiDbUtil.queryAllUserGods();
            if (myGods != null) {
                if (mPosition >= myGods.size()) {
                    setCurrentHeart(0, 0, false);
                } else if (myGods.get(mPosition) != null) {
                    setCurrentHeart(myGods.get(mPosition).getId(), myGods.get(mPosition).getGod_fude(), true);
                }
            }
        }
        if (NetworkUtils.checkNetStatus(this)) {
            // The user-god chain starts here only while the first rebuild has not happened.
            if (!godsLoaded && !skipReload) {
                loadUserGods();
            } else if (skipReload) {
                skipReload = false;
            }
            uploadTodayGongFeng();
        }
        // Actions come from the launch or new intent; they are zeroed and their bundle removed
        // before dispatch, so a later resume does not repeat them.
        int actionType = getIntent().getIntExtra("ACTIONTYPE_KEY", 0);
        if (actionType != 0) {
            getIntent().putExtra("ACTIONTYPE_KEY", 0);
            Bundle b = getIntent().getBundleExtra("DATA_KEY");
            getIntent().putExtra("DATA_KEY", (Bundle) null);
            // Action 8 opens the god list with the given bundle.
            if (actionType == 8) {
                onGreatImmortalClickWithData(b);
            } else if (actionType == 9 || actionType == 11) {
                pendingGodIndex = b.getInt("godid");
                updateAdpter(pendingGodIndex, 0);
            } else if (actionType == 10) {
                pendingGodIndex = b.getInt("godid");
                updateAdpter(pendingGodIndex, 0);
                launchNewTaoCan(pendingGodIndex);
            }
        }
    }

    /**
     * Clears the first-visit highlight flag and stops the sound when leaving by back.
     */
    @Override
    public void onBackPressed() {
        // 取消首次祈福台亮光标识
        SpUtils.put(this, "QIFUTAI_FIRST_BELT_LIGHT", Boolean.FALSE);
        super.onBackPressed();
        stopTaiJiYun();
    }


    /**
     * Logs the exit events, unregisters both receivers, uploads today's offerings when online, and
     * ends the stay timer before destruction.
     */
    @Override
    public void onDestroy() {
        if (!jumpOutLogged) {
            StatUtils.onEvent(StatIds.GROUP_QIFUTAI_JUMP, StatIds.GROUP_QIFUTAI_JUMP_OUT);
        }
        if (!hasClicked) {
            StatUtils.onEvent(StatIds.GROUP_QIFUTAI_JUMP, StatIds.GROUP_QIFUTAI_JUMP_COMPLETE);
        }
        stopTaiJiYun();


        // Both receivers were registered in initView, which runs once per instance, so each is
        // unregistered exactly once here.
        unregisterReceiver(loginReceiver);
        unregisterReceiver(daXianReceiver);
        if (NetworkUtils.checkNetStatus(this)) {
            uploadTodayGongFeng();
        }
        timeLengthStat.moduleTimeLengthEnd(StatIds.TIMELENGTH_QIFUTAI);

        if (buChangAnim != null) {
            buChangAnim.stop();
            buChangAnim = null;
        }

        if (loginDialog != null) {
            loginDialog.unregisterUserChanger();
        }
        super.onDestroy();
    }

    /**
     * Asks the server whether compensation was already given; a false "status" shows the
     * compensation button. Only the success callback is overridden here.
     */
    public final void requestTransFormStatus() {

        qifuApi.RequestTransFormStatus(currentUserId, new HttpCallback() {
            @Override
            public void onSuccess(String content) {
                ResultData data = ResultConverter.convert(content);
                JSONObject jsonObject;
                try {
                    if (data.isSuccess()) {
                        String dataContent = data.getContent();
                        jsonObject = new JSONObject(dataContent);
                        if (!jsonObject.optBoolean("status")) {
                            inflateBuChangStatic();
                        }

                        String str = "####  补偿供品检查的数据： " + content;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Opens the god list for result 500; a returned usergodid with result 900 selects that god and
     * refreshes the pages.
     */
    public void onGreatImmortalClick(View v) {
        StatUtils.onEvent("V950_qifu_qifutai_gongfengshenming_click");
        Intent intent = new Intent(this, GodListActivity.class);
        startActivityForResult(intent, 500);
    }

    /**
     * Same as the click handler, but forwards the action bundle to the god list; reached from
     * onResume action 8.
     */
    public void onGreatImmortalClickWithData(Bundle b) {
        Intent intent = new Intent(this, GodListActivity.class);
        intent.putExtra("DATA_KEY", b);
        startActivityForResult(intent, 500);
    }

    public void setCurrentBelt(ImageView iv) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Updates the heart row and guide dots for the newly selected page and checks that god's daily
     * offering rewards.
     */
    @Override
    public void onPageSelected(int position) {
        // Any index at or beyond myGods.size() is the trailing page, which hides the heart row.
        if (position >= myGods.size()) {
            setCurrentHeart(0, 0, false);
        } else {
            setCurrentHeart(myGods.get(position).getId(), myGods.get(position).getGod_fude(), true);
            showGongFengRewards(myGods.get(position));
        }
        mPosition = position;
        String str = "选中：" + position + "长度：" + pagerAdapter.getCount();
        updateGuidePoints(position);
    }


    /**
     * Marks dot position as selected and all others as unselected; it relies on dot index equal to
     * page index.
     */
    public final void updateGuidePoints(int position) {
        LinearLayout layoutGroup = (LinearLayout) findViewById(R.id.guide_piont_group);
        for (int i = 0; i < layoutGroup.getChildCount(); ++i) {
            if (layoutGroup.getChildAt(i) instanceof ImageView) {
                ImageView imageView = (ImageView) layoutGroup.getChildAt(i);
                Integer[] guidepoints = GuidePointRes.guidepoints;
                imageView.setBackgroundResource(i == position ? guidepoints[0] : guidepoints[1]);
            }
        }
    }

    /**
     * Routes results by request code. Any exception, such as null result data, is printed and the
     * remaining handling for that result is skipped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 200:
                    // Code 200 with result 100 selects the page of the returned god.
                    if (resultCode == 100) {
                        int godid = data.getIntExtra("userGodId", 0);
                        updateAdpter(godid, 0);
                    }
                    break;
                case 150:
                    // A wish was made: the current god is updated only if the returned user god id
                    // matches it, and is stored with the new wish and not yet complete.
                    if (resultCode == 100) {
                        Toast toast = Toast.makeText(getActivity(), R.string.qifu_wish_made, Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        long userGod = data.getLongExtra("usergodId", 0L);
                        int wishId = data.getIntExtra("wishId", 0);
                        if (myGods.size() > mPosition) {
                            UserGod mygod = myGods.get(mPosition);
                            if (userGod == mygod.getId()) {
                                mygod.setWishid(wishId);
                                mygod.setIs_complete(0);
                                QifutaiDbUtil.saveUserGod(mygod);
                            }
                        }
                    }
                    break;
                case 99:
                    // Code 99 with result 100 stores the wish and adds the heart bonus to the
                    // matching current god. The success dialog shows whenever the current page is
                    // a god page, even if the ids differ.
                    if (resultCode == 100) {
                        long userGod = data.getLongExtra("usergodId", 0L);
                        int wishid = data.getIntExtra("wishId", 0);
                        if (myGods.size() > mPosition) {
                            UserGod mygod = myGods.get(mPosition);
                            if (userGod == mygod.getId()) {
                                mygod.setWishid(wishid);
                                mygod.setHearts(mygod.getHearts() + HeartUtils.getHearts(1));
                                QifutaiDbUtil.saveUserGod(mygod);
                                viewPager.setCurrentItem(mPosition);
                            }
                            WishSuccessDialog dialog = new WishSuccessDialog(this);
                            dialog.show();
                        }
                    }
                    if (resultCode == 200 && AppDebugFlags.Debug) {
                        Toast rs = Toast.makeText(this, "back form wirting wish fail " + resultCode, Toast.LENGTH_SHORT);
                        rs.show();
                        VdsAgent.showToast(rs);
                    }
                    break;
                case 1001:
                    // Offering success: reloads the user's offerings; the resulting message
                    // rebuilds the pages only if godsLoaded is still false.
                    if (resultCode == RESULT_OK) {
                        Toast toast = Toast.makeText(this, "供奉成功，福德值+1000", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        loadUserGongPing();
                    }
                    break;
                case 1234:
                    if (resultCode == RESULT_OK) {
                        new QifuTipDialog(this, 1).show();
                    }
                    break;
                case 500:
                    // Code 500 with result 900 selects the returned god and notifies the adapter
                    // (type 3).
                    if (resultCode == 900 && data != null) {
                        updateAdpter(data.getIntExtra("usergodid", 0), 3);
                    }
                    break;
                case 501:
                    // Code 501: result 100 selects the returned god; result 901 forwards the
                    // result to every fragment and then refreshes the score and the current god's
                    // merit.
                    if (resultCode == 100) {
                        int godid = data.getIntExtra("userGodId", 0);
                        updateAdpter(godid, 0);
                    }
                    if (resultCode == 901) {
                        List<Fragment> retFragment = getSupportFragmentManager().getFragments();
                        if (retFragment != null && retFragment.size() > 0) {
                            for (Fragment fragment : retFragment) {
                                fragment.onActivityResult(requestCode, resultCode, data);
                            }
                        }

                        // The score is re-read from the login info, because the launched screen
                        // may have spent or granted points.
                        TalvavanUserInFo talvavanUserInFo = LoginCenter.getMsgHandler().getUserInFo();
                        if (talvavanUserInFo != null) {
                            userScore = talvavanUserInFo.getScore();
                            setScoreTv(0);
                        }
                        UserGod userGod = QifutaiDbUtil.queryUserGodById(currentUserGodId);
                        if (userGod != null) {
                            setCurrentHeart(currentUserGodId, userGod.getGod_fude(), true);
                        }
                    }
                    break;
                default:
                    break;
            }

            // Checked after the switch: code 300 with RESULT_OK reloads the user gods, forwards
            // the result to the fragments, refreshes the user info and shows the gift dialog from
            // the package extras.
            if (resultCode == RESULT_OK) {
                if (requestCode == 300) {
                    loadUserGods();
                    List<Fragment> retFragment = getSupportFragmentManager().getFragments();
                    for (Fragment fragment : retFragment) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                    // The returned score and prize score are passed as the dialog's continue-day
                    // and total-day arguments.
                    int godid = data.getIntExtra("qifutai_taocan_godid", 0);
                    int newScore = data.getIntExtra("qifutai_taocan_score", 0);
                    int prizeScore = data.getIntExtra("qifutai_taocan_prizescore", 0);
                    reFreshUserInfo();
                    showGodDialog(godid, newScore, prizeScore);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds add to the running score and redraws it; 0 just redraws. Example: userScore 30 with add
     * 20 shows the label followed by " 50".
     */
    public void setScoreTv(int add) {
        userScore = userScore + add;
        String text = this.getString(R.string.dramevex_user_score) + " " + userScore;
        scoreText.setText(text);
        Log.e("fude", "  add:   " + add + "  userScore" + userScore);
    }

    /**
     * The login dialog is created once and registered for user changes, which onDestroy
     * unregisters. Its listener is replaced on every call, so a login tap dismisses the reward
     * dialog passed most recently.
     */
    public void showLoginDialog(final LoginRewardDialog rewardDialog) {
        if (loginDialog == null) {
            loginDialog = new LoginDialog(this);
            loginDialog.registerUserChanger();
        }
        loginDialog.setOnLoginListener(new LoginDialog.OnLoginListener() {
            @Override
            public void onClick() {
                StatUtils.onEvent("祈福台领取贡品弹窗领取：v1024_qifutai_gongpin_get");
                Dialog dialog = rewardDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onClose() {
                StatUtils.onEvent("祈福台领取贡品弹窗关闭：v1024_qifutai_gongpin_close");
            }
        });
        loginDialog.show();
    }

    /**
     * The tips dialog is reused, but its content and listeners are reset on every call so that
     * confirm closes the current parentDialog. Confirm opens the score screen and closes both
     * dialogs; cancel closes only this one.
     */
    public void showScoreTipsDialog(final Dialog parentDialog) {
        if (scoreTipsDialog == null) {
            scoreTipsDialog = new Dialog(this, R.style.qifu_xian_dialog);
        }
        scoreTipsDialog.setContentView(R.layout.qifu_get_score_tips_dialog);
        Button cancelButton = (Button) scoreTipsDialog.findViewById(R.id.qifutai_score_cancelBtn);
        Button confirmButton = (Button) scoreTipsDialog.findViewById(R.id.qifutai_score_confirmBtn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                scoreTipsDialog.cancel();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                BaseLingJiApplication.getApp().gotoUserScore();
                Dialog dialog = parentDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                scoreTipsDialog.dismiss();
            }
        });
        Dialog dialog = scoreTipsDialog;
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Opens the ranking screen and logs the click.
     */
    public void toMall(View v) {
        RankingLauncher.sfd_launchRanking(this);
        MobStatWrapper.onEvent(getActivity(), "V1014_qifutai_fudebang_click");
    }

    /**
     * Starts loadUserGods at most once per activity; the lock on the activity makes the check and
     * the set of loadingUserGods a single step.
     */
    public final void runLoadUserGodsOnce() {
        synchronized (MainActivity.this) {
            if (loadingUserGods) {
                return;
            }
            loadingUserGods = true;
            loadUserGods();
        }
    }

    /**
     * Loads the user's gods from the server. Whatever the result, it then chains to
     * loadUserGongPing, whose message rebuilds the pages on the first success.
     */
    public void loadUserGods() {
        GodDataLoader loader = new GodDataLoader(new GodDataLoader.ResultCallback() {
            @Override
            public void onResult(int resultSuccess) {
                // The offering load runs even when the god load failed, so the loading dialog is
                // hidden either way.
                loadUserGongPing();
                if (resultSuccess != 1) {
                    return;
                } else {
                    // Refreshes myGods from the database only on success, then updates the heart
                    // row for mPosition on the UI thread.
                    myGods = QifutaiDbUtil.queryAllUserGods();
                }
                if (myGods == null) return;
                if (mPosition >= myGods.size()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setCurrentHeart(0, 0, false);
                        }
                    });
                } else {
                    final UserGod userg = myGods.get(mPosition);
                    if (userg == null) return;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setCurrentHeart(myGods.get(mPosition).getId(), myGods.get(mPosition).getGod_fude(), true);
                        }
                    });
                }
            }

        });
        loader.loadUserGods("" + currentUserId);
    }

    //定义 供奉修改时候的 回调函数
    public class GongFengUpdateCallback implements HttpResultCallback<String> {

        /**
         * Ids captured at request time: the local offering row to delete after a successful
         * upload, and the user god row to update.
         */
        public long gongFengId;
        public long userGodId;

        public GongFengUpdateCallback(long id, long usergodid) {
            gongFengId = id;
            userGodId = usergodid;
        }

        @Override
        public void onSuccess(String result) {
            String logMsg = "供奉更新到服务器--" + result;
            ResultData data = ResultConverter.convert2(result);
            if (data.isSuccess()) {
                UserGod userGod = QifutaiDbUtil.queryUserGodById(userGodId);
                userGod.setContinue_days(userGod.getContinue_days() + 1);
                userGod.setUpdate_time(System.currentTimeMillis() / 1000L);
                userGod.setHearts(userGod.getHearts() + HeartUtils.getHearts(2));

                // Milestones are every 14th streak day up to 84, giving six in all: 14, 28, 42,
                // 56, 70, 84. Each is recorded once per logged-in user as "<id-day>". Example:
                // user god 12 reaching day 28 appends "<12-28>", and the contains check keeps it
                // from being added twice.
                int continueDay = userGod.getContinue_days();
                String record = (String) SpUtils.get(MainActivity.this, "QIFUTAI_PRIZE_RECORD" + currentUserId, "");
                String id = "<" + userGod.getId() + "-" + continueDay + ">";
                if (continueDay <= 84) {
                    if (continueDay % 14 == 0 && !record.contains(id) && LoginCenter.getMsgHandler().getUserInFo() != null) {
                        record += id;
                        SpUtils.put(MainActivity.this, "QIFUTAI_PRIZE_RECORD" + currentUserId, record);
                    }
                }
                QifutaiDbUtil.saveUserGod(userGod);
                QifutaiDbUtil.deleteGongFengById(gongFengId);
            }
        }

        /**
         * Errors leave the local offering row in place, so a later uploadTodayGongFeng sends it
         * again while it is still dated today.
         */
        @Override
        public void onError(HttpError error) {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onResponse(HttpResponse response) {

        }

    }

}
