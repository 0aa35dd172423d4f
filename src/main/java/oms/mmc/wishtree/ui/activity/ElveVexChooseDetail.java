/*
 * Activity that shows a swipeable pager of wish-plate cards for one wish and sends the "write
 * wish" button to the plate on the current page. onCreate reads the wish id, loads that wish's
 * plates from ElveVexTypeTable, then builds the pager. The pager has three cards, holding levels
 * 0, 2 and 1 in page order, or a single level-2 card when the wish has only a new-year plate. Page
 * changes update the dots and the description text. PlatePositionEvent posts from EventBus move
 * the pager. The page-to-level mapping is repeated in setupViewPager, the page listener and
 * onClick, so all three must change together.
 */
package oms.mmc.wishtree.ui.activity;

import app.wish.PlateLevel;
import app.wish.WishStatEvents;
import app.wish.WishType;
import app.aldalor.impl.WishFreePlateStatusChecker;
import app.aldalor.impl.ElveVexTypeTable;
import app.login.MsgHandler;
import app.elvevex.cache.EventBusUtil;
import app.elvevex.cache.NetTimeHelper;
import app.elvevex.cache.WishNavigator;
import aldalor.contract.CheckStatusModel;
import cytera.ScalePageTransformer;
import aldalor.ui.WishFragmentAdapter;
import wishbase.BaseWishActivity;
import events.PlatePositionEvent;
import org.greenrobot.eventbus.Subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ext.SuperViewExtKt;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.wishtree.R;
import oms.mmc.wishtree.ui.fragment.ElveVexDetailFragment;
import oms.mmc.wishtree.widget.WishPayDetailDotIndicator;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

import on.LoginTipDialog;
import on.TipDialog;

import org.greenrobot.eventbus.ThreadMode;

public class ElveVexChooseDetail extends BaseWishActivity implements View.OnClickListener {
    public ViewPager viewPager;
    public LinearLayout dotLayout;
    public TextView descView, writeWishButton;


    public WishPayDetailDotIndicator dotIndicator;
    /**
     * Holds -1 when the intent carries no "wish_id" extra, which makes initData finish the
     * activity.
     */
    public int wishId;
    /**
     * All plate levels for wishId, looked up by level through findWrapperByLevel rather than by
     * list index.
     */
    public List<ElveVexTypeWrapper> plateWrappers;

