/*
 * Shows one free consultation order, found by an id from the launching intent, as a message list
 * with a status banner and an action button. The activity sets up an empty MultiTypeAdapter first,
 * then registers the row binders on it, then asks the presenter for the order. The presenter
 * answers through requestOrderDetailSuccess or requestOrderDetailFail, and both of those stop the
 * loading and refresh indicators. Voice rows send their play and seek events to the presenter,
 * which later redraws a single row through updateBinderForPosition. Payment results from
 * onActivityResult go to PayManager2, which reports back through onPaySuccess or onPayFail.
 */
package oms.mmc.app.chat_room.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.chatroom.ChatFreeOrderDetailView
import com.drakeet.multitype.MultiTypeAdapter
import com.talvavan.pay.PayManager2
import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.model.PayOrderModel
import java.util.ArrayList
import java.util.Date
import kotlinx.android.synthetic.main.chat_activity_free_detail.*
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.adapter.chatorder.ChatFreeMessageTextBinder
import oms.mmc.app.chat_room.adapter.chatorder.ChatFreeTeacherMessageVoiceBinder
import oms.mmc.app.chat_room.adapter.chatorder.FreeMessageCommentAdapter
import oms.mmc.app.chat_room.adapter.chatorder.FreeTeacherMessageTextAdapter
import oms.mmc.app.chat_room.bean.ChatFreeOrderDetailData
import oms.mmc.app.chat_room.presenter.ChatFreeDetailPresenter
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.util.DateUtil

class ChatFreeDetailActivity : BaseActivity(), ChatFreeOrderDetailView, PayResultCallback {

    /**
     * Holds the last order loaded successfully; it is null until requestOrderDetailSuccess first
     * runs.
     */
    var orderDetail: ChatFreeOrderDetailData?=null
    private val mPresenter by lazy { ChatFreeDetailPresenter() }
    /**
     * Stays "" if the intent carries no id, and that value is still sent to the presenter on every
     * load.
     */
    private var askId = ""


