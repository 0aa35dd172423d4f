/*
 * Implements PushRegister through MiPushRegistar, which also needs an app id and key. Both are set
 * at construction and read again on each register call.
 */
package app.push2;

import android.content.Context;

import org.android.agoo.xiaomi.MiPushRegistar;

public class XiaomiPushRegister implements PushRegister {
    public String appId;
    public String appKey;

    public XiaomiPushRegister(String id, String key) {
        this.appId = id;
        this.appKey = key;
    }

    @Override
    public void register(Context context) {
        // 注册小米推送
        MiPushRegistar.register(context, appId, appKey);
    }

}
