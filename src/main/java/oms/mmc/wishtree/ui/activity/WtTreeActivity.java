/*
 * Shows the wish-tree home screen: a pager of six pages built from two chained network requests,
 * the shared wishes first and then the user's own. obtainNetData fetches both, fillWishLists
 * merges them into the new-year, top, middle and low lists, and setupViewPager turns those lists
 * into JSON arguments for the pages. The fetch runs when the screen is created, again after a user
 * sync or a login broadcast, and on resume when an event bus message or the login receiver has set
 * needsRefresh. onCreate must run its steps in order: the user id, then the views, then the
 * dialog, and only then the first fetch.
 */
package oms.mmc.wishtree.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.zhy.android.percent.support.PercentRelativeLayout;

import app.login.MsgHandler;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.wishtree.R;
import oms.mmc.wishtree.bean.ListBean;
import oms.mmc.wishtree.bean.TreeAllWishBean;
import oms.mmc.wishtree.bean.TreeMyWishBean;
import oms.mmc.wishtree.ui.fragment.AldaLorHomeFragment;
import oms.mmc.wishtree.ui.fragment.AldaLorYearFragment;
import oms.mmc.wishtree.ui.holder.TopBannerHolder;
import oms.mmc.wishtree.widget.CanDragLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import plugins.app.lib.base.stat.StatUtils;
import plugins.app.utils.DeviceUtils;
import plugins.app.utils.ScreenUtils;
import plugins.app.wishtree.adapter.WishTreePagerAdapter;
import plugins.app.wishtree.common.UserSyncCallback;
import plugins.app.wishtree.common.WishDisplayUtils;
import plugins.app.wishtree.common.WtStatEvents;
import plugins.app.wishtree.data.cache.WishCacheDb;
import plugins.app.wishtree.event.AllWishDataMessage;
import plugins.app.wishtree.event.GoPlateSuccessMessage;
import plugins.app.wishtree.event.HomeRefreshMessage;
import plugins.app.wishtree.event.LikeWishMessage;
import plugins.app.wishtree.net.WishTreeApi;
import plugins.app.wishtree.net.callback.WishTreeCallback;
import plugins.app.wishtree.ui.base.WtBaseActivity;
import plugins.app.wishtree.ui.dialog.WtGuideDialog;
import plugins.app.wishtree.ui.dialog.WtIntroDialog;
import plugins.app.wishtree.ui.dialog.WtLoadingDialog;
import plugins.app.wishtree.util.DragLayoutUtils;
import plugins.app.wishtree.util.EventBusUtils;
import plugins.app.wishtree.util.GuideUtils;
import plugins.app.wishtree.util.WtRouter;
import plugins.app.wishtree.util.WtUtils;

/**
 * The screen is its own click listener for every bound button. In onCreate it is registered with
 * the event bus and the login receiver, and onDestroy removes both registrations.
 */
