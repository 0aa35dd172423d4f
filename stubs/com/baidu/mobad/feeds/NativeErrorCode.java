// Stand-in for the Baidu Mobads SDK (not served): native load errors.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    UNKNOWN, LOAD_AD_FAILED, CONFIG_ERROR
}