    /**
     * 是否只显示新年祝福卡片
     * 该心愿只有一种牌且为新年祝福时，只显示这一张卡片
     */
    public boolean isNewYear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wishingtree_activity_bag_detail);
        initData();
        // initData has already called finish(); returning here skips view setup and EventBus
        // registration, because plateWrappers was never loaded.
        if (wishId == -1) {
            return;
        }
        initView();
        setupViewPager();
        EventBusUtil.register(this);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        wishId = bundle.getInt("wish_id", -1);
        if (wishId == -1) {
            finish();
            return;
        }
        plateWrappers = ElveVexTypeTable.getInstance().getTypeAllLevelPlate(wishId);
        // True only for a list of exactly one wrapper whose type is new year; a three-plate list
        // stays false even if one of its plates is a new-year type.
        isNewYear = (plateWrappers.size() == 1 && WishType.isNewYear(plateWrappers.get(0).getType()));
    }

    private void initView() {
        // Makes the status bar fully transparent (alpha 0).
        SuperViewExtKt.setStatusBarColorExt(this, 0x00000000);
        viewPager = (ViewPager) findView(R.id.view_pager);
        dotLayout = (LinearLayout) findView(R.id.dot_layout);
        descView = (TextView) findView(R.id.desc_tv);
        writeWishButton = (TextView) findView(R.id.write_wish_btn);
    }

    /**
     * The event carries a page index; setting it fires the page listener, which then updates the
     * dots and the description.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckElveVexEvent(PlatePositionEvent event) {
        viewPager.setCurrentItem(event.getPosition());
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.write_wish_btn) {
            EventTagUtils.onEvent("心愿流程_填写心愿牌：v1024_xys_xy_tianxie");
            // Logged-out users only get a dialog and the method stops; confirm opens login, and
            // cancel leaves them on this screen.
            if (!NetTimeHelper.isLogin(this)) {
                final LoginTipDialog dialog = new LoginTipDialog(this);
                dialog.setContentStr(R.string.aldalor_choose_plate_tip_login);
                dialog.addListener(new TipDialog.TipListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        MsgHandler.getMsgHandler().getMsgClick().goLogin(getActivity());
                        EventTagUtils.onEvent("UFE_login_1", "心愿树进入登录");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                return;
            }
            // Page to level: page 0 → level 0 (free), page 1 → level 2, page 2 → level 1; in
            // new-year mode the single page always maps to level 2. If the level is absent,
            // wrapper stays null and the click does nothing.
            int currentItem = viewPager.getCurrentItem();
            ElveVexTypeWrapper wrapper = null;
            if (isNewYear) {
                wrapper = findWrapperByLevel(plateWrappers, 2);
            } else {
                if (currentItem == 0) {
                    wrapper = findWrapperByLevel(plateWrappers, 0);
                } else if (currentItem == 1) {
                    wrapper = findWrapperByLevel(plateWrappers, 2);
                } else if (currentItem == 2) {
                    wrapper = findWrapperByLevel(plateWrappers, 1);
                }
            }
            if (wrapper != null) {
                // The free plate on page 0 needs a server check first; onCheckApiStart shows
                // loading, and both the result and the error paths hide it again.
                if (!isNewYear && currentItem == 0) {
                    final ElveVexTypeWrapper selectedWrapper = wrapper;
                    String userId = MsgHandler.getMsgHandler().getUserId();
                    WishFreePlateStatusChecker.getInstance().checkStatus(userId, new CheckStatusModel.CheckStatusCallback() {
                        @Override
                        public void onCheckResult(boolean canGetFree) {
                            hideLoading();
                            if (canGetFree) {
                                // Sends the free-plate broadcast before opening the write screen,
                                // and only when the check allows a free plate today.
                                SuperIntentManage.INSTANCE.sendBroadcast(ElveVexChooseDetail.this, new Intent("lj_action_wish_get_free_hope"));
                                WishNavigator.showWriteWishContent(getActivity(), selectedWrapper, 1, null);
                            } else {
                                toast(R.string.wishingtee_pay_wish_plate_free_today_not_can_receive_tip_msg);
                            }
                        }

                        @Override
                        public void onCheckApiStart() {
                            showLoading();
                        }

                        @Override
                        public void onCheckApiError(Throwable e) {
                            hideLoading();
                            toast(R.string.wishingtee_pay_wish_plate_free_today_not_can_receive_tip_error_msg);
                        }
                    });
                } else {
                    // Paid or new-year plates open the write screen directly, then log a stat
                    // event chosen by the plate's level category.
                    WishNavigator.showWriteWishContent(getActivity(), wrapper, 1, null);
                    if (PlateLevel.isFreePlate(wrapper.getLevel())) {
                        onEvent(WishStatEvents.WT_WRITR_PLATE_CLICK, "心愿树-填写心愿牌: 免费");
                    } else if (PlateLevel.isNomalPlate(wrapper.getLevel())) {
                        onEvent(WishStatEvents.WT_WRITR_PLATE_CLICK, "心愿树-填写心愿牌: 中级");
                    } else if (PlateLevel.isHeightPlate(wrapper.getLevel())) {
                        onEvent(WishStatEvents.WT_WRITR_PLATE_CLICK, "心愿树-填写心愿牌: 高级");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * gap is in dp and is converted to pixels for the current screen, e.g. 180dp at density 2.0
     * gives 360px; ratio is passed unchanged to ScalePageTransformer.
     */
    public void setViewPagerTransformer(float gap, float ratio) {
        int gapPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                gap, getResources().getDisplayMetrics());
        ScalePageTransformer pageTransformer = new ScalePageTransformer(gapPixels, ratio);
        viewPager.setPageTransformer(false, pageTransformer);
    }

    public final void setupViewPager() {
        setViewPagerTransformer(180f, 0.38f);
        // Steps run in this order: transformer, adapter, dots, page listener, start page, initial
        // text, then the click listener. The listener is attached before setCurrentItem so that a
        // start page other than 0 triggers it.
        WishFragmentAdapter adapter = new WishFragmentAdapter(getSupportFragmentManager());
        ArrayList<Fragment> list = new ArrayList<>();

        if (isNewYear) {
            Bundle bundle = new Bundle();
            Fragment fragment = new ElveVexDetailFragment();
            ElveVexTypeWrapper wrapper = findWrapperByLevel(plateWrappers, 2);
            bundle.putSerializable("wish_plate_pay_wrapper", wrapper);
            bundle.putInt("key_choose_position", 0);
            fragment.setArguments(bundle);
            list.add(fragment);
        } else {
            // Each card gets its plate wrapper (null if that level is missing) and its page index
            // under "key_choose_position".
            for (int position = 0; position < 3; position++) {
                Bundle bundle = new Bundle();
                Fragment fragment = new ElveVexDetailFragment();
                // bundle arguments 分 数据以及位置
                if (position == 0) {
                    bundle.putSerializable("wish_plate_pay_wrapper", findWrapperByLevel(plateWrappers, 0));
                } else if (position == 1) {
                    bundle.putSerializable("wish_plate_pay_wrapper", findWrapperByLevel(plateWrappers, 2));
                } else if (position == 2) {
                    bundle.putSerializable("wish_plate_pay_wrapper", findWrapperByLevel(plateWrappers, 1));
                }
                bundle.putInt("key_choose_position", position);
                fragment.setArguments(bundle);
                list.add(fragment);
            }
        }
        viewPager.setAdapter(adapter);
        adapter.setDataAndNotify(list);
        // The dot indicator exists only in three-page mode; dotIndicator stays null otherwise,
        // which is why the page listener checks isNewYear before using it.
        if (!isNewYear) {
            dotIndicator = new WishPayDetailDotIndicator(this, list.size());
            dotLayout.addView(dotIndicator);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A missing level makes findWrapperByLevel return null, and getContent then
                // throws; the catch logs it and leaves the previous text.
                try {
                    EventTagUtils.onEvent("心愿流程_切换牌：v1024_xys_xy_qiehuan");
                    if (!isNewYear) {
                        dotIndicator.checkCurrentPosition(position);
                    }
                    // 根据位置显示不同的描述文字
                    if (position == 0) {
                        descView.setText(getActivity().getApplicationContext().getResources().getString(R.string.wish_tree_plug_plate_free_content));
                    } else if (position == 1) {
                        descView.setText(findWrapperByLevel(plateWrappers, 2).getContent());
                    } else if (position == 2) {
                        descView.setText(findWrapperByLevel(plateWrappers, 1).getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //这里给定切换的位置
        if (isNewYear) {
            viewPager.setCurrentItem(0);
        } else {
            // With no "position" extra the pager opens on page 1, the level-2 card in the middle.
            int position = getIntent().getIntExtra("position", 1);
            viewPager.setCurrentItem(position);
        }
        // ViewPager only reports onPageSelected when the item changes, so starting on page 0 fires
        // no callback; this block sets that page's text, and the level-2 text for the new-year
        // card.
        try {
            if (isNewYear) {
                descView.setText(findWrapperByLevel(plateWrappers, 2).getContent());
            } else if (viewPager.getCurrentItem() == 0) {
                descView.setText(getResources().getString(R.string.wish_tree_plug_plate_free_content));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        writeWishButton.setOnClickListener(this);

    }

    /**
     * Linear scan that returns the first wrapper with the given level, or null if none matches;
     * e.g. for levels [0, 2, 1], asking for 1 returns index 2.
     */
    public final ElveVexTypeWrapper findWrapperByLevel(List<ElveVexTypeWrapper> elveVexTypeWrappers, int level) {
        for (int index = 0; index < elveVexTypeWrappers.size(); index++) {
            if (elveVexTypeWrappers.get(index).getLevel() == level) {
                return elveVexTypeWrappers.get(index);
            }
        }
        return null;
    }
}
