// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        if (callback != null) callback.onSuccess();
    }

    V2TIMOfflinePushConfig getConfig() { return config; }
}
