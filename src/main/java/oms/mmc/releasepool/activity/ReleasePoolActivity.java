/*
 * Android screen that runs two animated feeds fed by HTTP: a vertical list of barrage text rows
 * that creeps upward one row at a time, and a single notice line that slides across a horizontal
 * strip, plus a five-page explanation pager shown over the screen. Each feed keeps a list used as
 * a stack (entries are taken from the end), an integer state, and a last-seen id sent back with
 * the next request. When a list runs dry the screen asks for other users' entries and then falls
 * back to the magic endpoint; loads from those endpoints re-enter scheduleBarrage or
 * scheduleNotice to restart the chain. Animation end listeners post the next step after a delay
 * unless onPause has set activityState to 0, and onResume restarts any feed that has left its
 * initial state 2. The static methods forward to instance members, and onCreate itself opens
 * ReleaseRecordActivity and finishes this one.
 */
package oms.mmc.releasepool.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpClient;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.error.HttpError;
import app.login.MsgHandler;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import oms.mmc.app.BaseMmcActivity;
import oms.mmc.common.base.config.ProductConfig;
import oms.mmc.pool.CommonParams;
import oms.mmc.pool.bean.Barrage;
import oms.mmc.pool.bean.Notice;
import oms.mmc.pool.dialog.ReleaseEndsDialog;
import oms.mmc.releasepool.R;
import oms.mmc.util.DeviceUtil;
import oms.mmc.util.DisplayUtil;

import org.json.JSONObject;

/**
 * Registered under an ARouter path and used as its own OnClickListener, so one onClick handles the
 * back, my-release, ranking, close-explain and go-to-release buttons.
 */
@Route(path = "/fangshengchi/activity/releasepool")
@NBSInstrumented
public class ReleasePoolActivity extends BaseMmcActivity implements View.OnClickListener {
    public static final String RELEASE_POOL_KEY = "RELEASE_POOL_KEY";

    /**
     * Request codes matched in onActivityResult: a result of 101 under code 1 starts the animation
     * screen under code 2, and a result of 123456789 under code 2 refreshes the feeds.
     */
    public static final int REQUEST_CODE_FOR_ANIMALS_PURCHASE_ACTIVITY = 1;
    public static final int REQUEST_CODE_FOR_FANG_SHENG_ANIM_ACTIVITY = 2;

    /**
     * Rows per barrage group: pollBarrageBatch takes at most this many, animateBarrageGroup needs
     * this many children, and loadOtherBarrages falls back to the magic feed when given fewer.
     */
    private static final int BARRAGE_PARAMS = 3;

    public HttpClient httpClient;
    public NBSTraceUnit _nbs_trace;
    public FrameLayout explainContainer;
    public Button myReleaseButton;
    public Button closeExplainButton;
    public LinearLayout bottomBar;
    public boolean explainShown = false;
    // 不同Activity生命周期下，所显示内容是不同的
    public int activityState = -1;

    // 跑马棚
    public final List<Barrage> barrageQueue = new ArrayList<>();
    /**
     * Pool of detached barrage row views, handed out first-in first-out by obtainBarrageView
     * before any new inflate; slideOutBarrage returns each row it removes from the top.
     */
    public Queue<View> recycledViews = new LinkedList<>();
    public HorizontalScrollView noticeBackground;
    /**
     * Barrage feed state, read and written through the synchronized accessors: 2 until the feed
     * first starts, 0 while a row or group animates, 3 when the queue ran dry or a pause stopped
     * the chain, and 1 when scheduleBarrageGroup found no batch.
     */
    public int animState = 2;
    public LinearLayout barrageContainer;
    /**
     * Pause in ms between the end of one barrage animation and the next scheduleBarrage(true).
     */
    public int barrageInterval = 2000 /* two seconds */;
    public int[] barrageHeights = new int[BARRAGE_PARAMS];
    /**
     * Scroll rate in pixels per millisecond (87.5 px per second); each barrage duration is a
     * distance in pixels divided by it.
     */
    public double scrollSpeed = 0.0875;
    public ScrollView barrageScroll;
    /**
     * One row step, set once in animateBarrageGroup to a third of the first group's measured
     * height; slideOutBarrage moves the container up by exactly this distance.
     */
    public int barrageStep;
    /**
     * Wait in ms before the barrage scroll is hidden after a load that failed or brought nothing.
     */
    public int explainDelay = 5000 /* 5 seconds */;
    // 每页 20 条跑马灯
    public int barragePerPage = 20;
    /**
     * Id of the newest other-user barrage seen, -1 until loadOtherBarrages succeeds; it is sent as
     * last_id, with -1 mapped to 0.
     */
    public int lastBarrageId = -1;
    //公告队列
    public List<Notice> noticeQueue = new ArrayList<>();
    //公告
    public ViewGroup noticeItem;
    /**
     * Notice feed state: 2 before the first notice, 0 while one slides, 3 when the queue ran dry
     * or a slide ended while paused; scheduleNotice restarts only from 2 and 3.
     */
    public int noticeState = 2;
    //公告滚动时间
    public int slideDelay = 1000;
    /**
     * How long one notice takes to cross the strip, in ms; slideDelay above is the gap after it
     * leaves before the next one starts.
     */
    public int slideDuration = 8000;
    /**
     * Makes animateBarrageGroup size the scroll view and set barrageStep only once, from the first
     * group.
     */
    public boolean heightSet = false;
    //公告重复次数5次
    public int noticeRepeat = 5;
    //每页弹窗的数量
    public int noticePerPage = 10;
    //上一个公告
    public int lastNoticeId = -1;
    public boolean firstResume = true;
    /**
     * Stays true until any button other than back is clicked; a back press while it is still true
     * logs fsc_no_operation.
     */
    public boolean showNoOperationHint = true;
    public View explainView;
    public ViewPager explainPager;

    /**
     * Static forwarders like this one give the anonymous callbacks and other classes access to
     * this instance; each reads, writes or calls the same-named instance member.
     */
    public static int getActivityState(ReleasePoolActivity releasePoolActivity) {
        return releasePoolActivity.activityState;
    }

