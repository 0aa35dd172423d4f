/*
 * An AppBarLayout behavior that stops any running fling of the app bar on each touch-down, so a
 * tap halts the scroll at once. Two lookup methods find the private fling runnable and scroller
 * fields by reflection, trying two superclass depths and two field names. stopAppbarLayoutFling
 * reads these fields on this behavior instance, unposts the runnable and aborts the scroller. The
 * nested-scroll overrides only delegate to the superclass.
 */
package oms.mmc.centerservice.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import java.lang.reflect.Field

@Suppress("UNCHECKED_CAST")
class FlingBehavior : AppBarLayout.Behavior {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @Throws(NoSuchFieldException::class)
    fun getFlingRunnableField(): Field? {
        // The m-prefixed name is tried two classes above FlingBehavior, then the unprefixed name
        // three classes above; null is returned if neither exists.
        return try {
            FlingBehavior::class.java
                .superclass!!.superclass!!
                .getDeclaredField("mFlingRunnable")

        } catch (e: NoSuchFieldException) {
            try {
                FlingBehavior::class.java
                    .superclass!!.superclass!!
                    .superclass!!
                    .getDeclaredField("flingRunnable")

            } catch (e2: Throwable) {
                e2.printStackTrace()
                null
            }
        }
    }

    @Throws(NoSuchFieldException::class)
    fun getScrollerField(): Field? {
        // Uses the same two-step lookup as getFlingRunnableField, here for the scroller field.
        return try {
            FlingBehavior::class.java
                .superclass!!.superclass!!
                .getDeclaredField("mScroller")

        } catch (e: NoSuchFieldException) {
            try {
                FlingBehavior::class.java
                    .superclass!!.superclass!!
                    .superclass!!
                    .getDeclaredField("scroller")

            } catch (e2: Throwable) {
                e2.printStackTrace()
                null
            }
        }
    }

    fun stopAppbarLayoutFling(appBarLayout: AppBarLayout) {
        try {
            // 通过反射拿到父类的私有属性 mFlingRunnable / flingRunnable
            var mflingRunnable = getFlingRunnableField() ?: return
            var mScroller = getScrollerField()
            // Private fields must be made accessible before get or set, or reflection throws
            // IllegalAccessException.
            mflingRunnable.isAccessible = true
            if (mScroller != null) {
                mScroller.isAccessible = true
            }
            // The fields are read from this behavior, because they are inherited state of the
            // behavior rather than of the AppBarLayout.
            val flingRunnable = mflingRunnable[this] as Runnable?
            val overScroller = (if (mScroller != null) mScroller[this] else null) as OverScroller?
            if (flingRunnable != null) {
                // Unposts the pending fling step from the view, then clears the stored reference.
                appBarLayout.removeCallbacks(flingRunnable)
                mflingRunnable[this] = null
            }
            // abortAnimation ends an unfinished scroll and moves the scroller to its final
            // position.
            if (overScroller != null && !overScroller.isFinished) {
                overScroller.abortAnimation()
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        // 在 down 事件时, 强制结束 appBarLayout 的滚动
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Both stops run before super, so interception starts from a halted app bar.
            child.stopNestedScroll() // 如果正在处于滚动状态自动停止滚动
            stopAppbarLayoutFling(child) // 停止标题栏的滚动
        }
        // The interception result is left entirely to the superclass.
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    /**
     * These nested-scroll overrides pass every argument straight to the superclass and add no
     * behavior.
     */
    override fun onNestedPreScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type)
    }

    override fun onNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(
            parent,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type
        )
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
    }

    override fun onStopNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        type: Int
    ) {
        super.onStopNestedScroll(parent, child, target, type)
    }
}
