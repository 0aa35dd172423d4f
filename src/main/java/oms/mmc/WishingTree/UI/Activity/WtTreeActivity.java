/*
 * Runs the wishing-tree home screen: it loads every wish and the user's own wishes from the
 * network, merges them into four tiered lists and shows them as pages of a ViewPager with matching
 * dot indicators. obtainNetData chains two requests (all wishes, then my wishes), then
 * sortWishLists rebuilds topWishes, highWishes, midWishes and lowWishes, and setupPager turns them
 * into fragments. Shared flags link the parts: refreshNeeded is set by bus events and the login
 * broadcast and read in onResume, likeChanged drives the red badge, and syncing hides the loading
 * dialog during a reload started by a user sync. The new-year look is a flag held by WishManager;
 * it is set from the response and toggled by a button, and refreshTheme and setupPager both read
 * it. onCreate must find the views before initPagerAndData runs, because the pager, the buttons
 * and the loading dialog are used as soon as loading starts.
 */
package oms.mmc.WishingTree.UI.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.zhy.android.percent.support.PercentRelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velviria.talvavan.login.core.AccountManager;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.WishingTree.R;
import oms.mmc.WishingTree.UI.holder.TopBannerHolder;
import oms.mmc.WishingTree.bean.ListBean;
import oms.mmc.WishingTree.bean.TreeAllWishBean;
import oms.mmc.WishingTree.bean.TreeMyWishBean;
import oms.mmc.WishingTree.widget.CanDragLayout;

import org.greenrobot.eventbus.ThreadMode;

import app.modules.aldalor.common.ElveVexUtil;
import app.modules.aldalor.common.WishStatKeys;
import app.modules.aldalor.common.WishSyncListener;
import app.modules.aldalor.ui.base.WishBaseActivity;
import app.modules.aldalor.ui.dialog.WishIntroDialog;
import app.modules.aldalor.ui.dialog.WishGuideDialog;
import app.modules.aldalor.ui.dialog.WishLoadingDialog;
import app.modules.aldalor.ui.fragment.WishNewYearFragment;
import app.modules.aldalor.ui.fragment.AldaLorFragment;
import app.modules.aldalor.helper.WishBgInitializer;
import app.modules.aldalor.helper.WishEventRegistry;
import app.modules.aldalor.helper.WishGuideStore;
import app.modules.aldalor.helper.WishManager;
import app.modules.aldalor.helper.WishNavigator;
import app.modules.aldalor.adapter.WishPagerAdapter;
import app.modules.aldalor.event.WishEventBus;
import app.modules.aldalor.event.WishLikeEvent;
import app.modules.aldalor.event.ElveVexSuccEvent;
import app.modules.aldalor.event.WishRefreshEvent;
import app.modules.aldalor.api.WishApi;
import app.modules.aldalor.api.callback.WishJsonCallback;
import app.modules.aldalor.data.cache.WishCacheDb;
import app.modules.framework.fragment.BaseFragment;
import app.modules.shared.analytics.stat.StatisticsUtil;
import app.modules.tools.DensityUtil;
import app.modules.tools.DeviceUtil;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/aldalor/activity/wttree")
public class WtTreeActivity extends WishBaseActivity implements View.OnClickListener {
    public PercentRelativeLayout bgLayout;
    public ImageView titleImage, redPoint;
    public ViewPager viewPager;
    public LinearLayout pointLayout;
    /**
     * Rebuilt from scratch on each setupPager call, so it only ever holds the current set of
     * pages.
     */
    public List<BaseFragment> pageFragments = new ArrayList<>();
    public Button backButton, introButton, newYearButton;
    public WishIntroDialog introDialog;
    public Gson gson;
    /**
     * Latest responses from the two requests; sortWishLists reads both, and myWishes keeps its
     * previous value if the second request fails.
     */
    public TreeAllWishBean allWishes;
    public TreeMyWishBean myWishes;
    /**
     * refreshNeeded asks onResume to reload; isLogin makes the login receiver reload at once and
     * is cleared by the navigation clicks; likeChanged shows the badge; syncing suppresses the
     * loading dialog.
     */
    public boolean refreshNeeded, isLogin, likeChanged, syncing;
    //顶部
    public List<ListBean> topWishes;
    //高级
    public List<ListBean> highWishes;
    //中级
    public List<ListBean> midWishes;
    //低级
    public List<ListBean> lowWishes;
    public WishLoadingDialog loadingDialog;
    /**
     * Stays empty when the account has no user info, and syncUser does nothing for an empty id.
     */
    public String userId = "";
    public FrameLayout topBannerLayout;

