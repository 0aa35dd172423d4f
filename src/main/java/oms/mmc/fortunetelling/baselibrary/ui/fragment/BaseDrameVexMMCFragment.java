/*
 * Base for fragments that use the shared bottom bar and top bar. It hands their setup to
 * DramevexUiController and answers the bar's callbacks by sharing, opening modules, the shop or
 * other app pages. Navigation calls go through the controller with the host activity. The
 * bottomBarShown flag, which nothing here sets back to false, makes bar setup happen at most once
 * whether it comes from setupBottomBar or requestBottomView. The share flow needs the launcher
 * that onCreateView creates.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import analytics2.EventTracker;

import kotlin.Unit;

import dramevex.ui.FragmentNavigator;
import dramevex.ui.DramevexUiController;

import oms.mmc.actresult.launcher.ActivityResultRequester;
import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.fortunetelling.baselibrary.ext.SuperPermissionExtKt;
import oms.mmc.fortunetelling.baselibrary.manage.ShareHelper;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.util.AppUtil;
import oms.mmc.widget.MMCBottomBarView;

public abstract class BaseDrameVexMMCFragment extends BaseMMCFragment implements DramevexUiController.BottomBarListener, FragmentNavigator {
    public boolean bottomBarShown = false;
    
    @Override
    public abstract String getFragmentName();
    
    /**
     * ViewModels built by the default factory get an empty extras set, so no application,
     * saved-state owner or arguments reach them through extras.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ad request flags are set to false in onCreate, before onCreateView runs.
        requestAds(false);
        requestAdsSize(false);
    }
    
    @Override
    public void setupBottomBar(MMCBottomBarView bottomBarView) {
        // Setup runs only if the fragment wants a bottom bar and has not set one up yet. The flag
        // is set before the controller call, so any second call, even a re-entrant one, is
        // skipped.
        if (isShowBottomView() && !bottomBarShown) {
            bottomBarShown = true;
            DramevexUiController.setupBottomBarView(getActivity(), getFragmentName(), bottomBarView, this, null);
        }
    }
    
    public void setupBottomBar(MMCBottomBarView bottomBarView, boolean isShowShop) {
        // Same guard as the one-argument overload, but isShowShop is passed on to the controller.
        if (isShowBottomView() && !bottomBarShown) {
            bottomBarShown = true;
            DramevexUiController.setupBottomBarView(getActivity(), getFragmentName(), bottomBarView, isShowShop, this, null);
        }
    }
    
    @Override
    public void setupRightButton(Button bt) {
        super.setupRightButton(bt);
        DramevexUiController.setupTopRightBottom(getActivity(), bt);
        // The button becomes a share button only if shareEnabled is already true when the host
        // sets up the right button; enabling it later does not touch the button.
        if (shareEnabled) {
            bt.setVisibility(View.VISIBLE);
            bt.setOnClickListener(v -> onShareClicked());
        }
    }
    
    /** Old plugin screens: set in onCreate, it turns the top bar's right button into a share button. */
    public boolean shareEnabled = false;
    
    public void setShareEnabled(boolean enabled) {
        shareEnabled = enabled;
    }
    
    /** What the share button does; the screens that enable it override this. */
    public void onShareClicked() {
    }
    
    public static Boolean isPermissionGranted(String permission) {
        return false;
    }
    
    public ActivityResultRequester launcher;
    
    @Override
    public void onClickShare() {
        String[] permission;
        // On Android 13 (TIRAMISU) and later no permission is requested; earlier versions ask for
        // WRITE_EXTERNAL_STORAGE first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = new String[0];
        } else {
            permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        
        // launcher is null until onCreateView has run, so this path depends on the view having
        // been built.
        SuperPermissionExtKt.requestPermissionExt(launcher, permission, this::onSharePermissionResult, BaseDrameVexMMCFragment::isPermissionGranted);
    }
    
    public final Unit onSharePermissionResult(Boolean result) {
        // The result is not looked at: the share photo view opens whether or not the permission
        // was granted.
        DramevexUiController.showSharePhotoView(getContext(), getView());
        return null;
    }
    
    @Override
    public void onClickShare(ShareHelper.ShareFinishListener shareFinishListener) {
        DramevexUiController.showShare();
    }
    
    @Override
    public void onClickFuYun() {
        SuperIntentManage.INSTANCE.openModule(getActivity(), ActionConstants.ACTION_DADEFUYUN, "");
    }
    
    @Override
    public void onClickElrevan() {
        SuperIntentManage.INSTANCE.openModule(getActivity(), ActionConstants.ACTION_ZIWEIDOUSHU, "");
    }
    
    @Override
    public void onClickShop() {
        Intent intent = new Intent();
        // The shop is opened by class name with POSITION 0. If the activity cannot be started, the
        // exception is printed and the market page is opened with the channel from EventTracker.
        intent.setClassName(getActivity(), "oms.mmc.mall.shop.MallShopMainActivity");
        intent.putExtra("POSITION", 0);
        try {
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppUtil.goDrameVexMarket(getActivity(), EventTracker.getUmengChannel(getActivity()));
        }
    }
    
    @Override
    public void onClickMark() {
        AppUtil.goMark(getActivity());
    }
    
    @Override
    public void onClickInfo() {
        AppUtil.goDrameVexMiaoXun(getActivity());
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A new requester is created every time the view is built, replacing the previous one.
        launcher = new ActivityResultRequester(this);
        // Consume all touches so they don't reach the views underneath
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Children that handle a touch still get it first; only touches that no child
                // consumes end here.
                return true;
            }
        });
        return view;
    }
    
    @Override
    public void requestBottomView(boolean isShow) {
        super.requestBottomView(isShow);
        // If the bar view is not there yet, nothing is set up and bottomBarShown stays false, so a
        // later call can still do it.
        if (isShow && !bottomBarShown) {
            MMCBottomBarView bottomBarView = getBottomBarView();
            if (bottomBarView == null) return;
            setupBottomBar(bottomBarView);
        }
    }
    
    public void requestBottomView(boolean isShow, boolean isShowShop) {
        super.requestBottomView(isShow);
        if (isShow && !bottomBarShown) {
            MMCBottomBarView bottomBarView = getBottomBarView();
            if (bottomBarView == null) return;
            setupBottomBar(bottomBarView, isShowShop);
        }
    }
    
    @Override
    public void replaceFragment(Fragment fragment) {
        // The single-argument navigation calls pass a null tag to their two-argument forms, which
        // act on the host activity.
        replaceFragment(fragment, null);
    }
    
    @Override
    public void replaceFragment(Fragment fragment, String tag) {
        DramevexUiController.replaceFragment(getActivity(), fragment, tag);
    }
    
    @Override
    public void addFragment(Fragment fragment) {
        addFragment(fragment, null);
    }
    
    @Override
    public void addFragment(Fragment fragment, String tag) {
        DramevexUiController.addFragment(getActivity(), fragment, tag);
    }
}
