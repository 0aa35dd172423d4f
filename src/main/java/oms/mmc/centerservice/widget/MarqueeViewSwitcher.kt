/*
 * Cycles an adapter's items through two reusable child views, advancing one item every
 * intervalTime on a main-thread handler, using the slide-up animations from
 * AnimationSetupListener. Only two view holders exist, stored by child index, and showNext rebinds
 * whichever one is displayed to the item at curPosition before advancing it. setAdapter and
 * attach/detach register and unregister SwitcherDataObserver, which restarts or stops scrolling
 * when the data changes. Detaching removes both children and holders, and reattaching recreates
 * them.
 */
package oms.mmc.centerservice.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.util.LogUtil

class MarqueeViewSwitcher : ViewSwitcher {
    /**
     * Keys are the child index at creation, 0 and 1, matching displayedChild.
     */
    private val holders = SparseArray<RecyclerView.ViewHolder>()
    private val handler = Handler(Looper.getMainLooper())

    internal var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    private val dataObserver = SwitcherDataObserver(this)

    /**
     * Reading switcher calls showNext, so running this shows the next item and reschedules itself.
     */
    private val nextRunnable = Runnable { switcher }

    private val switcher: Unit
        get() {
            showNext()
        }

    internal val animationDuration: Long = 1000L

    var intervalTime = 5000L

    var curPosition = 0
        private set

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(this, this))
    }

    fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        toggleDataObserver(false)
        this.adapter = adapter
        removeAllViews()
        holders.clear()
        addViewHolder()
        addViewHolder()
        reset()
        toggleDataObserver(true)
    }

    private fun addViewHolder() {
        val holder = adapter!!.createViewHolder(this, 0)
        holders.put(childCount, holder)
        addView(
            holder.itemView,
            holder.itemView.layoutParams as FrameLayout.LayoutParams? ?: FrameLayout.LayoutParams(-1, -2)
        )
    }

    private fun toggleDataObserver(select: Boolean) {
        if (select) {
            if (adapter != null) {
                // Registering an already registered observer makes the adapter throw
                // IllegalStateException, which is caught and logged because setAdapter and
                // onAttachedToWindow can both register.
                try {
                    adapter?.registerAdapterDataObserver(dataObserver)
                } catch (e: IllegalStateException) {
                    LogUtil.e("AlmanacViewSwitcher", "DataObserver已经注册过，不需要重复注册")
                }
                if (adapter!!.itemCount > 0) {
                    startAutoScroll()
                }
            }
        } else {
            try {
                adapter?.unregisterAdapterDataObserver(dataObserver)
            } catch (e: IllegalStateException) {
                LogUtil.e("AlmanacViewSwitcher", "DataObserver未注册过，无需注销")
            }
        }
    }



    internal fun startAutoScroll() {
        stopAutoScroll()
        // Runs the first step immediately rather than after a delay.
        nextRunnable.run()
    }

    internal fun stopAutoScroll() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun onAttachedToWindow() {
        if (adapter != null && childCount == 0) {
            addViewHolder()
            addViewHolder()
        }
        toggleDataObserver(true)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        stopAutoScroll()
        toggleDataObserver(false)
        removeAllViews()
        super.onDetachedFromWindow()
        holders.clear()
    }

    override fun reset() {
        super.reset()
        curPosition = 0
    }

    override fun showNext() {
        adapter?.also {
            super.showNext()
            // Needs a non-empty adapter, because with itemCount 0 the modulo throws
            // ArithmeticException; that is why scrolling only starts when itemCount > 0. With 3
            // items and curPosition 2, item 2 is bound and curPosition wraps to 0.
            it.onBindViewHolder(holders.get(displayedChild), curPosition)
            curPosition = (curPosition + 1) % it.itemCount
            // Removing first keeps a single pending step when showNext is also called directly.
            handler.removeCallbacks(nextRunnable)
            handler.postDelayed(nextRunnable, intervalTime)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // Rebuilds the animations for the current height each time the switcher becomes
            // visible.
            addLayoutListener()
        }
    }

    internal fun addLayoutListener() {
        viewTreeObserver.addOnGlobalLayoutListener(AnimationSetupListener(this, this))
    }

    override fun showPrevious() {
        adapter?.also {
            super.showPrevious()
            // With 3 items and curPosition 1, curPosition becomes 0 and the displayed child is
            // bound to item 2.
            curPosition = if (curPosition == 0) it.itemCount - 1 else (curPosition - 1) % it.itemCount
            it.onBindViewHolder(holders.get(displayedChild), if (curPosition == 0) it.itemCount - 1 else curPosition - 1)
        }
    }

}