    //界面可拖动
    public CanDragLayout dragLayout;
    public ImageView dragContent;

    // 订阅首页刷新的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeRefreshEvent(WishRefreshEvent event) {
        if (event != null) {
            // A false value from the event can also cancel a reload that was requested earlier but
            // has not yet run.
            refreshNeeded = event.getIsRefrsh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoPlateSuccEvent(ElveVexSuccEvent event) {
        if (event != null) {
            refreshNeeded = event.getIsGoPlateSucc();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LikeWishEvent(WishLikeEvent event) {
        likeChanged = true;
        updateLikeBadge();
    }

    /**
     * Draws one dot per adapter page: the first is selected and unpadded, the others are
     * unselected with 20 px left padding, so 6 pages give 6 dots. Old dots are removed first
     * because setupPager can run many times.
     */
    public final void addPageDots(WishPagerAdapter pagerAdapter) {
        if (pointLayout.getChildCount() > 0) {
            pointLayout.removeAllViews();
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            ImageView imageView = new ImageView(getBaseContext());
            int index = i;
            if (index == 0) {
                imageView.setPadding(0, 0, 0, 0);
                imageView.setImageResource(R.drawable.aldalor_home_point);
            } else {
                imageView.setPadding(20, 0, 0, 0);
                imageView.setImageResource(R.drawable.aldalor_home_nopoint);
            }
            pointLayout.addView(imageView);
        }
    }

    public final void syncUser(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            // Only a non-empty id is synced. On success the data is reloaded with syncing set, so
            // the loading dialog stays hidden; the flag is reset as soon as the requests have been
            // started, since the dialog is only checked at the start.
            WishManager.setUserSync(userId, WishManager.getUniqueId(getBaseContext()), new WishSyncListener() {
                @Override
                public void onSynSuccess() {
                    syncing = true;
                    obtainNetData();
                    syncing = false;
                }
            });
        }
    }

    /**
     * Chained load: the all-wish response sets the theme and then starts the my-wish request, and
     * only the second response triggers sorting and the pager rebuild. An all-wish error shows a
     * toast and leaves the pager untouched.
     */
    public void obtainNetData() {
        try {
            if (!syncing) {
                loadingDialog.show();
            }
            WishApi.requestAllWish(new WishJsonCallback<TreeAllWishBean>() {
                @Override
                public void onCacheSuccess(Response<TreeAllWishBean> response) {
                    super.onCacheSuccess(response);
                    onSuccess(response);
                }

                @Override
                public void onError(Response<TreeAllWishBean> response) {
                    super.onError(response);
                    toast(R.string.aldalor_data_fail);
                    loadingDialog.dismiss();
                }

                @Override
                public void onSuccess(Response<TreeAllWishBean> response) {
                    allWishes = response.body();

                    String urlStr = "shu:  Other :  " + allWishes;
                    // The response is posted to the bus before any null check, so subscribers may
                    // receive null.
                    WishEventBus.send(allWishes);

                    //处理数据显示
                    if (allWishes != null) {
                        // The new-year look is turned on only when new_year has a non-empty list;
                        // a null body leaves the current flag unchanged.
                        if (allWishes.getNew_year() != null && allWishes.getNew_year().getList() != null && allWishes.getNew_year().getList().size() > 0) {
                            WishManager.setIsNewYearBg(true);

                        } else {
                            WishManager.setIsNewYearBg(false);
                        }
                    }
                    refreshTheme();

                    //请求许愿树本人的数据
                    WishApi.requestMyWish(userId, DeviceUtil.getUniqueId(getBaseContext()), 1, new WishJsonCallback<TreeMyWishBean>() {
                        @Override
                        public void onError(Response<TreeMyWishBean> response) {
                            super.onError(response);
                            loadingDialog.dismiss();
                            // If this second request fails, the pager is still built from
                            // allWishes together with any earlier myWishes.
                            sortWishLists();
                            setupPager();
                        }

                        @Override
                        public void onSuccess(Response<TreeMyWishBean> response) {
                            loadingDialog.dismiss();
                            myWishes = response.body();
                            //存入本地数据库缓存
                            String urlStr = "shu:  myself :  " + myWishes;
                            // Only a non-empty list is cached, and the cache is written before
                            // sortWishLists removes expired and hidden wishes, so it holds the
                            // unfiltered list.
                            if (myWishes != null && myWishes.getList() != null && !myWishes.getList().isEmpty()) {
                                String wishMyStr = new Gson().toJson(myWishes);
                                WishCacheDb.getInstance().insertCache("wtMyWish", wishMyStr);
                            }
                            // Sorting must come before setupPager, because setupPager serializes
                            // the lists as they are at that moment.
                            sortWishLists();
                            setupPager();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            toast(R.string.aldalor_data_fail);
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        String action;
        int id = v.getId();
        if (id == R.id.aldalor_home_back) {
            this.finish();
            action = WishStatKeys.WT_HOME_BACK_CLICK;

        } else if (id == R.id.aldalor_newyear_btn) {
            //切换新年背景
            if (WishManager.getIsNewYearBg()) {
                WishManager.setIsNewYearBg(false);
            } else {
                WishManager.setIsNewYearBg(true);
            }
            refreshTheme();
            setupPager();
            return;
        } else if (id == R.id.aldalor_intro_btn) {
            // The dialog is built once and sized to the screen width minus 36 dp and three fifths
            // of the height, with integer division first: on a 1080x1920 screen at density 3 this
            // gives 972 by 1152 (1920/5 = 384, times 3).
            if (introDialog == null) {
                introDialog = new WishIntroDialog(getActivity());
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams params = introDialog.getWindow().getAttributes();
                params.width = (int) (display.getWidth() - DensityUtil.dipTopx(WtTreeActivity.this, 36.0F));
                params.height = (int) (display.getHeight() / 5 * 3);
                introDialog.getWindow().setAttributes(params);
                introDialog.getWindow().setWindowAnimations(R.style.WtDialogAnimation);
            }
            // Clicking again while the dialog is shown neither reopens it nor sends a stat event.
            if (introDialog != null && introDialog.isShowing()) {
                return;
            }
            introDialog.show();
            action = WishStatKeys.WT_HOME_INTRO_CLICK;
        } else if (id == R.id.aldalor_home_mywish_btn) {
            //跳转我的心愿
            WishNavigator.showMyWishActivity(this);
            // Opening my wishes counts as having seen the new likes, so the badge is hidden.
            if (likeChanged) {
                likeChanged = false;
                updateLikeBadge();
            }
            StatisticsUtil.onEvent(WishStatKeys.WT_HOME_MYWISH_CLICK);
            isLogin = false;
            return;
        } else if (id == R.id.aldalor_home_pray_btn) {
            //跳转许愿馆
            isLogin = false;
            WishNavigator.showElveVexPayList(this);
            action = WishStatKeys.WT_HOME_XUYUAN_CLICK;
        } else {
            StatisticsUtil.onEvent("许愿树_许愿排行榜：v1024_xys_paihangbang");
            isLogin = false;
            WishNavigator.showBangActivity(this);
            action = WishStatKeys.WT_HOME_MYBANG_CLICK;
        }

        StatisticsUtil.onEvent(action);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wishingtree_activity_tree);
        StatisticsUtil.onEvent("进入许愿树：v1024_xys_enter");
        try {
            WishEventRegistry.register(this);
            //获取用户的信息
            initUserAndReceiver();
            findViews();
            initPagerAndData();
            syncUser(userId);
            // When ID_KEY is present, the detail screen is opened inside initPagerAndData.
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate and cancels both requests by their tags, so no
        // callback touches the destroyed views.
        WishEventRegistry.unregister(this);
        unregisterReceiver(loginReceiver);
        WishApi.requestCancle("requestMyWish", "requestAllWish");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared after the call; sortWishLists also clears it when the data arrives.
        if (refreshNeeded) {
            //查询网络数据
            obtainNetData();
            refreshNeeded = false;
        }
    }

    /*界面可拖动初始化*/
    public final void initPlateView() {
        // Drag setup is done entirely by WishBgInitializer on the two views found in findViews.
        WishBgInitializer.init(getActivity(), dragLayout, dragContent);
    }

    public final void initUserAndReceiver() {
        // userId is only filled in when user info exists; otherwise it stays empty.
        TalvavanUserInFo userInFo = AccountManager.getMsgHandler().getUserInFo();
        if (userInFo != null) {
            userId = AccountManager.getMsgHandler().getUserId();
        }
        IntentFilter filter = new IntentFilter("mmc.talvavan.login.action");
        // Registered once here and unregistered in onDestroy, so this method must run exactly once
        // for each activity instance.
        registerReceiver(loginReceiver, filter);
    }

    /**
     * The lists are created once, with highWishes checked as the marker for all four. Cancelling
     * the loading dialog with back closes the activity. Every dismiss, which ends each load, asks
     * WishGuideStore whether the guide should appear.
     */
    public void initPagerAndData() {
        if (highWishes == null) {
            topWishes = new ArrayList<>();
            highWishes = new ArrayList<>();
            midWishes = new ArrayList<>();
            lowWishes = new ArrayList<>();
        }
        if (loadingDialog == null) {
            loadingDialog = new WishLoadingDialog(WtTreeActivity.this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(dialog -> {
                WtTreeActivity.this.finish();
            });
            loadingDialog.setOnDismissListener(dialog -> {
                if (WishGuideStore.isFirstShowGuide()) {
                    new WishGuideDialog(getActivity()).show();
                }
            });
        }
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // Keeps three pages on each side alive, so nearby pages are not recreated while swiping.
        viewPager.setOffscreenPageLimit(3);
        // With an id in the intent, the detail screen opens on top with that id as ext_data_1 and
        // 0 as ext_data_2, while the tree still loads underneath.
        if (getIntent().getIntExtra("ID_KEY", -1) != -1) {
            Intent wishIntent = new Intent(WtTreeActivity.this, ElveVexChooseDetail.class);
            wishIntent.putExtra("ext_data_1", getIntent().getIntExtra("ID_KEY", -1));
            wishIntent.putExtra("ext_data_2", 0);
            startActivity(wishIntent);

        }
        obtainNetData();
        //顶部 banner
        new TopBannerHolder(getActivity(), topBannerLayout);
    }

    /**
     * findViewById
     */
    public void findViews() {
        bgLayout = findView(R.id.aldalor_home_bgrt);
        pointLayout = findView(R.id.aldalor_home_point_lt);
        titleImage = findView(R.id.aldalor_home_titleiv);
        viewPager = findView(R.id.aldalor_home_vp);
        redPoint = findView(R.id.aldalor_home_redponit);
        backButton = bindClick(R.id.aldalor_home_back, this);
        introButton = bindClick(R.id.aldalor_intro_btn, this);
        newYearButton = bindClick(R.id.aldalor_newyear_btn, this);
        bindClick(R.id.aldalor_home_rank_vw, this);
        bindClick(R.id.aldalor_home_mywish_btn, this);
        bindClick(R.id.aldalor_home_pray_btn, this);
        topBannerLayout = findView(R.id.top_banner_layout);

        dragLayout = findViewById(R.id.dragLayout);
        dragContent = findViewById(R.id.can_drag_content);

        // One Gson instance is kept for setupPager's serialization.
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        // The theme is applied here because the buttons and images have only just been found.
        refreshTheme();

        initPlateView();
    }

    /**
     * Switches the background, the title image and the background and text colour of all three
     * buttons between a new-year set and the normal set, where the text is white.
     */
    public final void refreshTheme() {
        boolean isNewYear = WishManager.getIsNewYearBg();
        int btnYearColor = Color.parseColor("#5A3D07");
        int btnNormalColor = Color.parseColor("#FFFFFF");
        if (isNewYear) {
            bgLayout.setBackgroundResource(R.drawable.wishingtree_tree_yearbg);
            backButton.setBackgroundResource(R.drawable.aldalor_yearbg_home_title);
            backButton.setTextColor(btnYearColor);
            introButton.setBackgroundResource(R.drawable.aldalor_yearbg_home_title);
            introButton.setTextColor(btnYearColor);
            newYearButton.setBackgroundResource(R.drawable.aldalor_yearbg_home_title);
            newYearButton.setTextColor(btnYearColor);
            titleImage.setBackgroundResource(R.drawable.wishingtree_tree_title_year);
        } else {
            bgLayout.setBackgroundResource(R.drawable.wishingtree_tree_bg);
            backButton.setBackgroundResource(R.drawable.aldalor_bg_home_title);
            backButton.setTextColor(btnNormalColor);
            introButton.setBackgroundResource(R.drawable.aldalor_bg_home_title);
            introButton.setTextColor(btnNormalColor);
            newYearButton.setBackgroundResource(R.drawable.aldalor_bg_home_title);
            newYearButton.setTextColor(btnNormalColor);
            titleImage.setBackgroundResource(R.drawable.wishingtree_tree_title);
        }
    }

    // sort wishes
    public final void sortWishLists() {
        // Cleared here so that a reload which completes also drops any pending onResume refresh.
        refreshNeeded = false;

        if (topWishes != null && topWishes.size() > 0) {
            topWishes.clear();
        }
        if (highWishes != null && highWishes.size() > 0) {
            highWishes.clear();
        }
        if (midWishes != null && midWishes.size() > 0) {
            midWishes.clear();
        }
        if (lowWishes != null && lowWishes.size() > 0) {
            lowWishes.clear();
        }

        //排序去除免费过期和隐藏心愿
        if (myWishes != null) {
            List<ListBean> hideWishes = new ArrayList<>();
            List<ListBean> mylists = myWishes.getList();
            if (mylists != null && mylists.size() > 0) {
                for (int i = 0; i < mylists.size(); i++) {
                    ListBean mList = mylists.get(i);
                    if (mList.getUnread_praise_num() != 0) {
                        likeChanged = true;
                    }

                    mList.setSelfType(1);
                    if (WishManager.isFreePlateExpired(WishManager.getCurNetTime(getBaseContext()), mList.getExpired_at(), mList.getLevel(), mList.getDisplay())) {
                        hideWishes.add(mList);
                    }
                    if (ElveVexUtil.isHide(mList.getDisplay())) {
                        hideWishes.add(mList);
                    }
                }
                if (hideWishes.size() > 0) {
                    mylists.removeAll(hideWishes);
                }
            }
        }

        // Top tier: at most the first 5 of my wishes with level 2 and type 2, followed by every
        // new-year wish. For example, 3 matching wishes and 4 new-year wishes give 7 entries.
        if (myWishes != null) {
            List<ListBean> mylists = myWishes.getList(), howList = new ArrayList<>();
            if (mylists != null && mylists.size() > 0) {
                for (int i = 0; i < mylists.size(); i++) {
                    ListBean mList = mylists.get(i);
                    if (mList.getLevel() == 2 && mList.getType() == 2) {
                        howList.add(mList);
                    }
                }
            }
            if (howList.size() <= 5) {
                topWishes.addAll(howList);
            } else {
                for (int i = 0; i < 5; i++) {
                    topWishes.add(howList.get(i));
                }
            }
        }
        if (allWishes != null) {
            TreeAllWishBean.NewYearBean newyear = allWishes.getNew_year();
            List<ListBean> newYearlits;
            if (newyear != null) {
                newYearlits = newyear.getList();
                if (newYearlits != null && newYearlits.size() > 0) {
                    topWishes.addAll(newYearlits);
                }
            }
        }


        // High tier: at most the first 5 of my level-2 wishes. If there are none, the first
        // high_still wish is moved here and removed from high_still so it is not appended twice
        // below; with no such wish, a blank ListBean with list id "-2" takes the first slot.
        if (myWishes != null) {
            List<ListBean> mylists = myWishes.getList(), howList = new ArrayList<>();
            if (mylists != null && mylists.size() > 0) {
                for (int i = 0; i < mylists.size(); i++) {
                    ListBean mList = mylists.get(i);
                    if (mList.getLevel() == 2) {
                        howList.add(mList);
                    }
                }
            }
            if (howList.size() > 0) {
                if (howList.size() <= 5) {
                    highWishes.addAll(howList);
                } else {
                    for (int i = 0; i < 5; i++) {
                        highWishes.add(howList.get(i));
                    }
                }
            } else {
                if (allWishes != null) {
                    TreeAllWishBean.HighStillBean highStill = allWishes.getHigh_still();
                    if (highStill != null && highStill.getList() != null && highStill.getList().size() > 0) {
                        highWishes.add(highStill.getList().get(0));
                        highStill.getList().remove(0);
                    } else {
                        ListBean emptyBean = new ListBean();
                        emptyBean.setList_id("-2");
                        highWishes.add(emptyBean);
                    }
                } else {
                    ListBean emptyBean = new ListBean();
                    emptyBean.setList_id("-2");
                    highWishes.add(emptyBean);
                }
            }
        }
        if (allWishes != null) {
            TreeAllWishBean.MaxPraiseBean maxAck = allWishes.getMax_praise();
            List<ListBean> maxAckWishes;
            if (maxAck != null) {
                maxAckWishes = maxAck.getList();
                if (maxAckWishes != null && maxAckWishes.size() > 0) {
                    // When myWishes was null, highWishes can still be empty here; the blank entry
                    // makes index 1 valid for the insert below.
                    if (highWishes.size() <= 0) {
                        ListBean emptyBean = new ListBean();
                        emptyBean.setList_id("-2");
                        highWishes.add(emptyBean);
                    }
                    // Most-praised wishes go right after the first high entry. For example, my
                    // wishes A..E and praise P1, P2 give A, P1, P2, B, C, D, E, and high_still
                    // follows.
                    highWishes.addAll(1, maxAckWishes);
                }
            }
            TreeAllWishBean.HighStillBean highStill = allWishes.getHigh_still();
            List<ListBean> highStillWishes;
            if (highStill != null) {
                highStillWishes = highStill.getList();
                if (highStillWishes != null && highStillWishes.size() > 0) {
                    highWishes.addAll(highStillWishes);
                }
            }
        }

        // Middle tier: at most the first 5 of my level-1 wishes, then every middle_still wish.
        if (myWishes != null) {
            List<ListBean> mylists = myWishes.getList(), howList = new ArrayList<>();
            if (mylists != null && mylists.size() > 0) {
                for (int i = 0; i < mylists.size(); i++) {
                    ListBean mList = mylists.get(i);
                    if (mList.getLevel() == 1) {
                        howList.add(mList);
                    }
                }
            }
            if (howList.size() <= 5) {
                midWishes.addAll(howList);
            } else {
                for (int i = 0; i < 5; i++) {
                    midWishes.add(howList.get(i));
                }
            }
        }
        if (allWishes != null) {
            TreeAllWishBean.MiddleStillBean middleStill = allWishes.getMiddle_still();
            if (middleStill != null) {
                List<ListBean> middleStillWishes = middleStill.getList();
                if (middleStillWishes != null && middleStillWishes.size() > 0) {
                    midWishes.addAll(middleStillWishes);
                }
            }
        }

        // Low tier: at most the first 5 of my level-0 wishes, then every low_still wish.
        if (myWishes != null) {
            List<ListBean> mylists = myWishes.getList(), howList = new ArrayList<>();
            if (mylists != null && mylists.size() > 0) {
                for (int i = 0; i < mylists.size(); i++) {
                    ListBean mList = mylists.get(i);
                    if (mList.getLevel() == 0) {
                        howList.add(mList);
                    }
                }
            }
            if (howList.size() <= 5) {
                lowWishes.addAll(howList);
            } else {
                for (int i = 0; i < 5; i++) {
                    lowWishes.add(howList.get(i));
                }
            }
        }
        if (allWishes != null) {
            TreeAllWishBean.LowStillBean lowStill = allWishes.getLow_still();
            if (lowStill != null) {
                List<ListBean> lowStillWishes = lowStill.getList();
                if (lowStillWishes != null && lowStillWishes.size() > 0) {
                    lowWishes.addAll(lowStillWishes);
                }
            }
        }
    }

    public final void updateLikeBadge() {
        // Bus events can arrive before findViews runs, because registration happens first in
        // onCreate, so a missing view is skipped.
        if (redPoint == null) return;
        if (likeChanged) {
            if (redPoint.getVisibility() == View.GONE) {
                redPoint.setVisibility(View.VISIBLE);
            }
        } else {
            redPoint.setVisibility(View.GONE);
        }
    }


    /**
     * Always builds six pages. With the new-year look and a non-empty top tier, page 0 is the
     * new-year page followed by tree pages 0 to 4; otherwise it is tree pages 0 to 5. Each page
     * gets JSON copies of the lists as they are now. A new adapter is set, the pager returns to
     * page 0 and the dots are redrawn.
     */
    public final void setupPager() {
        updateLikeBadge();
        if (pageFragments.size() > 0) {
            pageFragments.clear();
        }
        if (topWishes != null && topWishes.size() > 0 && WishManager.getIsNewYearBg()) {
            pageFragments.add(WishNewYearFragment.newInstance(gson.toJson(topWishes)));
            for (int i = 0; i < 5; i++) {
                pageFragments.add(AldaLorFragment.newInstance(i, gson.toJson(highWishes), gson.toJson(midWishes), gson.toJson(lowWishes)));
            }
        } else {
            for (int i = 0; i < 6; i++) {
                pageFragments.add(AldaLorFragment.newInstance(i, gson.toJson(highWishes), gson.toJson(midWishes), gson.toJson(lowWishes)));
            }
        }
        WishPagerAdapter adapter = new WishPagerAdapter(getSupportFragmentManager(), pageFragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        addPageDots(adapter);
    }

    /**
     * Acts only on broadcasts whose package extra matches this app. It picks up the new user id,
     * syncs it and flags a reload for the next resume, and reloads at once if isLogin is set.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String pkg = intent.getStringExtra("talvavan_login_pkg");
            if (TextUtils.isEmpty(pkg)) {
                return;
            }
            if (pkg.equals(context.getPackageName())) {
                try {
                    TalvavanUserInFo userInFo = AccountManager.getMsgHandler().getUserInFo();
                    if (userInFo != null) {
                        userId = userInFo.getUserId();
                        syncUser(userId);
                        refreshNeeded = true;
                    }
                    if (isLogin) {
                        obtainNetData();
                        isLogin = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Keeps the dots in step with the pager by selecting the dot at the chosen index and clearing
     * all the others.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        public PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int index) {
            for (int i = 0; i < pointLayout.getChildCount(); i++) {
                ImageView imageView = (ImageView) pointLayout.getChildAt(i);
                imageView.setImageResource(index == i ? R.drawable.aldalor_home_point : R.drawable.aldalor_home_nopoint);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

    /**
     * Matches the literal extra name read in initPagerAndData.
     */
    public static final String ID_KEY = "ID_KEY";

}
