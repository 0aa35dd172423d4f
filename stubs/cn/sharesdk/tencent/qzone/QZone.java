// Stand-in for MobTech ShareSDK (not served): no sign-in or share service is reached; every request ends in onError.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
