// Stand-in for the Pangle/CSJ ad SDK (not served): a feed ad (never produced here: no fill).
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
