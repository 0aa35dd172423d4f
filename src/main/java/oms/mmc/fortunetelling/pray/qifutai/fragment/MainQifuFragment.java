/*
 * Renders the prayer altar for one god the user has enshrined, or a guest altar when no god is
 * selected, and handles every tap on it. The hosting MainActivity owns the god list (`myGods`).
 * The `position` argument picks an entry from that list, and a position equal to the list size (or
 * a null list) turns on `noGodMode`. Setup runs `initView`, then `initData`, which picks `userGod`
 * and calls `refreshPage`. `refreshPage` expires offerings not made today through
 * `updateTimeStates`, draws them through `refreshGongPings`, and starts the halo, sparkle, candle
 * and smoke effects. Offering dialogs, result callbacks and merit updates all change the shared
 * `userGod` in place or reload it from the database, then redraw through `refreshPage` and push
 * the new merit total to the activity's heart display.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.callerel.activity.CbgChoiceActivity;
import com.umeng.analytics.MobclickAgent;

import com.google.gson.Gson;
import i.s.c.a.ResponseCallback;
import i.s.c.a.ResponseInfo;
import i.s.c.a.e.ErrorInfo;
import i.s.l.a.b.DramevexUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import o.a.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.jibai.widget.FireAnimView;
import oms.mmc.fortunetelling.jibai.widget.YanAnimView;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.NewYearXiangActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.qifutaocan.YearRedPacketActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.TaoCanGongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.Treasure;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.widget.ShapeFlowView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

import org.json.JSONArray;
import org.json.JSONObject;

import p.a.g.f.RankingLauncher;
import p.a.l.a.i.BroadcastUtils;
import p.a.l.a.m.HoroscopeRepository;
import p.a.l.a.m.ResultConverter;
import p.a.l.a.t.DateUtils;
import p.a.l.a.t.ImageHelper;
import p.a.l.a.t.SpUtils;
import p.a.l.a.t.StatUtils;
import p.a.l.a.u.ScoreTipsDialog;
import p.a.l.e.a.b.OperateDialog;
import p.a.l.e.a.b.DialogCloseListener;
import p.a.l.e.a.d.CaiGodHelper;
import p.a.l.e.a.d.FudeUtils;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import p.a.l.e.a.d.GongPingUtils;
import p.a.l.e.a.d.GuidePointRes;
import p.a.l.e.a.d.JsonUtils;
import p.a.l.e.a.d.NetworkUtils;
import p.a.l.e.a.d.QifuNavigator;
import p.a.l.e.a.d.ShopHelper;
import p.a.l.e.a.e.FlowShapeEntity;
import p.a.l.e.a.e.ShapeEntity;
import p.a.m0.ConfigStore;
import p.a.m0.MobStatWrapper;
import p.a.p0.ActivityUtils;
import p.a.p0.ConfigUtils;

/**
 * The fragment is the click listener for every altar view once a god is chosen; `onClick`
 * dispatches on the view id or on a field reference. Pages with no enshrined god use
 * `QifuClickListener` instead.
 */
public class MainQifuFragment extends BaseDramevexFragment implements View.OnClickListener {

    public static int NEWYEAR_CALLBACK = 3;

    /**
     * The god detail dialog is created once and reused, but `showXianDialog` resets its content
     * view on every call. `offeringDialog` is rebuilt on every `showOfferingDialog`, `xiangDialog`
     * is created lazily on first tap, and `gongfengDialog` is reused like `xianDialog`.
     */
    public ScoreTipsDialog xianDialog;
    public DialogCloseListener offeringDialog;
    public OperateDialog xiangDialog;
    public ScoreTipsDialog gongfengDialog;

    /**
     * 今天是否已上供鲜花、水果
     */
    public boolean plateAvailable = true;
    /**
     * Set by `updateTimeStates`: true only when the fruit timestamp falls on today's date. Its
     * companion `plateAvailable` is true only when the flower timestamp does. `onClick`,
     * `showGongfengDialog` and `setGongPingAnimation` branch on both flags.
     */
    public boolean xiangAvailable = true;

    /**
     * 用户守护神以及供品数据相关
     */
    public UserGod userGod;
    /**
     * 1 while incense counts as burning. `updateTimeStates` sets it from the incense date, the
     * two-hour window and the package state. It is forced to 0 on the guest page and after the god
     * is sent off. `refreshPage` reads it to choose between sparkle and smoke effects or hiding
     * them.
     */
    public int xiangActive = 0;    //线香是否供奉
    /**
     * Derived in `refreshPage`: 0 when `userGod`'s candle id is -1, otherwise 1.
     * `updateTimeStates` sets the id to -1 when the candle was not lit today.
     */
    public int lazhuActive = 0;
    /**
     * Whole days between today and `userGod`'s update time, computed in `updateTimeStates`.
     * `updateGlowAnimation` treats a gap above 3 as a broken streak, and it also sets `stop_days`
     * (gap minus one).
     */
    public int dayGap;

    /**
     * `deityImage1` is the centre statue used for every god. Images 0 and 2 are shown only for the
     * trio of god ids 7, 23 and 25, which `initData` lays out as 23 on the left, 25 in the centre
     * and 7 on the right.
     */
    public ImageView deityImage0;
    public ImageView deityImage1;
    public ImageView deityImage2;

    /**
     * Pedestals under the three statues. `initData` gives all three the same background, chosen by
     * the god's faction, and shows the side ones only for the trio.
     */
    public View shenTaiFront;
    public View shenTaiMiddle;
    public View shenTaiBack;

    /**
     * Loading indicators handed to `displayGodImage` alongside each statue image.
     */
    public ProgressBar deityProgress0;
    public ProgressBar deityProgress1;
    public ProgressBar deityProgress2;
    public ImageView cupView;
    public ImageView wallpaperView;
    /**
     * Halo frames, each holding ring images `qifutai_guangquan1` to 9. The mid frame is used for
     * every god; the front and back frames are made visible only for the trio ids 7, 23 and 25.
     */
    public FrameLayout glowFrameFront;    //光圈
    public FrameLayout glowFrameMid;
    public FrameLayout glowFrameBack;
    /**
     * Sparkle frames, each holding `qifutai_bling1` to 3, toggled by `updateBlingVisibility`.
     */
    public FrameLayout blingFrameFront;    //闪光
    public FrameLayout blingFrameMid;
    public FrameLayout blingFrameBack;
    /**
     * These ring references start null and are only assigned by `findViewById` inside
     * `updateGlowAnimation`. That is why the hide pass there goes through `hideView`, which skips
     * nulls.
     */
    public ImageView glowFront1;
    public ImageView glowFront2;
    public ImageView glowFront3;
    public ImageView glowFront4;
    public ImageView glowFront5;
    public ImageView glowFront6;
    public ImageView glowFront7;
    public ImageView glowMid1;
    public ImageView glowMid2;
    public ImageView glowMid3;
    public ImageView glowMid4;
    public ImageView glowMid5;
    public ImageView glowMid6;
    public ImageView glowMid7;
    public ImageView glowBack1;
    public ImageView glowBack2;
    public ImageView glowBack3;
    public ImageView glowBack4;
    public ImageView glowBack5;
    public ImageView glowBack6;
    public ImageView glowBack7;
    /**
     * Two rotating light rings behind the new-year incense icon. `initView` hides them whenever it
     * hides that icon.
     */
    public ImageView quickLight;
    public ImageView slowLight;
    public ImageView newYearXiangIcon;
    public ImageView newYearHongbaoIcon;
    public ImageView treasureImage;
    public ImageView lampImage;

    /**
     * Shown and animated by `startBigGiftAnimation`, and hidden again by `stopBigGiftAnimation`.
     */
    public ImageView newYearStar;    //节日动画相关
    public ImageView newYearTableLight;    //节日动画相关
    public ImageView newYearRayLight;    //节日动画相关
    public ImageView vaseLeft;
    public ImageView vaseRight;
    public ImageView plateView;
    public ImageView xiangLu;    //香炉
    public ImageView xiangLuBig;    //香炉
    public ImageView beltView;

    /**
     * The lamp's glow and core overlays. `setLampAndTreasure` hides both when the god's treasure
     * JSON has no lamp image.
     */
    public ImageView lampFrontLight;
    public ImageView lampCore;
    public RelativeLayout lampRoot;
    public RelativeLayout treasureRoot;
    public RelativeLayout newYearEntry;
    /**
     * Candle flames and incense smoke. `refreshPage` starts them, and `onDestroy` cancels them.
     */
    public FireAnimView lazhuFireLeft;
    public FireAnimView lazhuFireRight;
    public YanAnimView xiangSmokeView;
    public ImageView lazhuImageLeft;
    public ImageView lazhuImageRight;

    /**
     * 供品的大小分类（1小，2大）
     */
    public int lazhuSubclassType = 2;
    /**
     * Incense size class from `getSubclassification("3")`: 1 uses the small censer `xiangLu`, 2
     * uses `xiangLuBig`. It also selects which expiry rule `updateTimeStates` applies.
     */
    public int xiangSubclassType = 1;

    /**
     * Reloaded on each `updateBlingVisibility(true)` call. The first and second animations restart
     * each other from their end listeners, giving an endless alternating sparkle.
     */
    public Animation blingAnimFirst;
    public Animation blingAnimSecond;
    public Animation blingAnimLunar;

    /**
     * 财神活动是否进行中
     */
    public boolean caiGodActive;
    /**
     * Infinite rotations for the fortune-god halos and the floating incense.
     * `initCaiGodAnimations` cancels any previous instance before creating a new one, because it
     * runs on every refresh. `onDestroy` cancels whatever is left.
     */
    public ObjectAnimator rotateAnimatorLeft;
    public ObjectAnimator rotateAnimatorRight;
    public ObjectAnimator xiangFloatAnimator;

    /**
     * Particle views over the lamp and the treasure pavilion. `onDestroy` pauses them and drops
     * these references; `startLampFlow` and `startTreasureFlow` look them up again.
     */
    public ShapeFlowView lampFlowView;
    public ShapeFlowView treasureFlowView;

    /**
     * True on the extra trailing page after the last enshrined god, or when the activity has no
     * god list. The guest altar then uses a placeholder `UserGod`, hides the new-year icons and
     * entry, and routes god and belt taps to the god picker.
     */
    public boolean noGodMode; // 判断是否选择了菩萨（游客界面）
    public MainActivity mainActivity;
    /**
     * Read from the `position` argument (default 0). It indexes `mainActivity.myGods` in
     * `initData`, so it must stay below the list size unless `noGodMode` is set.
     */
    public int godPosition; // 当前神明在列表中的位置

    /**
     * Copy of `userGod`'s `is_init`. A value of 0 sends belt taps to the wish activity and makes
     * `onResume` pass true to the belt animation.
     */
    public int initState;    //判断是否许愿

