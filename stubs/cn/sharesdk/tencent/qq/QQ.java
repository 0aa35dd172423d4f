// Stand-in for MobTech ShareSDK (not served): no sign-in or share service is reached; every request ends in onError.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