public class WtTreeActivity extends WtBaseActivity implements View.OnClickListener{
    public PercentRelativeLayout backgroundLayout;
    public Button backButton;
    public ImageView titleImage;
    public Button introButton;
    public Button newYearButton;
    public LinearLayout pointLayout;
    /**
     * Rebuilt from scratch by setupViewPager. It always ends up holding six pages.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public ViewPager viewPager;
    public ImageView redDotImage;
    /**
     * Only cleared in the code shown here. While it is set, the login receiver fetches data
     * immediately instead of waiting for onResume.
     */
    public boolean isLogin;
    public Gson gson;
    public TreeAllWishBean allWishData;
    public TreeMyWishBean myWishData;
    /**
     * Filled by fillWishLists and turned into JSON by setupViewPager. They are created once in
     * initDialogsAndPager and then reused, so fillWishLists clears them rather than replacing
     * them.
     */
    public List<ListBean> topWishList, middleWishList, lowWishList, newYearList;
    /**
     * Sent with the my-wish request. Empty until a stored or newly logged-in user supplies an id.
     */
    public String userId = "";
    public WtLoadingDialog loadingDialog;
    /**
     * Set by the event handlers and the login receiver. onResume reads it, and fillWishLists
     * clears it.
     */
    public boolean needsRefresh;
    /**
     * Drives the red dot. It is set by a like event or by any own wish with unread praise, and
     * cleared when the my-wish screen is opened.
     */
    public boolean hasUnreadPraise;
    /**
     * Set true only around the obtainNetData call made after a user sync, so that refetch does not
     * show the loading dialog.
     */
    public boolean isSyncing;
    public FrameLayout topBannerLayout;
    public static final String ID_KEY = "ID_KEY";
    public WtIntroDialog introDialog;
    /**
     * Handles the login broadcast, but only when its extra names this app's package. It syncs the
     * new user and marks the screen for a refresh on resume. It fetches at once only when isLogin
     * is set.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent == null) {
                return;
            }
            String action = intent.getStringExtra("talvavan_login_pkg");
            // The package check filters out login broadcasts meant for other apps that register
            // the same action.
            if (!TextUtils.isEmpty(action) && action.equals(context.getPackageName())) {
                try {
                    TalvavanUserInFo user = MsgHandler.getMsgHandler().getUserInFo();
                    // The refresh is flagged only when a user object exists. If the user lookup
                    // throws, the catch below swallows it and nothing changes.
                    if (user != null) {
                        userId = user.getUserId();
                        syncUser(userId);
                        needsRefresh = true;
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
    public ImageView dragContentImage;
    public CanDragLayout dragLayout;

    public final void initDragLayout() {
        // Called from bindViews after dragLayout and dragContentImage have been looked up, so it
        // never receives nulls.
        DragLayoutUtils.init(getActivity(), dragLayout, dragContentImage);
    }

    /**
     * Keeps the indicator dots in step with the pager. The selected page's dot uses the filled
     * drawable and every other dot uses the empty one.
     */
    public class PageDotsListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int selected) {
            // Assumes the dot views are in the same order as the pages, which buildPageIndicator
            // guarantees by adding one dot per adapter page in index order.
            for (int i = 0; i < pointLayout.getChildCount(); i++) {
                ImageView point = (ImageView) pointLayout.getChildAt(i);
                point.setImageResource(
                        selected == i ? R.drawable.aldalor_home_point : R.drawable.aldalor_home_nopoint);
            }
        }
    }

    /**
     * Replaces any old dots with one dot per adapter page. The first dot starts as selected
     * because setupViewPager always sets page 0 right before calling this.
     */
    public final void buildPageIndicator(WishTreePagerAdapter adapter) {
        if (pointLayout.getChildCount() > 0) {
            pointLayout.removeAllViews();
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView point = new ImageView(getBaseContext());
            if (i == 0) {
                point.setPadding(0, 0, 0, 0);
                point.setImageResource(R.drawable.aldalor_home_point);
            } else {
                // Only dots after the first get 20 px of left padding, so the gaps fall between
                // dots and not in front of the row.
                point.setPadding(20, 0, 0, 0);
                point.setImageResource(R.drawable.aldalor_home_nopoint);
            }
            pointLayout.addView(point);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LikeWishEvent(LikeWishMessage like) {
        // A like on one of the user's wishes shows the red dot at once, without waiting for a
        // refetch.
        hasUnreadPraise = true;
        refreshTheme();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoPlateSuccEvent(GoPlateSuccessMessage SuccEnent) {
        if (SuccEnent != null) {
            // The message's flag replaces needsRefresh, so a false value can cancel a refresh that
            // is still pending. The refetch itself happens on the next onResume.
            needsRefresh = SuccEnent.getIsGoPlateSucc();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeRefreshEvent(HomeRefreshMessage homeRefresh) {
        if (homeRefresh != null) {
            needsRefresh = homeRefresh.getIsRefrsh();
        }
    }

    public final void registerLoginReceiver() {
        // Reads the stored user before registering, so the first obtainNetData call in
        // initDialogsAndPager already has the user id.
        if (MsgHandler.getMsgHandler().getUserInFo() != null) {
            userId = MsgHandler.getMsgHandler().getUserId();
        }
        registerReceiver(loginReceiver, new IntentFilter("mmc.talvavan.login.action"));
    }

    /**
     * Runs after bindViews, because it uses viewPager and topBannerLayout. It creates
     * loadingDialog before the first fetch, which calls show on it.
     */
    public void initDialogsAndPager() {
        // All four lists are created together, so checking one of them tells whether all of them
        // exist.
        if (topWishList == null) {
            newYearList = new ArrayList<>();
            topWishList = new ArrayList<>();
            middleWishList = new ArrayList<>();
            lowWishList = new ArrayList<>();
        }
        if (loadingDialog == null) {
            loadingDialog = new WtLoadingDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            // Cancelling the loading dialog, for example with the back key, closes the whole
            // screen, since there is nothing to show without data.
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            // Every dismissal passes through here, whether the fetch succeeded or failed. The
            // guide dialog appears only while GuideUtils still reports a first showing.
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (GuideUtils.isFirstShowGuide()) {
                        WtGuideDialog guideDialog = new WtGuideDialog(getActivity());
                        guideDialog.show();
                        VdsAgent.showDialog(guideDialog);
                    }
                }
            });
        }
        viewPager.addOnPageChangeListener(new PageDotsListener());
        // Keeps three pages on either side of the current page alive, so most of the six pages are
        // not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        // When an ID_KEY extra is present the plate detail screen opens.
        if (getIntent().getIntExtra(ID_KEY, -1) != -1) {
            Intent it = new Intent(this, ElveVexChooseDetail.class);
            it.putExtra("ext_data_1", getIntent().getIntExtra(ID_KEY, -1));
            it.putExtra("ext_data_2", 0);
            startActivity(it);
        }
        obtainNetData();
        // The top banner holder is built with the banner container and is not stored in a field.
        new TopBannerHolder(getActivity(), topBannerLayout);
    }

    /**
     * Looks up every view and sets its click handling before applyThemeStyle and initDragLayout
     * use those views. It also creates the shared Gson that setupViewPager needs.
     */
    public void bindViews() {
        backgroundLayout = findView(R.id.aldalor_home_bgrt);
        pointLayout = findView(R.id.aldalor_home_point_lt);
        titleImage = findView(R.id.aldalor_home_titleiv);
        viewPager = findView(R.id.aldalor_home_vp);
        redDotImage = findView(R.id.aldalor_home_redponit);
        backButton = bindClick(R.id.aldalor_home_back, this);
        introButton = bindClick(R.id.aldalor_intro_btn, this);
        newYearButton = bindClick(R.id.aldalor_newyear_btn, this);
        // The rank area is the only bound view without a branch of its own in onClick, so it falls
        // into the final else there.
        bindClick(R.id.aldalor_home_rank_vw, this);
        bindClick(R.id.aldalor_home_mywish_btn, this);
        bindClick(R.id.aldalor_home_pray_btn, this);
        topBannerLayout = findView(R.id.top_banner_layout);

        dragLayout = findViewById(R.id.dragLayout);
        dragContentImage = findViewById(R.id.can_drag_content);


        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        applyThemeStyle();
        initDragLayout();
    }

    /**
     * Switches the background, the title image and the three title buttons between two palettes,
     * based on the stored new-year flag. obtainNetData calls it after updating that flag, and the
     * new-year button calls it after toggling the flag.
     */
    public final void applyThemeStyle() {
        boolean isNewyear = WtUtils.getIsNewYearBg();
        if (isNewyear) {
            backgroundLayout.setBackgroundResource(R.drawable.wishingtree_tree_yearbg);
            backButton.setBackgroundResource(R.drawable.aldalor_yearbg_home_title);
            backButton.setTextColor(Color.parseColor("#5A3D07"));
            introButton.setBackgroundResource(R.drawable.aldalor_yearbg_home_title);
            introButton.setTextColor(Color.parseColor("#5A3D07"));
            newYearButton.setBackgroundResource(R.drawable.aldalor_yearbg_home_title);
            newYearButton.setTextColor(Color.parseColor("#5A3D07"));
            titleImage.setBackgroundResource(R.drawable.wishingtree_tree_title_year);
        } else {
            backgroundLayout.setBackgroundResource(R.drawable.wishingtree_tree_bg);
            backButton.setBackgroundResource(R.drawable.aldalor_bg_home_title);
            backButton.setTextColor(Color.parseColor("#FFFFFF"));
            introButton.setBackgroundResource(R.drawable.aldalor_bg_home_title);
            introButton.setTextColor(Color.parseColor("#FFFFFF"));
            newYearButton.setBackgroundResource(R.drawable.aldalor_bg_home_title);
            newYearButton.setTextColor(Color.parseColor("#FFFFFF"));
            titleImage.setBackgroundResource(R.drawable.wishingtree_tree_title);
        }
    }

    /**
     * Rebuilds the four display lists from myWishData and allWishData. The user's own wishes come
     * first in each level, capped at five, followed by the shared wishes. It also removes expired
     * and hidden wishes from myWishData in place, and it can take the first high_still entry out
     * of allWishData.
     */
    public final void fillWishLists() {
        // Clearing the flag here means a rebuild that has just finished is not repeated on the
        // next onResume.
        needsRefresh = false;
        if (newYearList != null && newYearList.size() > 0) {
            newYearList.clear();
        }
        if (topWishList != null && topWishList.size() > 0) {
            topWishList.clear();
        }
        if (middleWishList != null && middleWishList.size() > 0) {
            middleWishList.clear();
        }
        if (lowWishList != null && lowWishList.size() > 0) {
            lowWishList.clear();
        }
        if (myWishData != null) {
            List<ListBean> expiredPlateList = new ArrayList<>();
            List<ListBean> wishList = myWishData.getList();
            if (wishList != null && wishList.size() > 0) {
                for (int i = 0; i < wishList.size(); i++) {
                    ListBean bean = wishList.get(i);
                    if (bean.getUnread_praise_num() != 0) {
                        hasUnreadPraise = true;
                    }
                    // Marks each own wish with self type 1, which lets the pages tell the user's
                    // wishes apart from shared ones.
                    bean.setSelfType(1);
                    if (WtUtils.isFreePlateExpired(WtUtils.getCurNetTime(getBaseContext()), bean.getExpired_at(),
                            bean.getLevel(), bean.getDisplay())) {
                        expiredPlateList.add(bean);
                    }
                    // A wish that is both expired and hidden is added twice. removeAll still
                    // removes it only once from the list.
                    if (WishDisplayUtils.isHide(bean.getDisplay())) {
                        expiredPlateList.add(bean);
                    }
                }
                if (expiredPlateList.size() > 0) {
                    // Filtering the source list in place means the later level loops, and the JSON
                    // cached by obtainNetData, only see wishes that are visible.
                    wishList.removeAll(expiredPlateList);
                }
            }
        }
        if (myWishData != null) {
            List<ListBean> newYearWishList = new ArrayList<>();
            List<ListBean> wishList = myWishData.getList();
            if (wishList != null && wishList.size() > 0) {
                for (int i = 0; i < wishList.size(); i++) {
                    ListBean bean = wishList.get(i);
                    // Only own wishes with level 2 and type 2 go into the new-year list, at most
                    // five of them. All of the shared new-year wishes are appended after them.
                    if (bean.getLevel() == 2 && bean.getType() == 2) {
                        newYearWishList.add(bean);
                    }
                }
            }
            if (newYearWishList.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    newYearList.add(newYearWishList.get(i));
                }
            } else {
                newYearList.addAll(newYearWishList);
            }
        }
        if (allWishData != null && allWishData.getNew_year() != null) {
            List<ListBean> generalWishList = allWishData.getNew_year().getList();
            if (generalWishList != null && generalWishList.size() > 0) {
                newYearList.addAll(generalWishList);
            }
        }
        if (myWishData != null) {
            List<ListBean> heightWishList = new ArrayList<>();
            List<ListBean> wishList = myWishData.getList();
            if (wishList != null && wishList.size() > 0) {
                for (int i = 0; i < wishList.size(); i++) {
                    ListBean bean = wishList.get(i);
                    // Own level-2 wishes, at most five, start the top list. When there are none,
                    // the first shared high_still wish takes the first slot, or a placeholder
                    // does.
                    if (bean.getLevel() == 2) {
                        heightWishList.add(bean);
                    }
                }
            }
            if (heightWishList.size() > 0) {
                if (heightWishList.size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        topWishList.add(heightWishList.get(i));
                    }
                } else {
                    topWishList.addAll(heightWishList);
                }
            } else {
                if (allWishData != null) {
                    TreeAllWishBean.HighStillBean data = allWishData.getHigh_still();
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        topWishList.add(data.getList().get(0));
                        // Removes the entry from the shared list after using it, so the high_still
                        // append further down does not add it a second time.
                        data.getList().remove(0);
                    } else {
                        // placeholder entry for the first slot
                        ListBean emptyBean = new ListBean();
                        // A list id of -2 marks the empty first slot in the top list, so the
                        // max-praise wishes below can still be inserted at index 1.
                        emptyBean.setList_id("-2");
                        topWishList.add(emptyBean);
                    }
                } else {
                    ListBean emptyBean = new ListBean();
                    emptyBean.setList_id("-2");
                    topWishList.add(emptyBean);
                }
            }
        }
        if (allWishData != null) {
            TreeAllWishBean.MaxPraiseBean data = allWishData.getMax_praise();
            if (data != null) {
                List<ListBean> mostPraiseWishList = data.getList();
                if (mostPraiseWishList != null && mostPraiseWishList.size() > 0) {
                    // Max-praise wishes go right after the first entry. For example, own [A,B],
                    // max-praise [M] and high_still [H1,H2] give [A,M,B,H1,H2].
                    if (topWishList.size() > 0) {
                        topWishList.addAll(1, mostPraiseWishList);
                    } else {
                        // The top list is only empty here when myWishData is null. A placeholder
                        // is added first so that addAll(1, ...) stays within range.
                        ListBean emptyBean = new ListBean();
                        emptyBean.setList_id("-2");
                        topWishList.add(emptyBean);
                        topWishList.addAll(1, mostPraiseWishList);
                    }
                }
            }
            TreeAllWishBean.HighStillBean highStillData = allWishData.getHigh_still();
            if (highStillData != null) {
                List<ListBean> commonHeightWishList = highStillData.getList();
                if (commonHeightWishList != null && commonHeightWishList.size() > 0) {
                    topWishList.addAll(commonHeightWishList);
                }
            }
        }

        if (myWishData != null) {
            List<ListBean> heightWishList = new ArrayList<>();
            List<ListBean> wishList = myWishData.getList();
            if (wishList != null && wishList.size() > 0) {
                for (int i = 0; i < wishList.size(); i++) {
                    ListBean bean = wishList.get(i);
                    // Own level-1 wishes, at most five, come first in the middle list, followed by
                    // all shared middle_still wishes.
                    if (bean.getLevel() == 1) {
                        heightWishList.add(bean);
                    }
                }
            }
            if (heightWishList.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    middleWishList.add(heightWishList.get(i));
                }
            } else {
                middleWishList.addAll(heightWishList);
            }
        }
        if (allWishData != null) {
            TreeAllWishBean.MiddleStillBean data = allWishData.getMiddle_still();
            if (data != null) {
                List<ListBean> commonMiddleWishList = data.getList();
                if (commonMiddleWishList != null && commonMiddleWishList.size() > 0) {
                    middleWishList.addAll(commonMiddleWishList);
                }
            }
        }

        if (myWishData != null) {
            // This local list hides the field of the same name, which is why the field is written
            // through this.lowWishList inside this block.
            List<ListBean> lowWishList = new ArrayList<>();
            List<ListBean> wishList = myWishData.getList();
            if (wishList != null && wishList.size() > 0) {
                for (int i = 0; i < wishList.size(); i++) {
                    ListBean bean = wishList.get(i);
                    if (bean.getLevel() == 0) {
                        lowWishList.add(bean);
                    }
                }
            }
            if (lowWishList.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    this.lowWishList.add(lowWishList.get(i));
                }
            } else {
                this.lowWishList.addAll(lowWishList);
            }
        }
        if (allWishData != null) {
            TreeAllWishBean.LowStillBean data = allWishData.getLow_still();
            if (data != null) {
                List<ListBean> commonLowWishList = data.getList();
                if (commonLowWishList != null && commonLowWishList.size() > 0) {
                    // This line is outside the block above, so lowWishList here means the field
                    // again. The shared low_still wishes are appended after the user's own, at
                    // most five.
                    lowWishList.addAll(commonLowWishList);
                }
            }
        }
    }

    /**
     * Shows the red dot while hasUnreadPraise is set and hides it otherwise. It returns early if
     * the views have not been bound yet.
     */
    public final void refreshTheme() {
        if (redDotImage == null) {
            return;
        }
        if (hasUnreadPraise) {
            if (redDotImage.getVisibility() == View.GONE) {
                redDotImage.setVisibility(View.VISIBLE);
            }
        } else {
            redDotImage.setVisibility(View.GONE);
        }
    }

    /**
     * Syncs the user id together with the device's unique id, and does nothing for an empty id. On
     * success it refetches with isSyncing set, so no loading dialog is shown for that fetch.
     */
    public final void syncUser(String id) {
        if (!TextUtils.isEmpty(id)) {
            WtUtils.setUserSync(id, WtUtils.getUniqueId(getBaseContext()), new UserSyncCallback() {
                @Override
                public void onSynSuccess() {
                    isSyncing = true;
                    obtainNetData();
                    // Clearing the flag right after the call only covers the part of obtainNetData
                    // that runs before its request is sent, which is the part that decides whether
                    // to show the dialog.
                    isSyncing = false;
                }
            });
        }
    }

    /**
     * Rebuilds all six pages and a new adapter from the current lists, then returns the pager to
     * page 0 and redraws the dots.
     */
    public final void setupViewPager() {
        refreshTheme();
        if (fragments.size() > 0) {
            fragments.clear();
        }
        // The new-year page is used only when there are new-year wishes and the new-year theme is
        // on. It then takes the first slot and the other five are tree pages, so the count stays
        // six either way.
        if (newYearList != null && newYearList.size() > 0 && WtUtils.getIsNewYearBg()) {
            fragments.add(AldaLorYearFragment.newInstance(gson.toJson(newYearList)));
            for (int i = 0; i < 5; i++) {
                // Every tree page gets the same three lists. Only its index differs, and the page
                // presumably uses it to pick its own slice.
                fragments.add(AldaLorHomeFragment.newInstance(i, gson.toJson(topWishList),
                        gson.toJson(middleWishList), gson.toJson(lowWishList)));
            }
        } else {
            for (int i = 0; i < 6; i++) {
                fragments.add(AldaLorHomeFragment.newInstance(i, gson.toJson(topWishList),
                        gson.toJson(middleWishList), gson.toJson(lowWishList)));
            }
        }

        WishTreePagerAdapter adapter = new WishTreePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        buildPageIndicator(adapter);
    }

    /**
     * Chains two requests. All wishes are fetched first, and their success updates the new-year
     * flag and the theme, then fetches the user's wishes. Either result of the second request
     * rebuilds the lists and the pager.
     */
    public void obtainNetData() {
        try {
            // A fetch started by syncUser skips the dialog. Every other fetch shows it, and it
            // needs loadingDialog to exist already.
            if (!isSyncing) {
                loadingDialog.show();
                VdsAgent.showDialog(loadingDialog);
            }
            WishTreeApi.requestAllWish(new WishTreeCallback<TreeAllWishBean>() {
                @Override
                public void onSuccess(Response<TreeAllWishBean> response) {
                    allWishData = response.body();
                    String log = "shu:  Other :  " + allWishData;
                    AllWishDataMessage.send(allWishData);
                    // The new-year theme turns on only when the response carries at least one
                    // shared new-year wish. A null body turns it off.
                    if (allWishData != null && allWishData.getNew_year() != null
                            && allWishData.getNew_year().getList() != null && allWishData.getNew_year().getList().size() > 0) {
                        WtUtils.setIsNewYearBg(true);
                    } else {
                        WtUtils.setIsNewYearBg(false);
                    }
                    applyThemeStyle();
                    WishTreeApi.requestMyWish(userId, DeviceUtils.getUniqueId(getBaseContext()), 1,
                            new WishTreeCallback<TreeMyWishBean>() {
                                @Override
                                public void onSuccess(Response<TreeMyWishBean> response) {
                                    loadingDialog.dismiss();
                                    myWishData = response.body();
                                    String log = "shu:  myself :  " + myWishData;
                                    if (myWishData != null) {
                                        // The user's wishes are cached as JSON only when the list
                                        // is non-empty, so an empty response does not overwrite an
                                        // earlier cache.
                                        if (myWishData.getList() != null && !myWishData.getList().isEmpty()) {
                                            final String bannerString = new Gson().toJson(myWishData);
                                            WishCacheDb.getInstance().insertCache("wtMyWish", bannerString);
                                        }
                                    }
                                    fillWishLists();
                                    setupViewPager();
                                }

                                @Override
                                public void onError(Response<TreeMyWishBean> response) {
                                    // A failed my-wish request still builds the pager. myWishData
                                    // then keeps its previous value, or stays null on the first
                                    // load, so mostly shared wishes are shown.
                                    super.onError(response);
                                    loadingDialog.dismiss();
                                    fillWishLists();
                                    setupViewPager();
                                }
                            });
                }

                @Override
                public void onCacheSuccess(Response<TreeAllWishBean> response) {
                    super.onCacheSuccess(response);
                    onSuccess(response);
                }

                @Override
                public void onError(Response<TreeAllWishBean> response) {
                    // A failed all-wish request stops the chain. The pager is not rebuilt, and
                    // dismissing the dialog can still open the first-run guide.
                    super.onError(response);
                    toast(R.string.aldalor_data_fail);
                    loadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            toast(R.string.aldalor_data_fail);
            loadingDialog.dismiss();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        String eventId;
        int id = v.getId();
        if (id == R.id.aldalor_home_back) {
            finish();
            eventId = WtStatEvents.WT_HOME_BACK_CLICK;
        } else if (id == R.id.aldalor_newyear_btn) {
            // Only flips the stored flag and rebuilds the pages from the lists already held, with
            // no new fetch. Without new-year wishes, only the theme changes.
            if (WtUtils.getIsNewYearBg()) {
                WtUtils.setIsNewYearBg(false);
            } else {
                WtUtils.setIsNewYearBg(true);
            }
            applyThemeStyle();
            setupViewPager();
            return;
        } else if (id == R.id.aldalor_intro_btn) {
            // The intro dialog is built once and reused. Its size is fixed at creation time.
            if (introDialog == null) {
                introDialog = new WtIntroDialog(getActivity());
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams zLayoutParams = introDialog.getWindow().getAttributes();
                // Width is the screen width minus 36 dp. Height is three fifths of the screen
                // height, with integer division first, so 1920 gives 384 * 3 = 1152.
                zLayoutParams.width = defaultDisplay.getWidth() - ScreenUtils.dipTopx(this, 36.0F);
                zLayoutParams.height = defaultDisplay.getHeight() / 5 * 3;
                introDialog.getWindow().setAttributes(zLayoutParams);
                introDialog.getWindow().setWindowAnimations(R.style.WtDialogAnimation);
            }
            // A click while the dialog is still open does nothing and logs no event.
            if (introDialog.isShowing()) {
                return;
            }
            introDialog.show();
            eventId = WtStatEvents.WT_HOME_INTRO_CLICK;
        } else if (id == R.id.aldalor_home_mywish_btn) {
            WtRouter.showMyWishActivity(this);
            if (hasUnreadPraise) {
                hasUnreadPraise = false;
                refreshTheme();
            }
            StatUtils.onEvent(WtStatEvents.WT_HOME_MYWISH_CLICK);
            isLogin = false;
            return;
        } else if (id == R.id.aldalor_home_pray_btn) {
            isLogin = false;
            WtRouter.showElveVexPayList(this);
            eventId = WtStatEvents.WT_HOME_XUYUAN_CLICK;
        } else {
            StatUtils.onEvent("许愿树_许愿排行榜：v1024_xys_paihangbang");
            isLogin = false;
            WtRouter.showBangActivity(this);
            eventId = WtStatEvents.WT_HOME_MYBANG_CLICK;
        }

        StatUtils.onEvent(eventId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String msg = "进入许愿树：v1024_xys_enter";
        setContentView(R.layout.wishingtree_activity_tree);
        StatUtils.onEvent(msg);

        // The order matters. The user id must be read before the fetch, the views must be bound
        // before the theme and the pager use them, and the dialog must exist before obtainNetData
        // shows it. The try block only catches exceptions thrown during these synchronous steps.
        try {
            EventBusUtils.register(this);
            registerLoginReceiver();
            bindViews();
            initDialogsAndPager();
            // Runs after the first fetch has started. A non-empty stored id leads to a second,
            // dialog-free fetch once the sync succeeds.
            syncUser(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate. It then cancels both pending requests by
        // tag, so their callbacks do not act on a destroyed screen.
        EventBusUtils.unregister(this);
        unregisterReceiver(loginReceiver);
        WishTreeApi.requestCancle("requestMyWish", "requestAllWish");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a refresh flagged by the login receiver or by the event handlers while the
        // screen was in the background. The flag is cleared at once, so resuming twice does not
        // fetch twice.
        if (needsRefresh) {
            obtainNetData();
            needsRefresh = false;
        }
    }
}
