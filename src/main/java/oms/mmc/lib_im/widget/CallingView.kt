/*
 * Shows a draggable floating call indicator with a running timer that opens the chat screen for
 * the current call peer on double tap. Its position lives in two companion LiveData values shared
 * by every instance, so a new view starts where the last one was left. X is absolute, while Y is
 * stored relative to touchArea.top and the observers add that offset back. The view is its own
 * LifecycleOwner, going CREATED in init, RESUMED on attach and DESTROYED on detach, so positions
 * are applied only while attached, either through WindowManager layout params or as view
 * translation.
 */
package oms.mmc.lib_im.widget

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import oms.mmc.fortunetelling.baselibrary.ext.dp
import call.CallEventListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.statusBarHeightExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperSystemManage as Utils
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.activity.TeacherChatActivity
import oms.mmc.lib_im.activity.UserChatActivity
import oms.mmc.lib_im.utils.WindowViewUtils

class CallingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), LifecycleOwner {

    private val viewConfig: ViewConfiguration by lazy { ViewConfiguration.get(Utils.getApp()) }

    private val lifecycleRegistry = LifecycleRegistry(this)

    companion object {
        // X and Y both at 0 mean the view has never been placed, and the layout listener then
        // picks the default spot.
        var mTranslationX = MutableLiveData(0f)

        var mTranslationY = MutableLiveData(0f)
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    /**
     * The allowed region is inset 24 dp on each side and runs from 0 down to the screen height
     * minus the status bar.
     */
    private val touchArea =
        Rect(24.dp, 0,  screenWidth - 24.dp, Resources.getSystem().displayMetrics.heightPixels - statusBarHeightExt)

    private var timerText: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.im_window_calling, this, true)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Runs once, after the first layout gives a real size; at density 3 on a 1080 px
                // screen with a 200 px view, X = 1008 - 200 = 808, and Y sits 160 dp above the
                // area's bottom.
                if (mTranslationX.value == 0f && mTranslationY.value == 0f) {
                    mTranslationX.value = (touchArea.right - width).toFloat()
                    mTranslationY.value = (touchArea.bottom - height - 160.dp - touchArea.top).toFloat()
                }

                viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        timerText = findViewById(R.id.tvCalling)

        setOnTouchListener(TouchDragListener())

        doubleClickExt(this){
            if (LoginManage.isUserClient()){
                context.startActivity(UserChatActivity.getChatUiIntent(
                    context, TRTCManager.callingUserId))
            }else{
                TeacherChatActivity.startUi(context, TRTCManager.callingUserId)
            }
        }

        // LiveData delivers only while the owner is at least STARTED, so this observer first runs
        // on attach with the latest stored value.
        mTranslationX.observe(this){
            if (layoutParams is WindowManager.LayoutParams)
            {
                val layoutParams = layoutParams as WindowManager.LayoutParams
                layoutParams.x = it.toInt()
                WindowViewUtils.windowManager.updateViewLayout(this, this.layoutParams)
            }else{
                setTranslationX(it)
            }
        }

        mTranslationY.observe(this){
            if (layoutParams is WindowManager.LayoutParams)
            {
                val layoutParams = layoutParams as WindowManager.LayoutParams
                // Stored Y excludes touchArea.top, so both branches add it back.
                layoutParams.y = it.toInt() + touchArea.top
                WindowViewUtils.windowManager.updateViewLayout(this, this.layoutParams)
            }else{
                setTranslationY(it + touchArea.top)
            }
        }
    }

    private val delegate = object : CallEventListener{
        override fun onTimeTick(time: Long) {
            // Called with the call time while registered and shows it in tvCalling.
            timerText?.setText(SuperDateManage.timerFormat(time))
        }
    }

    override fun onAttachedToWindow() {
        // Registered here and removed on detach, so only attached views receive ticks.
        TRTCManager.addTrtcDelegate(delegate)
        super.onAttachedToWindow()
        if (context is Activity)
        {
            (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Only inside an activity with a fullscreen layout flag, the area is moved to start below
        // the status bar and reach the full screen height.
        if (context is Activity && layoutParams !is WindowManager.LayoutParams)
        {
            if (((context as Activity).window.decorView.systemUiVisibility
                    and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            {
                touchArea.top = statusBarHeightExt
                touchArea.bottom = Resources.getSystem().displayMetrics.heightPixels
            }
        }
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED

    }

    override fun onDetachedFromWindow() {
        if (context is Activity)
        {
            (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // DESTROYED makes LiveData drop both observers added in init.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        TRTCManager.removeTrtcDelegate(delegate)
        super.onDetachedFromWindow()
    }

    inner class TouchDragListener : View.OnTouchListener{
        private var downX = 0
        private var downY = 0
        private var startX = 0f
        private var startY = 0f
        private var dragging = false

        val location = IntArray(2)

        fun snapToEdge(view: View) {
            view.getLocationOnScreen(location)
            // Snaps horizontally only: a left edge before mid-screen goes to the left inset,
            // otherwise the view sits flush with the right inset; on a 1080 px screen, x 400 snaps
            // left.
            mTranslationX.value = if (location[0] < screenWidth/2){
                touchArea.left.toFloat()
            }else{
                (touchArea.right - view.width).toFloat()
            }
        }

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val touchSlop = viewConfig.scaledTouchSlop
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    dragging = false
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                    startX = mTranslationX.value!!
                    // Stores the start in absolute coordinates by adding touchArea.top back to Y.
                    startY = mTranslationY.value!! + touchArea.top
                }
                MotionEvent.ACTION_MOVE -> {
                    var newX = startX + (event.rawX.toInt() - downX)
                    var newY = startY + (event.rawY.toInt() - downY)
                    // Clamps so the whole view stays inside touchArea, and Y is then stored minus
                    // touchArea.top.
                    newX = max(touchArea.left.toFloat(), min(newX, (touchArea.right - width).toFloat()))
                    newY = max(touchArea.top.toFloat(), min(newY, (touchArea.bottom - height).toFloat()))
                    mTranslationX.value = newX
                    mTranslationY.value = newY - touchArea.top
                    // Movement that reaches the slop marks a drag, which lasts until the next
                    // down.
                    if (abs(event.rawX - downX) >= touchSlop || abs(event.rawY - downY) >= touchSlop){
                        dragging = true
                    }
                }
                MotionEvent.ACTION_UP -> snapToEdge(view)
            }
            // Returning false until the slop lets a tap reach the view's own handling, while a
            // drag consumes its later events, up included.
            return dragging
        }
    }
}