    public static int getSlideDelay(ReleasePoolActivity releasePoolActivity) {
        return releasePoolActivity.slideDelay;
    }

    public static void loadMagicBarrages(ReleasePoolActivity releasePoolActivity) {
        releasePoolActivity.loadMagicBarrages();
    }

    public static int getLastBarrageId(ReleasePoolActivity releasePoolActivity) {
        return releasePoolActivity.lastBarrageId;
    }

    public static ScrollView getBarrageScroll(ReleasePoolActivity releasePoolActivity) {
        return releasePoolActivity.barrageScroll;
    }


    public static int getExplainDelay(ReleasePoolActivity releasePoolActivity) {
        return releasePoolActivity.explainDelay;
    }

    public static int getAnimState(ReleasePoolActivity releasePoolActivity) {
        return releasePoolActivity.getAnimState();
    }

    public static LinearLayout getBarrageContainer(ReleasePoolActivity releasePoolActivity) {
        return releasePoolActivity.barrageContainer;
    }

    public static int getBarrageInterval(ReleasePoolActivity releasePoolActivity) {
        return releasePoolActivity.barrageInterval;
    }

    public static void loadMagicNotices(ReleasePoolActivity releasePoolActivity) {
        releasePoolActivity.loadMagicNotices();
    }

    public static int getLastNoticeId(ReleasePoolActivity releasePoolActivity) {
        return releasePoolActivity.lastNoticeId;
    }

    public static void setNoticeState(ReleasePoolActivity releasePoolActivity, int noticeState) {
        releasePoolActivity.setNoticeState(noticeState);
    }

    /**
     * Returns the value just assigned, so a caller can use it in the same expression.
     */
    public static int setLastBarrageId(ReleasePoolActivity releasePoolActivity, int barrageId) {
        return releasePoolActivity.lastBarrageId = barrageId;
    }

    public static void setAnimState(ReleasePoolActivity releasePoolActivity, int state) {
        releasePoolActivity.setAnimState(state);
    }

    public static int setLastNoticeId(ReleasePoolActivity releasePoolActivity, int noticeId) {
        return releasePoolActivity.lastNoticeId = noticeId;
    }

    public static void enqueueBarrages(ReleasePoolActivity releasePoolActivity, List<Barrage> queue) {
        releasePoolActivity.enqueueBarrages(queue);
    }

    public static void recycleBarrageView(ReleasePoolActivity releasePoolActivity, View convertView) {
        releasePoolActivity.recycleBarrageView(convertView);
    }

    public static void scheduleBarrage(ReleasePoolActivity releasePoolActivity, boolean isSimplePeriod) {
        releasePoolActivity.scheduleBarrage(isSimplePeriod);
    }

    public static void scheduleNotice(ReleasePoolActivity releasePoolActivity, boolean isSimplePeriod) {
        releasePoolActivity.scheduleNotice(isSimplePeriod);
    }

    public static void animateBarrageGroup(ReleasePoolActivity releasePoolActivity, ViewGroup viewGroup) {
        releasePoolActivity.animateBarrageGroup(viewGroup);
    }

    public static void animateNotice(ReleasePoolActivity releasePoolActivity, ViewGroup viewGroup) {
        releasePoolActivity.animateNotice(viewGroup);
    }


    public static void slideOutBarrage(ReleasePoolActivity releasePoolActivity, View barrageView) {
        releasePoolActivity.slideOutBarrage(barrageView);
    }

    public static void queueNotice(ReleasePoolActivity releasePoolActivity, Notice noticeData) {
        releasePoolActivity.queueNotice(noticeData);
    }

    /**
     * Shows the end-of-release dialog when the new intent carries COMEFROM equal to 2; a missing
     * extra reads as -1 and shows nothing.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int extra = intent.getIntExtra("COMEFROM", -1);
        if (extra == 2) {
            new ReleaseEndsDialog(this).show();
        }
    }

    /**
     * Finishes without calling super, so the parent classes' default back handling is skipped.
     */
    @Override
    public void onBackPressed() {
        // 监听物理返回键
        finish();
    }

    /**
     * Opens ReleaseRecordActivity and finishes at once, so none of this screen's views are bound
     * here; the title bar is removed before any content is set, as requestWindowFeature requires.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(ReleasePoolActivity.class.getName());
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        startActivity(new Intent(ReleasePoolActivity.this, ReleaseRecordActivity.class));
        finish();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * Marks the screen active before restarting feeds, because scheduleNotice returns unless
     * activityState is 1. A feed still in state 2 has never started and is left alone; one left in
     * state 3 by a paused animation resumes with its next item.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ReleasePoolActivity.class.getName());
        super.onResume();
        activityState = 1;
        if (getNoticeState() != 2) {
            scheduleNotice(false);
        }
        if (getAnimState() != 2) {
            scheduleBarrage( false);
        }
        if (firstResume) {
            firstResume = false;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Animation end listeners check for 0 and stop their chain, setting the feed to state 3
     * instead of posting the next step.
     */
    @Override
    public void onPause() {
        super.onPause();
        activityState = 0;
    }

