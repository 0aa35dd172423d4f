/*
 * Shows a draggable overlay window above other apps, inflated from a layout, that opens the
 * teacher home screen when clicked. show() checks overlay permission and that no view is still
 * referenced. It then registers an IM message listener and a conversation listener and adds the
 * view with the shared layoutParams. dismiss() removes both listeners and the view. The drag
 * listener rewrites that same layoutParams while moving and on release, so the last position
 * carries over to the next show().
 */
package oms.mmc.lib_im.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import oms.mmc.fortunetelling.baselibrary.ext.dp
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import java.lang.ref.WeakReference
import kotlin.math.abs
import oms.mmc.centerservice.manage.ServicePermissionManage
import oms.mmc.fortunetelling.baselibrary.ext.getStatusBarHeightExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperSystemManage as Utils
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.TeacherHomeActivity

class FloatingView {
    /**
     * Created on first use from the application context; it is nullable, so every window call goes
     * through ?. and does nothing if it is missing.
     */
    private val windowManager: WindowManager? by lazy { Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager? }
    private val layoutParams = WindowManager.LayoutParams()
    private val viewConfig: ViewConfiguration by lazy { ViewConfiguration.get(Utils.getApp()) }
    /**
     * Read once when the object is built; all drag and snap arithmetic uses this width.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val messageListener = MessageListener()
    private val conversationListener = ConversationListener()
    /**
     * A null or cleared reference means no view is showing, which is what show() checks to avoid
     * adding a second window.
     */
    private var viewRef: WeakReference<View>? = null

    init {
        // From API 26 an app overlay must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        // With END gravity, x is the distance from the right screen edge, not from the left, and
        // the drag and snap code converts between the two.
        layoutParams.gravity = Gravity.END or Gravity.TOP
        // Not focusable, so key events and the keyboard stay with the windows underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.format = PixelFormat.TRANSLUCENT
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.x = 0
        layoutParams.y = 30.dp
    }

    private inner class DragTouchListener : View.OnTouchListener {
        private var moved = false
        private var downX = 0
        private var downY = 0
        val location = IntArray(2)
        /**
         * Returning moved as true once the finger passes the touch slop consumes the rest of the
         * gesture, including ACTION_UP, so a drag never also fires the click listener.
         */
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    moved = false
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                    view.getLocationOnScreen(location)
                    // window y is measured below the status bar
                    location[1] -= getStatusBarHeightExt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val scaledTouchSlop = viewConfig.scaledTouchSlop
                    if ((layoutParams.gravity and Gravity.END) == Gravity.END) {
                        // Converts the left-based screen position to a right-based offset.
                        // Example: screenWidth 1080, view width 100, left 900 gives x 80; a finger
                        // moving 50 px left gives 80 + 50 = 130.
                        layoutParams.x = screenWidth - view.width - location[0] - (event.rawX.toInt() - downX)
                    } else {
                        layoutParams.x = location[0] + event.rawX.toInt() - downX
                    }
                    layoutParams.y = location[1] + event.rawY.toInt() - downY
                    windowManager?.updateViewLayout(view, layoutParams)
                    // Once set, moved stays true until the next ACTION_DOWN resets it.
                    if (abs(event.rawX - downX) >= scaledTouchSlop || abs(event.rawY - downY) >= scaledTouchSlop) {
                        moved = true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    snapToEdge(view)
                }
            }
            return moved
        }

        // moves the view to the nearer horizontal screen edge
        private fun snapToEdge(v: View) {
            // Re-read because the drag has moved the window since ACTION_DOWN.
            v.getLocationOnScreen(location)
            if (layoutParams.gravity and Gravity.END == Gravity.END) {
                layoutParams.x = if (location[0] < screenWidth / 2) {
                    screenWidth - v.width
                } else {
                    0
                }
            } else {
                layoutParams.x = if (location[0] >= screenWidth / 2) {
                    screenWidth - v.width
                } else {
                    0
                }
            }
            windowManager?.updateViewLayout(v, layoutParams)
        }
    }

    private fun openTeacherHome(v: View) {
        TeacherHomeActivity.startUI(v.context)
    }

    /**
     * Can be called with nothing showing: the listeners are still removed and viewRef ends up null
     * either way.
     */
    fun dismiss() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener)
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        viewRef?.apply {
            get()?.apply {
                windowManager?.removeView(this)
                viewRef!!.clear()
            }
        }
        viewRef = null
    }

    /**
     * Listeners are registered only after both early returns, so a refused or duplicate call adds
     * no extra listeners.
     */
    fun show(context: Context) {
        if (!ServicePermissionManage.overlaysEnable(context)) return
        if (viewRef?.get() != null) return
        // Inflated without a parent; the window's size and position come from layoutParams.
        val view = LayoutInflater.from(context).inflate(R.layout.im_window_floating, null)
        view.setOnTouchListener(DragTouchListener())
        view.setOnClickListener { v -> openTeacherHome(v) }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener)
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        windowManager?.addView(view, layoutParams)
        viewRef = WeakReference(view)
    }

    private class MessageListener : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            super.onRecvNewMessage(msg)
            // Signaling messages (getSignalingInfo returns non-null) are ignored.
            val signalInfo = V2TIMManager.getSignalingManager().getSignalingInfo(msg)
            if (signalInfo != null) {
                return
            }

            if (msg.sender != "administrator") {
            }
        }
    }

    private class ConversationListener : V2TIMConversationListener() {
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
        }
    }
}
