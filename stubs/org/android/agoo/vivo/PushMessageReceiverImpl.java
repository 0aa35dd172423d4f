// Stand-in for Umeng's vendor-channel bridge (not served): the vivo receiver; it only remembers the id.
package org.android.agoo.vivo;

import android.content.Context;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    private static volatile String lastRegId;

    @Override
    public void onReceiveRegId(Context context, String regId) {
        lastRegId = regId;
    }

    public static String getLastRegId() {
        return lastRegId;
    }
}
