/*
 * Shows the plate types of one wish, read from the wish_id extra, as a swipeable ViewPager of
 * WishPlateFragment pages, and starts writing a wish with the chosen plate. Page order is fixed:
 * position 0 holds level 0, position 1 holds level 2 and position 2 holds level 1. The description
 * text, the click handler and the dot indicator all follow that mapping. A wish whose only plate
 * is a New Year type gets a single level-2 page and no dots. EventBus selection events move the
 * pager, and the write button checks login and, for the free page, asks WishStatusChecker before
 * opening the write screen.
 */
package oms.mmc.WishingTree.UI.Activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.login.MsgHandler;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.WishingTree.R;
import oms.mmc.WishingTree.widget.WishPayDetailDotIndicator;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import plugin.app.wish.util.WishPlateUtil;
import plugin.app.wish.util.WishTypeUtil;
import plugin.app.wish.util.WishStatKeys;
import plugin.app.wish.ui.activity.WishActivityBase;
import plugin.app.wish.ui.dialog.WishDialogBase;
import plugin.app.wish.ui.dialog.WishTipDialog;
import plugin.app.wish.ui.fragment.WishPlateFragment;
import plugin.app.wish.helper.WishEventBus;
import plugin.app.wish.helper.WishNavigator;
import plugin.app.wish.helper.WishManager;
import plugin.app.wish.adapter.WishPlatePagerAdapter;
import plugin.app.wish.event.WishPlateSelectEvent;
import plugin.app.wish.data.WishCheckCallback;
import plugin.app.wish.data.manager.WishPlateTypeManager;
import plugin.app.wish.data.manager.WishStatusChecker;
import plugin.app.wish.transformer.WishPageTransformer;
import plugin.app.common.analytics.stat.StatisticsUtil;

/**
 * 购买-查看祈福牌类型详情
 */
public class ElveVexChooseDetail extends WishActivityBase implements View.OnClickListener {

    public ViewPager viewPager;
    public LinearLayout dotLayout;
    public WishPayDetailDotIndicator dotIndicator;
    public TextView descTv;
    public TextView writeWishBtn;
    public TextView backBtn;
    public List<ElveVexTypeWrapper> plateWrappers;

