/*
 * Shows and removes three overlay views for the call flow. The calling and ring views are added
 * straight to the WindowManager after an overlay-permission check and held only through
 * WeakReferences, so a show call adds a view only when none is alive, and a dismiss call removes
 * it and clears the reference so the next show builds a new one. The floating view is delegated to
 * FloatingView's own show and dismiss.
 */
package oms.mmc.lib_im.utils

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import java.lang.ref.WeakReference

import oms.mmc.centerservice.manage.ServicePermissionManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperSystemManage as Utils
import oms.mmc.lib_im.widget.CallingView
import oms.mmc.lib_im.widget.FloatingView
import oms.mmc.lib_im.widget.RingView

object WindowViewUtils {
    val windowManager: WindowManager by lazy {
        Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Weak references keep this singleton from holding the views, and through them their context,
     * past the window's lifetime.
     */
    private var callingView: WeakReference<CallingView>? = null
    private var ringView: WeakReference<RingView>? = null
    private var floatingView: FloatingView? = null

    /**
     * 显示拨打页面
     */
    @Suppress("DEPRECATION")
    fun showCallingWindow(context: Context) {
        // Without the draw-over-other-apps permission the call returns silently and nothing is
        // shown.
        if (!ServicePermissionManage.overlaysEnable(context)) {
            return
        }
        if (callingView?.get() == null) {
            val params = WindowManager.LayoutParams()
            // TYPE_APPLICATION_OVERLAY replaces the deprecated TYPE_SYSTEM_ALERT from Android 8.0,
            // which is why the deprecation warning is suppressed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            params.gravity = Gravity.START or Gravity.TOP
            // Not focusable, so key input and touches outside the view go to the windows beneath.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            params.format = PixelFormat.TRANSLUCENT
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT

            val view = CallingView(context)
            windowManager.addView(view, params)
            callingView = WeakReference(view)
        }
    }

    fun dismissCallingWindow() {
        // If the view was already collected nothing is removed, but the field is still reset
        // below.
        callingView?.get()?.let {
            windowManager.removeView(it)
            callingView?.clear()
        }
        callingView = null
    }

    @Suppress("DEPRECATION")
    fun showRingWindow(context: Context, message: String?) {
        if (!ServicePermissionManage.overlaysEnable(context)) {
            return
        }
        if (ringView?.get() == null) {
            val params = WindowManager.LayoutParams()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            params.gravity = Gravity.TOP
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            params.format = PixelFormat.TRANSLUCENT
            params.width = RingView.width
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Width and vertical offset come from RingView's values; with TOP gravity, y moves the
            // window down from the top edge by baseTranslationY pixels.
            params.y = RingView.baseTranslationY
            val view = RingView(context)
            windowManager.addView(view, params)
            ringView = WeakReference(view)
        }
        // Runs on every call, so showing again while the ring view is visible only refreshes its
        // message.
        ringView?.get()?.update(message)
    }

    fun dismissRingWindow() {
        ringView?.get()?.let {
            windowManager.removeView(it)
            ringView?.clear()
        }
        ringView = null
    }


    fun showFloatingWindow(context: Context) {
        // The instance is reused across show calls; dismiss drops it so the next show creates a
        // new FloatingView.
        if (floatingView == null) {
            floatingView = FloatingView()
        }
        floatingView?.show(context)
    }

    fun dismissFloatingWindow() {
        floatingView?.dismiss()
        floatingView = null
    }
}
