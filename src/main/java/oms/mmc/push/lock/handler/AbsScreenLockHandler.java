/*
 * Turns a screen-off broadcast into an Intent for the lock-screen activity that a subclass names.
 * It also acts on the pushed item once the user finishes the slide gesture.
 * onHandleScreenLockIntent copies the incoming broadcast's extras into a new Intent aimed at
 * getScreenLockActivity(). onHandleSlideScreenLockFinish reads the push item's action code and
 * either opens a URL parsed from the action content or passes the raw content to the customer
 * message handler to open an inner module.
 */
package oms.mmc.push.lock.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velviria.core.action.model.UrlWithScreenLockInfo;

import app.push4.PushManager2;

import oms.mmc.push.lock.constants.ScreenLockConstants;
import oms.mmc.push.lock.model.ScreenLockPushInfoModel;
import oms.mmc.push.lock.util.ScreenLockMobEventUtil;

public abstract class AbsScreenLockHandler implements IScreenLockHandler {
    /**
     * 构建Intent
     */
    public Intent buildScreenLockIntent(Context context, Class targetActivityClazz) {
        return buildScreenLockIntent(context, targetActivityClazz, null);
    }

    /**
     * 构建Intent，bundle不为空时附加到Intent中
     */
    public Intent buildScreenLockIntent(Context context, Class targetActivityClazz, Bundle bundle) {
        Intent intent = new Intent(context, targetActivityClazz);
        // A null bundle is allowed and simply yields an Intent with only the target component set.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    public Intent onHandleScreenLockIntent(Context context, Intent originIntent) {
        // originIntent must not be null, because its extras are read directly; when it carries no
        // extras, getExtras() returns null and the built Intent gets none.
        return buildScreenLockIntent(context, getScreenLockActivity(), originIntent.getExtras());
    }

    @Override
    public void onHandleSlideScreenLockFinish(Context context, ScreenLockPushInfoModel mCurScreenLockPushInfo) {
        String action = mCurScreenLockPushInfo.getAction();
        // Action codes that are neither URL nor inner module fall through both branches, so
        // finishing the slide then does nothing.
        if (ScreenLockConstants.ActionCode.isOpenUrl(action)) {
            //打开Url
            UrlWithScreenLockInfo screenLockInfo = UrlWithScreenLockInfo.parseModuleData(mCurScreenLockPushInfo.getActionContent());
            // A null parse result means the action content could not be read as a URL payload;
            // nothing is opened and a parse-error event tagged with the push's import type is
            // reported instead.
            if (screenLockInfo != null) {
                String url = screenLockInfo.url;
                PushManager2.getInstance().getCustomerMagHandler().openInnerUrl(context, url);
            } else {
                //解析失败，上报事件
                ScreenLockMobEventUtil.onScreenLockEvent(
                        ScreenLockMobEventUtil.MobEvent.SCREEN_LOCK_HANDLER_PARSE_PUSH_JSON_INFO_ERROR,
                        ScreenLockMobEventUtil.MobEventType.getTargetImportType(
                                mCurScreenLockPushInfo.getImportType()));
            }
        } else if (ScreenLockConstants.ActionCode.isOpenInnerModule(action)) {
            //跳去内部模块
            PushManager2.getInstance().getCustomerMagHandler().openInnerMoudle(context, mCurScreenLockPushInfo.getActionContent());
        }
    }
}