    /**
     * True when the wish has exactly one plate and it is a New Year type; then one page is built
     * instead of three and no dot indicator is created.
     */
    public boolean singleNewYearPlate;
    /**
     * -1 when the extra is absent; onCreate then skips building views and registering for events.
     */
    public int wishId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wishingtree_activity_bag_detail);
        initData();
        if (wishId == -1) {
            return;
        }
        initView();
        setupViewPager();
        WishEventBus.register(this);//注册EventBus，监听选择牌事件

    }

    public final void initData() {
        // getExtras() is used without a null check, so the activity must be started with extras
        // present; getInt only falls back to -1 when wish_id is missing from them.
        wishId = getIntent().getExtras().getInt("wish_id", -1);
        if (wishId == -1) {
            finish();
            // finish() does not stop onCreate, so onCreate checks wishId itself and skips
            // initView and setupViewPager, leaving plateWrappers null.
            return;
        }
        // findPlateByLevel later searches this list by level and returns null for a level it does
        // not contain.
        plateWrappers = WishPlateTypeManager.getInstance().getTypeAllLevelPlate(wishId);
        singleNewYearPlate = plateWrappers.size() == 1 && WishTypeUtil.isNewYear(plateWrappers.get(0).getType());
    }

    public final void initView() {
        backBtn = (TextView) findView(R.id.back_btn);
        viewPager = (ViewPager) findView(R.id.view_pager);
        dotLayout = (LinearLayout) findView(R.id.dot_layout);
        descTv = (TextView) findView(R.id.desc_tv);
        writeWishBtn = (TextView) findView(R.id.write_wish_btn);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of onCreate, so selection events stop once the
        // activity is destroyed.
        WishEventBus.unregister(this);
    }

    /**
     * 选择牌事件，切换到对应的页
     * @param event 选择牌事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)     //如果想更改模式，这里的MODE可以传入，BACKGROUND,ASYNC,POSTING,MAIN来更新用户的订阅
    public void onCheckElveVexEvent(WishPlateSelectEvent event) {
        // The event position is used directly as a pager index, so it follows the page order built
        // in setupViewPager: positions 0, 1, 2 for levels 0, 2, 1.
        viewPager.setCurrentItem(event.getPosition());
    }

    public final void setupViewPager() {
        backBtn.setOnClickListener(this);

        // The margin is given in dp and converted to pixels in setViewPagerTransformer.
        setViewPagerTransformer((float) 180, (float) 0.38);
        WishPlatePagerAdapter adapter = new WishPlatePagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (singleNewYearPlate) {
            Bundle bundle = new Bundle();
            Fragment fragment = new WishPlateFragment();
            // The single New Year page shows the level-2 plate at position 0.
            bundle.putSerializable("wish_plate_pay_wrapper", findPlateByLevel(plateWrappers, 2));
            bundle.putInt("key_choose_position", 0);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        } else {
            // Pages are built in the level order 0, 2, 1, so the level-2 plate sits in the middle
            // at position 1, which is also the page selected below.
            for (int i = 0; i < 3; i++) {
                Bundle bundle = new Bundle();
                Fragment fragment = new WishPlateFragment();
                if (i == 0) {
                    bundle.putSerializable("wish_plate_pay_wrapper", findPlateByLevel(plateWrappers, 0));
                } else if (i == 1) {
                    bundle.putSerializable("wish_plate_pay_wrapper", findPlateByLevel(plateWrappers, 2));
                } else if (i == 2) {
                    bundle.putSerializable("wish_plate_pay_wrapper", findPlateByLevel(plateWrappers, 1));
                }
                // Each fragment receives its own page index as key_choose_position.
                bundle.putInt("key_choose_position", i);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        viewPager.setAdapter(adapter);
        adapter.setDataAndNotify(fragments);
        if (!singleNewYearPlate) {
            // One dot per page, so three dots in this branch.
            dotIndicator = new WishPayDetailDotIndicator(this, fragments.size());
            dotLayout.addView(dotIndicator);
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                StatisticsUtil.onEvent("许愿流程_切换牌：v1024_xys_xy_qiehuan");
                if (!singleNewYearPlate) {
                    // dotIndicator is created only in the three-page case, so the guard keeps this
                    // from running on a null indicator.
                    dotIndicator.checkCurrentPosition(position);
                }
                if (position == 0) {
                    // Position 0 shows a fixed string resource instead of a plate's own content.
                    descTv.setText(getActivity().getApplicationContext().getResources().getString(R.string.wish_tree_plug_plate_free_content));
                } else if (position == 1) {
                    descTv.setText(findPlateByLevel(plateWrappers, 2).getContent());
                } else if (position == 2) {
                    descTv.setText(findPlateByLevel(plateWrappers, 1).getContent());
                }
            }
        });

        // The listener is added first, so moving to page 1 here goes through onPageSelected and
        // updates the dots.
        if (singleNewYearPlate) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }

        // The initial text is the level-2 plate's content, which matches the selected page in both
        // layouts: the middle of three pages or the only page.
        descTv.setText(findPlateByLevel(plateWrappers, 2).getContent());
        writeWishBtn.setOnClickListener(this);
    }

    public void setViewPagerTransformer(float space, float scale) {
        //页边距 单位是dp
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space, this.getResources().getDisplayMetrics());
        WishPageTransformer mPageTransformer = new WishPageTransformer(pageMargin,scale);
        //设置缩放动画
        viewPager.setPageTransformer(false, mPageTransformer);
    }

    /**
     * Linear search that returns the first wrapper with a matching level, or null when none
     * matches. setupViewPager calls getContent on the level-2 and level-1 results directly, so the
     * list is expected to hold those levels.
     */
    public final ElveVexTypeWrapper findPlateByLevel(List<ElveVexTypeWrapper> typeWrapperList, int level) {
        for (int i = 0; i < typeWrapperList.size(); i++) {
            if (typeWrapperList.get(i).getLevel() == level) {
                return typeWrapperList.get(i);
            }
        }
        return null;
    }

    /**
     * 点击返回或填写许愿牌
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            getActivity().finish();
        } else if (id == R.id.write_wish_btn) {
            StatisticsUtil.onEvent("许愿流程_填写许愿牌：v1024_xys_xy_tianxie");
            // When the user is not logged in, a tip dialog offers login and the write flow stops
            // here; cancelling does nothing.
            if (!WishManager.isLogin(this)) {
                WishTipDialog tipDialog = new WishTipDialog(this);
                tipDialog.setContentStr(R.string.aldalor_choose_plate_tip_login);
                tipDialog.addListener(new WishDialogBase.Listener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // The dialog is dismissed before the login screen is opened.
                        tipDialog.dismiss();
                        MsgHandler.getMsgHandler().getMsgClick().goLogin(getActivity());
                        StatisticsUtil.onEvent("UFE_login_1", "许愿树进入登录");
                    }
                });
                tipDialog.show();
                return;
            }
            ElveVexTypeWrapper chooseTypeWrapperItem = null;
            // The current page maps back to a level through the same 0, 2, 1 order that was used
            // to build the pages.
            int currentItem = viewPager.getCurrentItem();
            if (singleNewYearPlate) {
                chooseTypeWrapperItem = findPlateByLevel(plateWrappers, 2);
            } else {
                if (currentItem == 0) {
                    chooseTypeWrapperItem = findPlateByLevel(plateWrappers, 0);
                } else if (currentItem == 1) {
                    chooseTypeWrapperItem = findPlateByLevel(plateWrappers, 2);
                } else if (currentItem == 2) {
                    chooseTypeWrapperItem = findPlateByLevel(plateWrappers, 1);
                }
            }

            // If the list lacks the mapped level the result is null and the click does nothing
            // more.
            if (chooseTypeWrapperItem != null) {
                // Only the free first page of the three-page pager needs a server check; every
                // other page opens the write screen at once.
                if (!singleNewYearPlate && currentItem == 0) {
                    String userId = MsgHandler.getMsgHandler().getUserId();
                    // Copied into a local because chooseTypeWrapperItem is reassigned above and so
                    // cannot be captured by the anonymous listener.
                    ElveVexTypeWrapper plateWrapper = chooseTypeWrapperItem;
                    // Start shows a loading indicator and both result and error hide it; only a
                    // true isToday opens the write screen, and any other outcome shows a toast.
                    WishStatusChecker.getInstance().checkStatus(userId, new WishCheckCallback.Listener() {
                        @Override
                        public void onCheckApiError(Throwable e) {
                            hideLoading();
                            toast(R.string.wishingtee_pay_wish_plate_free_today_not_can_receive_tip_error_msg);
                        }

                        @Override
                        public void onCheckApiStart() {
                            showLoading();
                        }

                        @Override
                        public void onCheckResult(boolean isToday) {
                            hideLoading();
                            if (isToday) {
                                WishNavigator.showWriteWishContent(getActivity(), plateWrapper, 1, null);
                            } else {
                                toast(R.string.wishingtee_pay_wish_plate_free_today_not_can_receive_tip_msg);
                            }
                        }
                    });
                } else {
                    WishNavigator.showWriteWishContent(getActivity(), chooseTypeWrapperItem, 1, null);
                    // The statistics label is picked by level through WishPlateUtil; a level
                    // matching none of the three checks sends no event.
                    if (WishPlateUtil.isFreePlate(chooseTypeWrapperItem.getLevel())) {
                        onEvent(WishStatKeys.WT_WRITR_PLATE_CLICK, "许愿树-填写许愿牌: 免费");
                    } else if (WishPlateUtil.isNomalPlate(chooseTypeWrapperItem.getLevel())) {
                        onEvent(WishStatKeys.WT_WRITR_PLATE_CLICK, "许愿树-填写许愿牌: 中级");
                    } else if (WishPlateUtil.isHeightPlate(chooseTypeWrapperItem.getLevel())) {
                        onEvent(WishStatKeys.WT_WRITR_PLATE_CLICK, "许愿树-填写许愿牌: 高级");
                    }
                }
            }
        }
    }
}
