package oms.mmc.push.lock;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import oms.mmc.push.lock.constants.ScreenLockConstants;
import oms.mmc.push.lock.handler.IScreenLockHandler;
import oms.mmc.push.lock.model.ScreenLockPushInfoModel;
import oms.mmc.push.lock.server.iml.ScreenLockPushInfoController;
import oms.mmc.push.lock.util.ScreenLockActivityManager;
import oms.mmc.push.lock.util.ScreenLockBroadcastUtil;
import oms.mmc.push.lock.util.ScreenLockMobEventUtil;
import oms.mmc.push.lock.util.ScreenLockSettingHelper;
import oms.mmc.push.lock.util.SwipeBackActivityHelper;

/**
 * The lock screen: shown over the lock, it displays the newest ready entry (the subclass draws it
 * in {@link #onDisplayLastReadyPushInfo}); swiped away, the handler carries out the entry's action
 * and the unlock broadcast marks the app as opened from the lock screen. Without a ready entry it
 * closes at once.
 */
public abstract class BaseScreenLockActivity extends Activity implements IScreenLockUI {

    private SwipeBackActivityHelper swipeBackHelper;
    protected ScreenLockPushInfoModel mCurScreenLockPushInfo;

    public abstract int getLayoutId();

    public abstract boolean hasFullScreenUi();

    public abstract void onDisplayLastReadyPushInfo(ScreenLockPushInfoModel pushInfo);

    public abstract void onFindView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        if (hasFullScreenUi()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ScreenLockActivityManager.addActivity(this);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
        setContentView(getLayoutId());
        onFindView();

        ScreenLockPushInfoModel pushInfo = new ScreenLockPushInfoController().queryRecentlyReadyPushInfo();
        if (pushInfo == null) {
            ScreenLockMobEventUtil.onScreenLockEvent(
                    ScreenLockMobEventUtil.MobEvent.SCREEN_LOCK_DISPLAY_PUSH_IMAGE_EXCEPTION_READY_LAST_PUSH_INFO_IS_NULL,
                    ScreenLockMobEventUtil.MobEventType.undefined);
            finish();
            return;
        }
        mCurScreenLockPushInfo = pushInfo;
        getIntent().putExtra(ScreenLockBroadcastUtil.KEY_PUSH_INFO_IMPORT_TYPE, pushInfo.getImportType());
        onDisplayLastReadyPushInfo(pushInfo);
        if (!isFinishing()) {
            ScreenLockMobEventUtil.onScreenLockEvent(ScreenLockMobEventUtil.MobEvent.SCREEN_LOCK_DISPLAY_PUSH_IMAGE_SUCCESS,
                    ScreenLockMobEventUtil.MobEventType.getTargetImportType(pushInfo.getImportType()));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    public Bundle getBundle() {
        Bundle extras = getIntent().getExtras();
        return extras != null ? extras : new Bundle();
    }

    @Override
    public void onScrollFinish() {
        if (mCurScreenLockPushInfo == null) {
            ScreenLockMobEventUtil.onScreenLockEvent(
                    ScreenLockMobEventUtil.MobEvent.USER_SLIDE_UNLOCK_EXCEPTION_PUSH_INFO_IS_NULL,
                    ScreenLockMobEventUtil.MobEventType.undefined);
            finish();
            return;
        }
        String importType = mCurScreenLockPushInfo.getImportType();
        try {
            IScreenLockHandler handler = ScreenLockAgent.getInstance().getScreenLockHandler();
            if (handler != null) {
                handler.onHandleSlideScreenLockFinish(this, mCurScreenLockPushInfo);
            }
            ScreenLockMobEventUtil.onScreenLockEvent(ScreenLockMobEventUtil.MobEvent.USER_SLIDE_UNLOCK_SUCCESS,
                    ScreenLockMobEventUtil.MobEventType.getTargetImportType(importType));
        } catch (Exception e) {
            ScreenLockMobEventUtil.onScreenLockEvent(ScreenLockMobEventUtil.MobEvent.USER_SLIDE_UNLOCK_EXCEPTION,
                    ScreenLockMobEventUtil.MobEventType.getTargetImportType(importType));
        }
        // a push entry is shown once; the local notice's entry stays until a newer one replaces it
        if (ScreenLockConstants.ImportType.isPushType(importType)) {
            new ScreenLockPushInfoController().deleteScreenLockPushInfo(mCurScreenLockPushInfo.getPushInfoId());
        }
        ScreenLockBroadcastUtil.sendScreenLockUnlockBroadcast(importType);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void forceFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        String importType = mCurScreenLockPushInfo == null ? null : mCurScreenLockPushInfo.getImportType();
        ScreenLockConstants.ImportType type = ScreenLockConstants.ImportType.isLocalType(importType)
                ? ScreenLockConstants.ImportType.LocalNotify : ScreenLockConstants.ImportType.Push;
        if (!ScreenLockSettingHelper.obtainIsDisableBackKeySetting(type, this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        ScreenLockActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
