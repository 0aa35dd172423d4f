/*
 * Holds one nullable callback that Java code reads as a static field.
 */
package app.layoutparams

import app.layout.ActivityLayoutCallback

class LayoutHooks {
    companion object {
        /** 生成 LayoutParams 之前回调 */
        @JvmField var beforeGenerateLayoutParams: ActivityLayoutCallback? = null
    }
}