    /**
     * Fetches one entry (per_page 1, first page) from the mine_barrages endpoint and queues it
     * without scheduling, so it shows when the running chain next takes from the queue; since new
     * items land at the end, it comes before entries already waiting.
     */
    public void getMineBarrageData() {
        HttpRequest request = new HttpRequest.Builder("https://release-pool.example/api/v1/mine_barrages")
            .setMethod(0)
            .addParam("app_id", ProductConfig.PRODUCTID)
            .addParam("user_id", MsgHandler.getMsgHandler().getUserInFo() == null ? "" : MsgHandler.getMsgHandler().getUserId())
            .addParam("device_id", DeviceUtil.getUniqueId(this))
            .addParam("last_id", 0)
            .addParam("current_page", 1)
            .addParam("per_page", 1)
            .addParam("mmc_code_tag", CommonParams.getCodeTag())
            .addParam("mmc_operate_tag", CommonParams.getOperateTag(getActivity()))
            .addParam("mmc_package", CommonParams.getPackage(getActivity()))
            .addParam("mmc_channel", CommonParams.getChannel(getActivity()))
            .addParam("mmc_appid", CommonParams.getAppId())
            .addParam("mmc_lang", CommonParams.getLang())
            .addParam("mmc_platform", CommonParams.getPlatform())
            .build();
        Gson gson = new Gson();
        // The TypeToken subclass carries the generic ArrayList<Barrage> type so Gson builds
        // Barrage objects instead of generic maps.
        Type listType = new TypeToken<ArrayList<Barrage>>() {
        }.getType();
        httpClient.jsonObjectRequest(request, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                String d = jsonObject.optString("data");
                List<Barrage> newBarrages = (List<Barrage>) NBSGsonInstrumentation.fromJson(gson, d, listType);
                // A null or empty result ends the callback with the queue unchanged.
                if (newBarrages == null || newBarrages.size() == 0) {
                    return;
                }
                enqueueBarrages(newBarrages);
            }

            @Override
            public void onError(HttpError error) {
            }
        }, this);
    }

    /**
     * Fetches one notice from the mine_notices endpoint and adds its copies through queueNotice;
     * it does not schedule, so the notice plays when the chain next calls nextNoticeView.
     */
    public void getMineNotices() {
        HttpRequest request = new HttpRequest.Builder("https://release-pool.example/api/v1/mine_notices")
            .setMethod(0)
            .addParam("app_id", ProductConfig.PRODUCTID)
            .addParam("user_id", MsgHandler.getMsgHandler().getUserInFo() == null ? "" : MsgHandler.getMsgHandler().getUserId())
            .addParam("device_id", DeviceUtil.getUniqueId(this))
            .addParam("mmc_code_tag", CommonParams.getCodeTag())
            .addParam("mmc_operate_tag", CommonParams.getOperateTag(getActivity()))
            .addParam("mmc_package", CommonParams.getPackage(getActivity()))
            .addParam("mmc_channel", CommonParams.getChannel(getActivity()))
            .addParam("mmc_appid", CommonParams.getAppId())
            .addParam("mmc_lang", CommonParams.getLang())
            .addParam("mmc_platform", CommonParams.getPlatform())
            .addParam("per_page", 1)
            .build();
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<Notice>>() {
        }.getType();
        httpClient.jsonObjectRequest(request, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                String d = jsonObject.optString("data");
                // Without this return, fromJson would yield null and isEmpty below would throw.
                if (d.isEmpty()) {
                    return;
                }
                List<Notice> noticeData = (List<Notice>) NBSGsonInstrumentation.fromJson(gson, d, listType);
                if (noticeData.isEmpty()) {
                    return;
                }
                // Walking backwards puts the first server item last in noticeQueue, so it is taken
                // first; for [A, B] the queue becomes six Bs then six As, and A plays six times
                // before B.
                for (int i = noticeData.size() - 1; i >= 0; i--) {
                    queueNotice(noticeData.get(i));
                }
            }

            @Override
            public void onError(HttpError error) {
            }
        }, this);
    }

    /**
     * Builds the first group of up to three rows and starts its rise. With nothing queued it
     * records state 1 and stops; otherwise state 0 is set before the post, so
     * scheduleBarrage(false) calls made in between do not start a second row.
     */
    public final void scheduleBarrageGroup() {
        final ViewGroup viewGroup = buildBarrageContainer();
        if (viewGroup == null) {
            setAnimState(1);
            return;
        }
        setAnimState(0);
        // Posted so animateBarrageGroup runs on a later main-thread turn and reads the measured
        // heights of the rows just added.
        viewGroup.post(new Runnable() {
            @Override
            public void run() {
                animateBarrageGroup(viewGroup);
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        // Back exits before the flag below is cleared, so only a session with no other button
        // press logs fsc_no_operation; the instrumentation exit call must come before this early
        // return.
        if (id == R.id.btn_reture) {//返回按钮
            if (showNoOperationHint) {
                MobclickAgent.onEvent(this, "fsc_no_operation");
            }
            MobclickAgent.onEvent(this, "fsc_click_back");
            finish();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Every button other than back reaches this line.
        showNoOperationHint = false;
        if (id == R.id.btn_my_release) {//我的放生
            // Disabling the button keeps a second tap from adding explainView to its container
            // again while it is shown; hideExplain turns it back on.
            myReleaseButton.setClickable(false);
            bottomBar.setVisibility(View.INVISIBLE);
            findViewById(R.id.barrage_edgetransparentview).setVisibility(View.INVISIBLE);
            if (noticeBackground != null) {
                noticeBackground.setVisibility(View.INVISIBLE);
            }
            MobclickAgent.onEvent(this, "fsc_click_explain");
            showExplain();
        } else if (id == R.id.btn_goto_ranking) {//排行榜
            MobclickAgent.onEvent(this, "fsc_click_ranking");
            startActivity(new Intent(this, ReleaseRankingActivity.class));
        } else if (id == R.id.btn_close_explain) {
            findViewById(R.id.barrage_edgetransparentview).setVisibility(View.VISIBLE);
            if (noticeBackground != null) {
                noticeBackground.setVisibility(View.VISIBLE);
            }
            hideExplain();
        } else if (id == R.id.btn_goto_release) {
            if (noticeBackground != null) {
                noticeBackground.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.barrage_edgetransparentview).setVisibility(View.VISIBLE);
            hideExplain();
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Shows the five-page explanation inside explainContainer. Later calls reuse the inflated
     * view, re-adding it and jumping back to page 0; only the first call inflates, wires the
     * buttons and installs the pager adapter.
     */
    public final void showExplain() {
        if (explainView != null) {
            explainContainer.addView(explainView);
            explainShown = true;
            explainPager.setCurrentItem(0);
            return;
        }

        LayoutInflater layoutInflater = getLayoutInflater();
        explainView = layoutInflater.inflate(R.layout.releasepool_explain_view, null);
        TextView des = explainView.findViewById(R.id.activity_releasepool_explain_view_tv);
        explainPager = explainView.findViewById(R.id.viewpager_a);

        // The close button here and the go-to-release button on the last page both route back to
        // onClick, which hides the explanation.
        closeExplainButton = explainView.findViewById(R.id.btn_close_explain);
        closeExplainButton.setOnClickListener(this);
        View view1 = layoutInflater.inflate(R.layout.releasepool_explain_viewpager_iten_1, null);
        View view2 = layoutInflater.inflate(R.layout.releasepool_explain_viewpager_iten_2, null);
        View view3 = layoutInflater.inflate(R.layout.releasepool_explain_viewpager_iten_3, null);
        View view4 = layoutInflater.inflate(R.layout.releasepool_explain_viewpager_iten_4, null);
        View view5 = layoutInflater.inflate(R.layout.releasepool_explain_viewpager_iten_5, null);

        View gotoRelease = view5.findViewById(R.id.btn_goto_release);

        gotoRelease.setOnClickListener(this);
        explainContainer.addView(explainView);

        // mlist holds the five pages; the adapter hands back these same View objects, so the pager
        // attaches and detaches them instead of inflating again.
        final List<View> mlist = new ArrayList<>();
        mlist.add(view1);
        mlist.add(view2);
        mlist.add(view3);
        mlist.add(view4);
        mlist.add(view5);

        final ImageView img_point1 = (ImageView) explainView.findViewById(R.id.imageview_indicating_point_1);
        final ImageView img_point2 = (ImageView) explainView.findViewById(R.id.imageview_indicating_point_2);
        final ImageView img_point3 = (ImageView) explainView.findViewById(R.id.imageview_indicating_point_3);
        final ImageView img_point4 = (ImageView) explainView.findViewById(R.id.imageview_indicating_point_4);
        final ImageView img_point5 = (ImageView) explainView.findViewById(R.id.imageview_indicating_point_5);

        final List<ImageView> imglist = new ArrayList<>();
        imglist.add(img_point1);
        imglist.add(img_point2);
        imglist.add(img_point3);
        imglist.add(img_point4);
        imglist.add(img_point5);

        PagerAdapter adapter1 = new PagerAdapter() {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // destroyItem and instantiateItem detach and attach the stored page for that
                // position; isViewFromObject can compare by identity because instantiateItem
                // returns the page view itself.
                container.removeView(mlist.get(position));
            }

            @Override
            public int getCount() {
                return mlist.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mlist.get(position));
                return mlist.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

        };
        explainPager.setAdapter(adapter1);
        explainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                NBSActionInstrumentation.onPageSelectedEnter(arg0, this);
                // All five dots go back to white first, then the selected one turns yellow; the
                // description is hidden on the last page, index 4, and shown on the others.
                img_point1.setImageResource(R.drawable.releasepool_white_spots);
                img_point2.setImageResource(R.drawable.releasepool_white_spots);
                img_point3.setImageResource(R.drawable.releasepool_white_spots);
                img_point4.setImageResource(R.drawable.releasepool_white_spots);
                img_point5.setImageResource(R.drawable.releasepool_white_spots);

                imglist.get(arg0).setImageResource(R.drawable.releasepool_yellow_spot);

                if (arg0 == 4) {
                    des.setVisibility(View.INVISIBLE);
                } else {
                    des.setVisibility(View.VISIBLE);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        explainShown = true;
    }

    /**
     * Adds one row at the bottom of the running list and slides it in. An empty queue sets state 3
     * and asks loadOtherBarrages for more; that load's success path calls scheduleBarrage(false),
     * which resumes here only because the state is 3.
     */
    public final void showNextBarrage() {
        List<Barrage> d = barrageQueue;

        if (d.size() == 0) {
            setAnimState(3);
            loadOtherBarrages();
            return;
        }
        setAnimState(0);

        barrageScroll.setVisibility(View.VISIBLE);
        // Taken from the end: enqueueBarrages stores each batch reversed, so this is the earliest
        // item of the newest batch.
        Barrage barrage = d.remove(d.size() - 1);

        final View barrageView = obtainBarrageView(barrageScroll);
        TextView barrageText = (TextView) barrageView.findViewById(R.id.releasepool_barrage_text);
        barrageText.setText(Html.fromHtml(barrage.getString()));
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dipTopx = DisplayUtil.dipTopx(this, 8);
        l.setMargins(0, dipTopx, 0, 0);
        // In the running cycle the container holds three rows here, so the new row is appended at
        // index 3, the one slideOutBarrage reveals; only with more than five rows does it go to
        // index 4.
        if (barrageContainer.getChildCount() > 5) {
            barrageContainer.addView(barrageView, 4, l);
        } else {
            barrageContainer.addView(barrageView, l);
        }
        // Kept invisible until slideOutBarrage starts the shift and shows it.
        barrageView.setVisibility(View.INVISIBLE);
        barrageScroll.post(new Runnable() {
            @Override
            public void run() {
                slideOutBarrage(barrageView);
            }
        });
    }

    /**
     * Puts the next queued notice into the single notice view and starts its slide; an empty queue
     * sets state 3 and loads other users' notices, whose success calls scheduleNotice(false) to
     * restart from that state.
     */
    public final void showNextNotice() {
        final ViewGroup notice = nextNoticeView();
        if (notice == null) {
            setNoticeState(3);
            loadOtherNotices();
            return;
        }
        setNoticeState(0);
        notice.post(new Runnable() {
            @Override
            public void run() {
                animateNotice(notice);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Purchase result 101 starts FangShengAnimActivity with the chosen type, 1 when absent.
        // When that screen returns 123456789, the dialog is shown and the own notice and barrage
        // are fetched so they show next.
        switch (requestCode) {
            case REQUEST_CODE_FOR_ANIMALS_PURCHASE_ACTIVITY:
                if (resultCode == 101) {
                    Intent fangshengIntent = new Intent(ReleasePoolActivity.this, FangShengAnimActivity.class);
                    int releaseAnimalID = data.getIntExtra("type", 1);
                    fangshengIntent.putExtra("type", releaseAnimalID);
                    startActivityForResult(fangshengIntent, REQUEST_CODE_FOR_FANG_SHENG_ANIM_ACTIVITY);
                }
                break;
            case REQUEST_CODE_FOR_FANG_SHENG_ANIM_ACTIVITY:
                if (resultCode == 123456789) {//完成放生动画后显示弹窗并刷新弹幕
                    showReleaseEndsDialog();
                    getMineNotices();
                    getMineBarrageData();
                }
            default:
                break;
        }
    }

    /**
     * 获取当前动画状态
     *
     * @return 当前动画状态
     */
    public final synchronized int getAnimState() {
        return animState;
    }

    /**
     * 设置动画状态
     *
     * @param state 动画状态
     */
    public final synchronized void setAnimState(int state) {
        animState = state;
    }

    /**
     * 加载一页数量的大跑马灯数据
     */
    public final void loadMagicBarrages() {
        // Requests barragePerPage items from the magic endpoint, reached when other users'
        // barrages fall short. Results are queued and started through scheduleBarrage(false); an
        // empty result or an error while the feed is in state 3 hides the scroll after
        // explainDelay and leaves the state at 3 for onResume or a later load.
        HttpRequest request = new HttpRequest.Builder("https://release-pool.example/api/v1/magic_barrages")
            .setMethod(0)
            .addParam("app_id", ProductConfig.PRODUCTID)
            .addParam("user_id", MsgHandler.getMsgHandler().getUserInFo() == null ? "" : MsgHandler.getMsgHandler().getUserId())
            .addParam("device_id", DeviceUtil.getUniqueId(this))
            .addParam("per_page", barragePerPage)//每页20个
            .addParam("mmc_code_tag", CommonParams.getCodeTag())
            .addParam("mmc_operate_tag", CommonParams.getOperateTag(getActivity()))
            .addParam("mmc_package", CommonParams.getPackage(getActivity()))
            .addParam("mmc_channel", CommonParams.getChannel(getActivity()))
            .addParam("mmc_appid", CommonParams.getAppId())
            .addParam("mmc_lang", CommonParams.getLang())
            .addParam("mmc_platform", CommonParams.getPlatform())
            .build();
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<Barrage>>() {
        }.getType();
        httpClient.jsonObjectRequest(request, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                String d = jsonObject.optString("data");
                // fromJson returns null for an empty data string, which is treated as an empty
                // list below. getMineBarrageData and loadOtherBarrages have the same shape.
                List<Barrage> newBarrages = (List<Barrage>) NBSGsonInstrumentation.fromJson(gson, d, listType);
                if (newBarrages == null || newBarrages.size() == 0) {
                    // Only a drained feed is hidden; a row still animating keeps the scroll
                    // visible.
                    if (getAnimState() == 3) {
                        getBarrageContainer(ReleasePoolActivity.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getBarrageScroll(ReleasePoolActivity.this).setVisibility(View.INVISIBLE);
                            }
                        }, getExplainDelay(ReleasePoolActivity.this));
                    }
                    return;
                }
                enqueueBarrages(newBarrages);
                scheduleBarrage( false);//跑马灯
            }

            @Override
            public void onError(HttpError error) {
                if (getAnimState() == 3) {
                    getBarrageContainer(ReleasePoolActivity.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getBarrageScroll(ReleasePoolActivity.this).setVisibility(View.INVISIBLE);
                        }
                    }, getExplainDelay(ReleasePoolActivity.this));
                }
            }
        }, this);
    }

    /**
     * Removes up to BARRAGE_PARAMS items from the end of barrageQueue in display order and returns
     * null, not an empty list, when nothing is queued; a null element also ends the batch early.
     * For queue [C, B, A, D] it returns [D, A, B] and leaves [C].
     */
    public final List<Barrage> pollBarrageBatch() {
        if (barrageQueue.size() == 0) {
            return null;
        }
        List<Barrage> batch = new ArrayList<>();
        for (int i = 0; i < BARRAGE_PARAMS; i++) {
            int size = barrageQueue.size();
            if (size == 0) {
                break;
            }
            Barrage item = barrageQueue.remove(size - 1);
            if (item == null) {
                break;
            }
            batch.add(item);
        }
        return batch;
    }

    /**
     * Creates the vertical row container inside barrageScroll on first use, replacing whatever the
     * scroll held, then fills it with the polled batch. The container is kept even when null is
     * returned for lack of a batch, so scheduleBarrage(false) does not come back here later.
     */
    public final ViewGroup buildBarrageContainer() {
        if (barrageContainer == null) {
            barrageContainer = new LinearLayout(this);
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            barrageContainer.setOrientation(LinearLayout.VERTICAL);
            barrageContainer.setLayoutParams(l);
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            barrageScroll.removeAllViews();
            barrageScroll.addView(barrageContainer, containerParams);
        }
        List<Barrage> data = pollBarrageBatch();
        if (data == null) {
            return null;
        }
        // Hidden while being filled; animateBarrageGroup makes it visible once the rise has
        // started.
        barrageScroll.setVisibility(View.INVISIBLE);
        for (int i = 0; i < data.size(); i++) {
            View barrageView = obtainBarrageView(barrageScroll);
            TextView barrageText = (TextView) barrageView.findViewById(R.id.releasepool_barrage_text);
            barrageText.setText(Html.fromHtml(data.get(i).getString()));
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int dipTopx = DisplayUtil.dipTopx(this, 8);
            l.setMargins(0, dipTopx, 0, 0);
            barrageContainer.addView(barrageView, l);
        }
        return barrageContainer;
    }

    public final View obtainBarrageView(ScrollView barrageScroll) {
        if (recycledViews.size() > 0) {
            return recycledViews.remove();
        }

        // The scroll is passed only so the row gets matching layout params; with attachToRoot
        // false the caller does the attaching.
        return LayoutInflater.from(this).inflate(R.layout.releasepool_barrage, barrageScroll, false);
    }

    public final void recycleBarrageView(View view) {
        recycledViews.offer(view);
    }

    /**
     * Raises the whole group from below the visible area to a 20dp offset at scrollSpeed. topy is
     * the group height plus 40dp: with 20dp as 40px and a 300px group, topy is 380, barrageStep
     * 100, and the duration (380 - 40) / 0.0875 comes to 3885 ms.
     */
    public final void animateBarrageGroup(final ViewGroup viewGroup) {
        final ScrollView barrageScroll = this.barrageScroll;
        int h = viewGroup.getMeasuredHeight();
        final int dipTopx = DisplayUtil.dipTopx(this, 20);
        int topy = h + dipTopx * 2;
        if (!heightSet) {
            barrageStep = h / 3;
            // On the first group only, the scroll is resized to topy so the group fits with 20dp
            // above and below.
            ViewGroup.LayoutParams l = barrageScroll.getLayoutParams();
            l.height = topy;
            barrageScroll.setLayoutParams(l);
            barrageScroll.invalidate();
            heightSet = true;
        }
        for (int i = 0; i < barrageHeights.length; i++) {
            // A group with fewer than three rows ends the activity here, before any animation
            // starts.
            if (viewGroup.getChildAt(i) == null) {
                finish();
                return;
            }
            barrageHeights[i] = viewGroup.getChildAt(i).getMeasuredHeight();
        }

        TranslateAnimation translate = new TranslateAnimation(
            DisplayUtil.dipTopx(this, 0),
            DisplayUtil.dipTopx(this, 0),
            topy,
            dipTopx
        );
        int duration = (int) ((topy - DisplayUtil.dipTopx(this, 20)) / scrollSpeed);
        translate.setDuration(duration);
        // fillAfter keeps the group drawn at the 20dp end offset, which slideOutBarrage later
        // starts from.
        translate.setFillAfter(true);
        translate.setInterpolator(new LinearInterpolator());
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Paused: the chain stops in state 3 and onResume picks it up; otherwise the first
                // single row follows after barrageInterval.
                if (getActivityState(ReleasePoolActivity.this) == 0) {
                    setAnimState(3);
                } else {
                    getBarrageScroll(ReleasePoolActivity.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scheduleBarrage(true);
                        }
                    }, getBarrageInterval(ReleasePoolActivity.this));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewGroup.startAnimation(translate);
        barrageScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the notice from the right edge of the strip until it is fully past the left edge,
     * using the notice's measured width despite the name h; with a 600px strip and a 400px notice
     * it travels 1000px in 8000 ms. Child 1 must be an ImageView holding an AnimationDrawable,
     * which is started here.
     */
    public final void animateNotice(final ViewGroup noticeGroup) {
        int h = noticeGroup.getMeasuredWidth();
        int bgGroupWidth = noticeBackground.getMeasuredWidth();
        ImageView imageView = (ImageView) noticeGroup.getChildAt(1);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
        TranslateAnimation translate = new TranslateAnimation(
            bgGroupWidth,
            -h,
            0,
            0
        );

        translate.setDuration(slideDuration);
        translate.setFillAfter(true);
        translate.setInterpolator(new LinearInterpolator());
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Paused: state 3 lets onResume or a later load restart the feed; active: the next
                // notice follows after slideDelay.
                if (getActivityState(ReleasePoolActivity.this) == 0) {
                    setNoticeState(3);
                } else {
                    noticeGroup.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scheduleNotice( true);//触发下一个公告
                        }
                    }, getSlideDelay(ReleasePoolActivity.this));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        noticeGroup.startAnimation(translate);
        noticeItem.setVisibility(View.VISIBLE);
    }

    // 加载其他用户的跑马灯
    public final void loadOtherBarrages() {
        // Sends the newest id seen so far as last_id, or 0 before any other-user barrage has been
        // loaded.
        HttpRequest request = new HttpRequest.Builder("https://release-pool.example/api/v1/other_barrages")
            .setMethod(0)
            .addParam("app_id", ProductConfig.PRODUCTID)
            .addParam("user_id", MsgHandler.getMsgHandler().getUserInFo() == null ? "" : MsgHandler.getMsgHandler().getUserId())
            .addParam("device_id", DeviceUtil.getUniqueId(this))
            .addParam("last_id", lastBarrageId == -1 ? 0 : lastBarrageId)
            .addParam("current_page", 1)
            .addParam("per_page", barragePerPage)
            .addParam("mmc_code_tag", CommonParams.getCodeTag())
            .addParam("mmc_operate_tag", CommonParams.getOperateTag(getActivity()))
            .addParam("mmc_package", CommonParams.getPackage(getActivity()))
            .addParam("mmc_channel", CommonParams.getChannel(getActivity()))
            .addParam("mmc_appid", CommonParams.getAppId())
            .addParam("mmc_lang", CommonParams.getLang())
            .addParam("mmc_platform", CommonParams.getPlatform())
            .build();
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<Barrage>>() {
        }.getType();
        httpClient.jsonObjectRequest(request, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                String d = jsonObject.optString("data");
                List<Barrage> otherData = (List<Barrage>) NBSGsonInstrumentation.fromJson(gson, d, listType);
                // The threshold is BARRAGE_PARAMS, the number of rows a first group needs.
                if (otherData == null || otherData.size() < BARRAGE_PARAMS) {
                    // 不足三条时改为加载大跑马灯
                    loadMagicBarrages();//大跑马棚
                    return;
                }
                // Item 0's id becomes lastBarrageId and is saved under LAST_BARRAGE_INDEX; a
                // non-numeric id makes parseInt throw NumberFormatException.
                setLastBarrageId(ReleasePoolActivity.this, Integer.parseInt(otherData.get(0).getId()));
                SharedPreferences sharedPreferences = getSharedPreferences("RELEASE_POOL_DATA", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("LAST_BARRAGE_INDEX", getLastBarrageId(ReleasePoolActivity.this));
                editor.apply();
                // enqueueBarrages empties otherData while moving it; scheduleBarrage(false) then
                // continues from the state 3 set by showNextBarrage, or builds the first group if
                // no container exists yet.
                enqueueBarrages(otherData);
                scheduleBarrage( false);

            }

            @Override
            public void onError(HttpError error) {
                //请求失败时延迟隐藏跑马灯容器
                if (getBarrageScroll(ReleasePoolActivity.this) == null) {
                    return;
                }
                getBarrageScroll(ReleasePoolActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //容错处理
                        getBarrageScroll(ReleasePoolActivity.this).setVisibility(View.INVISIBLE);
                    }
                }, getExplainDelay(ReleasePoolActivity.this));
            }
        }, this);
    }

    /**
     * 加载一页数量的大公告数据
     */
    public final void loadMagicNotices() {
        // Requests noticePerPage notices from the magic endpoint; each gets six queue slots, and
        // scheduleNotice(false) starts them when the feed is in state 2 or 3.
        HttpRequest request = new HttpRequest.Builder("https://release-pool.example/api/v1/magic_notices")
            .setMethod(0)
            .addParam("app_id", ProductConfig.PRODUCTID)
            .addParam("user_id", MsgHandler.getMsgHandler().getUserInFo() == null ? "" : MsgHandler.getMsgHandler().getUserId())
            .addParam("device_id", DeviceUtil.getUniqueId(this))
            .addParam("per_page", noticePerPage)
            .addParam("mmc_code_tag", CommonParams.getCodeTag())
            .addParam("mmc_operate_tag", CommonParams.getOperateTag(getActivity()))
            .addParam("mmc_package", CommonParams.getPackage(getActivity()))
            .addParam("mmc_channel", CommonParams.getChannel(getActivity()))
            .addParam("mmc_appid", CommonParams.getAppId())
            .addParam("mmc_lang", CommonParams.getLang())
            .addParam("mmc_platform", CommonParams.getPlatform())
            .build();

        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<Notice>>() {
        }.getType();
        httpClient.jsonObjectRequest(request, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                String d = jsonObject.optString("data");
                // An empty data string ends the load with no fallback and the feed left as it was.
                if (d.isEmpty()) {
                    return;
                }
                List<Notice> noticeData = (List<Notice>) NBSGsonInstrumentation.fromJson(gson, d, listType);
                if (noticeData.isEmpty()) {
                    return;
                }
                //遍历noticeData，将它入队
                for (int i = noticeData.size() - 1; i >= 0; i--) {
                    queueNotice(noticeData.get(i));
                }
                //如果当前是公告闲置状态才执行触发下一个公告的函数
                //否则，等下个公告动画执行完毕之后，会自动触发下个公告
                scheduleNotice( false);
            }

            @Override
            public void onError(HttpError error) {

            }
        }, this);
    }

    // 加载其他用户的公告
    public final void loadOtherNotices() {
        // Unlike the barrage path, this falls back to loadMagicNotices only for an empty list; an
        // empty data string just returns.
        HttpRequest request = new HttpRequest.Builder("https://release-pool.example/api/v1/other_notices")
            .setMethod(0)
            .addParam("app_id", ProductConfig.PRODUCTID)
            .addParam("user_id", MsgHandler.getMsgHandler().getUserInFo() == null ? "" : MsgHandler.getMsgHandler().getUserId())
            .addParam("device_id", DeviceUtil.getUniqueId(this))
            .addParam("last_id", lastNoticeId == -1 ? 0 : lastNoticeId)
            .addParam("current_page", 1)
            .addParam("per_page", noticePerPage)
            .addParam("mmc_code_tag", CommonParams.getCodeTag())
            .addParam("mmc_operate_tag", CommonParams.getOperateTag(getActivity()))
            .addParam("mmc_package", CommonParams.getPackage(getActivity()))
            .addParam("mmc_channel", CommonParams.getChannel(getActivity()))
            .addParam("mmc_appid", CommonParams.getAppId())
            .addParam("mmc_lang", CommonParams.getLang())
            .addParam("mmc_platform", CommonParams.getPlatform())
            .build();
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<Notice>>() {
        }.getType();
        httpClient.jsonObjectRequest(request, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                String d = jsonObject.optString("data");
                if (d.isEmpty()) {
                    return;
                }
                List<Notice> otherData = (List<Notice>) NBSGsonInstrumentation.fromJson(gson, d, listType);
                if (otherData.isEmpty()) {
                    //没有其他公告时，获取大公告
                    loadMagicNotices();
                    return;
                }
                // The first notice's id is kept as lastNoticeId and saved under LAST_NOTICE_INDEX
                // in the same preferences file; parseInt throws on a non-numeric id.
                setLastNoticeId(ReleasePoolActivity.this, Integer.parseInt(otherData.get(0).getId()));
                SharedPreferences sharedPreferences = getSharedPreferences("RELEASE_POOL_DATA", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("LAST_NOTICE_INDEX", getLastNoticeId(ReleasePoolActivity.this));
                editor.apply();
                //遍历otherData，将它入队
                for (int i = otherData.size() - 1; i >= 0; i--) {
                    queueNotice(otherData.get(i));
                }
                //如果当前是公告闲置状态才执行触发下一个公告的函数
                //否则，等下个公告动画执行完毕之后，会自动触发下个公告
                scheduleNotice( false);

            }

            @Override
            public void onError(HttpError error) {
            }
        }, this);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ReleasePoolActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The monitoring agent is told of start and stop around the super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(ReleasePoolActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ReleasePoolActivity.class.getName());
        super.onStop();
    }

    public void showReleaseEndsDialog() {
        ReleaseEndsDialog dialog = new ReleaseEndsDialog(this);
        dialog.show();
    }

    /**
     * Moves every item out of the given list into barrageQueue in reverse order, leaving the
     * caller's list empty. For [A, B, C] the queue gains C, B, A, so taking from its end yields A
     * first; a new batch lands after older waiting items and is shown before them.
     */
    public final void enqueueBarrages(List<Barrage> barrages) {
        for (int i = barrages.size() - 1; i >= 0; i--) {
            barrageQueue.add(barrages.remove(i));
        }
    }

    //处理跑马灯
    public final void scheduleBarrage( boolean isSimplePeriod) {
        // true is the timed step from an animation end and always shows the next row; false is a
        // restart request, which builds the first group when no container exists and otherwise
        // acts only in state 3, so it never starts a second chain beside a running one.
        if (isSimplePeriod) {
            showNextBarrage();
            return;
        }
        if (barrageContainer == null) {
            scheduleBarrageGroup();
            return;
        }
        if (getAnimState() == 3) {
            showNextBarrage();
        }
    }

    /**
     * Shifts the whole container up by one step while the new bottom row appears. The move runs
     * from +20dp to -(barrageStep - 20dp), a distance of barrageStep, in 20dp / scrollSpeed ms;
     * with 20dp as 40px that is 457 ms.
     */
    public final void slideOutBarrage(final View barrageView) {
        TranslateAnimation slideOutTranslate = new TranslateAnimation(
            DisplayUtil.dipTopx(this, 0),
            DisplayUtil.dipTopx(this, 0),
            DisplayUtil.dipTopx(this, 20),
            -(barrageStep - DisplayUtil.dipTopx(this, 20))
        );
        int speedDuration = (int) (DisplayUtil.dipTopx(this, 20) / scrollSpeed);
        slideOutTranslate.setDuration(speedDuration);
        slideOutTranslate.setFillAfter(true);
        slideOutTranslate.setInterpolator(new LinearInterpolator());
        slideOutTranslate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Paused: stop in state 3. Otherwise the top row is pooled and removed, and a
                // zero-length animation returns the container to its 20dp offset, since the rows
                // below have moved up into its place.
                if (getActivityState(ReleasePoolActivity.this) == 0) {
                    setAnimState(3);
                } else {
                    TranslateAnimation translate = new TranslateAnimation(
                        0,
                        0,
                        DisplayUtil.dipTopx(ReleasePoolActivity.this, 20),
                        DisplayUtil.dipTopx(ReleasePoolActivity.this, 20)
                    );
                    translate.setDuration(0);
                    translate.setFillAfter(true);
                    // Child 0 must be read for recycling before removeViewAt, or a different row
                    // would be pooled.
                    recycleBarrageView(getBarrageContainer(ReleasePoolActivity.this).getChildAt(0));
                    getBarrageContainer(ReleasePoolActivity.this).removeViewAt(0);
                    getBarrageContainer(ReleasePoolActivity.this).startAnimation(translate);
                    getBarrageScroll(ReleasePoolActivity.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scheduleBarrage( true);
                        }
                    }, getBarrageInterval(ReleasePoolActivity.this));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        barrageContainer.startAnimation(slideOutTranslate);
        // Index 3 is the row added by showNextBarrage behind the three already shown.
        barrageContainer.getChildAt(3).setVisibility(View.VISIBLE);
    }

    public final synchronized int getNoticeState() {
        return noticeState;
    }

    public final synchronized void setNoticeState(int state) {
        noticeState = state;
    }

    /**
     * Does nothing unless the screen is resumed. true comes from an animation end and advances at
     * once; false is a restart request that acts only in states 2 and 3, so a notice already
     * sliding in state 0 is not interrupted.
     */
    public final void scheduleNotice( boolean isSimplePeriod) {
        if (activityState != 1) {
            return;
        }
        if (isSimplePeriod) {
            showNextNotice();
            return;
        }
        if (getNoticeState() == 0) {
            return;
        }
        if (getNoticeState() == 2) {
            showNextNotice();
        } else if (getNoticeState() == 3) {
            showNextNotice();
        }
    }

    /**
     * On first use it finds the strip, gives it a half-transparent black background, makes it
     * swallow touches so it cannot be scrolled by hand, and adds the one reused notice view.
     * Returns null when the queue is empty; otherwise it takes the last entry, fills the text from
     * HTML and hides the view until animateNotice shows it.
     */
    public final ViewGroup nextNoticeView() {
        if (noticeItem == null) {
            noticeBackground = (HorizontalScrollView) findViewById(R.id.notice_bg);
            noticeBackground.setBackgroundColor(0x7F000000);
            noticeBackground.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //拦截触摸事件，禁止手动滑动
                    return true;
                }
            });
            noticeItem = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.releasepool_notice_item, barrageScroll, false);
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(DisplayUtil.dipTopx(this, 20), DisplayUtil.dipTopx(this, 20));
            noticeBackground.addView(noticeItem, containerParams);
            noticeBackground.setVisibility(View.VISIBLE);
        }
        if (this.noticeQueue.size() == 0) {
            return null;
        }
        Notice notice = this.noticeQueue.remove(this.noticeQueue.size() - 1);
        // A null entry is treated the same as an empty queue.
        if (notice == null) {
            return null;
        }

        noticeItem.setVisibility(View.INVISIBLE);
        TextView barrageText = noticeItem.findViewById(R.id.releasepool_barrage_text);
        barrageText.setText(Html.fromHtml(notice.getNoticeString()));
        return noticeItem;
    }

    /**
     * Adds noticeRepeat + 1 copies, six with the default of 5, so each notice slides six times in
     * a row.
     */
    public final void queueNotice(Notice n) {
        for (int i = 0; i < noticeRepeat + 1; i++) {
            noticeQueue.add(n);
        }
    }

    /**
     * Returns early when nothing is shown, so the close and go-to-release paths can both call it;
     * otherwise it restores the bottom bar and re-enables the my-release button that onClick
     * disabled.
     */
    public final void hideExplain() {
        if (!explainShown) {
            return;
        }
        bottomBar.setVisibility(View.VISIBLE);
        explainContainer.removeView(explainView);
        myReleaseButton.setClickable(true);
        explainShown = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the monitoring agent, then defers to the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, ReleasePoolActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }
}
