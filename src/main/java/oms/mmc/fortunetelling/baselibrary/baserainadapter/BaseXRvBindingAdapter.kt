/*
 * Adapts a list of items for a RecyclerView. Header views come before the data rows, and footer
 * views and then an optional load-more row come after them; when the list is empty and the empty
 * view is switched on, a single empty row sits between headers and footers instead.
 * getItemViewType gives each position a type: 8000-based for headers, 9000-based for footers,
 * -10000 for the empty row, -40000 for load-more and the default type for data rows. It records
 * header and footer types in headerTypes and footTypes, which onCreateViewHolder reads to turn a
 * type back into the stored view. Data rows are inflated from getLayoutId through data binding and
 * filled by the subclass in convertData, with their click listeners set again on every bind. While
 * a load is in progress, the load-more row calls its listener 800 ms after it is bound, and the
 * observed activity lifecycle cancels that pending call on destroy.
 */
package oms.mmc.fortunetelling.baselibrary.baserainadapter

import app.multitype.BaseViewHolder
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * T is the item type held in list and B the binding type of the data-row layout; mTempContext,
 * when given, replaces the parent's context for inflating rows and for finding the activity.
 */
abstract class BaseXRvBindingAdapter<T, B : ViewDataBinding>(val mTempContext: Context? = null) :
    RecyclerView.Adapter<BaseViewHolder>(), LifecycleObserver {
    /**
     * Set in onCreateViewHolder to the inflating context when that context is an Activity,
     * otherwise null.
     */
    var activity: Activity? = null
        private set


    companion object {
        const val HEADTYPE = -20000
        const val FOOTTYPE = -30000
    }

    //空布局
    var emptyView: View? = null
        set(value) {
            // A null assignment is ignored, so once set the empty view can only be replaced, not
            // cleared.
            if (value != null) {
                field = value
            }
        }

    //加载更多布局
    private var loadMoreView: View? = null

    //加载更多
    private var loadMoreEnabled = false

    //加载更多预处理
    private var loadingMore = false


    //是否打开空布局
    var openEmptyView = false

    /**
     * True only when an empty view exists, openEmptyView is on and list is empty; in that case
     * getItemCount, getItemViewType and onBindViewHolder switch to the headers, empty row, footers
     * layout and leave the load-more row out.
     */
    private fun shouldShowEmptyView(): Boolean {
        if (emptyView == null) {
            return false
        }
        if (!openEmptyView) {
            return false
        }
        //如果list有数据不显示空布局
        if (list.size != 0) {
            return false
        }
        return true
    }

    //opened  是是否打开空布局    notify 是否刷新
    fun setOpenEmptyView(opened: Boolean, notify: Boolean) {
        // The flag always changes; the list is refreshed only when notify is true.
        if (openEmptyView != opened) {
            // Reached only when the value really changes, so passing the current value never
            // triggers a refresh.
            openEmptyView = opened
            if (notify) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Layout resource inflated with data binding for every data row.
     */
    abstract fun getLayoutId(): Int
    /**
     * Fills one data row; position is the index into list, and binding is null when the row was
     * not inflated through data binding.
     */
    abstract fun convertData(holder: BaseViewHolder?, binding: B?, item: T, position: Int)

    /**
     * View ids inside a data row that get the child click and long-click listeners on each bind;
     * null means none.
     */
    private var childIds: IntArray? = null
    /**
     * Only the three-argument setNeedListenerChildId sets this; the child long-click listener
     * fires only when it is true and a child click listener is also set.
     */
    private var clickDeEnabled: Boolean = false

    private var itemClickListener: ItemClickListener? = null
    private var itemLongClickListener: ItemLongClickListener? = null
    private var childClickListener: ChildClickListener? = null
    private var childLongClickListener: ChildLongClickListener? = null
    private var loadMoreResultListener: LoadMoreResultListener? = null
    private var loadMoreListener: LoadMoreListener? = null

    fun setNeedListenerChildId(
        clickListener: ChildClickListener?,
        longClickListener: ChildLongClickListener?,
        ids: IntArray?
    ) {
        this.clickDeEnabled = true
        this.childIds = ids
        this.childClickListener = clickListener
        this.childLongClickListener = longClickListener
    }

    fun setNeedListenerChildId(
        clickListener: ChildClickListener?,
        ids: IntArray?
    ) {
        // This overload leaves clickDeEnabled and the long-click listener untouched, so a
        // long-click listener set earlier stays in place.
        this.childIds = ids
        this.childClickListener = clickListener
    }

    /** The same, with the child ids given one by one. */
    fun setNeedListenerChildId(clickListener: ChildClickListener?, id: Int, vararg ids: Int) =
        setNeedListenerChildId(clickListener, intArrayOf(id, *ids))

    /**
     * Header types handed out by getItemViewType; it grows by one entry per lookup and may hold
     * duplicates, and onCreateViewHolder only checks membership.
     */
    private val headerTypes = mutableListOf<Int>()
    /**
     * timeNot decides whether the whole list is refreshed at once; a null view throws.
     */
    fun addHeaderView(view: View?, timeNot: Boolean) {
        if (view == null) {
            throw NullPointerException("the header view can not be null")
        }
        headerViews.add(view)
        if (timeNot) {
            notifyDataSetChanged()
        }
    }

    /**
     * An index past the end is ignored and nothing is refreshed.
     */
    fun removeHeaderView(index: Int, timeNot: Boolean) {
        if (headerViews.size > index) {
            headerViews.removeAt(index)
            // headerTypes gains one entry on every getItemViewType call for a header position, so
            // its indices need not match headerViews; it is cleared and rebuilt on the next lookup.
            headerTypes.clear()

            if (timeNot) {
                notifyDataSetChanged()
            }
        }
    }


    //基础数据
    var list = mutableListOf<T>()

    //头
    private val headerViews = mutableListOf<View>()

    //尾
    private val footViews = mutableListOf<View>()
    /**
     * Footer types handed out by getItemViewType, used like headerTypes and cleared whenever a
     * footer is removed.
     */
    private val footTypes = mutableListOf<Int>()
    /**
     * A header's type is this base plus its adapter position, e.g. the second header gets 8001,
     * and onCreateViewHolder subtracts the base to index headerViews.
     */
    private val headTypeBase = 8000
    /**
     * A footer's type is this base plus its adapter position, minus one in the empty layout;
     * onCreateViewHolder subtracts the base and headerAndDataCount to get the footer index.
     * Example: with 2 headers and 5 items the first footer is at position 7, gets 9007, and 9007 -
     * 9000 - 7 = 0.
     */
    private val footTypeBase = 9000
    private var lastPosition = -1
    /**
     * Runs the delayed load-more callback on the looper of the thread that built the adapter; its
     * queue is emptied before each new post and on ON_DESTROY.
     */
    private val handler = Handler()
    /** 数据更新 */
    fun upData(beans: List<*>?, timeNot: Boolean = true) {
        // The old items are dropped even when beans is null, leaving an empty list; null elements
        // are skipped and the rest are cast to T unchecked.
        list.clear()
        beans?.forEach {
            if (it != null) {
                list.add(it as T)
            }
        }

        if (timeNot) {
            notifyDataSetChanged()
        }
    }

    /**
     * Appends the non-null elements and refreshes the whole list; a null argument changes nothing
     * and triggers no refresh.
     */
    fun addData(beans: List<Any>?) {
        if (beans != null) {
            beans.forEach {
                if (it != null) {
                    list.add(it as T)
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * position is an index into list, not an adapter position; an index out of range throws from
     * removeAt.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }

    fun removeAllItem() {
        // Removing from the end keeps the indices of the items still to be removed unchanged.
        for (i in list.indices.reversed()) {
            list.removeAt(i)
            notifyItemRemoved(i)
        }
        notifyDataSetChanged()
    }

    /** 点击 */
    fun setAdapterItemOnClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    /** 长按 */
    fun setiOnLongClickListener(listener: ItemLongClickListener?) {
        itemLongClickListener = listener
    }

    /** 加载更多 */
    fun setAdapterLoadMoreListener(listener: LoadMoreListener?) {
        loadMoreListener = listener
    }

    /** 加载更多布局的点击 */
    fun setLoadMoreResultListener(listener: LoadMoreResultListener?) {
        loadMoreResultListener = listener
    }

    /**
     * Null is ignored; the row appears only after a load-more state method has enabled it.
     */
    fun setLoadMoreView(view: View?) {
        if (view != null) {
            this.loadMoreView = view
        }
    }

    fun addFootView(view: View?, timeNot: Boolean) {
        if (view == null) {
            throw NullPointerException("the header view can not be null")
        }
        footViews.add(view)
        if (timeNot) {
            notifyDataSetChanged()
        }
    }

    fun removeFootView(index: Int, timeNot: Boolean) {
        if (footViews.size > index) {
            footViews.removeAt(index)
            // Cleared so that stale footer types are dropped and rebuilt by the next type lookups.
            footTypes.clear()

            if (timeNot) {
                notifyDataSetChanged()
            }
        }
    }

    fun removeAllFootView() {
        footViews.clear()
        footTypes.clear()
        notifyDataSetChanged()
    }

    /** 头数据处理 */
    fun onBindHeadView(holder: BaseViewHolder, position: Int) {

    }

    /** 尾数据处理 */
    fun onBindFootView(holder: BaseViewHolder, position: Int) {

    }

    /**
     * Example: 2 headers, 3 items, 1 footer and an enabled load-more view give 7 rows; with the
     * empty layout active, 2 headers and 1 footer give 4 rows and the load-more row is not
     * counted.
     */
    override fun getItemCount(): Int {
        if (shouldShowEmptyView()) {
            return 1 + headerViews.size + footViews.size
        }
        val itemViewCount = totalItemCount()

        return itemViewCount
    }

    /**
     * 获取数据List的长度
     */
    fun getListCount(): Int {
        return list.size
    }

    /**
     * 如果有头布局  返回position是从headViewSize以后开始计算
     */
    open fun getListPosition(holder: BaseViewHolder): Int? {
        // Calling getItemViewType here also appends to headerTypes or footTypes for header and
        // footer rows.
        val viewType = getItemViewType(holder.adapterPosition)
        // Empty, load-more, header and footer rows have no list index and give null.
        return if (viewType == -10000
            || viewType == -40000
            || headerTypes.contains(viewType)
            || footTypes.contains(viewType)
        ) {
            null
        } else {
            holder.adapterPosition - headerViews.size
        }
    }

    /**
     * 1、如果为null或者<0或者>=list.size那么直接返回空
     * 2、否则返回bean
     */
    open fun getListPositionBean(holder: BaseViewHolder): T? {
        val position = getListPosition(holder) ?: return null
        // A computed index outside list gives null instead of throwing.
        if (position < 0 || list.size <= position) {
            return null
        }
        return list[position]
    }

    override fun getItemViewType(position: Int): Int {
        lastPosition = position
        // 设置头
        if (position < headerViews.size) {
            // Headers take the first headerViews.size positions.
            val indexType = headTypeBase + position
            headerTypes.add(indexType)
            return indexType
        }
        // The empty row sits right after the headers and the footers follow it one row later.
        if (shouldShowEmptyView()) {
            if (position == headerViews.size) {
                return -10000
            }
            // The empty row takes one position, so footers subtract one. Example: with 2 headers
            // the first footer is at position 3 and gets 9002, which onCreateViewHolder maps to
            // 9002 - 9000 - 2 = 0.
            val indexType = footTypeBase + position - 1
            footTypes.add(indexType)
            return indexType
        }
        // 设置尾
        if (position > headerAndDataCount() - 1 && position < totalItemCount() - loadMoreCount()) {
            val indexType = footTypeBase + position
            footTypes.add(indexType)
            return indexType
        }
        // 不是头、不是尾
        //计算 考虑loadMore
        if (isLoadMorePosition(position)) {
            return -40000
        }
        // Data rows use the default type, so all of them share one view type and one layout.
        val type = super.getItemViewType(position)
        return type
    }

    fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {

    }

    /** 是否显示加载更多布局 */
    fun hasLoadMoreView(): Boolean {
        // The row exists only when a view was supplied and a load-more state method has enabled
        // it; endLoadMore hides it again.
        return loadMoreView != null && loadMoreEnabled
    }

    /** 返回底部加载更多的个数 */
    fun loadMoreCount(): Int {
        return if (hasLoadMoreView()) 1 else 0
    }

    /** 返回头、数据、尾以及加载更多的总数 */
    fun totalItemCount(): Int {
        return headerViews.size + list.size + footViews.size + loadMoreCount()
    }

    fun headerAndDataCount(): Int {
        return headerViews.size + list.size
    }

    /** 是否是加载更多 */
    fun isLoadMorePosition(position: Int): Boolean {
        if (hasLoadMoreView()) {
            val viewPos = getItemCount()

            if (position >= viewPos - 1) {
                return true
            }
        }
        return false
    }

    /** 给加载更多用 */
    fun startLoadMore() {
        // Shows the loading state and sets loadingMore, so the next bind of the load-more row
        // schedules onLoadMore; none of the load-more state methods refresh the list themselves.
        if (loadMoreView is RainLoadMoreView) {
            (loadMoreView as RainLoadMoreView).showLoadMore()
        }
        loadMoreEnabled = true
        loadingMore = true
    }

    fun endLoadMore() {
        // Takes the load-more row out of the count and the types.
        loadMoreEnabled = false
        loadingMore = false
    }

    /** 结束给加载更多用 */
    fun finishLoadMore() {
        if (loadMoreView is RainLoadMoreView) {
            (loadMoreView as RainLoadMoreView).showLoadFinish()
        }
        // The row stays visible in its finished state, but with loadingMore off, binding it no
        // longer calls the listener.
        loadMoreEnabled = true
        loadingMore = false
    }

    /** 给加载更多用 */
    fun errorLoadMore() {
        if (loadMoreView is RainLoadMoreView) {
            (loadMoreView as RainLoadMoreView).showLoadError()
        }
        // As with finishLoadMore, the row stays, and no further load is scheduled until
        // startLoadMore runs again.
        loadMoreEnabled = true
        loadingMore = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onLifeDestroy(){
        // Drops any pending onLoadMore so it cannot run after the owner is destroyed.
        handler.removeCallbacksAndMessages(null)
        dealLifeDestroy()
    }


    open fun dealLifeDestroy(){}


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onLifeRStart() {
        dealLifeStart()
    }

    open fun dealLifeStart(){}

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onLifeStop() {
        dealLifeStop()
    }

    open fun dealLifeStop(){}

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // The empty row gets no binding.
        if (viewType == -10000) {
            return
        }
        // 设置头
        if (position < headerViews.size) {
            onBindHeadView(holder, position)
            return
        }
        // In the empty layout every other row after the headers is a footer; its index subtracts
        // the headers, the empty list and the empty row, e.g. with 2 headers position 3 gives 3 -
        // 2 - 1 = 0.
        if (shouldShowEmptyView()) {
            onBindFootView(holder, position - headerAndDataCount() - 1)
            return
        }
        if (position > headerAndDataCount() - 1 && position < totalItemCount() - loadMoreCount()) {
            // The first footer index is 0.
            val rPosition = position - headerAndDataCount()
            onBindFootView(holder, rPosition)
            return
        }
        //计算 考虑loadMore
        if (isLoadMorePosition(position)) {
            // The result listener is handed to the load-more view on every bind of that row.
            if (loadMoreView is RainLoadMoreView) {
                (loadMoreView as RainLoadMoreView).setAdapterLoadMoreClickListener(loadMoreResultListener)
            }
            if (loadingMore) {
                loadMoreListener?.let { listener ->
                    handler.removeCallbacksAndMessages(null)
                    // Because earlier callbacks are removed first, repeated binds within 800 ms
                    // lead to a single onLoadMore call.
                    handler.postDelayed({ listener.onLoadMore() }, 800)
                }
            }
            return
        }

        // dp is the list index; the click lambdas capture it at bind time.
        val dp = position - headerViews.size
        holder.itemView.setOnClickListener {
            itemClickListener?.onClick(it, dp)
        }
        holder.itemView.setOnLongClickListener {
            itemLongClickListener?.onClick(it, dp)
            // The long press is consumed when a long-click listener is set, so no click follows it.
            itemLongClickListener != null
        }
        // Ids not found in the row's layout are skipped.
        childIds?.apply {
            forEach { res ->
                if (holder.getView<View>(res) != null) {
                    holder.getView<View>(res)
                        .setOnClickListener {
                            childClickListener?.onClick(it, dp)
                        }
                    holder.getView<View>(res)
                        .setOnLongClickListener {
                            if (childClickListener != null && clickDeEnabled) {
                                childLongClickListener?.onClick(it, dp)
                            }
                            // Returning false leaves the long press unconsumed, so a click can
                            // still be delivered when the press ends.
                            false
                        }
                }
            }
        }

        val bean = list[dp]

        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
        // getBinding returns null for rows not inflated by data binding, such as the fallback
        // View; such rows get a null binding.
        convertData(holder, binding as B?, bean, dp)

        // Applies the bindings set in convertData right away, so the row shows the new item at
        // once instead of on the next frame.
        binding?.executePendingBindings()
    }

    //创建ViewHolder 这里注意viewType type的ID需要跟头布局返回的type对应上
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        // holder here is the Context used for inflating rows and for finding the activity.
        val holder = if (mTempContext == null) parent.context else mTempContext as Context

        activity = if (holder is Activity) holder else null
        // Registers the adapter for the activity's start, stop and destroy events; this step runs
        // on every holder creation.
        if (activity is LifecycleOwner) {
            (activity as LifecycleOwner).lifecycle.addObserver(this)
        }

        // A missing empty or load-more view, or a layout that yields no binding, falls back to a
        // bare View.
        val view = when {
            //空视图
            viewType == -10000 -> emptyView ?: View(holder)
            //头视图
            headerTypes.contains(viewType) -> headerViews[viewType - headTypeBase]
            //尾部
            footTypes.contains(viewType) -> footViews[viewType - footTypeBase - headerAndDataCount()]
            viewType == -40000 -> loadMoreView ?: View(holder)
            else -> {
                val binding = DataBindingUtil.inflate<B>(
                    LayoutInflater.from(holder),
                    getLayoutId(),
                    parent,
                    false
                )
                binding?.root ?: View(holder)

            }
        }
        val vh = BaseViewHolder(view)
        onViewHolderCreated(vh, viewType)
        return vh
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The binding is null for rows whose views did not come from data binding, such as
        // headers, footers and the fallback View.
        dealViewAttachedToWindow(holder, DataBindingUtil.getBinding(holder.itemView))
    }

    open fun dealViewAttachedToWindow(holder: BaseViewHolder, binding: B?) {
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        dealViewDetachedFromWindow(holder, DataBindingUtil.getBinding(holder.itemView))
    }

    open fun dealViewDetachedFromWindow(holder: BaseViewHolder, binding: B?) {
    }
}
