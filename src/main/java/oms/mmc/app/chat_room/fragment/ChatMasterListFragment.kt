/*
 * Shows a paged list of masters for one category in a pull-to-refresh list, and opens a detail
 * screen for the tapped entry. initView reads the category and attaches the adapter, and
 * initListener wires refresh, load-more and item clicks. lazyLoadData starts the first load
 * through autoRefresh. Each refresh or load-more asks the presenter for a page of 10, and the
 * answer arrives in requestMasterListSuccess. That callback stops the spinners, chooses the empty,
 * normal or failed view, appends rows and advances pageIndex; pageIndex and mTotal are the paging
 * state the listeners and the callback share.
 */
package oms.mmc.app.chat_room.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.activity.ChatMasterDescActivity
import oms.mmc.app.chat_room.bean.ChatMasterListBean
import oms.mmc.app.chat_room.bean.MasterListItem
import oms.mmc.app.chat_room.presenter.MasterListPresenter
import oms.mmc.app.chat_room.view.EmptyAndLoadView
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFragment

import oms.mmc.app.chat_room.adapter.MasterListAdapter
import app.chatroom.MasterListView
import baseadapter.OnItemClickListener
import oms.mmc.app.chat_room.utils.AnalyticsHelper

class ChatMasterListFragment : BaseSuperFragment(), MasterListView {

    private val mPresenter by lazy { MasterListPresenter() }
    private val masterItems: MutableList<MasterListItem> = ArrayList()
    private var mMasterListAdapter: MasterListAdapter? = null

    /**
     * Next page to request: it starts at 1, refresh resets it to 1, and only a non-null response
     * moves it forward.
     */
    private var pageIndex = 1
    private var mCategoryId = 1
    /**
     * Last page number from the server; the starting value of 2 stays until the first non-null
     * response replaces it.
     */
    private var mTotal = 2

    override fun getLayoutId(): Int {
        return R.layout.chat_fragment_master_list
    }

    override fun getPresenters(): MutableList<Any> = arrayListOf(mPresenter)

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The category name is used only to log an analytics click event, and the load goes ahead
        // when it is absent.
        val categoryName = (arguments?.getString("categoryName"))
        if (categoryName != null) {
            AnalyticsHelper.clickEventForTeacherSet(categoryName)
        }
        // autoRefresh fires the refresh listener set in initListener, so that listener makes the
        // first page request.
        requireView().findViewById<SmartRefreshLayout>(R.id.vSrlRefresh)!!.autoRefresh()
    }

    override fun initData() {

    }

    override fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.vSrlRefresh)!!
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Refresh restarts paging from page 1 and empties the current rows before
                    // asking again.
                    pageIndex = 1
                    masterItems.clear()
                    mMasterListAdapter?.removeAllItem()
                    // page size is 10
                    mPresenter.requestMasterList(pageIndex, 10, mCategoryId)
                }

            })

        requireView().findViewById<SmartRefreshLayout>(R.id.vSrlRefresh)!!
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // pageIndex is compared as a page count against mTotal, so loading more stops
                    // once the next page would pass the server's total_page.
                    if (pageIndex > mTotal) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.vSrlRefresh)!!
                            .setNoMoreData(true)
                        return
                    }
                    mPresenter.requestMasterList(pageIndex, 10, mCategoryId)
                }
            })

        // The adapter is created in initView and reached here with ?., so the click listener is
        // attached only if initView has already run.
        mMasterListAdapter?.setAdapterItemOnClickListener(object : OnItemClickListener {
            override fun onClick(view: View, position: Int) {
                sendToActivity(ChatMasterDescActivity::class.java)
                    .put("uid", masterItems[position].answer_id)
                    .go()
            }

        })
    }

    override fun initView() {
        arguments?.let {
            // A missing key falls back to "1", while a value that is not a number makes toInt
            // throw NumberFormatException.
            mCategoryId = it.getString("categoryId", "1").toInt()
        }
        activity?.let {
            mMasterListAdapter = MasterListAdapter(it, masterItems)
            val linearLayoutManager = LinearLayoutManager(it)
            requireView().findViewById<RecyclerView>(R.id.vRvMasterList)!!.apply {
                layoutManager = linearLayoutManager
                adapter = mMasterListAdapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun requestMasterListSuccess(bean: ChatMasterListBean?) {
        val vSlrRefresh = requireView().findViewById<SmartRefreshLayout>(R.id.vSrlRefresh)!!
        val vEmptyBox = requireView().findViewById<EmptyAndLoadView>(R.id.vEmptyBox)!!
        // Both spinners stop before the null check, so they end on failure as well as on success.
        vSlrRefresh.finishLoadMore()
        vSlrRefresh.finishRefresh()


        if (bean != null) {
            // The empty view shows only when no rows are on screen and the page is empty. An empty
            // later page falls through, adds nothing and still advances pageIndex.
            if (mMasterListAdapter?.itemCount == 0 && bean.data?.list.isNullOrEmpty()) {
                vEmptyBox.onLoadEmpty()
                return
            }
            vEmptyBox.onLoadNormal()
            // A missing pager becomes 1, so after the first page (pageIndex becomes 2) further
            // load-more attempts only set "no more data".
            mTotal = bean.data?.pager?.total_page ?: 1
            mMasterListAdapter?.addData(bean.data?.list ?: mutableListOf())
            pageIndex++
        } else {
            // A null bean shows the failure view only when the list is empty, and otherwise
            // existing rows stay. pageIndex is not advanced, so the next load-more asks for the
            // same page again.
            if (mMasterListAdapter?.itemCount == 0) vEmptyBox.onLoadFail()
        }
    }
}
