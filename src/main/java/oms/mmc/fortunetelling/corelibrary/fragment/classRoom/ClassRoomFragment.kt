/*
 * Shows a paged server list of classroom items for one category, with pull-to-refresh and
 * load-more. onCreateView inflates the layout; onViewCreated then wires the RecyclerView to the
 * adapter, lets initView turn type into a sourceId, adapter tag and button text, and lets
 * initListener hook the refresh layout before requesting page 1. type and isXueTang are read only
 * during that setup, so they must be set before the view is created. loadData's callback and the
 * load-more listener share the page and loadingFinish fields, and cached and network responses
 * take the same success path.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.classRoom

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.classroom.ClassroomAdapter
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import oms.mmc.app.fragment.BaseFragment
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.recyclerview.ScrollLinearLayoutManager
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.TouchBean
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Handles its own button clicks and delegates AndroidExtensions to a new AndroidExtensionsImpl.
 * The init block creates the adapter, so it exists before any view callback uses it.
 */
class ClassRoomFragment : BaseFragment(), View.OnClickListener,AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * Owns the shown items; its itemCount decides the empty view and whether the refresh layout is
     * enabled.
     */
    private val adapter: ClassroomAdapter
    /**
     * When false, the float button is hidden, pull-to-refresh is switched off and a scroll
     * listener toggles the refresh layout; the adapter also gets this flag.
     */
    var isXueTang = true
    /**
     * Sent with every request; initView replaces the default 13 for types 0 to 7.
     */
    var sourceId = 13
    /**
     * Next page for load-more; it starts at 1 and only a successful response moves it.
     */
    var page = 1
    var oldScrollY = -1
    var handle = Handler()
    var type = 0
    var scrollManager: ScrollLinearLayoutManager? = null
    /**
     * Set once a successful response does not report has_more as true, after which load-more
     * issues no request; only a later success that reports more clears it.
     */
    var loadingFinish = false
    var hadTouchList = false
    var canChange = false


    private fun initRecyclerView() {
        // Kept in a field as well as set on the list.
        scrollManager = ScrollLinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.classRoomRv).apply {
            layoutManager = scrollManager
            adapter = this@ClassRoomFragment.adapter
        }
    }

    private fun initListener() {
        requireView().findViewById<Button>(R.id.classRoomFloatBtn).setOnClickListener(this)
       requireView().findViewById<SmartRefreshLayout>(R.id.vRefreshLayout)?.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout2) {
                    // Closes the footer in its no-more-data state instead of requesting another
                    // page.
                    if (loadingFinish) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.vRefreshLayout)?.finishLoadMoreWithNoMoreData()
                        return
                    }
                    // The current page is passed as is; onSuccess sets page to the one after the
                    // page it loaded, so a refresh starts load-more again from page 2.
                    loadData(page, false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout2) {
                   loadData(1, true)
                }
            })
        }
        // Refresh stays disabled; from here on, only the enabled flag of the whole layout changes
        // with the scroll position.
        if (!isXueTang) {
            requireView().findViewById<SmartRefreshLayout>(R.id.vRefreshLayout).setEnableRefresh(false)
            requireView().findViewById<RecyclerView>(R.id.classRoomRv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // Runs only when scrolling stops, so the flag changes once per
                            // gesture.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (adapter.itemCount > 0) {
                                    // Example: after scrolling down a few items,
                                    // canScrollVertically(-1) is true, so setAtTop(false) runs and
                                    // the layout is enabled; back at the first item it is
                                    // disabled.
                                    if (recyclerView.canScrollVertically(-1)) {
                                        setAtTop(false)
                                        requireView().findViewById<SmartRefreshLayout>(R.id.vRefreshLayout)?.apply {
                                            isEnabled = true
                                        }
                                    } else {
                                        setAtTop(true)
                                        requireView().findViewById<SmartRefreshLayout>(R.id.vRefreshLayout)?.apply {
                                            isEnabled = false
                                        }
                                    }
                                } else {
                                    requireView().findViewById<SmartRefreshLayout>(R.id.vRefreshLayout)?.apply {
                                        isEnabled = false
                                    }
                                    setAtTop(true)
                                }
                            }
                        }
                    })
        }
    }

    private fun initView() {
        // Without the button, setup stops here, leaving sourceId at its current value and the
        // adapter tag and isXuetang unset.
        if (requireView().findViewById<Button>(R.id.classRoomFloatBtn) == null) return
        // type picks the sourceId sent with each request and the adapter tag. Only type 1 uses the
        // elrevan button text. A type outside 0..7 keeps the current sourceId and tag.
        when (type) {
            0 -> {
                sourceId = 14
                adapter.tag = "八字"
                requireView().findViewById<Button>(R.id.classRoomFloatBtn).text = getString(R.string.dramevex_classroom_bazi_bottom_tv)
            }
            1 -> {
                sourceId = 15
                adapter.tag = "紫微"
                requireView().findViewById<Button>(R.id.classRoomFloatBtn).text = getString(R.string.dramevex_classroom_elrevan_bottom_tv)
            }
            2 -> {
                sourceId = 13
                adapter.tag = "星座"
                requireView().findViewById<Button>(R.id.classRoomFloatBtn).text = getString(R.string.dramevex_classroom_bazi_bottom_tv)
            }
            3 -> {
                sourceId = 2
                adapter.tag = "推荐"
                requireView().findViewById<Button>(R.id.classRoomFloatBtn).text = getString(R.string.dramevex_classroom_bazi_bottom_tv)
            }
            4 -> {
                sourceId = 3
                adapter.tag = "节气"
                requireView().findViewById<Button>(R.id.classRoomFloatBtn).text = getString(R.string.dramevex_classroom_bazi_bottom_tv)
            }
            5 -> {
                sourceId = 16
                adapter.tag = "风水"
                requireView().findViewById<Button>(R.id.classRoomFloatBtn).text = getString(R.string.dramevex_classroom_bazi_bottom_tv)
            }
            6 -> {
                sourceId = 17
                adapter.tag = "财运"
                requireView().findViewById<Button>(R.id.classRoomFloatBtn).text = getString(R.string.dramevex_classroom_bazi_bottom_tv)
            }
            7 -> {
                sourceId = 7
                adapter.tag = "民俗"
                requireView().findViewById<Button>(R.id.classRoomFloatBtn).text = getString(R.string.dramevex_classroom_bazi_bottom_tv)
            }
        }
        // The button is hidden after its text is set, so the when block above still runs.
        if (!isXueTang) {
            requireView().findViewById<Button>(R.id.classRoomFloatBtn).visibility = View.GONE
        }
        // Set after the tag, so the adapter has both before the first load.
        adapter.isXuetang = isXueTang
    }

    /**
     * Has no body here; the scroll listener passes true at the top or when the list is empty.
     */
    fun setAtTop(atTop: Boolean) {}
    /**
     * Requests page nPage for sourceId. refresh true replaces the list and closes the header;
     * false appends and closes the footer.
     */
    fun loadData(nPage: Int, refresh: Boolean) {
        DrameVexApi.getInstance().requestClassRoom(nPage, sourceId, object : JsonCallback<TouchBean?>() {
            // A cached response gets exactly the same handling as a network one.
            override fun onCacheSuccess(response: ApiResponse<TouchBean?>?) {
                super.onCacheSuccess(response)
                onSuccess(response)
            }

            // page and loadingFinish stay unchanged, so the next load-more retries the same page;
            // items already shown are kept.
            override fun onError(response: ApiResponse<TouchBean?>?) {
                super.onError(response)
                if (refresh) {
                    view?.findViewById<SmartRefreshLayout>(R.id.vRefreshLayout)?.finishRefresh()
                } else {
                    view?.findViewById<SmartRefreshLayout>(R.id.vRefreshLayout)?.finishLoadMore()
                }
                // The empty view appears only when there is nothing to show, so a failed load-more
                // never hides existing items.
                if (adapter.itemCount == 0) {
                    view?.findViewById<LinearLayout>(R.id.classEmptyLl)?.visibility = View.VISIBLE
                }
            }

            override fun onSuccess(response: ApiResponse<TouchBean?>?) {
                // A response without a body or item list finishes the refresh header or load-more
                // footer and returns here.
                val list: List<TouchBean.ItemsBean> = response?.body()?.items ?: run {
                    if (refresh) {
                        view?.findViewById<SmartRefreshLayout>(R.id.vRefreshLayout)?.finishRefresh()
                    } else {
                        view?.findViewById<SmartRefreshLayout>(R.id.vRefreshLayout)?.finishLoadMore()
                    }
                    return
                }
                // Example: loading page 3 sets page to 4, which the next load-more requests.
                page = nPage + 1
                // A null has_more counts as no more data, because only an exact true keeps loading
                // open.
                loadingFinish = response.body()?.isHas_more != true
                if (refresh) {
                    adapter.setDataList(list)
                   view?.findViewById<SmartRefreshLayout>(R.id.vRefreshLayout)?.finishRefresh()
                } else {
                    adapter.addDataList(list)
                    view?.findViewById<SmartRefreshLayout>(R.id.vRefreshLayout)?.finishLoadMore()
                }
                // Checked after adding the items, so an empty first page shows the empty view and
                // any items hide it.
                if (adapter.itemCount == 0) {
                    view?.findViewById<LinearLayout>(R.id.classEmptyLl)?.visibility = View.VISIBLE
                } else {
                    view?.findViewById<LinearLayout>(R.id.classEmptyLl)?.visibility = View.GONE
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initView()
        initListener()
        // The first load appends to the still-empty adapter and closes the footer rather than the
        // header; its success sets page to 2.
        loadData(1, false)
    }

    /**
     * Only the float button is handled. Type 1 opens one module and types 0 and 2 open another,
     * each logging its own event; any other type does nothing even while the button is visible.
     */
    override fun onClick(v: View?) {
        if (v == requireView().findViewById<Button>(R.id.classRoomFloatBtn)) {
            when (type) {
                1 -> {
                    SuperIntentManage.openModule(context, ActionConstants.ACTION_ZIWEIDOUSHU, "")
                    EventTagUtils.onEvent("v1024_smxt_zwmp")
                }
                0, 2 -> {
                    SuperIntentManage.openModule(context, ActionConstants.ACTION_BAZIPAIPAN, "")
                    EventTagUtils.onEvent("算命学堂查看我的八字命盘：v1024_smxt_bzmp")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.lingjifragment_class_room, group, false)
    }

    init {
        adapter = ClassroomAdapter()
    }
}
