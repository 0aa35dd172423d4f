/*
 * Data binding adapters that let layout XML drive text links, RecyclerView adapters and animators,
 * SmartRefreshLayout pull settings, BaseLoadView state pages and EditText cursor placement. Each
 * one is a static extension on the view type it serves, so the generated binding code calls it
 * whenever a bound value changes. Paging runs through two adapters that read the same PullState:
 * setLoadingState switches the BaseLoadView page for loads that are not pulls, while setPullState
 * ends the refresh or load-more animation for pulls and sets the no-more-data flag. The
 * RecyclerView binding installs the adapter when it changes, pushes each new list into it, then
 * rebinds the row that was last before the update.
 */
package oms.mmc.centerservice.ext

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import app.multitype.ItemAdapter

import oms.mmc.centerservice.status.LoadingState
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.fortunetelling.baselibrary.adapter.BaseBindingAdapter
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter
import oms.mmc.fortunetelling.baselibrary.ext.setMatchingClickText

import refresh.LoadMoreAction
import refresh.RefreshAction

import loading.PullState

/**
 * 用于DataBinding
 *
 * binding of view attr in xml, like value is @{dsl.attr?}
 */
object DataBindingExt {

    /**
     * 为控件添加符合点击的样式
     *
     * @param string 文本
     * @param linkColor 链接颜色
     * @param matchingArray 链接
     * @param bindMatchingClick 文本链接点击事件
     */
    @JvmStatic
    @BindingAdapter(
        value = [
            "string",
            "linkColor",
            "matchingArray",
            "matchingClick"
        ],
        requireAll = false
    )
    fun TextView.bindTextClick(
        string: CharSequence?,
        linkColor: Int?,
        matchingArray: Array<String>?,
        bindMatchingClick: ((View, String) -> Unit)?
    ) {
        // With no link patterns the text is set plain, and the click callback is never invoked.
        if (matchingArray.isNullOrEmpty()) {
            text = string
        } else {
            // Links use linkColor, or else the view's default text colour; each click reports this
            // view and the matched string.
            setMatchingClickText(
                string,
                linkColor ?: textColors.defaultColor,
                *matchingArray
            ) { text -> bindMatchingClick?.invoke(this, text) }
        }
    }

