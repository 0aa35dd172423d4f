/*
 * Shows the user's messages as a paged list: page 1 loads when the page is ready, and each
 * load-more gesture requests the next page. pageIndex is raised before a load-more request and
 * rolled back by one when that request fails, parses badly or returns no list, so the next gesture
 * retries the same page. The empty label appears only for page 1, when it is empty or fails. The
 * loading indicator is shown only for requests not started by load-more and is hidden in onFinish.
 */
package oms.mmc.fortunetelling.corelibrary.activity

import app.ui.binder.UserMessageAdapter
import analytics2.EventTracker
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.http.callback.StringCallback
import com.google.gson.Gson
import com.velviria.talvavan.login.http.TalvavanUserInFo
import app.databinding5.UserMessageBinding
import app.login.MsgHandler
import app.http3.ApiResponse
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.corelibrary.bean.UserMessageEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2

/**
 * 消息界面
 */
class SystemMessageFragment : BaseSuperFastFragment<UserMessageBinding>() {

    /**
     * Replaced from MsgHandler before every request, so it follows the current login.
     */
    var userInfo: TalvavanUserInFo? = null

    private var messageAdapter: UserMessageAdapter? = null
    /**
     * The last page requested, starting at 1.
     */
    private var pageIndex = 1

    override fun setupViewBinding(): UserMessageBinding {
        return UserMessageBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun onPageReady() {
        //加载数据
        messageAdapter = UserMessageAdapter()
        viewBinding.recycleView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recycleView.adapter = messageAdapter
        viewBinding.refreshLayout.setEnableLoadMore(true)
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            onLoadMore(refreshLayout)
        }
        EventTracker.onEvent(activity, "message", "打开我的消息页面")
        loadMessages(1)
    }

    private fun loadMessages(current: Int) {
        // A load-more request already shows the refresh footer, so the full loading indicator is
        // skipped for it.
        if (!viewBinding.refreshLayout.isLoading) {
            showLoading()
        }
        userInfo = MsgHandler.getMsgHandler().userInFo
        DrameVexApi.getInstance()
            .RequestMessage(userInfo, current, object : StringCallback() {
                override fun onSuccess(response: ApiResponse<String?>) {
                    try {
                        val data = Gson().fromJson(
                            response.body(),
                            UserMessageEntity::class.java
                        )
                        if (data != null && data.list != null) {
                            val temp = data.list
                            if (current == 1 && temp.size == 0) {
                                viewBinding.tvEmpty.visibility = View.VISIBLE
                            } else {
                                viewBinding.tvEmpty.visibility = View.GONE
                            }
                            // Pages are only appended and the adapter is never cleared, so results
                            // accumulate across pages.
                            messageAdapter?.addData(temp)
                            viewBinding.refreshLayout.finishLoadMore(true)
                            // Example: current 3 of total_page 3 stops further load-more; a
                            // single-page result stops after page 1.
                            if (data.pager.current == data.pager.total_page) {
                                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            // Example: a failed request for page 3 sets pageIndex back to 2, so
                            // the next load-more asks for 3 again; page 1 is never rolled back.
                            if (current > 1) pageIndex = current - 1
                            viewBinding.refreshLayout.finishLoadMore(false)
                        }
                    } catch (e: Exception) {
                        // A parse failure is handled the same way as a missing list.
                        e.printStackTrace()
                        if (current > 1) pageIndex = current - 1
                        viewBinding.refreshLayout.finishLoadMore(false)
                    }
                }

                override fun onError(response: ApiResponse<String?>) {
                    super.onError(response)
                    if (current > 1) pageIndex = current - 1
                    viewBinding.refreshLayout.finishLoadMore(false)
                    // A failed first page shows the empty label.
                    if (current == 1) viewBinding.tvEmpty.visibility = View.VISIBLE
                }

                override fun onFinish() {
                    super.onFinish()
                    hideLoading()
                }
            })
    }

    private fun onLoadMore(refreshLayout: RefreshLayout2) {
        // 加载更多
        ++pageIndex
        loadMessages(pageIndex)
    }
}
