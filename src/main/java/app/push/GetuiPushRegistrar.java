/*
 * Registers this install with the Getui push SDK. It initializes with PushService, routes messages
 * to PushMessageService, then binds the device UUID as an alias, all on the PushManager singleton.
 */
package app.push;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;

import app.push5.PushMessageService;

import oms.mmc.util.CommonUtils;

public class GetuiPushRegistrar implements PushRegistrar {

    @Override
    public void register(Context context, String resourcePackageName) {
        PushManager.getInstance().initialize(context, PushService.class);
        PushManager.getInstance().registerPushIntentService(context, PushMessageService.class);
        PushManager.getInstance().bindAlias(context, CommonUtils.getUUID(context));
    }

}