    override fun getPresenters(): List<Any> = arrayListOf<Any>(mPresenter)

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_free_detail
    }

    override fun initData() {
        showLoading()
        mPresenter.requestOrderDetail(askId)
    }

    /**
     * The safe cast only finds an adapter once initView has set one; if the cast fails, no binder
     * is registered and rows of these types cannot be shown.
     */
    override fun initListener() {
        (vRvMessage.adapter as? MultiTypeAdapter)?.apply {
            register(
                ChatFreeMessageTextBinder.Item::class.java,
                ChatFreeMessageTextBinder()
            )
            register(
                FreeMessageCommentAdapter.Item::class.java,
                FreeMessageCommentAdapter()
            )
            register(
                FreeTeacherMessageTextAdapter.Item::class.java,
                FreeTeacherMessageTextAdapter()
            )

            // The two lambdas pass the voice row's play clicks and seek updates straight to the
            // presenter, together with the row position, so the presenter can call
            // updateBinderForPosition for that same row.
            register(
                ChatFreeTeacherMessageVoiceBinder.Item::class.java,
                ChatFreeTeacherMessageVoiceBinder(
                    { position, chatFreeTeacherVoiceItem ->
                        mPresenter.clickPlay(position, chatFreeTeacherVoiceItem)
                    },
                    { percentage, msgItem, position, state ->
                        mPresenter.drawPlaySeek(percentage, msgItem, position, state)

                    }
                )
            )


        }
        // A pull reloads the same askId, and the spinner stops in whichever detail callback comes
        // back.
        vSrlRefresh.setOnRefreshListener {
            mPresenter.requestOrderDetail(askId)
        }
        // The action is chosen by comparing the button's current label with string resources, and
        // those labels are set in requestOrderDetailSuccess; each of the three branches shows the
        // same toast, and any other label does nothing.
        vStvGo.dealClickExt {
            val status = vStvGo.text.toString()
            if(status == getStringForResExt(R.string.chatAskContinue)){
                //继续咨询
                showToastExt(R.string.service_sorry_no_power)
            }else if(status == getStringForResExt(R.string.chatAskCommentMater)){
                //评价老师
                showToastExt(R.string.service_sorry_no_power)
            }else if(status == getStringForResExt(R.string.chatAskContinueBuy)){
                //继续咨询购买
                showToastExt(R.string.service_sorry_no_power)
            }
        }
    }

    override fun initView() {
        // A missing extra leaves askId unchanged.
        intent.getStringExtra("extra_key_id")?.let { askId = it }

        vSrlRefresh.setEnableLoadMore(false)
        vRvMessage.layoutManager = LinearLayoutManager(this)
        // Change animations are turned off on the next line, so notifyItemChanged from
        // updateBinderForPosition redraws a row in place.
        vRvMessage.adapter = MultiTypeAdapter()
        (vRvMessage.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PayManager2 reads the result and calls back onPaySuccess or onPayFail on this activity.
        PayManager2.handlePayResult(requestCode, resultCode, data, this)
    }

    override fun onPayFail(model: PayOrderModel?) {
        showToastExt(getStringForResExt(R.string.dramevex_pay_fail))
    }

    override fun onPaySuccess(model: PayOrderModel?) {
        showToastExt(getStringForResExt(R.string.dramevex_pay_success))
        // After a successful payment, ChatOrderActivity is closed and then this screen finishes
        // too.
        AppManager.killActivity(ChatOrderActivity::class.java)
        finish()
    }

    override fun requestAskContinueSuccess() {
        showToastExt(getStringForResExt(R.string.chatAskContinueSuccess))
        // The order is reloaded so the banner and button show the new status.
        mPresenter!!.requestOrderDetail(askId)
    }

    override fun requestCommentSuccess() {
        showToastExt(getStringForResExt(R.string.chatCommentSuccess))
        mPresenter!!.requestOrderDetail(askId)
    }

    /**
     * The message may be null; the indicators are stopped either way.
     */
    override fun requestOrderDetailFail(msg: String?) {
        hideLoading()
        vSrlRefresh!!.finishRefresh()
        showToastExt(msg)
    }

    override fun requestOrderDetailSuccess(
        mItemList: ArrayList<Any>,
        chatFreeOrderDetailData: ChatFreeOrderDetailData
    ) {
        orderDetail = chatFreeOrderDetailData

        // Both views are hidden first so that each reload starts clean; a null ask or an unknown
        // status leaves both hidden.
        vStvTopTopStatus.visibility = View.GONE
        vStvGo.visibility = View.GONE

        chatFreeOrderDetailData.ask?.let { ask ->
            when(ask.status){
                "1" ->{
                    //咨询中
                    if(!ask.answer.isNullOrEmpty()){
                        // Elvis binds tighter than ">", so a press count that is not a number
                        // counts as 0 and no deadline is shown.
                        if(chatFreeOrderDetailData.ask_press_num.toIntOrNull() ?: 0 > 0 && ask.ask_timestamp.toLongOrNull() != null){
                            vStvTopTopStatus.visibility = View.VISIBLE
                            // If no overdue time is given, the deadline is the ask time plus
                            // 518400 seconds (six days); for example, 1000000 gives 1518400,
                            // multiplied by 1000 for Date's milliseconds.
                            var endDate = ask.ask_overdue_time.toLongOrNull()
                            if(endDate == null){
                                endDate = ask.ask_timestamp.toLong() + 86400*6
                            }
                            vStvTopTopStatus.setText(
                                getStringForResExt(
                                    R.string.chatOrderStatusDes2,
                                    DateUtil.format(Date(endDate * 1000))
                                )
                            )
                        }


                        // This label can be replaced just below: if presses remain, "continue"
                        // wins over "comment".
                        if(ask.is_evaluate == "0"){
                            vStvGo.visibility = View.VISIBLE
                            vStvGo.setText(getStringForResExt(R.string.chatAskCommentMater))
                        }

                        if(chatFreeOrderDetailData.ask_press_num.toIntOrNull() ?: 0 > 0){
                            vStvGo.visibility = View.VISIBLE
                            vStvGo.setText(getStringForResExt(R.string.chatAskContinue))
                        }
                    }else{
                        // Before any answer, the banner shows the ask time plus one day, so
                        // 1000000 gives 1086400 seconds.
                        if(ask.ask_timestamp.toLongOrNull() != null){
                            vStvTopTopStatus.visibility = View.VISIBLE
                            vStvTopTopStatus.setText(
                                getStringForResExt(
                                    R.string.chatOrderStatusDes1,
                                    DateUtil.format(Date(((ask.ask_timestamp.toLong() + 60 * 60 * 24) * 1000)))
                                )
                            )
                        }

                    }
                }
                "2" ->{
                    //结束咨询
                    vStvTopTopStatus.visibility = View.VISIBLE
                    // Finished orders offer a repeat purchase, the same as timed-out orders in
                    // status "3".
                    vStvTopTopStatus.setText(getStringForResExt(R.string.chatOrderStatusDesFinish))

                    vStvGo.visibility = View.VISIBLE
                    vStvGo.setText(getStringForResExt(R.string.chatAskContinueBuy))
                }
                "3" ->{
                    //超时了
                    vStvTopTopStatus.visibility = View.VISIBLE
                    vStvTopTopStatus.setText(getStringForResExt(R.string.chatOrderStatusDesFinishOut))

                    vStvGo.visibility = View.VISIBLE
                    vStvGo.setText(getStringForResExt(R.string.chatAskContinueBuy))
                }

            }
        }

        hideLoading()
        vSrlRefresh!!.finishRefresh()
        // The title changes only when the teacher's nickname is present.
        chatFreeOrderDetailData.ask?.teacher?.nickname?.let { vBaseTopView!!.setTitle(it, true) }

        val adapter: MultiTypeAdapter? = vRvMessage!!.adapter as? MultiTypeAdapter
        // The whole list is replaced and fully redrawn on each load.
        adapter?.items = mItemList
        adapter?.notifyDataSetChanged()

    }

    /**
     * The presenter calls this to redraw one row, such as a voice item whose playback state
     * changed.
     */
    override fun updateBinderForPosition(position: Int) {
        val adapter = vRvMessage.adapter as? MultiTypeAdapter
        adapter?.notifyItemChanged(position)
    }

    companion object{
        fun startActivity(context : Context?, askId : String?){
            // A null context returns before any intent is built; a null askId is still put into
            // the intent, and initView then keeps "".
            val intent = Intent(context ?: return, ChatFreeDetailActivity::class.java)
            intent.putExtra("extra_key_id", askId)
            context?.startActivity(intent)
        }

    }

}
