/*
 * Shows a ranking of masters: the first three entries go into three podium slots and the rest into
 * a RecyclerView list. When arguments are present, initData starts a refresh, and RefreshListener
 * asks the presenter for a ranking whose type comes from those arguments. The RankListView
 * callback requestRankListSuccess fills the slots, removing each shown entry from the received
 * list, and passes what remains to the adapter through rankList. Tapping a podium slot or a list
 * row logs the same stat event and opens ChatMasterDescActivity with that entry's uid. rankOne,
 * rankTwo, rankThree and rankList are written by the callback and read by the click handlers.
 */
package oms.mmc.app.chat_room.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import kotlinx.android.synthetic.main.chat_fragment_master_rank.*

import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.activity.ChatMasterDescActivity
import oms.mmc.app.chat_room.bean.Popularity
import oms.mmc.app.chat_room.presenter.ChatRankListPresenter
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFragment

import oms.mmc.app.chat_room.adapter.RankAdapter
import app.chatroom.ChatRankListView as RankListView
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils as StatUtils

class ChatMasterRankFragment : BaseSuperFragment(), View.OnClickListener, RankListView {
    companion object {
        /**
         * Argument key whose value is sent as the ranking type on each refresh; when the key is
         * missing, "week" is used.
         */
        const val KEY_TYPE = "type"
    }

    private var adapter: RankAdapter? = null

    /**
     * Entries behind the podium slots; they stay null until the first successful load, so onClick
     * does nothing before then.
     */
    private var rankOne: Popularity? = null
    private var rankTwo: Popularity? = null
    private var rankThree: Popularity? = null

    private val presenter: ChatRankListPresenter by lazy { ChatRankListPresenter() }

    /**
     * The same list object is handed to RankAdapter, and it is later cleared and refilled in
     * place; it holds only fourth place onward.
     */
    private var rankList = mutableListOf<Popularity>()

    override fun getLayoutId(): Int {
        return R.layout.chat_fragment_master_rank
    }

    override fun initView() {
        // The slots stay hidden until a load fills them, so no empty podium shows.
        queryRankOneLl.visibility = View.INVISIBLE
        queryRankTwoLl.visibility = View.INVISIBLE
        queryRankThreeLl.visibility = View.INVISIBLE

        // The adapter is only built while attached to an activity; if it stays null, row clicks
        // are never wired and every load ends in onLoadFail.
        activity?.let {
            adapter = RankAdapter(
                it,
                rankList
            )
            // 设置垂直线性管理器
            val header = LinearLayoutManager(context)
            vRvMasterRankList.layoutManager = header

            vRvMasterRankList.adapter = adapter
        }
    }

    override fun getPresenters(): List<Any> {
        return arrayListOf(getPresenter())
    }

    override fun initData() {
        val args = arguments
        // Without arguments no refresh listener is set and nothing is requested, so the screen
        // keeps its initial state.
        if (args != null) {
            vSrlRefresh.autoRefresh()
            vSrlRefresh.setOnRefreshListener(RefreshListener(args, this))
        }
    }

    override fun initListener() {
        queryRankTwoLl.setOnClickListener(this)
        queryRankThreeLl.setOnClickListener(this)
        queryRankOneLl.setOnClickListener(this)

        adapter?.let {
            // position indexes rankList, which lacks the top three, so row 0 is fourth place.
            it.setAdapterItemOnClickListener { _, position ->
                StatUtils.onEvent("问大师-老师榜单咨询：v1050wds_bangdan_zixun")
                sendToActivity(ChatMasterDescActivity::class.java)
                    .put("uid", rankList[position].uid)
                    .go()
            }
        }
    }

    internal fun getPresenter() = presenter