    /**
     * Only a SimpleItemAnimator has the change-animation switch, so any other animator, or none,
     * makes this call do nothing.
     */
    @JvmStatic
    @BindingAdapter(value = ["supportsChangeAnim"], requireAll = false)
    fun RecyclerView.itemChangeAnimation(supportsChange: Boolean) {
        val itemAnimator = itemAnimator
        if (itemAnimator != null) {
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = supportsChange
            }
        }
    }

    /**
     * Replaces the animator outright; binding null leaves the list with no item animations.
     */
    @JvmStatic
    @BindingAdapter(value = ["itemAnimator"], requireAll = false)
    fun RecyclerView.itemChangeAnimation(animator: RecyclerView.ItemAnimator?) {
        itemAnimator = animator
    }

    @BindingAdapter(value = ["onLoadingReloadClick"], requireAll = false)
    @JvmStatic
    fun BaseLoadView.onLoadingReloadClick(listener: View.OnClickListener?) {
        // Error clicks and retry clicks both go to the same listener; with a null listener both
        // taps do nothing.
        this.setClickErrorOrRetryListener({ listener?.onClick(it) }, { listener?.onClick(it) })
    }

    @BindingAdapter(value = ["enablePull", "enableLoadMore"], requireAll = false)
    @JvmStatic
    fun SmartRefreshLayout.pullState(enablePull: Boolean?, enableLoadMore: Boolean?) {
        // Null means the attribute was not bound, so the layout keeps its current refresh or
        // load-more setting.
        if (enablePull != null) {
            setEnableRefresh(enablePull)
        }
        if (enableLoadMore != null) {
            setEnableLoadMore(enableLoadMore)
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "adapter",
            "pagingList",
            "notifyOnly",
            "hasMore"
        ],
        requireAll = false
    )
    fun RecyclerView.setAdapter(
        adapter: RecyclerView.Adapter<*>?,
        pagingList: List<*>?,
        notifyOnly: Boolean?,
        hasMore: Boolean?
    ) {
        val myView = this as? SwipeRecyclerView
        // A SwipeRecyclerView's originAdapter is compared instead of its adapter property, so the
        // adapter that was handed in is the one checked for a change.
        val currentAdapter = myView?.originAdapter ?: this.adapter
        if (currentAdapter == null || currentAdapter != adapter) {
            val swipe = this as? SwipeRecyclerView
            if (swipe != null) {
                swipe.adapter = adapter
            } else {
                // Passing false to swapAdapter keeps the existing views for reuse instead of
                // removing and recycling them.
                this.swapAdapter(adapter, false)
            }
        }
        if (adapter != null) {
            // oldCount is the size of the incoming list, while oldDataSize is the adapter's count
            // before the update; the row notifications below compare the two.
            val oldCount = pagingList?.size ?: 0
            val oldDataSize = adapter.itemCount
            //原数据长度
            @Suppress("UNCHECKED_CAST")
            val list = pagingList as? List<Any> ?: emptyList()
            when (adapter) {
                //基础库提供的数据适配器
                is BaseMultiTypeAdapter -> adapter.resetNotify(list)
                is ItemAdapter -> adapter.swapData(list)
                is BaseBindingAdapter<*, *> -> adapter.resetNotifyBinding(list)
                //multi-type框架
                is MultiTypeAdapter -> {
                    // Moves are not detected. The diff between the adapter's current items and the
                    // new list is dispatched first, and then a fresh ArrayList copy becomes the
                    // item source, so later edits to the bound list do not reach the adapter.
                    val diffResult = DiffUtil.calculateDiff(ItemAdapter.ItemDiffCallback(adapter.items, list), false)
                    diffResult.dispatchUpdatesTo(adapter)
                    val items = arrayListOf<Any>()
                    items.addAll(list)
                    adapter.items = items
                }
                else -> {
                    // Any other adapter type fails at once, and the message lists the supported
                    // types.
                    throw ClassCastException("请检查adapter类型, bindAdapter类型是否为MultiTypeAdapter的子类型：${
                    StringBuilder()
                        .append("1.\n${BaseMultiTypeAdapter::class.java.name}")
                        .append("2.\n${ItemAdapter::class.java.name}")
                        .append("3.\n${MultiTypeAdapter::class.java.name}")
                    }")
                }
            }

            // With notifyOnly the list itself replaces the copy made above and every row is
            // rebound. The method then returns, so it skips the last-row refresh and the scroll to
            // the top.
            if (notifyOnly == true && adapter is MultiTypeAdapter) {
                adapter.items = list
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                return
            }
            //这里只修改最后一组的显示 更改成通知这一组更改
            val manager = this.layoutManager
            if (manager is GridLayoutManager) {
                //判断上一组是否提交数据，上一组有多少个数据
                val lineIndex = oldDataSize
                // start is the index of the first item in the last, partly filled row before the
                // update, and end is how many items that row holds. With a span of 4 and 3 old
                // items, start is 0 and end is 3, so a longer new list notifies a range from 0
                // with count argument 2. With 10 old items, start 8 exceeds end 2, so nothing is
                // notified.
                val lineCount = lineIndex % manager.spanCount
                val lineIndex1 = oldDataSize
                val start = lineIndex - lineCount
                val end = lineIndex1 - start
                // 通知这一组的数据更改
                if (start <= end && end < oldCount) {
                    adapter.notifyItemRangeChanged(start, oldDataSize - 1)
                }
            } else if (manager is LinearLayoutManager) {
                val start = 1
                val end = oldDataSize
                // For linear lists, when items were already shown and the new list is longer, only
                // the old last row is rebound; for example, 5 old and 8 new items rebinds position
                // 4.
                if (start <= end && end < oldCount) {
                    adapter.notifyItemChanged(oldDataSize - 1)
                }
            }
        }
        // This runs even when the adapter is null or unchanged; hasMore true returns the list to
        // its first position.
        if (hasMore == true) {
            scrollToPosition(0)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["dividerDecoration"], requireAll = false)
    fun RecyclerView.setDecoration(decoration: RecyclerView.ItemDecoration?) {
        // Each non-null decoration is added on top of those already attached; nothing is removed
        // here.
        if (decoration != null) {
            addItemDecoration(decoration)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setRippleBackground"], requireAll = false)
    fun View.setRippleDrawable(ripple: Drawable) {
        // View.setForeground exists only from API 23, so on older devices the ripple is not
        // applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ripple
        }
    }

    /**
     * 为EditText添加监听：从空文本开始输入时，将光标移到最后的位置
     */
    @BindingAdapter(value = ["setLastCursorEnable"], requireAll = true)
    @JvmStatic
    fun EditText.setLastCursorEnable(enable: Boolean) {
        this.addTextChangedListener(object : TextWatcher {
            // wasEmpty is captured before each edit and checked after it. Setting "abc" into an
            // empty field puts the cursor at 3, while edits to text that was not empty leave the
            // cursor where the edit put it.
            var wasEmpty = false

            override fun afterTextChanged(editable: Editable?) {
                if (editable == null) return
                if (wasEmpty) {
                    Selection.setSelection(editable, editable.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Null text counts as empty.
                wasEmpty = s == null || s.isEmpty()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * view绑定刷新状态
     */
    @JvmStatic
    @BindingAdapter(value = ["onMultitypePullState"], requireAll = true)
    fun BaseLoadView.setLoadingState(
        state: PullState?,
        isEmpty: Boolean = false,
        emptyText: String? = "",
        drawable: Drawable? = null
    ) {
        // A null state leaves the page as it is.
        if (state == null) return
        val loadingState = state.loadingState
        when (loadingState) {
            LoadingState.SUCCESS -> {
                // On SUCCESS the empty page appears with the given text and drawable when isEmpty
                // is true; otherwise the content is shown.
                if (isEmpty) {
                    showEmptyForDrawable(emptyText ?: "", emptyDrawable = drawable)
                } else {
                    showContent()
                }
            }
            LoadingState.LOADING -> {
                // Pull-driven loads and errors are left to the SmartRefreshLayout header or footer
                // through setPullState, so the full-page loading or error view appears only for
                // loads that are not pulls.
                if (state.isPull) return
                showLoading(state.message ?: "")
            }
            LoadingState.ERROR -> {
                if (state.isPull) return
                showError(state.message)
            }
            else -> {}
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["onRefreshAction"], requireAll = false)
    fun SmartRefreshLayout.setPullRefreshAction(action: RefreshAction?) {
        // A null action passes null, which removes the refresh listener; otherwise the
        // RefreshAction receives the layout that triggered the refresh.
        setOnRefreshListener(action?.let { OnRefreshListener { layout -> it.onRefresh(layout) } })
    }

    @JvmStatic
    @BindingAdapter(value = ["onLoadMoreAction"], requireAll = false)
    fun SmartRefreshLayout.setPullLoadMoreAction(action: LoadMoreAction?) {
        // Same as above for load more: null removes the listener.
        setOnLoadMoreListener(action?.let { OnLoadMoreListener { layout -> it.onLoadMore(layout) } })
    }

    /** The same two actions for bindings whose listeners are SmartRefreshLayout's own listener types. */
    @JvmStatic
    fun SmartRefreshLayout.setPullRefreshAction(listener: OnRefreshListener?) { setOnRefreshListener(listener) }

    /**
     * Like the overload above, this has no BindingAdapter annotation and forwards the listener
     * unchanged, null included.
     */
    @JvmStatic
    fun SmartRefreshLayout.setPullLoadMoreAction(listener: OnLoadMoreListener?) { setOnLoadMoreListener(listener) }

    @JvmStatic
    @BindingAdapter(value = ["pullState"], requireAll = true)
    fun SmartRefreshLayout.setPullState(state: PullState?) {
        if (state == null) return
        // Only pull-driven states end the header or footer animation. isRefresh picks refresh or
        // load more, and the success flag is true only for SUCCESS.
        if (state.isPull) {
            when (state.loadingState) {
                LoadingState.SUCCESS, LoadingState.ERROR -> {
                    if (state.isRefresh) {
                        finishRefresh(state.loadingState == LoadingState.SUCCESS)
                    } else {
                        finishLoadMore(state.loadingState == LoadingState.SUCCESS)
                    }
                }
                else -> {}
            }
        }
        // On any SUCCESS, pull or not, the no-more-data flag follows hasMore; ERROR and LOADING
        // leave it unchanged.
        if (state.loadingState == LoadingState.SUCCESS) {
            setNoMoreData(!state.hasMore)
        }
    }
}
