/*
 * Watches and drives the soft keyboard. observeKeyboardChangeExt adds a global layout listener to
 * a FragmentActivity's decor view. On each layout pass, notifyKeyboardChange compares the visible
 * window height with the last height, kept in a shared IntRef, and reports a change of more than
 * 200 px as the keyboard opening or closing. The listener is removed when the activity is
 * destroyed. The show and hide helpers get InputMethodManager from the view's or activity's
 * context and print any exception instead of throwing it.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.jvm.internal.Ref

internal fun notifyKeyboardChange(
    rootView: View,
    r: Rect,
    lastHeight: Ref.IntRef,
    onChange: (Boolean) -> Unit
) {
    // 获取当前可见区域高度
    rootView.getWindowVisibleDisplayFrame(r)
    val currentVisibleHeight = r.height()

    // A zero element means no height has been stored yet, so the first layout pass only records
    // the baseline and reports nothing.
    if (lastHeight.element == 0) {
        lastHeight.element = currentVisibleHeight
        return
    }
    // Example: last 2000, now 1200 gives diff 800 > 200, so the keyboard is reported shown and the
    // baseline becomes 1200. Returning to 2000 gives -800, so it is reported hidden. Changes
    // within ±200 keep the old baseline, so small shifts add up against it until one crosses the
    // threshold.
    val diff = lastHeight.element - currentVisibleHeight
    if (diff > 200) {
        onChange(true)
        lastHeight.element = currentVisibleHeight
    } else if (diff < -200) {
        onChange(false)
        lastHeight.element = currentVisibleHeight
    }
}

fun observeKeyboardChangeExt(
    context: Context?,
    onChange: (Boolean) -> Unit
) {
    // 只处理 FragmentActivity
    val activity = context as? FragmentActivity ?: return
    // 获取根视图
    val rootView = activity.window.decorView
    // 创建准备变量接受键盘展开面板
    val r = Rect()
    // r and lastHeight are captured by the listener and kept across callbacks; lastHeight starts
    // at 0.
    val lastHeight = Ref.IntRef()
    // 获取视图状态监听
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        notifyKeyboardChange(rootView, r, lastHeight, onChange)
    }
    // 执行监听逻辑
    rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    // 移除监听
    activity.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Removal needs the same listener instance that was added, which is why it is held in
            // a local captured here.
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    })
}

/**
 * 展开键盘
 */
fun View?.showKeyboardExt() {
    // 拿到 context 获取当前的InputMethodManager
    try {
        val manager = this?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
        // A null view yields a null manager and returns here, as does any service object that is
        // not an InputMethodManager.
        if (manager !is InputMethodManager) {
            return
        }
        if (this != null) {
            // 关键一步：聚焦到当前 view
            this.requestFocus()
            // 系统展开键盘
            manager.showSoftInput(this, 0);
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }

}

/**
 * 收缩键盘
 */
fun View?.hideKeyboardExt() {
    try {
        val manager = this?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (manager !is InputMethodManager) {
            return
        }
        if (this != null) {
            // Hides the keyboard tied to this view's window token, with no flags.
            manager.hideSoftInputFromWindow(this.windowToken, 0)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }


}

fun Context?.hideKeyboardExtForActivity() {
    // 拿到 context 获取当前的InputMethodManager
    val context = this

    // Only a receiver that is itself an Activity is handled; null or any other Context returns
    // silently.
    val activity = context as? Activity ?: return

    try {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (manager !is InputMethodManager) {
            return
        }
        manager.hideSoftInputFromWindow(
            (activity.currentFocus ?: View(activity)).windowToken,
            0
        )
    } catch (exception: Exception) {
        exception.printStackTrace()
    }


}

/**
 * The extension View?.showKeyboardExt() compiles to a static method taking a View, which has the
 * same JVM signature as this wrapper. The distinct JvmName keeps the two from clashing.
 */
@JvmName("showKeyboardOfExt")
fun showKeyboardExt(view: View?) = view.showKeyboardExt()

@JvmName("hideKeyboardForActivityOfExt")
fun hideKeyboardExtForActivity(context: Context?) = context.hideKeyboardExtForActivity()