    /**
     * 展示神明详情对话框
     *
     * @param index
     */
    public final void showXianDialog(final int index) {
        // The same dialog instance is reused, but `setContentView` inflates a fresh layout each
        // time. The views and listeners below are therefore looked up and bound anew on every
        // call.
        if (xianDialog == null) {
            xianDialog = new ScoreTipsDialog(getActivity(), R.style.qifu_xian_dialog);
        }
        xianDialog.setContentView(R.layout.dramevex_qifu_xian_dialog);
        ImageView xiang = (ImageView) xianDialog.findViewById(R.id.dramevex_qifutai_xiang);
        TextView bye = (TextView) xianDialog.findViewById(R.id.dramevex_qifutai_xian_bye);
        TextView goHome = (TextView) xianDialog.findViewById(R.id.dramevex_qifutai_xian_gohome);
        TextView continues = (TextView) xianDialog.findViewById(R.id.lignji_qifutai_continue_textview);
        TextView introduce = (TextView) xianDialog.findViewById(R.id.dramevex_qifutai_xian_introduce);
        Button detail = (Button) xianDialog.findViewById(R.id.dramevex_qifutai_xian_detail);
        // Taps on the send-off link, the statue picture and the ranking button route back through
        // the fragment's `onClick`. There they open the send-off confirmation, the incense dialog
        // and the god ranking.
        bye.setOnClickListener(this);
        bye.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        goHome.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The picture, streak text and introduction always describe `userGod`'s own god. The
        // `index` argument (23, 25, 7 or the god id) only decides the shop link below.
        final God god = QifutaiDbUtil.queryGodById(userGod.getGodid());

        ImageHelper.getInstance().displayImage(getActivity(), god.getUrl(), xiang, R.drawable.qifu_qingxian);
        // The subtitle is filled with `userGod`'s `continue_days`, its consecutive-worship day
        // count.
        continues.setText(getString(R.string.qifu_qingxian_dialog_text1, userGod.getContinue_days()));
        introduce.setText(god.getIntroduce());
        xiang.setOnClickListener(this);
        introduce.setOnClickListener(this);
        detail.setOnClickListener(this);

        // The "invite home" link is shown and wired only when `ShopHelper.isGo` accepts this
        // index. A tap logs the god's name as an analytics event before opening the shop for that
        // index.
        if (ShopHelper.isGo(index)) {
            goHome.setVisibility(View.VISIBLE);
            goHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "qifutai_foxiangclick_qingfodaojia_click", god.getName());
                    ShopHelper.gotoShop(getActivity(), index);
                }
            });
        }

        xianDialog.show();
    }

    /**
     * Null-safe: it clears any running animation first, then removes the view from layout with
     * `GONE`.
     */
    public final void hideView(final View view) {
        if (view != null) {
            view.clearAnimation();
            view.setVisibility(View.GONE);
        }
    }

    public final void prepareUserInfo() {
        if (DramevexUser.getMsgHandler().getUserInFo() != null) {
            DramevexUser.getMsgHandler().getUserId();
        }
    }

    /**
     * 未请神时的点击处理：统计后提示先请神
     */
    public class QifuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each branch only records a different analytics event for the view that was tapped.
            // Whatever branch matched, the code after the chain always shows the "please invite a
            // god first" toast and opens the god picker.
            if (v.getId() == R.id.qifu_daxian0 || v.getId() == R.id.qifu_daxian2) {
                StatUtils.onEvent("祈福台_神台_神明：V1024_qifutai_shen_click");
            } else if (v.getId() == R.id.qifu_xianglu || v.getId() == R.id.qifu_xianglu_big) {
                StatUtils.onEvent("V950_qifu_qifutai_xiang_click");
            } else if (v.getId() == R.id.qifu_vase1 || v.getId() == R.id.qifu_vase2) {
                StatUtils.onEvent("V950_qifu_qifutai_hua_click");
            } else if (v.getId() == R.id.dramevex_qifutai_xian_bye) {
                StatUtils.onEvent("祈福台_神台_神明_送神：V1024_qifutai_shenming_songshen");
            } else if (v.getId() == R.id.dramevex_qifutai_xian_detail) {
                StatUtils.onEvent("祈福台_神台_神明_供奉排行：V1024_qifutai_shenming_gongfengpaihang");
            } else if (v.getId() == R.id.qifu_belt) {
                StatUtils.onEvent("祈福台_神台_祈愿：V1024_qifutai_qiyuan_click");
            } else if (v.getId() == R.id.qifu_mingdeng) {
                StatUtils.onEvent("祈福台_神台_灯：V1014_qifutai_mingdeng_click");
            } else if (v.getId() == R.id.qifu_newyear_entry) {
                StatUtils.onEvent("祈福台_神台_福袋：V1014_qifutai_daoju_click");
            } else if (v == treasureImage) {
                StatUtils.onEvent("祈福台_神台_藏宝阁：V1014_qifutai_shengpin_click");
            } else if (v.getId() == R.id.qifu_lazhu1 || v.getId() == R.id.qifu_lazhu2) {
                StatUtils.onEvent("V950_qifu_qifutai_lazhu_click");
            } else if (v == newYearXiangIcon) {
                MobStatWrapper.onEvent(getActivity(), "V1014_qifutai_xinnianxiang_click");
            } else if (v == newYearHongbaoIcon) {
                MobStatWrapper.onEvent(getActivity(), "V1014_qifutai_chouhongbao_click");
            } else if (v.getId() == R.id.qifu_plate) {
                StatUtils.onEvent("V950_qifu_qifutai_guo_click");
            } else if (v.getId() == R.id.qifu_cup) {
                StatUtils.onEvent("V950_qifu_qifutai_shuibei_click");
            }
            // This runs for every view wired to this listener, including ones that match no branch
            // above.
            Toast.makeText(getActivity(), R.string.qifu_qingxian_must, Toast.LENGTH_SHORT).show();
            openGreatImmortal();
        }
    }

    public final void openGreatImmortal() {
        // Passes a null view to the activity's god-picker handler, so that handler must not depend
        // on the clicked view.
        mainActivity.onGreatImmortalClick(null);
    }

    /**
     * 开始礼物光圈转动
     */
    public final void startGiftRotation() {
        // The two rings use different animation resources, one slow and one quick. They are
        // started once from `onActivityCreated` even if `initView` has just hidden them.
        Animation slowRotateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_biggift_rotate_anim_slow);
        slowLight.startAnimation(slowRotateAnim);
        Animation quickRotateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_biggift_rotate_anim_quick);
        quickLight.startAnimation(quickRotateAnim);
    }

    public final void initData() {

        // The guest page and the case where the god list is empty both use a placeholder `UserGod`
        // built from zeros and -1 values. This keeps later code that reads `userGod` from
        // dereferencing null.
        if (noGodMode == true) {
            userGod = new UserGod(0L, -1, 0, 0L, 0, 0L, 0, 0, 0, 0,
                    0L, -1,
                    0L, -1,
                    0L, -1,
                    0L, -1,
                    0L, -1,
                    0L, -1,
                    0L, 0, -1,
                    0L, ""
            );
        }
        else {
            // The god list exists but is empty: keep the placeholder and return before any altar
            // drawing, `refreshPage` or `setLampAndTreasure`.
            if (mainActivity.myGods.size() == 0) {
                userGod = new UserGod(0L, -1, 0, 0L, 0, 0L, 0, 0, 0, 0,
                        0L, -1,
                        0L, -1,
                        0L, -1,
                        0L, -1,
                        0L, -1,
                        0L, -1,
                        0L, 0, -1,
                        0L, ""
                );
                return;
            }

            // Takes the list entry by reference, so in-memory edits made later (for example by
            // `updateTimeStates` or `applyTaocan`) also change the activity's list entry.
            // `setLampAndTreasure` later replaces this reference with a fresh database row.
            userGod = mainActivity.myGods.get(godPosition);
            if (userGod == null) {
                return;
            }
        }
        final int index = userGod.getGodid();
        // An id of 0 is treated as "not found" here and again in `showSendGodDialog`. Only a found
        // god with faction 2 gets the alternate wallpaper and pedestal; all others, including
        // not-found ones, fall to the default pair.
        God god = QifutaiDbUtil.queryGodById(userGod.getGodid());
        if (god.getId() != 0 && god.getFaction() == 2) {    //道教

            wallpaperView.setBackgroundResource(R.drawable.gp_151);
            shenTaiFront.setBackgroundResource(R.drawable.qifu_shentai_2);
            shenTaiMiddle.setBackgroundResource(R.drawable.qifu_shentai_2);
            shenTaiBack.setBackgroundResource(R.drawable.qifu_shentai_2);
        }
        else {
            wallpaperView.setBackgroundResource(R.drawable.gp_149);
            shenTaiFront.setBackgroundResource(R.drawable.qifu_shentai_1);
            shenTaiMiddle.setBackgroundResource(R.drawable.qifu_shentai_1);
            shenTaiBack.setBackgroundResource(R.drawable.qifu_shentai_1);
        }

        // For any god other than 7, 23 or 25, only the centre statue and pedestal are shown. The
        // -1 id case shows the generic "invite a god" picture instead of a loaded image.
        if (index != 7 && index != 23 && index != 25) {    //只显示中间一位神明
            if (index == -1) {
                deityImage1.setImageResource(R.drawable.qifu_qingxian);
            }
            else {
                god = QifutaiDbUtil.queryGodById(index);
                ImageHelper.getInstance().displayGodImage(getActivity(), god.getUrl(), deityImage1, GuidePointRes.getGodRid(getActivity(), index), deityProgress1);
            }
            deityImage0.setVisibility(View.GONE);
            deityImage1.setVisibility(View.VISIBLE);
            deityImage2.setVisibility(View.GONE);
            shenTaiFront.setVisibility(View.GONE);
            shenTaiMiddle.setVisibility(View.VISIBLE);
            shenTaiBack.setVisibility(View.GONE);
        }
        else {
            // The trio always loads all three gods whatever the selected one is: 23 on the left,
            // 25 in the centre, 7 on the right. Tap listeners are added for the two side statues;
            // `initView` already wired the centre one.
            god = QifutaiDbUtil.queryGodById(23);
            ImageHelper.getInstance().displayGodImage(getActivity(), god.getUrl(), deityImage0, GuidePointRes.getGodRid(getActivity(), 23), deityProgress0);
            god = QifutaiDbUtil.queryGodById(25);
            ImageHelper.getInstance().displayGodImage(getActivity(), god.getUrl(), deityImage1, GuidePointRes.getGodRid(getActivity(), 25), deityProgress1);
            god = QifutaiDbUtil.queryGodById(7);
            ImageHelper.getInstance().displayGodImage(getActivity(), god.getUrl(), deityImage2, GuidePointRes.getGodRid(getActivity(), 7), deityProgress2);
            deityImage0.setOnClickListener(this);
            deityImage2.setOnClickListener(this);
            deityImage0.setVisibility(View.VISIBLE);
            deityImage1.setVisibility(View.VISIBLE);
            deityImage2.setVisibility(View.VISIBLE);
            shenTaiFront.setVisibility(View.VISIBLE);
            shenTaiMiddle.setVisibility(View.VISIBLE);
            shenTaiBack.setVisibility(View.VISIBLE);
        }
        // `refreshPage` draws from the current `userGod`. `setLampAndTreasure` then swaps
        // `userGod` for the database row of the same god, so code that runs after this sees the
        // stored record.
        refreshPage();
        setLampAndTreasure();    //灯和藏宝阁初始化放在这个页面
    }

    public final void initView() {

        // The cast requires the host to be `MainActivity`; the activity's god list, heart display
        // and navigation helpers are used throughout.
        mainActivity = (MainActivity) getActivity();
        godPosition = getArguments().getInt("position", 0);


        // With a list of N gods, positions 0 to N-1 are real altars and position N is the guest
        // page. For example, with 2 gods, position 2 sets `noGodMode`.
        if (mainActivity.myGods == null || godPosition == mainActivity.myGods.size()) {
            noGodMode = true;
        }
        else {
            noGodMode = false;
        }
        shenTaiFront = findViewById(R.id.qifu_shentai0);
        shenTaiMiddle = findViewById(R.id.qifu_shentai1);
        shenTaiBack = findViewById(R.id.qifu_shentai2);
        wallpaperView = (ImageView) findViewById(R.id.qifu_wallpaper);
        deityImage0 = (ImageView) findViewById(R.id.qifu_daxian0);
        deityImage1 = (ImageView) findViewById(R.id.qifu_daxian1);
        deityImage2 = (ImageView) findViewById(R.id.qifu_daxian2);
        newYearStar = (ImageView) findViewById(R.id.dramevex_qifu_newyear_anim_star);
        newYearTableLight = (ImageView) findViewById(R.id.dramevex_qifu_newyear_anim_guangquan_table);
        newYearRayLight = (ImageView) findViewById(R.id.dramevex_qifu_newyear_anim_guangquan_xian);
        deityProgress0 = (ProgressBar) findViewById(R.id.qifu_daxian0_pb);
        deityProgress1 = (ProgressBar) findViewById(R.id.qifu_daxian1_pb);
        deityProgress2 = (ProgressBar) findViewById(R.id.qifu_daxian2_pb);
        glowFrameFront = (FrameLayout) findViewById(R.id.dramevex_qifutai_guangquan0);
        glowFrameMid = (FrameLayout) findViewById(R.id.dramevex_qifutai_guangquan1);
        glowFrameBack = (FrameLayout) findViewById(R.id.dramevex_qifutai_guangquan2);
        blingFrameFront = (FrameLayout) findViewById(R.id.dramevex_qifutai_bling0);
        blingFrameMid = (FrameLayout) findViewById(R.id.dramevex_qifutai_bling1);
        blingFrameBack = (FrameLayout) findViewById(R.id.dramevex_qifutai_bling2);
        xiangLu = (ImageView) findViewById(R.id.qifu_xianglu);
        xiangLuBig = (ImageView) findViewById(R.id.qifu_xianglu_big);
        vaseLeft = (ImageView) findViewById(R.id.qifu_vase1);
        vaseRight = (ImageView) findViewById(R.id.qifu_vase2);
        plateView = (ImageView) findViewById(R.id.qifu_plate);
        cupView = (ImageView) findViewById(R.id.qifu_cup);
        treasureImage = (ImageView) findViewById(R.id.qifu_dade);
        treasureFlowView = (ShapeFlowView) findViewById(R.id.qifu_callerel_item_flow);
        beltView = (ImageView) findViewById(R.id.qifu_belt);
        lampImage = (ImageView) findViewById(R.id.qifu_mingdeng);
        lampFrontLight = (ImageView) findViewById(R.id.qfmdMyLampFrontLight);
        lampCore = (ImageView) findViewById(R.id.qfmdMyLampXin);
        lampRoot = (RelativeLayout) findViewById(R.id.qifu_mingdeng_root);
        treasureRoot = (RelativeLayout) findViewById(R.id.qifu_callerel_root);
        newYearEntry = (RelativeLayout) findViewById(R.id.qifu_newyear_entry);
        deityImage1.setOnClickListener(this);
        lazhuFireLeft = (FireAnimView) findViewById(R.id.qifu_lazhu1_huo);
        lazhuFireRight = (FireAnimView) findViewById(R.id.qifu_lazhu2_huo);
        xiangSmokeView = (YanAnimView) findViewById(R.id.qifu_xianglu_yan);
        lazhuImageLeft = (ImageView) findViewById(R.id.qifu_lazhu1);
        lazhuImageRight = (ImageView) findViewById(R.id.qifu_lazhu2);
        quickLight = (ImageView) findViewById(R.id.iv_quick_light);
        slowLight = (ImageView) findViewById(R.id.iv_slow_light);
        newYearXiangIcon = (ImageView) findViewById(R.id.qifu_cgod_newyear_xiang_iv);
        newYearHongbaoIcon = (ImageView) findViewById(R.id.qifu_cgod_newyear_hongbao_iv);

        /// 更换Icon布局
        String xiang = ConfigStore.getInstance().getKey(getActivity(), "qifutai_xiang_icon", "");
        String hongbao = ConfigStore.getInstance().getKey(getActivity(), "qifutai_hongbao_icon", "");
        // A non-empty remote-config URL replaces the incense and red-packet icon images; an empty
        // value keeps the layout's own drawables.
        if (!TextUtils.isEmpty(xiang)) {
            ImageLoader2.getInstance().loadUrlImage(getActivity(), xiang, newYearXiangIcon, 0);
        }
        if (!TextUtils.isEmpty(hongbao)) {
            ImageLoader2.getInstance().loadUrlImage(getActivity(), hongbao, newYearHongbaoIcon, 0);
        }

        // 更换展示样式
        String newyearXiangHongbao = ConfigStore.getInstance().getKey(getActivity(), "qifutai_newyearxiang_hongbao", "");
        // Both icons and the rotating lights are hidden when the config switch is empty or this is
        // the guest page; otherwise the JSON decides.
        if (TextUtils.isEmpty(newyearXiangHongbao) || noGodMode) {
            newYearXiangIcon.setVisibility(View.GONE);
            quickLight.setVisibility(View.GONE);
            slowLight.setVisibility(View.GONE);
            newYearHongbaoIcon.setVisibility(View.GONE);
        }
        else {

            // The value must be a JSON object with boolean `isShowXiang` and `isShowBao`. For
            // example, `{"isShowXiang":true,"isShowBao":false}` makes the incense icon tappable
            // and hides the red-packet icon. A missing key or malformed text throws, and the catch
            // hides everything.
            try {
                JSONObject data = new JSONObject(newyearXiangHongbao);
                boolean show_iconxiang = data.getBoolean("isShowXiang");
                boolean show_iconhongbao = data.getBoolean("isShowBao");
                if (show_iconxiang) {
                    newYearXiangIcon.setOnClickListener(this);
                }
                else {
                    newYearXiangIcon.setVisibility(View.GONE);
                    quickLight.setVisibility(View.GONE);
                    slowLight.setVisibility(View.GONE);
                }

                if (show_iconhongbao) {
                    newYearHongbaoIcon.setOnClickListener(this);
                }
                else {
                    newYearHongbaoIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                newYearXiangIcon.setVisibility(View.GONE);
                quickLight.setVisibility(View.GONE);
                slowLight.setVisibility(View.GONE);
                newYearHongbaoIcon.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }

        // Three wiring modes. With no enshrined gods at all, every altar item gets the prompting
        // `QifuClickListener`. A real god page routes every item, including the wallpaper, to
        // `onClick`. The guest page at the end of a non-empty list only wires the belt, which
        // `onClick` turns into opening the god picker.
        if (mainActivity.myGods == null || mainActivity.myGods.size() == 0) {
            QifuClickListener listener = new QifuClickListener();
            xiangLu.setOnClickListener(listener);
            xiangLuBig.setOnClickListener(listener);
            vaseLeft.setOnClickListener(listener);
            vaseRight.setOnClickListener(listener);
            plateView.setOnClickListener(listener);
            cupView.setOnClickListener(listener);
            beltView.setOnClickListener(listener);
            lampImage.setOnClickListener(listener);
            newYearEntry.setOnClickListener(listener);
            treasureImage.setOnClickListener(listener);
            lazhuImageLeft.setOnClickListener(listener);
            lazhuImageRight.setOnClickListener(listener);
        }
        else if (noGodMode == false) {
            xiangLu.setOnClickListener(this);
            xiangLuBig.setOnClickListener(this);
            vaseLeft.setOnClickListener(this);
            vaseRight.setOnClickListener(this);
            plateView.setOnClickListener(this);
            cupView.setOnClickListener(this);
            beltView.setOnClickListener(this);
            treasureImage.setOnClickListener(this);
            wallpaperView.setOnClickListener(this);
            lampImage.setOnClickListener(this);
            newYearEntry.setOnClickListener(this);
            lazhuImageLeft.setOnClickListener(this);
            lazhuImageRight.setOnClickListener(this);
        }
        else {
            beltView.setOnClickListener(this);
        }

        // Runs after `noGodMode` is known, because the entry is always hidden on the guest page.
        updateNewYearEntry();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: `initView` must find the views and settle `noGodMode` before
        // `startGiftRotation` and `initData` touch them.
        super.onActivityCreated(savedInstanceState);
        initView();
        startGiftRotation();
        prepareUserInfo();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The whole switch sits in a try whose catch ignores every exception, so a null `data`
        // intent or any failure inside a branch is dropped silently.
        try {
            switch (requestCode) {
                case 300:
                    if (Activity.RESULT_OK == resultCode) {
                        // The package-result intent carries a mode. Type 0 adds merit for a
                        // purchased offering; any other type applies a package and shows the heart
                        // animation.
                        int type = data.getIntExtra("qifutai_taocan_zengfude_type", 0);
                        if (type == 0) {
                            int taocanId = data.getIntExtra("qifutai_taocan_taocanid", 0);
                            int godId = data.getIntExtra("qifutai_taocan_godid", 0);
                            // When no merit bonus is sent, 10 is assumed in this branch; the other
                            // branch defaults to 0.
                            int zengfude = data.getIntExtra("qifutai_taocan_zengfude", 10);
                            // A result for a different god than the one on this page is ignored;
                            // the broadcast below is skipped too.
                            if (godId != userGod.getGodid()) {
                                return;
                            }
                            refreshPage();
                            // The heart is refreshed from the in-memory merit before
                            // `setFudeValues` credits the offering and shows its own animation.
                            mainActivity.setCurrentHeart(userGod.getId(), userGod.getGod_fude(), true);
                            setFudeValues(taocanId);
                            int martitype = data.getIntExtra("qifutai_taocan_zengfude_gongpin_type", 0);
                            // Only offering type 3 also starts the sparkle and adds `zengfude +
                            // 10`. With the default bonus of 10, that adds 20.
                            if (martitype != 3) {
                                return;
                            }
                            updateBlingVisibility(true);
                            addFude(zengfude + 10);
                        }
                        else {
                            int taocanId = data.getIntExtra("qifutai_taocan_taocanid", 0);
                            int godId = data.getIntExtra("qifutai_taocan_godid", 0);
                            int zengfude = data.getIntExtra("qifutai_taocan_zengfude", 0);
                            boolean freshAll = data.getBooleanExtra("qifutai_qian_fresh", false);
                            if (godId == userGod.getGodid()) {
                                // A flower id of -1 means no package items are on the altar yet,
                                // so the package's items are written into `userGod` in memory
                                // before the redraw.
                                if (userGod.getFlowerId() == -1) {
                                    applyTaocan(taocanId);
                                }
                                // With the refresh flag set, `userGod` is replaced by the stored
                                // row for this god, so the redraw reflects what the package screen
                                // saved.
                                if (freshAll) {
                                    userGod = QifutaiDbUtil.queryUserGodByGodId(godId);
                                }
                                refreshPage();
                                // Merit is read from the database rather than from `userGod`, so
                                // the heart shows the stored total even when `userGod` was not
                                // reloaded.
                                long fude = QifutaiDbUtil.queryUserGodByGodId(godId).getGod_fude();
                                mainActivity.setCurrentHeart(userGod.getId(), fude, true);
                                mainActivity.addHeartAnim(zengfude);
                            }
                        }
                        // Sent for both modes, but only when the result is OK and the god matched.
                        BroadcastUtils.sendGongDeXianBroadCast(getContext());
                    }
                    break;
                // Request 501 comes from the belt tap's wish activity. Only result code 901 makes
                // the fragment re-read `is_init`, so `initState` reflects a completed wish.
                case 501:
                    if (resultCode == 901) {
                        UserGod ug = QifutaiDbUtil.queryUserGodById(userGod.getId());
                        if (ug != null) {
                            initState = ug.getIs_init();
                        }
                    }
                    break;
                // Request 8888 is the red-packet screen. On success the activity reloads user
                // info, and the package page opens when the result asks for it.
                case 8888: {
                    if (resultCode == Activity.RESULT_OK) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).reFreshUserInfo();
                        }
                        if (data.getBooleanExtra("go_to_taocan", false)) {
                            openTaoCanPage();
                        }
                    }

                }
                break;
            }
        } catch (Exception e) {
        }

    }

    /**
     * 刷新页面，比如供品这些的状态变化
     */
    public final void refreshPage() {
        // Any exception during the refresh is swallowed by the empty catch, leaving the altar
        // partly drawn.
        try {
            // The incense size class must be known first, because `updateTimeStates` picks its
            // incense expiry rule and `refreshGongPings` picks its censer from it.
            xiangSubclassType = getSubclassification("3");
            // Runs before `refreshGongPings` so offerings not made today have their ids reset to
            // -1 and are drawn as empty. It runs again after drawing, and the steps below read the
            // flags left by that second run.
            updateTimeStates();
            updateLaZhuSize();

            refreshGongPings();
            setQiFuMingDengShow();
            updateTimeStates();
            // Halo level equals whole weeks of total worship. For example, 30 total days gives 30
            // / 7 = 4, the four-ring level. With zero days the halo is not touched.
            if (userGod.getTotal_days() > 0) {
                int values = userGod.getTotal_days() / 7;
                updateGlowAnimation(values);
            }
            // The guest page never counts incense as burning, whatever the placeholder's
            // timestamps say.
            if (noGodMode) {
                xiangActive = 0;
            }
            if (userGod.getLazhuId() == -1) {
                lazhuActive = 0;
            }
            else {
                lazhuActive = 1;
            }
            if (xiangActive == 1) {
                updateBlingVisibility(true);
            }
            else {
                updateBlingVisibility(false);
            }
            // Flames are only started here. When `lazhuActive` is 0 the fire views are left as
            // they are.
            if (lazhuActive == 1) {
                lazhuFireLeft.startAnim();
                lazhuFireRight.startAnim();
            }

            // Smoke is started while incense is active and hidden otherwise.
            if (xiangActive == 1) {
                xiangSmokeView.startAnim();
            }
            else {
                xiangSmokeView.setVisibility(View.GONE);
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * 把套餐里的各项供品写入当前神明
     *
     * @param offerId
     */
    public final void applyTaocan(final int offerId) {
        // Timestamps are Unix seconds, matching the `* 1000` conversions in `updateTimeStates`. A
        // missing offering row or unparsable package list throws and is caught below, leaving
        // `userGod` partly updated.
        try {
            long currentTime = System.currentTimeMillis() / 1000;
            GongPing gongPing = QifutaiDbUtil.queryGongPingById(offerId);
            String s1 = gongPing.getPackages_list();

            // `packages_list` is a JSON array of package items, each with a `type` and an optional
            // `offerid`.
            List<TaoCanGongPing> gongPingLists = JsonUtils.getInstance().jsonToList(TaoCanGongPing.class, s1);
            // Item types map to altar slots: 1 flower, 2 fruit, 3 incense, 5 water cup, 7
            // wallpaper, 9 candle. Items with any other type, or with a null `offerid`, are
            // skipped. Every applied slot is stamped with the same current time, so all count as
            // offered today.
            for (TaoCanGongPing gp : gongPingLists) {
                int type = gp.getType();
                if (type == 1) {
                    if (gp.getOfferid() != null) {
                        userGod.setFlowerId(gp.getOfferid());
                        userGod.setFlowerTime(currentTime);
                    }
                }
                else if (type == 2) {
                    if (gp.getOfferid() != null) {
                        userGod.setFriutId(gp.getOfferid());
                        userGod.setFriutTime(currentTime);
                    }
                }
                else if (type == 3) {
                    if (gp.getOfferid() != null) {
                        userGod.setXiangId(gp.getOfferid());
                        userGod.setXiangTime(currentTime);
                    }
                }
                else if (type == 5) {
                    if (gp.getOfferid() != null) {
                        userGod.setCupId(gp.getOfferid());
                        userGod.setCupTime(currentTime);
                    }
                }
                else if (type == 7) {
                    if (gp.getOfferid() != null) {
                        userGod.setWallId(gp.getOfferid());
                        userGod.setWallTime(currentTime);
                    }
                }
                else if (type == 9) {
                    if (gp.getOfferid() != null) {
                        userGod.setLazhuId(gp.getOfferid());
                        userGod.setLazhuTime(currentTime);
                    }
                }
            }
            // The package id and time are recorded even if no item was applied.
            // `getSubclassification` and `updateTimeStates` then treat the altar as
            // package-driven.
            userGod.setTaocanId(offerId);
            userGod.setTaocanTime(currentTime);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示或隐藏上香后的闪光动画
     *
     * @param glowReadySign
     */
    public final void updateBlingVisibility(boolean glowReadySign) {
        // The trio ids 7, 23 and 25 sparkle on all three pedestals; any other god only on the
        // centre one. `INVISIBLE` keeps the side frames' layout space.
        if (glowReadySign) {
            if (userGod.getGodid() == 7 || userGod.getGodid() == 23 || userGod.getGodid() == 25) {
                blingFrameFront.setVisibility(View.VISIBLE);
                blingFrameMid.setVisibility(View.VISIBLE);
                blingFrameBack.setVisibility(View.VISIBLE);
            }
            else {
                blingFrameFront.setVisibility(View.INVISIBLE);
                blingFrameMid.setVisibility(View.VISIBLE);
                blingFrameBack.setVisibility(View.INVISIBLE);
            }
            // Each frame holds the same child ids, so the lookup is scoped to each frame to get
            // that frame's own sparkle images.
            final ImageView midBling1 = (ImageView) this.blingFrameMid.findViewById(R.id.qifutai_bling1);
            final ImageView midBling2 = (ImageView) this.blingFrameMid.findViewById(R.id.qifutai_bling2);
            final ImageView frontBling1 = (ImageView) this.blingFrameFront.findViewById(R.id.qifutai_bling1);
            final ImageView frontBling2 = (ImageView) this.blingFrameFront.findViewById(R.id.qifutai_bling2);
            final ImageView backBling1 = (ImageView) this.blingFrameBack.findViewById(R.id.qifutai_bling1);
            final ImageView backBling2 = (ImageView) this.blingFrameBack.findViewById(R.id.qifutai_bling2);
            final ImageView midBling3 = (ImageView) this.blingFrameMid.findViewById(R.id.qifutai_bling3);
            Lunar lunar = Lunar.getInstance();
            int mLunarDay = lunar.getLunarDay();
            // On lunar day 1 or 15 an extra sparkle image runs its own animation in the centre
            // frame; on other days it is hidden.
            if (mLunarDay == 1 || mLunarDay == 15) {
                midBling3.setVisibility(View.VISIBLE);
                blingAnimLunar = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_bling_fade_3);
                midBling3.startAnimation(blingAnimLunar);
            }
            else {
                midBling3.setVisibility(View.INVISIBLE);
            }
            // Two instances of the same fade resource form a loop. When the first ends, the second
            // starts on every frame's `bling2`; when the second ends, the first restarts on every
            // frame's `bling1`.
            blingAnimFirst = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_bling_fade);
            blingAnimSecond = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_bling_fade);
            this.blingAnimFirst.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                    // If incense has gone out by the time a cycle ends, the frames are hidden, but
                    // the alternating restart below still runs.
                    if (xiangActive == 0) {
                        updateBlingVisibility(false);
                    }
                    midBling2.startAnimation(blingAnimSecond);
                    frontBling2.startAnimation(blingAnimSecond);
                    backBling2.startAnimation(blingAnimSecond);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
            blingAnimSecond.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                    if (xiangActive == 0) {
                        updateBlingVisibility(false);
                    }
                    midBling1.startAnimation(blingAnimFirst);
                    frontBling1.startAnimation(blingAnimFirst);
                    backBling1.startAnimation(blingAnimFirst);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });

            // Only the centre frame's `bling1` starts the loop. The front and back frames first
            // animate when the first cycle ends and the listener starts `bling2` everywhere.
            midBling1.startAnimation(blingAnimFirst);
        }
        else {
            this.blingFrameFront.setVisibility(View.INVISIBLE);
            this.blingFrameMid.setVisibility(View.INVISIBLE);
            this.blingFrameBack.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateLaZhuSize() {
        // Candle size class from the package or the candle's own record (see
        // `getSubclassification`), with 2 as the fallback for candles. The same size is applied to
        // both candles.
        int type = getSubclassification("9");
        lazhuSubclassType = type;
        GongPingUtils.setLaZhuSize(type, lazhuImageLeft);
        GongPingUtils.setLaZhuSize(type, lazhuImageRight);
    }

    public final void initCaiGodAnimations() {
        // Reuses the activity's fortune-god helper when the host is `MainActivity`, so both share
        // its state. Otherwise a fresh helper is created.
        CaiGodHelper caiGodActiveHelp = null;
        if (null != getActivity() && getActivity() instanceof MainActivity) {
            caiGodActiveHelp = ((MainActivity) getActivity()).mCaiGodActiveHelp;
        }
        if (null == caiGodActiveHelp) {
            caiGodActiveHelp = new CaiGodHelper();
        }
        // While the fortune-god event is running, the new-year entry is forced visible and two
        // halos spin in opposite directions. Each takes 16 seconds per turn with a linear
        // interpolator and repeats forever.
        if (caiGodActiveHelp.isActiveProcess(BaseLingJiApplication.getContext())) {
            caiGodActive = true;
            if (!newYearEntry.isShown()) {
                newYearEntry.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.qifu_cgod_guang_rt).setVisibility(View.VISIBLE);
            ImageView guangView1 = (ImageView) findViewById(R.id.qifu_cgod_guang_1);
            ImageView guangView2 = (ImageView) findViewById(R.id.qifu_cgod_guang_2);
            // Running animators from a previous refresh are cancelled before new ones replace
            // them, so repeated refreshes do not stack several animators on the same views.
            if (rotateAnimatorLeft != null) {
                rotateAnimatorLeft.cancel();
            }
            if (rotateAnimatorRight != null) {
                rotateAnimatorRight.cancel();
            }
            rotateAnimatorLeft = ObjectAnimator.ofFloat(guangView1, "Rotation", 0.0f, 360.0f).setDuration(16000L);// 旋转时长
            rotateAnimatorLeft.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    return input;
                }
            });
            rotateAnimatorLeft.setRepeatCount(-1); // 无限循环
            rotateAnimatorRight = ObjectAnimator.ofFloat(guangView2, "Rotation", 360.0f, 0.0f).setDuration(16000L);// 旋转时长
            rotateAnimatorRight.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    return input;
                }
            });
            rotateAnimatorRight.setRepeatCount(-1); // 无限循环

            rotateAnimatorLeft.start();
            rotateAnimatorRight.start();
        }

        RelativeLayout xiangLayout = (RelativeLayout) findViewById(R.id.qifu_cgod_xiang_float_rt);
        // The helper both lays out the floating incense and reports whether it should spin. The
        // old spinner is cancelled either way; a new one turning every 2.6 seconds is started only
        // when needed.
        boolean needFloat = caiGodActiveHelp.setXiangFloat(getActivity(), xiangLayout);
        if (xiangFloatAnimator != null) {
            xiangFloatAnimator.cancel();
        }
        if (needFloat) {
            ImageView xiangView = (ImageView) findViewById(R.id.qifu_cgod_xiang_float_iv);
            xiangFloatAnimator = ObjectAnimator.ofFloat(xiangView, "Rotation", 0.0f, 360.0f).setDuration(2600L);// 旋转时长
            xiangFloatAnimator.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    return input;
                }
            });
            xiangFloatAnimator.setRepeatCount(-1); // 无限循环
            xiangFloatAnimator.start();
        }
    }

    public final void updateNewYearEntry() {
        // The entry is hidden when the switch value is present and is anything other than
        // `"true"`, or on the guest page. For example, `"false"` hides it, while an empty or
        // absent value shows it.
        String key = ConfigUtils.getData(getActivity(), "mmc_qifutai_newyear_switch");
        if ((!TextUtils.isEmpty(key) && !"true".equals(key)) || noGodMode) {
            newYearEntry.setVisibility(View.GONE);
        }
        else {
            newYearEntry.setVisibility(View.VISIBLE);
        }
    }

    public final void updateGlowAnimation(int value) {
        // A per-god "streak stopped" flag is kept in shared preferences, keyed by `userGod`'s id.
        boolean has_stop = (Boolean) SpUtils.get(BaseLingJiApplication.getContext(), "QIFUTAI_GONGFENG_IS_STOP" + userGod.getId(), Boolean.FALSE);

        // A gap of more than three days since the last update marks the streak stopped and leaves
        // the current halo as it is. If not stopped, or at least three consecutive days were
        // logged again, the flag is cleared and the halo is redrawn. Otherwise nothing changes.
        // For example, stopped with `continue_days` 2 keeps the halo frozen; reaching 3 resumes
        // it.
        if (userGod.getTotal_days() > 0 && dayGap > 3) {
            SpUtils.put(BaseLingJiApplication.getContext(), "QIFUTAI_GONGFENG_IS_STOP" + userGod.getId(), Boolean.TRUE);
            return;
        }
        else if (!has_stop || userGod.getContinue_days() >= 3) {
            SpUtils.put(BaseLingJiApplication.getContext(), "QIFUTAI_GONGFENG_IS_STOP" + userGod.getId(), Boolean.FALSE);
        }
        else {
            return;
        }
        // Side halo frames follow the same trio rule as the statues: visible for god ids 7, 23 and
        // 25, invisible otherwise.
        if (userGod.getGodid() == 7 || userGod.getGodid() == 25 || userGod.getGodid() == 23) {
            glowFrameFront.setVisibility(View.VISIBLE);
            glowFrameBack.setVisibility(View.VISIBLE);
        }
        else {
            glowFrameFront.setVisibility(View.INVISIBLE);
            glowFrameBack.setVisibility(View.INVISIBLE);
        }
        // Every ring is hidden and its animation cleared first, so moving to a lower level removes
        // rings drawn earlier. Rings never looked up are still null and are skipped by `hideView`.
        hideView(glowBack1);
        hideView(glowBack2);
        hideView(glowBack3);
        hideView(glowBack4);
        hideView(glowBack5);
        hideView(glowBack6);
        hideView(glowBack7);
        hideView(glowMid4);
        hideView(glowMid5);
        hideView(glowMid6);
        hideView(glowMid7);
        hideView(glowMid1);
        hideView(glowMid2);
        hideView(glowMid3);
        hideView(glowFront1);
        hideView(glowFront2);
        hideView(glowFront3);
        hideView(glowFront4);
        hideView(glowFront5);
        hideView(glowFront6);
        hideView(glowFront7);
        boolean shouldMid = false;
        // Level 5 and up shows rings 4, 5 and 6 plus one outer ring chosen by level: 5 uses ring
        // 7, 6 uses ring 8, 7 and above use ring 9. For example, 56 total days gives level 8 and
        // ring 9.
        if (value >= 5) {
            Animation rotateAnim0 = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_guangquan_anim1);
            Animation rotateAnim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_guangquan_anim2);
            glowMid4 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan4);
            glowMid5 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan5);
            glowMid6 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan6);
            if (value == 5) {
                glowMid7 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan7);
            }
            else if (value == 6) {
                glowMid7 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan8);
            }
            else {
                glowMid7 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan9);
            }
            God fomoGod = QifutaiDbUtil.queryGodById(userGod.getGodid());

            // Faction 2 gods get the alternate image for ring 6; the rest, including gods whose
            // lookup returns id 0, keep the default.
            if (fomoGod.getId() != 0 && fomoGod.getFaction() == 2) {
                glowMid6.setImageResource(R.drawable.dramevex_qifu_guangquan5_1);
            }
            else {
                glowMid6.setImageResource(R.drawable.dramevex_qifu_guangquan5);
            }

            glowMid4.setVisibility(View.VISIBLE);
            glowMid5.setVisibility(View.VISIBLE);
            glowMid6.setVisibility(View.VISIBLE);
            glowMid7.setVisibility(View.VISIBLE);
            // Neighbouring rings alternate between the two rotation resources.
            glowMid4.startAnimation(rotateAnim1);
            glowMid5.startAnimation(rotateAnim0);
            glowMid6.startAnimation(rotateAnim1);
            glowMid7.startAnimation(rotateAnim0);
            // Marks that a high level was drawn so the low-level branches below are skipped.
            shouldMid = true;
            // For the trio, the same ring set with the same level-dependent outer ring is repeated
            // on the front and back pedestals.
            if (userGod.getGodid() == 7 || userGod.getGodid() == 25 || userGod.getGodid() == 23) {
                //前面的
                glowFront4 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan4);
                glowFront5 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan5);
                glowFront6 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan6);
                if (value == 5) {
                    glowFront7 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan7);
                }
                else if (value == 6) {
                    glowFront7 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan8);
                }
                else {
                    glowFront7 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan9);
                }
                //后面的
                glowBack4 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan4);
                glowBack5 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan5);
                glowBack6 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan6);
                if (value == 5) {
                    glowBack7 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan7);
                }
                else if (value == 6) {
                    glowBack7 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan8);
                }
                else {
                    glowBack7 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan9);
                }
                glowFront4.setVisibility(View.VISIBLE);
                glowFront5.setVisibility(View.VISIBLE);
                glowFront6.setVisibility(View.VISIBLE);
                glowFront7.setVisibility(View.VISIBLE);
                glowBack4.setVisibility(View.VISIBLE);
                glowBack5.setVisibility(View.VISIBLE);
                glowBack6.setVisibility(View.VISIBLE);
                glowBack7.setVisibility(View.VISIBLE);
                glowFront4.startAnimation(rotateAnim1);
                glowFront5.startAnimation(rotateAnim0);
                glowFront6.startAnimation(rotateAnim1);
                glowFront7.startAnimation(rotateAnim0);
                glowBack4.startAnimation(rotateAnim1);
                glowBack5.startAnimation(rotateAnim0);
                glowBack6.startAnimation(rotateAnim1);
                glowBack7.startAnimation(rotateAnim0);
            }
        }
        else if (value == 4) {
            // Level 4 (28 to 34 total days) shows rings 4 to 6 without an outer ring. `shouldMid`
            // stays false, but the low-level branches below only match negative values or 0 to 3,
            // so nothing more is drawn.
            Animation rotateAnim0 = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_guangquan_anim1);
            Animation rotateAnim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_guangquan_anim2);
            glowMid4 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan4);
            glowMid5 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan5);
            glowMid6 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan6);
            God fomoGod = QifutaiDbUtil.queryGodById(userGod.getGodid());
            if (fomoGod.getId() != 0 && fomoGod.getFaction() == 2) {
                glowMid6.setImageResource(R.drawable.dramevex_qifu_guangquan5_1);
            }
            else {
                glowMid6.setImageResource(R.drawable.dramevex_qifu_guangquan5);
            }

            glowMid4.setVisibility(View.VISIBLE);
            glowMid5.setVisibility(View.VISIBLE);
            glowMid6.setVisibility(View.VISIBLE);
            glowMid4.startAnimation(rotateAnim1);
            glowMid5.startAnimation(rotateAnim0);
            glowMid6.startAnimation(rotateAnim1);
            if (userGod.getGodid() == 7 || userGod.getGodid() == 25 || userGod.getGodid() == 23) {
                //前面的
                glowFront4 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan4);
                glowFront5 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan5);
                glowFront6 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan6);
                //后面的
                glowBack4 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan4);
                glowBack5 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan5);
                glowBack6 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan6);

                glowFront4.setVisibility(View.VISIBLE);
                glowFront5.setVisibility(View.VISIBLE);
                glowFront6.setVisibility(View.VISIBLE);
                glowBack4.setVisibility(View.VISIBLE);
                glowBack5.setVisibility(View.VISIBLE);
                glowBack6.setVisibility(View.VISIBLE);
                glowFront4.startAnimation(rotateAnim1);
                glowFront5.startAnimation(rotateAnim0);
                glowFront6.startAnimation(rotateAnim1);
                glowBack4.startAnimation(rotateAnim1);
                glowBack5.startAnimation(rotateAnim0);
                glowBack6.startAnimation(rotateAnim1);
            }
        }
        // Low levels: -2 shows ring 1, -1 shows ring 2, and 0 to 3 show ring 3 and/or rings 4 and
        // 5. `refreshPage` only calls this with level 0 or higher.
        if (!shouldMid) {
            if (value == -2) {
                glowMid1 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan1);
                glowMid1.setVisibility(View.VISIBLE);
                Animation rotateAnim0 = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_guangquan_anim0);
                glowMid1.startAnimation(rotateAnim0);
                if (userGod.getGodid() == 7 || userGod.getGodid() == 25 || userGod.getGodid() == 23) {
                    glowFront1 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan1);
                    glowBack1 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan1);
                    glowFront1.setVisibility(View.VISIBLE);
                    glowBack1.setVisibility(View.VISIBLE);
                    glowFront1.startAnimation(rotateAnim0);
                    glowBack1.startAnimation(rotateAnim0);
                }
            }
            else if (value == -1) {
                glowMid2 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan2);
                glowMid2.setVisibility(View.VISIBLE);
                Animation rotateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_guangquan_anim3);
                glowMid2.startAnimation(rotateAnim);
                if (userGod.getGodid() == 7 || userGod.getGodid() == 25 || userGod.getGodid() == 23) {
                    glowFront2 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan2);
                    glowBack2 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan2);
                    glowFront2.setVisibility(View.VISIBLE);
                    glowBack2.setVisibility(View.VISIBLE);
                    glowFront2.startAnimation(rotateAnim);
                    glowBack2.startAnimation(rotateAnim);
                }
            }
            else if (value >= 0 && value < 4) {
                // Ring 3 is used at levels 0, 1 and 3. Level 0 spins it with `anim0`, while levels
                // 1 and 3 use `anim3`.
                if (value == 3 || value == 0 || value == 1) {
                    glowMid3 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan3);
                    glowMid3.setVisibility(View.VISIBLE);
                    Animation rotateAnim0 = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_guangquan_anim0);
                    Animation rotateAnim3 = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_guangquan_anim3);
                    if (value == 0) {
                        glowMid3.startAnimation(rotateAnim0);
                    }
                    if (value == 3 || value == 1) {
                        glowMid3.startAnimation(rotateAnim3);
                    }
                    if (userGod.getGodid() == 7 || userGod.getGodid() == 25 || userGod.getGodid() == 23) {
                        glowFront3 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan3);
                        glowBack3 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan3);
                        glowFront3.setVisibility(View.VISIBLE);
                        glowBack3.setVisibility(View.VISIBLE);
                        if (value == 0) {
                            glowFront3.startAnimation(rotateAnim0);
                            glowBack3.startAnimation(rotateAnim0);
                        }
                        if (value == 3 || value == 1) {
                            glowFront3.startAnimation(rotateAnim3);
                            glowBack3.startAnimation(rotateAnim3);
                        }
                    }
                }
                // Levels 2 and 3 add rings 4 and 5. Here ring 4 gets `anim1`, the opposite pairing
                // from the level-4 and higher branches.
                if (value == 3 || value == 2) {
                    Animation rotateAnim0 = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_guangquan_anim1);
                    Animation rotateAnim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_guangquan_anim2);
                    glowMid4 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan4);
                    glowMid5 = (ImageView) glowFrameMid.findViewById(R.id.qifutai_guangquan5);
                    glowMid4.setVisibility(View.VISIBLE);
                    glowMid5.setVisibility(View.VISIBLE);
                    glowMid4.startAnimation(rotateAnim0);
                    glowMid5.startAnimation(rotateAnim1);
                    if (userGod.getGodid() == 7 || userGod.getGodid() == 25 || userGod.getGodid() == 23) {
                        glowFront4 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan4);
                        glowFront5 = (ImageView) glowFrameFront.findViewById(R.id.qifutai_guangquan5);
                        glowBack4 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan4);
                        glowBack5 = (ImageView) glowFrameBack.findViewById(R.id.qifutai_guangquan5);
                        glowFront4.setVisibility(View.VISIBLE);
                        glowFront5.setVisibility(View.VISIBLE);
                        glowBack4.setVisibility(View.VISIBLE);
                        glowBack5.setVisibility(View.VISIBLE);
                        glowFront4.startAnimation(rotateAnim0);
                        glowFront5.startAnimation(rotateAnim1);
                        glowBack4.startAnimation(rotateAnim0);
                        glowBack5.startAnimation(rotateAnim1);
                    }
                }
            }
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's own layout parameters from the XML are
        // not applied.
        View rootView = inflater.inflate(R.layout.new_qifu_activity_main, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Stops ongoing work tied to this page: the entry animation, both particle views, the
        // candle and smoke effects, and all three rotation animators. The particle view fields are
        // also cleared.
        if (newYearEntry != null) {
            newYearEntry.clearAnimation();
        }
        if (lampFlowView != null) {
            lampFlowView.pause();
            lampFlowView = null;
        }

        if (treasureFlowView != null) {
            treasureFlowView.pause();
            treasureFlowView = null;
        }

        if (lazhuFireLeft != null) {
            lazhuFireLeft.cacelAnim();
        }

        if (lazhuFireRight != null) {
            lazhuFireRight.cacelAnim();

        }
        if (xiangSmokeView != null) {
            xiangSmokeView.cacelAnim();
        }
        if (rotateAnimatorLeft != null) {
            rotateAnimatorLeft.cancel();
        }
        if (rotateAnimatorRight != null) {
            rotateAnimatorRight.cancel();
        }
        if (xiangFloatAnimator != null) {
            xiangFloatAnimator.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to true when the first-belt-light preference was never saved.
        boolean isFirstLight = (Boolean) SpUtils.get(BaseLingJiApplication.getContext(), "QIFUTAI_FIRST_BELT_LIGHT", Boolean.TRUE);
        // Because of operator precedence, the flag is `(!noGodMode && initState == 0) ||
        // isFirstLight`. When true, the belt shows the static wish background; when false, the
        // animated belt drawable plays. The guest page exits early inside `setGongPingAnimation`
        // once the first-light flag is false.
        setGongPingAnimation(5, !noGodMode && initState == 0 || isFirstLight);
    }

    @Override
    public void onClick(View v) {
        // Every click first hands the belt view to the activity, whichever view was tapped.
        mainActivity.setCurrentBelt(beltView);
        if (v.getId() == R.id.qifu_daxian0) {
            StatUtils.onEvent("祈福台_神台_神明：V1024_qifutai_shen_click");
            showXianDialog(23);
        }
        else if (v.getId() == R.id.qifu_daxian1) {
            StatUtils.onEvent("祈福台_神台_神明：V1024_qifutai_shen_click");
            if (noGodMode == true) {
                openGreatImmortal();
            }
            else {
                int id = userGod.getGodid();
                // In the trio the centre statue always opens the dialog with index 25; any other
                // god passes its own id.
                if (id == 7 || id == 23 || id == 25) {
                    showXianDialog(25);
                }
                else {
                    showXianDialog(userGod.getGodid());
                }
            }
        }
        else if (v.getId() == R.id.qifu_daxian2) {
            StatUtils.onEvent("祈福台_神台_神明：V1024_qifutai_shen_click");
            showXianDialog(7);
        }
        else if (v.getId() == R.id.qifu_xianglu || v.getId() == R.id.qifu_xianglu_big) {
            // The censer opens the incense offering grid while `xiangAvailable` is true; otherwise
            // it shows the "offering limit" dialog.
            if (xiangAvailable) {
                showOfferingDialog(buildGiftGrid(3), 3);
            }
            else {
                showGongfengDialog();
            }
        }
        else if (v.getId() == R.id.qifu_vase1 || v.getId() == R.id.qifu_vase2) {
            // Vases, cup, wallpaper and candles open their grids unconditionally. The type codes
            // match the slot mapping in `applyTaocan`.
            showOfferingDialog(buildGiftGrid(1), 1);
        }
        else if (v.getId() == R.id.qifu_plate) {
            if (plateAvailable) {
                showOfferingDialog(buildGiftGrid(2), 2);
            }
            else {
                showGongfengDialog();
            }
        }
        else if (v.getId() == R.id.qifu_cup) {
            showOfferingDialog(buildGiftGrid(5), 5);
        }
        else if (v.getId() == R.id.qifu_wallpaper) {
            showOfferingDialog(buildGiftGrid(7), 7);
        }
        else if (v.getId() == R.id.dramevex_qifutai_xiang) {
            // The incense dialog is created on first tap and reused afterwards.
            if (xiangDialog == null) {
                xiangDialog = new OperateDialog(getActivity(), R.style.qifu_xian_dialog);
            }
            xiangDialog.show();
        }
        else if (v.getId() == R.id.dramevex_qifutai_xian_bye) {
            StatUtils.onEvent("祈福台_神台_神明_送神：V1024_qifutai_shenming_songshen");
            showSendGodDialog();
        }
        else if (v.getId() == R.id.dramevex_qifutai_xian_detail) {
            StatUtils.onEvent("祈福台_神台_神明_供奉排行：V1024_qifutai_shenming_gongfengpaihang");
            RankingLauncher.sfd_launchOneFoRanking(getActivity(), userGod.getGodid());
        }
        else if (v.getId() == R.id.qifu_belt) {
            StatUtils.onEvent("祈福台_神台_祈愿：V1024_qifutai_qiyuan_click");
            if (noGodMode == true) {
                openGreatImmortal();
            }
            else {
                // `is_init` is re-read from the database because the wish screen may have changed
                // it. 0 launches the wish activity with request 501, which `onActivityResult`
                // handles; any other value goes straight to making a wish for this god.
                UserGod ug = QifutaiDbUtil.queryUserGodById(userGod.getId().longValue());
                initState = ug.getIs_init();
                if (initState == 0) {
                    QifuNavigator.launchMyWishActivity(getActivity(), userGod.getId(), 501);
                } else {
                    mainActivity.gotoMakeWish(userGod.getGodid(), userGod.getId().intValue());
                }
            }
            MobclickAgent.onEvent(getContext(), "V950_qifu_qifutai_qiyuanpai_click");
        }
        else if (v.getId() == R.id.qifu_mingdeng) {
            StatUtils.onEvent("祈福台_神台_灯：V1014_qifutai_mingdeng_click");
            BaseLingJiApplication.getApp().getPluginService().openModule(getActivity(), "qifumingdeng", "");
        }
        else if (v.getId() == R.id.qifu_newyear_entry) {
            openTaoCanPage();
            StatUtils.onEvent("祈福台_神台_福袋：V1014_qifutai_daoju_click");
        }
        else if (v == treasureImage) {
            StatUtils.onEvent("祈福台_神台_藏宝阁：V1014_qifutai_shengpin_click");
            Intent intent = new Intent(getActivity(), CbgChoiceActivity.class);
            startActivity(intent);
        }
        else if (v.getId() == R.id.qifu_lazhu1 || v.getId() == R.id.qifu_lazhu2) {
            showOfferingDialog(buildGiftGrid(9), 9);
        }
        else if (v == newYearXiangIcon) {
            // The new-year incense and red-packet screens both require a logged-in user and only
            // toast otherwise.
            if (DramevexUser.getMsgHandler().getUserInFo() == null) {
                Toast.makeText(getActivity(), "登录后才能使用哦", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent1 = new Intent(getActivity(), NewYearXiangActivity.class);
            // Launched through the hosting activity with request 1001, so its result goes to the
            // activity rather than to this fragment's `onActivityResult`.
            getActivity().startActivityForResult(intent1, 1001);
            MobStatWrapper.onEvent(getActivity(), "V1014_qifutai_xinnianxiang_click");
        }
        else if (v == newYearHongbaoIcon) {
            if (DramevexUser.getMsgHandler().getUserInFo() == null) {
                Toast.makeText(getActivity(), "登录后才能使用哦", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getContext(), YearRedPacketActivity.class);
            // Launched from the fragment with request 8888, so the result reaches the 8888 case in
            // `onActivityResult`.
            startActivityForResult(intent, 8888);
            MobStatWrapper.onEvent(getActivity(), "V1014_qifutai_chouhongbao_click");
        }
    }

    public final Integer[][] buildGiftGrid(int type) {
        // Builds the id grid the offering dialog lays out: one column for types 6 and 7, three
        // columns for the others. Offerings with a non-negative score come first and
        // negative-score ones last, each group keeping the database order.
        Integer[][] gifts = null;
        if (type == 7 || type == 6) {    //单列
            List<GongPing> gongPings = QifutaiDbUtil.queryGongPingByType(type);
            List<GongPing> prices = new ArrayList<>();
            List<GongPing> losts = new ArrayList<>();
            for (GongPing gp : gongPings) {
                if (gp.getScore() < 0) {
                    losts.add(gp);
                }
                else {
                    prices.add(gp);
                }
            }
            gongPings.clear();
            gongPings.addAll(prices);
            gongPings.addAll(losts);
            // Single column, so there is one row per offering. For example, 5 wallpapers give a
            // 5×1 grid.
            int length = gongPings.size() / 1;
            gifts = new Integer[length][1];
            int i = 0;
            for (GongPing gp : gongPings) {
                gifts[i][0] = gp.getId();
                i++;
            }
        }
        else {
            List<GongPing> gongPings;
            // For incense, the small items come from subclass 1. Each large item (subclass 2) is
            // repeated three times at the front so it fills a whole row. Large items are not split
            // by score.
            if (type == 3) {//多加2个
                gongPings = QifutaiDbUtil.queryGongPingBySubclassType(type, 1);
                List<GongPing> gongPings1 = QifutaiDbUtil.queryGongPingBySubclassType(type, 2);
                List<GongPing> temp = new ArrayList<>();
                List<GongPing> prices = new ArrayList<GongPing>();
                List<GongPing> losts = new ArrayList<GongPing>();
                for (int i = 0; i < gongPings1.size(); i++) {
                    temp.add(gongPings1.get(i));
                    temp.add(gongPings1.get(i));
                    temp.add(gongPings1.get(i));
                }
                for (GongPing gp : gongPings) {
                    if (gp.getScore() < 0) {
                        losts.add(gp);
                    }
                    else {
                        prices.add(gp);
                    }
                }
                gongPings.clear();
                gongPings.addAll(temp);
                gongPings.addAll(prices);
                gongPings.addAll(losts);
            }
            else {
                gongPings = QifutaiDbUtil.queryGongPingByType(type);
                List<GongPing> prices = new ArrayList<GongPing>();
                List<GongPing> losts = new ArrayList<GongPing>();
                for (GongPing gp : gongPings) {
                    if (gp.getScore() < 0) {
                        losts.add(gp);
                    }
                    else {
                        prices.add(gp);
                    }
                }
                gongPings.clear();
                gongPings.addAll(prices);
                gongPings.addAll(losts);
            }
            // Ceiling division into rows of three. For example, 2 large and 4 small incense items
            // give 6 + 4 = 10 ids; 10 / 3 = 3 with remainder 1, so 4 rows. The last row holds one
            // id and two null cells.
            int length = gongPings.size() / 3;
            if (gongPings.size() % 3 > 0) {
                length++;
            }
            // Cells never filled stay null, because `Integer` array elements default to null.
            gifts = new Integer[length][3];
            int i = 0, j = 0;
            for (GongPing gp : gongPings) {
                gifts[i][j] = gp.getId();
                j = j + 1;
                if (j == 3) {
                    i++;
                    j = 0;
                }
            }
        }
        return gifts;
    }

    /**
     * 加的祈福台功德
     *
     * @param val
     */
    public final void addFude(int val) {

        // The merit helper applies the amount to `userGod`. The total is then read back from the
        // database so the heart shows the stored value rather than the in-memory field.
        FudeUtils.setFuDeValues(val, userGod);

        long fude = QifutaiDbUtil.queryUserGodById(userGod.getId()).getGod_fude();
        mainActivity.setCurrentHeart(userGod.getId(), fude, true);
        mainActivity.addHeartAnim(val);
    }

    /**
     * 今天不能再供奉时的提示对话框
     */
    public final void showGongfengDialog() {
        // Reused like `xianDialog`; the layout is re-inflated on each call so the button's text
        // and listener are fresh.
        if (gongfengDialog == null) {
            gongfengDialog = new ScoreTipsDialog(getActivity(), R.style.qifu_xian_dialog);
        }
        gongfengDialog.setContentView(R.layout.dramevex_qifu_gongfeng_dialog);
        Button detail = (Button) gongfengDialog.findViewById(R.id.qifu_gongfeng_dailog_btn);
        // The button text and its target share one rule. If `plateAvailable` is true it opens the
        // fruit grid (type 2); otherwise it opens the flower grid (type 1). Either way it
        // dismisses itself.
        detail.setText(!plateAvailable ? R.string.qifu_gongping_guidedialog_text5 : R.string.qifu_gongping_guidedialog_text6);
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (plateAvailable) {
                    showOfferingDialog(buildGiftGrid(2), 2);
                }
                else {
                    showOfferingDialog(buildGiftGrid(1), 1);
                }
                gongfengDialog.dismiss();
            }
        });
        gongfengDialog.show();

    }

    /**
     * 底部供奉浮窗弹出
     *
     * @param value
     * @param type
     */
    public final void showOfferingDialog(Integer[][] value, int type) {
        // A new dialog is built on every call. It needs `setData` before `initData`, since
        // `initData` works from the grid, type and god just supplied.
        offeringDialog = new DialogCloseListener(getActivity(), R.style.qifu_xian_dialog);
        offeringDialog.setData(value, type, userGod);
        offeringDialog.initData();
        offeringDialog.setUpdateCallBack(new DialogCloseListener.UpdateCallBack() {
            // Within the callback, `type` and `value` are the dialog's own arguments. `value` is
            // used as the offering id when crediting merit.
            @Override
            public void update(int type, int value) {
                // Ignored once the activity is finishing, since the refresh touches views and the
                // activity.
                if (ActivityUtils.isFinishing(getActivity())) {
                    return;
                }
                refreshPage();
                mainActivity.setCurrentHeart(
                        userGod.getId(),
                        userGod.getGod_fude(),
                        true);
                setFudeValues(value);
                // Callback type 2 additionally starts the sparkle, adds a flat 10 merit,
                // broadcasts the merit change and makes the activity reload its god list.
                if (type == 2) {
                    updateBlingVisibility(true);
                    addFude(10);
                    BroadcastUtils.sendGongDeXianBroadCast(getContext());
                    ((MainActivity) getActivity()).loadUserGods();
                }
            }
        });
        // Analytics key per slot. Any unlisted type is logged as a flower click.
        String key = "";
        switch (type) {
            case 1:
                key = "V950_qifu_qifutai_hua_click";
                break;
            case 2:
                key = "V950_qifu_qifutai_guo_click";
                break;
            case 3:
                key = "V950_qifu_qifutai_xiang_click";
                break;
            case 5:
                key = "V950_qifu_qifutai_shuibei_click";
                break;
            case 7:
                key = "V950_qifu_qifutai_pingfeng_click";
                break;
            case 9:
                key = "V950_qifu_qifutai_lazhu_click";
                break;
            default:
                key = "V950_qifu_qifutai_hua_click";
                break;
        }
        StatUtils.onEvent(key);
        offeringDialog.show();

    }

    /**
     * 按供品计算并加上福德
     *
     * @param id
     */
    public void setFudeValues(int id) {
        // Wallpaper offerings (type 7) earn nothing. An unknown id leaves merit at 0, so nothing
        // is shown.
        int fude = 0;
        GongPing gp = QifutaiDbUtil.queryGongPingById(id);
        if (gp != null) {
            if (gp.getType() != 7) {
                int fuDeOld = gp.getScore();
                int num = gp.getNums();
                // A zero or negative count is treated as one to keep the division below defined.
                if (num < 1) {
                    num = 1;
                }
                if (fuDeOld > 0) {
                    // The division by `num` is integer division before scaling. For example, score
                    // 250 with 3 units gives 250 / 3 = 83, then 8.3f, which `setCountFuDe` turns
                    // into the credited amount.
                    float value = fuDeOld / num / 10.0f;
                    fude = FudeUtils.setCountFuDe(value);
                    FudeUtils.setFuDeValues(fude, userGod);
                }
                String grand = "fude使用供品的时候补偿的福德 " + Math.round((fuDeOld / 10.0f));
                // The granted bonus is credited on its own and added to the displayed merit.
                if (gp.getGrant_fude_num() != null && gp.getGrant_fude_num() > 0) {
                    // The granted bonus is credited even when the score part is zero or negative.
                    fude += gp.getGrant_fude_num();
                    FudeUtils.setFuDeValues(gp.getGrant_fude_num(), userGod);
                }
            }
        }
        // The heart is refreshed from the database and animated only when something was credited.
        if (fude > 0) {
            long newfude = QifutaiDbUtil.queryUserGodById(userGod.getId()).getGod_fude();
            mainActivity.setCurrentHeart(
                    userGod.getId(),
                    newfude,
                    true);
            mainActivity.addHeartAnim(fude);
        }
    }

    /**
     * 设置灯和藏宝阁图片
     */
    public void setLampAndTreasure() {
        try {
            // `userGod` is replaced by the stored row for the same god; later reads in this
            // fragment use that row.
            UserGod ug = QifutaiDbUtil.queryUserGodByGodId(userGod.getGodid());
            userGod = ug;
            if (userGod != null && !TextUtils.isEmpty(userGod.getTreasure())) {
                String treasureStr = userGod.getTreasure();
                // The treasure field is JSON holding optional lamp and treasure entries, each with
                // an `r_image` URL.
                Treasure t = new Gson().fromJson(treasureStr, Treasure.class);
                //不存在的要隐藏
                if (t != null && t.getLamp() != null && t.getLamp().getR_image() != null) {
                    // A lamp image replaces the lamp picture (with a default placeholder). Without
                    // one, only the glow and core overlays are hidden; the lamp picture itself
                    // stays.
                    ImageLoader2.getInstance().loadUrlImage(getActivity(), t.getLamp().getR_image(), lampImage, R.drawable.lamp_default);
                }
                else {
                    lampFrontLight.setVisibility(View.GONE);
                    lampCore.setVisibility(View.GONE);
                }
                // The treasure picture is replaced only when an image is present; otherwise the
                // layout's own picture stays.
                if (t != null && t.getTreasure() != null && t.getTreasure().getR_image() != null) {
                    ImageLoader2.getInstance().loadUrlImage(getActivity(), t.getTreasure().getR_image(), treasureImage, R.drawable.qifu_callerel);
                }
            }
            else {
                lampFrontLight.setVisibility(View.GONE);
                lampCore.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 灯和藏宝阁的动画展示
     */
    public void setQiFuMingDengShow() {
        if (lampImage != null) {
            // The particle effects start 300 ms later through a `Handler` created on the calling
            // thread, the UI thread when reached from lifecycle or click code. This runs on every
            // `refreshPage`.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startLampFlow();
                    startTreasureFlow();
                }
            }, 300L);
        }
    }

    public final void startLampFlow() {

        // The view is looked up on each call because `onDestroy` clears the field.
        lampFlowView = (ShapeFlowView) findViewById(R.id.qifu_mingdeng_item_flow);
        if (lampFlowView == null) {
            return;
        }
        // Particles are created once per view. Ten shapes are made, each given a random value in
        // [0, 70), 0.3f and the lamp root. Later calls only restart the flow.
        if (!lampFlowView.hasEntity()) {
            List<ShapeEntity> shapeEntities = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                FlowShapeEntity shapeEntity = new FlowShapeEntity(Math.random() * 70, 0.3f, lampRoot);
                shapeEntities.add(shapeEntity);
            }
            lampFlowView.setShapeEntity(shapeEntities);
        }
        lampFlowView.start();
    }

    public final void startTreasureFlow() {
        // Same pattern as the lamp flow, anchored to the treasure pavilion root.
        treasureFlowView = (ShapeFlowView) findViewById(R.id.qifu_callerel_item_flow);
        if (treasureFlowView == null) {
            return;
        }
        if (!treasureFlowView.hasEntity()) {
            List<ShapeEntity> shapeEntities = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                FlowShapeEntity shapeEntity = new FlowShapeEntity(Math.random() * 70, 0.3f, treasureRoot);
                shapeEntities.add(shapeEntity);
            }
            treasureFlowView.setShapeEntity(shapeEntities);
        }
        treasureFlowView.start();
    }

    public void startBigGiftAnimation() {
        // The star plays its appear animation, while the table and ray lights share one instance
        // of the rotation resource.
        newYearStar.setVisibility(View.VISIBLE);
        newYearTableLight.setVisibility(View.VISIBLE);
        newYearRayLight.setVisibility(View.VISIBLE);
        Animation appearAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_biggift_anim1);
        Animation rotateAnim0 = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_biggift_anim0);
        Animation rotateAnim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_biggift_anim3);
        newYearStar.startAnimation(appearAnim);
        newYearTableLight.startAnimation(rotateAnim1);
        newYearRayLight.startAnimation(rotateAnim1);
    }

    public void stopBigGiftAnimation() {
        // Returns quietly if any of the three views has not been looked up yet.
        if (newYearStar != null && newYearTableLight != null && newYearRayLight != null) {
            newYearStar.clearAnimation();
            newYearTableLight.clearAnimation();
            newYearRayLight.clearAnimation();
            newYearStar.setVisibility(View.GONE);
            newYearTableLight.setVisibility(View.GONE);
            newYearRayLight.setVisibility(View.GONE);
        }

    }

    /**
     * 送神对话框
     */
    public final void showSendGodDialog() {
        // A fresh confirmation dialog is built on each send-off request.
        final ScoreTipsDialog dialog = new ScoreTipsDialog(getActivity(), R.style.qifu_xian_dialog);
        dialog.setContentView(R.layout.dramevex_qifu_tip_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.qifu_tip_text);
        Button leftBtn = (Button) dialog.findViewById(R.id.qifu_tip_button1);
        Button rightBtn = (Button) dialog.findViewById(R.id.qifu_tip_button2);
        String godName = QifutaiDbUtil.queryGodById(userGod.getGodid()).getName();
        text.setText(getString(R.string.qifu_back_text1, godName));
        leftBtn.setText(R.string.qifu_back_text2);
        rightBtn.setText(R.string.qifu_back_text3);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatUtils.onEvent("祈福台_神台_神明_送神取消：V1024_qifutai_shenming_songshen_ok");
                // 判断网络状态
                if (!NetworkUtils.checkNetStatus(mainActivity)) {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.qifu_netwrok_unavailable),
                            Toast.LENGTH_LONG).show();

                    return;
                }
                // The preferred god saved for this user is read before the request (default god
                // 1), so the success handler can tell whether that god is being removed.
                final int last_daxian_index = (Integer) (SpUtils.get(BaseLingJiApplication.getContext(),
                        "qifutai_last_daxian_index" + mainActivity.currentUserId, 1));
                final int godId = userGod.getGodid();
                String userId = "" + mainActivity.currentUserId;
                String senderid = "" + godId;
                String time = "" + userGod.getId();
                //传入userId,god,userGodId
                HoroscopeRepository.getInstance().RequestDeleteGod(
                        userId,
                        senderid, time, new ResponseCallback<String>() {
                            @Override
                            public void onError(ErrorInfo errorInfo) {
                                Toast.makeText(getActivity(), R.string.dramevex_netword_unusual, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onFinish() {
                            }

                            @Override
                            public void onResponse(ResponseInfo response) {
                            }

                            @Override
                            public void onSuccess(String s) {
                                // The callback may arrive after the fragment is detached, and
                                // everything below needs the activity.
                                if (!isAdded() || getActivity() == null) {
                                    // 当前fragment已被销毁
                                    return;
                                }
                                // Only a success status from the server removes the god's local
                                // record and wishes and drops the matching entry from the
                                // activity's list. Failure statuses change nothing.
                                if (ResultConverter.convertDataStatus(s).isSuccess()) {
                                    QifutaiDbUtil.deleteUserGod(userGod.getId());
                                    QifutaiDbUtil.deleteWish((int) userGod.getId().longValue());
                                    List<UserGod> lists = mainActivity.myGods;
                                    int index = 0;
                                    for (UserGod ug : lists) {
                                        if (ug.getGodid() == godId) {
                                            break;
                                        }
                                        index++;
                                    }

                                    mainActivity.myGods.remove(index);
                                    SpUtils.put(BaseLingJiApplication.getContext(),
                                            "qifutai_localpush" + godId, 3);
                                    // If the removed god was the user's saved preferred god and
                                    // others remain, the saved fields are rewritten from the last
                                    // remaining god. When that god's lookup returns id 0, the
                                    // picture, name and type come from god 1 instead.
                                    if (godId == last_daxian_index && mainActivity.myGods.size() > 0) {//保存并更换替补大仙
                                        int last = mainActivity.myGods.size() - 1;
                                        God gx = QifutaiDbUtil.queryGodById(mainActivity.myGods.get(last).getGodid());
                                        if (gx.getId() == 0) {
                                            gx = QifutaiDbUtil.queryGodById(1);
                                        }
                                        if (gx.getId() != 0) {
                                            SpUtils.put(
                                                    BaseLingJiApplication.getContext(),
                                                    "qifutai_last_daxian_url"
                                                            + mainActivity.currentUserId,
                                                    gx.getUrl());
                                            SpUtils.put(
                                                    BaseLingJiApplication.getContext(),
                                                    "qifutai_last_daxian_name2"
                                                            + mainActivity.currentUserId,
                                                    gx.getName());
                                            SpUtils.put(
                                                    BaseLingJiApplication.getContext(),
                                                    "qifutai_last_daxian_type"
                                                            + mainActivity.currentUserId,
                                                    gx.getType());
                                        }
                                        SpUtils.put(
                                                BaseLingJiApplication.getContext(),
                                                "qifutai_last_daxian_index"
                                                        + mainActivity.currentUserId,
                                                mainActivity.myGods.get(last).getGodid());
                                        SpUtils.put(
                                                BaseLingJiApplication.getContext(),
                                                "qifutai_last_daxian_continue_day"
                                                        + mainActivity.currentUserId,
                                                mainActivity.myGods.get(last).getContinue_days());
                                        SpUtils.put(
                                                BaseLingJiApplication.getContext(),
                                                "qifutai_last_daxian_total_day"
                                                        + mainActivity.currentUserId,
                                                mainActivity.myGods.get(last).getTotal_days());
                                        SpUtils.put(
                                                BaseLingJiApplication.getContext(),
                                                "qifutai_last_daxian_time"
                                                        + mainActivity.currentUserId,
                                                mainActivity.myGods.get(last).getXiangTime());
                                    }
                                    else if (mainActivity.myGods.size() <= 0) {
                                        God gx = QifutaiDbUtil.queryGodById(1);
                                        // 所有神明都送完了，就要把默认id:1的弄上去
                                        if (gx.getId() != 0) {
                                            SpUtils.put(
                                                    BaseLingJiApplication.getContext(),
                                                    "qifutai_last_daxian_url"
                                                            + mainActivity.currentUserId,
                                                    gx.getUrl());
                                            SpUtils.put(
                                                    BaseLingJiApplication.getContext(),
                                                    "qifutai_last_daxian_name2"
                                                            + mainActivity.currentUserId,
                                                    gx.getName());
                                            SpUtils.put(
                                                    BaseLingJiApplication.getContext(),
                                                    "qifutai_last_daxian_type"
                                                            + mainActivity.currentUserId,
                                                    gx.getType());
                                        }
                                        SpUtils.put(
                                                BaseLingJiApplication.getContext(),
                                                "qifutai_last_daxian_index"
                                                        + mainActivity.currentUserId, 1);
                                        SpUtils.put(
                                                BaseLingJiApplication.getContext(),
                                                "qifutai_last_daxian_continue_day"
                                                        + mainActivity.currentUserId, 0);
                                        SpUtils.put(
                                                BaseLingJiApplication.getContext(),
                                                "qifutai_last_daxian_total_day"
                                                        + mainActivity.currentUserId, 0);
                                        SpUtils.put(
                                                BaseLingJiApplication.getContext(),
                                                "qifutai_last_daxian_time"
                                                        + mainActivity.currentUserId, 0L);
                                    }
                                    // Closes the detail dialog, stops counting incense as burning,
                                    // and tells the activity's adapter about the removed god with
                                    // code 2.
                                    xianDialog.dismiss();
                                    xiangActive = 0;
                                    mainActivity.updateAdpter(godId, 2);
                                }
                            }
                        });
                // The confirmation closes right after the request is sent, without waiting for the
                // reply.
                dialog.dismiss();
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatUtils.onEvent("祈福台_神台_神明_送神取消：V1024_qifutai_shenming_songshen_cancle");
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * 进行更新时间等对比的操作
     */
    public final void updateTimeStates() {
        final long FLOWER_TIME = userGod.getFlowerTime();
        final long FRIUT_TIME = userGod.getFriutTime();
        final long XIANG_TIME = userGod.getXiangTime();
        final long lazhu_TIME = userGod.getLazhuTime();

        final long UPDATE_TIME = userGod.getUpdate_time();
        // Stored timestamps are Unix seconds and are converted to milliseconds for `Date`. Each
        // offering counts as today's only when its date string equals today's string from the same
        // `DateUtils`.
        Date flowerDate = new Date(FLOWER_TIME * 1000);
        Date friutDate = new Date(FRIUT_TIME * 1000);
        Date xiangDate = new Date(XIANG_TIME * 1000);
        Date updateDate = new Date(UPDATE_TIME * 1000);
        Date lazhuDate = new Date(lazhu_TIME * 1000);


        final long currentTime = System.currentTimeMillis() / 1000;
        String currentData = DateUtils.getStringDateShort();
        String vaseTime = DateUtils.dateToStr(lazhuDate);
        boolean vaseUpdate = currentData.equals(vaseTime);
        // A candle not lit today is cleared to -1 and its prompt animation (type 6) is started.
        if (!vaseUpdate) {
            this.userGod.setLazhuId(-1);
            setGongPingAnimation(6, true);
        }

        String vaseTime1 = DateUtils.dateToStr(flowerDate);
        boolean vaseUpdate1 = currentData.equals(vaseTime1);
        // A flower offered today sets `plateAvailable`. Otherwise the flag is cleared, the flower
        // is reset to -1 and the vase animation starts.
        if (vaseUpdate1) {
            plateAvailable = true;
        }
        else {
            plateAvailable = false;
            this.userGod.setFlowerId(-1);
            setGongPingAnimation(0, true);
        }

        String vaseTime2 = DateUtils.dateToStr(friutDate);
        boolean vaseUpdate2 = currentData.equals(vaseTime2);
        // A fruit offered today sets `xiangAvailable`. Otherwise the flag is cleared, the fruit is
        // reset to -1 and the plate animation (type 1) is requested. That case returns at once
        // when `plateAvailable` is false.
        if (vaseUpdate2) {
            xiangAvailable = true;
        }
        else {
            xiangAvailable = false;
            userGod.setFriutId(-1);
            setGongPingAnimation(1, true);
        }

        // Large incense only expires when the day changes. When it does, the size class is
        // recomputed, so the next drawing may switch back to the small censer.
        if (xiangSubclassType == 2) {
            String vaseTime3 = DateUtils.dateToStr(xiangDate);
            boolean vaseUpdate3 = currentData.equals(vaseTime3);
            if (!vaseUpdate3) {
                userGod.setXiangId(-1);
                xiangActive = 0;
                xiangSubclassType = getSubclassification("3");
            }
        }
        else {
            String vaseTime3 = DateUtils.dateToStr(xiangDate);
            boolean vaseUpdate3 = currentData.equals(vaseTime3);
            if (vaseUpdate3) {
                int id = userGod.getTaocanId();
                // Small incense lit today burns for two hours unless it is id 155 or a package is
                // active. For example, lit at 10:00 it counts as burning until 12:00, then the
                // censer is reset. With id 155 or a package, the big-gift animation runs and it
                // stays active all day.
                if (userGod.getXiangId() != 155 && id <= 0) {
                    stopBigGiftAnimation();
                    //香这个在当天如果超过时间段就恢复
                    if ((currentTime - XIANG_TIME >= 7200) || userGod.getXiangId() == -1) {
                        xiangLu.setBackgroundResource(R.drawable.dramevex_qifutai_xiang0);
                        xiangLu.setImageBitmap(null);
                        userGod.setXiangId(-1);
                        xiangActive = 0;
                    }
                    else {
                        xiangActive = 1;
                    }
                }
                else {
                    startBigGiftAnimation();
                    xiangActive = 1;
                }
            }
            else {
                // Incense from an earlier day resets the censer and asks for the censer animation,
                // which returns early when `xiangAvailable` is false.
                stopBigGiftAnimation();
                xiangLu.setBackgroundResource(R.drawable.dramevex_qifutai_xiang0);
                userGod.setXiangId(-1);
                setGongPingAnimation(2, true);
            }

        }

        // `getTwoDay` returns the whole-day difference as text, parsed here. For example, last
        // updated three days ago gives 3.
        dayGap = Integer.valueOf(DateUtils.getTwoDay(currentData, DateUtils.dateToStr(updateDate)));
        if (dayGap > 1) {
            //既要重置大仙，也要重置sp
            UserGod user = userGod;
            // Missing more than one day resets the saved streak for this god when it is the user's
            // preferred god and has fewer than 81 consecutive days.
            if (user == null || user.getContinue_days() < 81) {
                int dafu_id = (Integer) SpUtils.get(BaseLingJiApplication.getContext(),
                        "qifutai_last_daxian_index" + mainActivity.currentUserId, 1);
                if (user != null && dafu_id == user.getGodid()) {
                    SpUtils.put(BaseLingJiApplication.getContext(),
                            "qifutai_last_daxian_continue_day"
                                    + mainActivity.currentUserId, 0);
                }
            }
            if (dayGap > 2) {
                UserGod user2 = userGod;
                // Streaks above 81 days survive gaps of up to five days. For example, 90 days with
                // a gap of 4 keeps the saved streak, while a gap of 6 resets it.
                if (user2 != null && user2.getContinue_days() > 81 && dayGap > 5) {
                    int dafu_id = (Integer) SpUtils.get(BaseLingJiApplication.getContext(),
                            "qifutai_last_daxian_index" + mainActivity.currentUserId, 1);
                    if (dafu_id == userGod.getGodid()) {
                        SpUtils.put(BaseLingJiApplication.getContext(),
                                "qifutai_last_daxian_continue_day" + mainActivity.currentUserId, 0);
                    }
                }
            }
            // Stop days are the missed days between visits. For example, a gap of 3 records 2.
            userGod.setStop_days(dayGap - 1);

        }
        // `initState` follows `userGod`'s `is_init` after every refresh.
        initState = userGod.getIs_init();
    }

    /**
     * 设置供品动画
     */
    public final void setGongPingAnimation(int type, boolean isStop) {

        // On the guest page only the belt animates, and only while the first-belt-light preference
        // is still true.
        if (noGodMode) {
            final boolean isFirstLight = (Boolean) SpUtils.get(BaseLingJiApplication.getContext(), "QIFUTAI_FIRST_BELT_LIGHT", Boolean.TRUE);
            if (!isFirstLight) {
                return;
            }
            switch (type) {
                case 5:
                    if (isStop) {
                        beltView.setBackgroundResource(R.drawable.qifu_wish_belt);
                    }
                    else {
                        beltView.setBackgroundResource(R.drawable.qifu_belt);
                        ((AnimationDrawable) beltView.getBackground()).start();
                    }
                    break;
            }
            return;
        }
        // Each `AnimationDrawable` cast requires the drawable resource just set to be an animation
        // list. In every case, `isStop` true starts the frame animation and false stops it.
        AnimationDrawable localAnimationDrawable0;
        AnimationDrawable localAnimationDrawable1;
        switch (type) {
            case 0:
                this.vaseLeft.setBackgroundResource(R.drawable.qifu_vase);
                localAnimationDrawable0 = (AnimationDrawable) this.vaseLeft.getBackground();
                this.vaseRight.setBackgroundResource(R.drawable.qifu_vase);
                localAnimationDrawable1 = (AnimationDrawable) this.vaseRight.getBackground();
                if (isStop) {
                    localAnimationDrawable0.start();
                    localAnimationDrawable1.start();
                }
                else {
                    localAnimationDrawable0.stop();
                    localAnimationDrawable1.stop();
                    // The transparent fallback needs the activity's resources, so it is skipped
                    // when the fragment is not attached.
                    if (isAdded()) {
                        vaseLeft.setBackgroundColor(getActivity().getResources().getColor(R.color.oms_mmc_transparent));
                        vaseRight.setBackgroundColor(getActivity().getResources().getColor(R.color.oms_mmc_transparent));
                    }

                }
                return;
            case 1:
                // The plate animation is applied only while `plateAvailable` is true.
                if (!plateAvailable) {
                    return;
                }
                plateView.setBackgroundResource(R.drawable.qifu_plate);
                localAnimationDrawable0 = (AnimationDrawable) plateView.getBackground();
                if (isStop) {
                    localAnimationDrawable0.start();
                }
                else {
                    localAnimationDrawable0.stop();
                    if (isAdded()) {
                        plateView.setBackgroundColor(getActivity().getResources().getColor(R.color.oms_mmc_transparent));
                    }
                }
                return;
            case 2:
                // The censer animation is applied only while `xiangAvailable` is true.
                if (!xiangAvailable) {
                    return;
                }
                xiangLu.setBackgroundResource(R.drawable.qifu_xiang);
                localAnimationDrawable0 = (AnimationDrawable) xiangLu.getBackground();
                if (isStop) {
                    localAnimationDrawable0.start();
                }
                else {
                    localAnimationDrawable0.stop();
                    if (isAdded()) {
                        xiangLu.setBackgroundColor(getActivity().getResources().getColor(R.color.oms_mmc_transparent));
                    }
                }
                return;
            // The water cup uses code 4 here, not its offering type 5, and it is never made
            // transparent. Type codes without a case, such as 3, do nothing.
            case 4:
                cupView.setBackgroundResource(R.drawable.qifu_cup);
                localAnimationDrawable0 = (AnimationDrawable) cupView.getBackground();
                if (isStop) {
                    localAnimationDrawable0.start();
                }
                else {
                    localAnimationDrawable0.stop();
                }
                return;
            // `isStop` true sets the static wish-belt image, while false installs the animated
            // belt drawable and starts it.
            case 5:
                if (isStop) {
                    beltView.setBackgroundResource(R.drawable.qifu_wish_belt);
                }
                else {
                    beltView.setBackgroundResource(R.drawable.qifu_belt);
                    ((AnimationDrawable) beltView.getBackground()).start();
                }
                return;
            case 6:
                this.lazhuImageLeft.setBackgroundResource(R.drawable.qifu_anim_lazhu);
                this.lazhuImageRight.setBackgroundResource(R.drawable.qifu_anim_lazhu);
                localAnimationDrawable0 = (AnimationDrawable) this.lazhuImageLeft.getBackground();
                localAnimationDrawable1 = (AnimationDrawable) this.lazhuImageRight.getBackground();
                if (isStop) {
                    localAnimationDrawable0.start();
                    localAnimationDrawable1.start();
                }
                else {
                    localAnimationDrawable0.stop();
                    localAnimationDrawable1.stop();
                    // Detached fragments skip the transparent fallback, leaving the stopped
                    // animation as the background.
                    if (isAdded() == false) {
                        return;
                    }

                    lazhuImageLeft.setBackgroundColor(getActivity().getResources().getColor(R.color.oms_mmc_transparent));
                    lazhuImageRight.setBackgroundColor(getActivity().getResources().getColor(R.color.oms_mmc_transparent));

                }
                return;
        }


    }

    /**
     * 刷新供品（壁纸、花、水果、香、水杯、蜡烛）
     */
    public final void refreshGongPings() {
        //壁纸
        int id = userGod.getWallId();
        // A wallpaper id of 0 or less clears the wallpaper image.
        if (id <= 0) {
            wallpaperView.setImageBitmap(null);
        }
        else {
            GongPing gp = QifutaiDbUtil.queryGongPingById(userGod.getWallId());
            ImageHelper.getInstance().displayImage(getActivity(), gp.getUrl(), wallpaperView, GuidePointRes.getGongPingId(
                    getActivity(),
                    gp.getId()));
        }

        //花
        if (userGod.getFlowerId() != -1) {
            // Stops the vase prompt animation before showing the flower. If the fragment is
            // detached, the method returns here and skips every later slot, including the
            // fortune-god animations.
            setGongPingAnimation(0, false);
            GongPing gp = QifutaiDbUtil.queryGongPingById(userGod.getFlowerId());
            if (!isAdded()) {
                return;
            }
            Resources res = getActivity().getResources();
            int resId = GuidePointRes.getGongPingId(getActivity(), gp.getId().intValue());
            // The bundled picture for this flower is decoded and mirrored for the right vase. The
            // network image then loads into the left vase, with the right vase passed along. If no
            // bundled picture decodes, both vases show the empty vase drawable instead.
            Bitmap b = BitmapFactory.decodeResource(res, resId);
            if (b != null) {
                Bitmap bb = GongPingUtils.reverseBitmap(b, 0);    //处理水平翻转
                BitmapDrawable bdd = new BitmapDrawable(res, bb);
                this.vaseRight.setImageDrawable(bdd);
                ImageHelper.getInstance().displayFlower(getActivity(),
                        gp.getUrl(),
                        this.vaseLeft,
                        GuidePointRes.getGongPingId(getActivity(), gp.getId()),
                        this.vaseRight);
            }
            else {
                this.vaseLeft.setBackgroundResource(R.drawable.qifu_vase);
                this.vaseRight.setBackgroundResource(R.drawable.qifu_vase);
                this.vaseLeft.setImageBitmap(null);
                this.vaseRight.setImageBitmap(null);
            }

        }
        else {
            this.vaseLeft.setBackgroundResource(R.drawable.qifu_vase);
            this.vaseRight.setBackgroundResource(R.drawable.qifu_vase);
            this.vaseLeft.setImageBitmap(null);
            this.vaseRight.setImageBitmap(null);
        }

        //水果
        if (userGod.getFriutId() != -1) {
            setGongPingAnimation(1, false);
            GongPing gp = QifutaiDbUtil.queryGongPingById(userGod.getFriutId());
            ImageLoader2.getInstance().loadUrlImage(getActivity(), gp.getUrl(), plateView, GuidePointRes.getGongPingId(
                    getActivity(),
                    gp.getId()));

        }
        else {
            plateView.setBackgroundResource(R.drawable.qifu_plate);
            plateView.setImageBitmap(null);
        }

        //香的,两种样式
        if (xiangSubclassType == 2) {
            xiangLu.setVisibility(View.GONE);
            xiangLuBig.setVisibility(View.VISIBLE);
        }
        else {
            xiangLu.setVisibility(View.VISIBLE);
            xiangLuBig.setVisibility(View.GONE);
        }
        if (userGod.getXiangId() != -1) {
            GongPing gp = QifutaiDbUtil.queryGongPingById(userGod.getXiangId());
            // Small incense stops the censer prompt animation and draws into `xiangLu`; large
            // incense draws into `xiangLuBig`. When no incense is set, only the small censer is
            // reset.
            if (xiangSubclassType == 1) {
                setGongPingAnimation(2, false);
                ImageHelper.getInstance().displayImage(getActivity(), gp.getUrl(), xiangLu, GuidePointRes.getGongPingId(
                        getActivity(),
                        gp.getId()));
            }
            else {
                ImageHelper.getInstance().displayImage(getActivity(), gp.getUrl(), xiangLuBig, GuidePointRes.getGongPingId(
                        getActivity(),
                        gp.getId()));
            }
        }
        else {
            if (xiangSubclassType == 1) {
                xiangLu.setBackgroundResource(R.drawable.dramevex_qifutai_xiang0);
                xiangLu.setImageBitmap(null);
            }
        }
        //水杯
        if (userGod.getCupId() != -1) {
            // Detached fragments return here, skipping the candle and fortune-god steps.
            if (isAdded() == false) {
                return;
            }
            cupView.setBackgroundColor(getActivity().getResources().getColor(R.color.oms_mmc_transparent));
            GongPing gp = QifutaiDbUtil.queryGongPingById(userGod.getCupId());
            ImageHelper.getInstance().displayImage(getActivity(), gp.getUrl(), cupView, R.drawable.dramevex_qifutai_watercup1);

        }
        else {
            cupView.setImageResource(R.drawable.dramevex_qifutai_watercup1);
        }
        //蜡烛
        if (userGod.getLazhuId() == -1) {
            this.lazhuImageLeft.setBackgroundResource(R.drawable.dramevex_qifutai_lazhulight);
            lazhuImageRight.setBackgroundResource(R.drawable.dramevex_qifutai_lazhulight);
            lazhuImageLeft.setImageBitmap(null);
            lazhuImageRight.setImageBitmap(null);
        }
        else {
            GongPing gp = QifutaiDbUtil.queryGongPingById(userGod.getLazhuId());
            setGongPingAnimation(6, false);
            ImageHelper.getInstance().displayImage(getActivity(),
                    gp.getUrl(),
                    lazhuImageLeft,
                    GuidePointRes.getGongPingId(getContext(), userGod.getLazhuId()));
            ImageHelper.getInstance().displayImage(getActivity(),
                    gp.getUrl(),
                    lazhuImageRight,
                    GuidePointRes.getGongPingId(getContext(), userGod.getLazhuId()));

        }

        // The fortune-god halos and floating incense run only on real god pages.
        if (!noGodMode) {
            initCaiGodAnimations();
        }
    }

    /**
     * 判断供品的等级，划分大供品和小供品
     *
     * @param type
     */
    public final int getSubclassification(String type) {
        // Returns 1 (small) or 2 (large). A package takes priority: the first package item whose
        // `type` text matches decides, with 2 when that item has no `subclassification`. If no
        // item matches the result stays 1, and a parse error gives 2. For example,
        // `[{"type":"3","subclassification":1}]` gives 1 for `"3"` and 1 for `"9"`.
        int subclassType = 1;//1表示小，2表示大
        int taocanId = userGod.getTaocanId();
        int gongpingId = 0;
        if (taocanId > 0) {
            GongPing gp = QifutaiDbUtil.queryGongPingById(taocanId);
            if (gp != null) {
                String packageList = gp.getPackages_list();
                try {
                    if (!TextUtils.isEmpty(packageList)) {
                        JSONArray jtypes = new JSONArray(packageList);
                        for (int i = 0; i < jtypes.length(); i++) {
                            JSONObject obj = jtypes.optJSONObject(i);
                            String temp = obj.optString("type");
                            if (type.equals(temp)) {
                                subclassType = obj.optInt("subclassification", 2);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    subclassType = 2;//出错时使用2
                    e.printStackTrace();
                }
            }
        }
        else {
            //获取普通的供品项，走类型的逻辑
            if ("3".equals(type)) {
                gongpingId = userGod.getXiangId();
            }
            else if ("9".equals(type)) {
                gongpingId = userGod.getLazhuId();
            }
            if (gongpingId > 0) {
                GongPing gp = QifutaiDbUtil.queryGongPingById(gongpingId);
                if (gp != null && gp.getSubclassification() != null) {
                    subclassType = gp.getSubclassification();
                    return subclassType;
                }
            }
            // Reached when no offering class was found. Candles then default to large (2), while
            // incense stays small (1).
            if (!"3".equals(type) && "9".equals(type)) {
                subclassType = 2;
            }

        }

        return subclassType;
    }

    /**
     * 打开礼包（套餐）页面，需要先登录
     */
    public final void openTaoCanPage() {
        // Only a logged-in user can open the package page; otherwise a toast is shown.
        if (DramevexUser.getMsgHandler().getUserInFo() == null) {
            Toast.makeText(getActivity(), "登录后才能使用哦", Toast.LENGTH_SHORT).show();
            return;
        }
        MobclickAgent.onEvent(getContext(), "V950_qifu_qifutai_libao_click", "进入礼包");
        QifuNavigator.launchTaoCanActivity(mainActivity, userGod.getGodid());
        // During the fortune-god event, an extra analytics event is recorded for this entry.
        if (caiGodActive) {
            NetworkUtils.tongji(getMMCApplication(), GuidePointRes.StatKeys.UM_PIGYEAR_LIBAO_CK, "新年财运");
        }
    }
}
