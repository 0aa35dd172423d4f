// Stand-in for vivo push (not served): this device has no vivo push service, so turning push on
// fails and there is no reg id.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;

public class PushClient {

    /** The code the SDK reports when the system push service is missing. */
    public static final int ERROR_NOT_SUPPORTED = 101;

    private static PushClient instance;

    private PushConfig config;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize(PushConfig config) {
        this.config = config;
    }

    public boolean isSupport() {
        return false;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(ERROR_NOT_SUPPORTED);
        }
    }

    public void turnOffPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(ERROR_NOT_SUPPORTED);
        }
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (listener != null) {
            listener.onFail(ERROR_NOT_SUPPORTED);
        }
    }

    public String getRegId() {
        return null;
    }
}
