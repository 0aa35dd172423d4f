// Stand-in for the Tencent GDT ad SDK (not served).
package com.qq.e.ads.cfg;

public enum BrowserType {
    Default, Inner, Sys
}
