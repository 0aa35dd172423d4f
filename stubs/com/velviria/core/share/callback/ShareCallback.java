// Stand-in for the MMC share library's callback (com.velviria.core.share, not served): told when a
// share on a ShareSDK platform completes or is cancelled.
package com.velviria.core.share.callback;

import cn.sharesdk.framework.Platform;

public interface ShareCallback {
    void onComplete(Platform platform);

    void onCancel(Platform platform);
}