    override fun onClick(v: View?) {
        // Maps the tapped slot to its entry; any other view gives null and is ignored.
        val p = when (v) {
            queryRankTwoLl -> rankTwo
            queryRankThreeLl -> rankThree
            queryRankOneLl -> rankOne
            else -> null
        }

        if (p != null) {
            StatUtils.onEvent("问大师-老师榜单咨询：v1050wds_bangdan_zixun")
            sendToActivity(ChatMasterDescActivity::class.java)
                .put("uid", p.uid)
                .go()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Example with five entries A–E: A fills slot one, B slot two and C slot three, and D and E go
     * to the list. A null list skips straight to onLoadFail. An empty list shows the empty state
     * and also clears the adapter.
     */
    override fun requestRankListSuccess(list: MutableList<Popularity>?) {
        vSrlRefresh.finishRefresh()
        if (list != null) {
            if (list.isNotEmpty()) {
                vEmptyBox.onLoadNormal()

                vLlRankBox.visibility = View.VISIBLE

                ImageLoader2.getInstance().loadUrlImageToRound(
                    activity, list[0].avatar,
                    queryRankOneHeadImg, R.drawable.ysf_def_avatar_user
                )
                queryRankOneNameTv.text = list[0].nickname
                queryRankOneNumTv.text = list[0].job_title
                vTvRankOneNum.text =
                    String.format(getString(R.string.chatAskNum), list[0].answers)
                rankOne = list[0]
                // Removing the head shifts the next entry to index 0, which is why every slot
                // reads list[0]; this also changes the caller's list.
                list.removeAt(0)
                queryRankOneLl.visibility = View.VISIBLE

                // 第二名
                if (list.size > 0) {
                    ImageLoader2.getInstance().loadUrlImageToRound(
                        activity, list[0].avatar,
                        queryRankTwoHeadImg, R.drawable.ysf_def_avatar_user
                    )

                    queryRankTwoNameTv.text = list[0].nickname
                    queryRankTwoNumTv.text = list[0].job_title
                    vTvRankTwoNum.text =
                        String.format(getString(R.string.chatAskNum), list[0].answers)
                    rankTwo = list[0]
                    list.removeAt(0)
                    queryRankTwoLl.visibility = View.VISIBLE
                } else {
                    // 如果没有第二名
                    queryRankTwoLl.visibility = View.INVISIBLE
                    queryRankThreeLl.visibility = View.INVISIBLE
                }

                if (list.size > 0) {
                    ImageLoader2.getInstance().loadUrlImageToRound(
                        activity, list[0].avatar,
                        queryRankThreeHeadImg, R.drawable.ysf_def_avatar_user
                    )
                    queryRankThreeNameTv.text = list[0].nickname
                    queryRankThreeNumTv.text = list[0].job_title
                    vTvRankThreeNum.text =
                        String.format(getString(R.string.chatAskNum), list[0].answers)
                    rankThree = list[0]
                    list.removeAt(0)
                    queryRankThreeLl.visibility = View.VISIBLE
                } else {
                    // 如果没有第三名
                    queryRankThreeLl.visibility = View.INVISIBLE
                }
            } else {
                vLlRankBox.visibility = View.GONE
                vEmptyBox.onLoadEmpty()
            }

            // After the top three have been removed, only entries from fourth place onward are
            // kept; rankList is cleared first, so each refresh replaces what an earlier refresh
            // left behind.
            rankList.clear()
            rankList.addAll(list)

            // Without an adapter the load is treated as failed
            adapter?.let {
                it.upData(rankList)
                // Returning here is what keeps a successful load from reaching onLoadFail below.
                return
            }
        }
        vEmptyBox.onLoadFail()
    }

    class RefreshListener(
        private val bundle: Bundle,
        private val fragment: ChatMasterRankFragment
    ) : OnRefreshListener {
        override fun onRefresh(it: RefreshLayout) {
            // The first two arguments are fixed at 0 and 10 on every pull, so each refresh reloads
            // the ranking from the start rather than appending to it.
            fragment.getPresenter().requestRankList(
                0,
                10,
                bundle.getString(KEY_TYPE, "week")
            )
        }
    }
}
