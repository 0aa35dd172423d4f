/*
 * Handles an unlock broadcast for push items. When the broadcast names this app's package, it
 * flags the screen lock as open and builds the channel name from the push import type's prefix. It
 * also sets a payment channel name when the pay activity class is present.
 */
package oms.mmc.push.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvavan.pay.model.PayParams;

import oms.mmc.push.lock.util.ScreenLockMobEventUtil;
import oms.mmc.push.lock.util.ScreenLockSettingHelper;
import oms.mmc.push.lock.util.ScreenLockUtil;

import channel.ChannelConfig;

public class ScreenLockUnlockReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        if (intent == null) {
            return;
        }
        // A missing import type extra is passed on as null to the import type lookup.
        String importType = intent.getStringExtra("bundle_key_push_info_import_type");
//        属于本app时  进行渠道修改
        String packageName = ScreenLockUtil.getPackageName(ScreenLockUtil.getApplicationContext());
        String mPackageName = intent.getStringExtra("bundle_key_push_package_name");
        // The package comparison ignores case, and an empty own package name never matches, so
        // broadcasts for other apps leave the flag and channel untouched.
        if (!TextUtils.isEmpty(packageName) && packageName.equalsIgnoreCase(mPackageName)) {
//            标记锁屏已开启
            ScreenLockSettingHelper.setAppIsScreenLockOpenFlag();

            // 设置渠道名，存在PayActivity时再设置支付渠道
            ChannelConfig.setChannelName(ScreenLockMobEventUtil.MobEventType.getTargetImportType(importType).getTypePrefix() + "推送锁屏组件");
            channel();
        }
    }

    private void channel() {
        //设置渠道
        try {
            // Class.forName only checks that the pay activity class can be loaded; if it is
            // absent, the exception is printed and the payment channel name is left unchanged.
            Class.forName("com.talvavan.pay.PayActivity");
            PayParams.setChannelName("推送锁屏组件");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
