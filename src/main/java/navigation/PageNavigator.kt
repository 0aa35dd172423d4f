package navigation

import android.content.Intent

/**
 * 页面跳转 一些需要在多个 Activity 或者 Fragment 执行跳转操作
 * 可以使用这个接口来定义多个页面跳转的代码。
 * 注意，方法为默认实现方法
 */
interface PageNavigator {

    /**
     * Overridden by subclass。
     * Default implementation
     **/
    fun goToPosition(position: Int) {}

    /**
     * Returns true by default, so implementers that don't override it allow going back.
     */
    fun isCanBack(): Boolean = true

    fun onActivityResultForActivity(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
