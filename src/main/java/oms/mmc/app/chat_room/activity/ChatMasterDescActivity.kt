/*
 * Shows a consultant's profile screen and lets the user buy one of their services. The presenter
 * returns up to six data beans, and requestMasterDescSuccess turns them into a multi-type list of
 * sections, each added together with a tab title, so tab index and list position match. Scrolling
 * the list highlights the matching tab, and tapping a tab scrolls to its section. Buying runs from
 * the price bar through a login check, requestOrder, requestOrderSuccess and the pay SDK to
 * onPaySuccess, which opens the chat room. Likes and trend-detail results update the trends
 * section in place.
 */
package oms.mmc.app.chat_room.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvavan.pay.model.PayOrderModel
import com.textutils.textview.view.SuperTextView
import com.drakeet.multitype.MultiTypeAdapter
import com.talvavan.pay.PayResultCallback as OnPayCallback
import com.talvavan.pay.PayManager2 as PayResultHandler
import app.login.MsgHandler
import kotlinx.android.synthetic.main.chat_activity_master_desc.*
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.adapter.ChatTabRvAdapter
import oms.mmc.app.chat_room.bean.CommentHolderBean
import oms.mmc.app.chat_room.bean.ExperienceData
import oms.mmc.app.chat_room.bean.IntroduceHolderBean
import oms.mmc.app.chat_room.bean.MasterCommentBean
import oms.mmc.app.chat_room.bean.MasterCommentTagBean
import oms.mmc.app.chat_room.bean.MasterDescBean
import oms.mmc.app.chat_room.bean.MasterExperienceBean
import oms.mmc.app.chat_room.bean.MasterServiceBean
import oms.mmc.app.chat_room.bean.MasterTrendsBean
import oms.mmc.app.chat_room.bean.OrderData
import oms.mmc.app.chat_room.bean.ServiceItem
import oms.mmc.app.chat_room.bean.TrendsHolderBean
import oms.mmc.app.chat_room.bean.TrendsItem
import oms.mmc.app.chat_room.dialog.ChatMasterDescStayDialog
import oms.mmc.app.chat_room.holder.CommentHolder
import oms.mmc.app.chat_room.holder.ServiceHolder
import oms.mmc.app.chat_room.holder.TrendsHolder
import oms.mmc.app.chat_room.presenter.MasterDescPresenter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import app.chatroom.MasterDescView
import oms.mmc.app.chat_room.holder.ExperienceHolder
import oms.mmc.app.chat_room.holder.IntroduceHolder
import image.ImageLoader as ImageLoadHelper
import app.audio.PayLauncher as PayHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import oms.mmc.app.chat_room.utils.AnalyticsHelper
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils as StatUtils
import util.DensityUtils as DensityUtil

/**
 * Acts as the presenter's view and as the pay callback, so results from both arrive back through
 * the overrides below.
 */
class ChatMasterDescActivity : BaseActivity(), MasterDescView, OnPayCallback {


    private val presenter by lazy { MasterDescPresenter() }
    private val adapter by lazy { MultiTypeAdapter() }
    private val itemList by lazy { arrayListOf<Any>() }
    private val tabTitles = mutableListOf<String>()
    /**
     * The service the price bar will order; it is set to the first offered service on load and
     * replaced whenever ServiceHolder reports a pick.
     */
    private var selectedService:ServiceItem? = null
    /**
     * Kept from requestOrderSuccess so that onPaySuccess, which arrives later from the pay SDK,
     * still knows which room to open.
     */
    private var orderData:OrderData? = null
    private var trendsHolder:TrendsHolder? = null
    /**
     * The trend last opened in the detail screen; onActivityResult writes the returned like state
     * into it.
     */
    private var trendsItem:TrendsItem? = null
    private var tabAdapter: ChatTabRvAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var stayDialog:ChatMasterDescStayDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.chat_activity_master_desc
    }

    override fun getPresenters(): MutableList<Any>? {
        return arrayListOf(presenter)
    }

    override fun isHideStatus()  = true


    /**
     * Loading is hidden again in requestMasterDescSuccess, makeGoodSuccess or requestOrderSuccess,
     * whichever answer arrives.
     */
    override fun initData() {
        showLoading()

        presenter.requestMasterDesc(getIntentValue("uid", ""))
    }

    override fun initListener() {

        // Does nothing until a service is selected; a logged-out user is sent to login and no
        // order is requested.
        vLlPriceBox.dealClickExt(){
            selectedService?.apply {
                StatUtils.onEvent("咨询-付款：v1050wds_zx_pay")
                val msgHandler = MsgHandler.getMsgHandler()
                if (!msgHandler.isLogin) {
                    MsgHandler.getMsgHandler().msgClick.goLogin(this@ChatMasterDescActivity)
                    return@apply
                }
                showLoading(true)
                presenter.requestOrder(getIntentValue("uid", ""),this.id.toString())
            }
        }

        // Holds the last reported first-visible position, so the tab strip is only updated when
        // that position actually changes rather than on every scroll pixel.
        var lastFirstVisibleItem = 0
        vRvMasterInfoContent.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)


            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
               layoutManager?.apply {
                    val firstVisibleItemPosition = this.findFirstVisibleItemPosition()

                    if (lastFirstVisibleItem != firstVisibleItemPosition){
                        lastFirstVisibleItem = firstVisibleItemPosition

                        // Works because each section in itemList was added together with its tab
                        // title, so list position 2 is tab 2.
                        tabAdapter?.setCurrentIndex(firstVisibleItemPosition)

                    }

                }
            }
        })


        // The callback is only attached if tabAdapter already exists, which needs initView to have
        // run before this method.
        tabAdapter?.setClickCallback { index->

            vAblToolbar.setExpanded(false, false)

            vRvMasterInfoContent.scrollToPosition(index)
            // scrollToPosition alone only brings the item into view; an offset of 0 pins the
            // section's top edge to the list's top.
            layoutManager?.scrollToPositionWithOffset(index, 0)
        }

    }

    override fun initView() {
        AnalyticsHelper.scanEventForTeacherView(getIntentValue("uid", ""))
        StatUtils.onEvent("进入老师详情页：v1050_wds_detail_laoshi")
        layoutManager = LinearLayoutManager(this@ChatMasterDescActivity)
        vRvMasterInfoContent.layoutManager =layoutManager

        vRvMasterInfoContent.adapter = adapter


        // Adds 5dp above and below every item, giving a 10dp gap between neighbouring sections.
        vRvMasterInfoContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = DensityUtil.dipTopx(this@ChatMasterDescActivity,5f)
                outRect.bottom = DensityUtil.dipTopx(this@ChatMasterDescActivity,5f)
            }
        })

        tabAdapter = ChatTabRvAdapter(this@ChatMasterDescActivity, tabTitles)
        // Five columns fit every possible tab, because requestMasterDescSuccess adds at most five
        // titles.
        val gridLayoutManager = GridLayoutManager(this@ChatMasterDescActivity,5)
        vRvMasterInfoTab.layoutManager = gridLayoutManager
        vRvMasterInfoTab.adapter = tabAdapter

    }

    override fun requestMasterDescSuccess(
            masterDescBean: MasterDescBean?,
            masterExperienceBean: MasterExperienceBean?,
            masterServiceBean: MasterServiceBean?,
            masterCommentBean: MasterCommentBean?,
            masterTrendsBean: MasterTrendsBean?,
            masterCommentTagBean: MasterCommentTagBean?
                                        ) {

        hideLoading()

        // These holder beans are filled by several of the blocks below, so a later block can still
        // add data to a section that is already in the list.
        val introduceHolderBean = IntroduceHolderBean()
        val commentHolderBean = CommentHolderBean()
        val trendsHolder = TrendsHolderBean()

        // Collected locally and copied into tabTitles at the end, so the tab strip is replaced in
        // one step after all sections are known.
        val titles = arrayListOf<String>()


        masterDescBean?.apply {
            this.data?.apply {

                vStvStartWorkTime.text = "从业年限：${this.year}"

                vStvGoodAt.text = "擅长领域：（${this.job_title}）"
                this.academic_sector?.apply {
                    if (this.isNotEmpty() == true) {
                        vStvGoodAt.append(listJointToStringExt(this,"、"))
                    }
                }

                vToolbar.setTitle(this.nickname)

                // Clearing first keeps tags from piling up if the profile is shown again; only
                // indexes 0 to 3 are inflated, so at most four tags appear.
                vLlTag.removeAllViews()
                this.tags.forEachIndexed { index, s ->
                    if (index < 4) {
                        val vTagView = LayoutInflater.from(this@ChatMasterDescActivity).inflate(R.layout.chat_view_tag, vLlTag, false)
                        as SuperTextView
                        vTagView.text = s
                        vLlTag.addView(vTagView)
                    }
                }
                val descData = this
                introduceHolderBean.apply {
                    introduceStr = descData.introduce
                    // A null credentials list becomes an empty mutable list, so the introduce
                    // holder never gets null.
                    credentialsList = descData.credentials?.toMutableList() ?: arrayListOf()
                }
                adapter.register(IntroduceHolderBean::class.java, IntroduceHolder())
                itemList.add(introduceHolderBean)


                ImageLoadHelper.loadImage(this.avatar, vImgMasterImg,40)

                vTvName.text = this.nickname
                // an empty score is allowed, so it must not break the rating view
                vSpvStartNum.setRating(this.score.toFloatOrNull() ?: 0f)
                // Only the score text is capped: "7.5" is written back into the bean as "5", and
                // the comment callback later passes this stored value on.
                if (this.score.isNotEmpty() && this.score.toFloat() > 5){
                    this.score = "5"
                }
                vTvScore.text = this.score
                vTvRank.text = this.job_title

                vStvAnswerTime.text = String.format(getString(R.string.chatMasterAnswerTime), this.answers)
                vStvAnswerTime.setIsRefreshNow(false).
                    setSpanColorStr(Color.parseColor("#88ffffff"),getString(R.string.chatMasterAnswerTimeStr)).
                    setSpanScaleValueStr(10).refreshNow()
                vStvCommentTime.text = String.format(getString(R.string.chatMasterCommentTime), this.evaluate_count)
                vStvCommentTime.setIsRefreshNow(false).
                    setSpanColorStr(Color.parseColor("#88ffffff"),getString(R.string.chatMasterCommentTimeStr)).
                    setSpanScaleValueStr(10).refreshNow()
                vStvFollowTime.text = String.format(getString(R.string.chatMasterFollowTime), this.follows)
                vStvFollowTime.setIsRefreshNow(false).
                    setSpanColorStr(Color.parseColor("#88ffffff"),getString(R.string.chatMasterFollowTimeStr)).
                    setSpanScaleValueStr(10).refreshNow()
                ImageLoadHelper.loadImageBlur(this.avatar, vImgBg,25)



                trendsHolder.img = this.avatar
                trendsHolder.name = this.nickname

                titles.add(getString(R.string.chatTabMasterIntroduce))

            }
        }

        masterExperienceBean?.apply {
            data?.apply {
                if (this.experience != null) {
                    // The experience is also set on the introduce bean, which is already in the
                    // list; it is drawn with it because notifyDataSetChanged runs only at the end.
                    introduceHolderBean.experience = this.experience
                    adapter.register(ExperienceData::class.java, ExperienceHolder())
                    itemList.add(this)
                    titles.add(getString(R.string.chatTabMasterServiceExample))
                }
            }
        }
        masterServiceBean?.apply service@{
            data?.apply {

                // ServiceHolder calls this when the user picks a service: it becomes the order
                // target and the price bar shows its price, with "￥" and the price in bold at
                // scale 17.
                val callback:(ServiceItem)->Unit = {
                    selectedService = it
                    vStvFreeAsk.text = String.format(resources.getString(R.string.chatAllPrice),it.price)
                    vStvFreeAsk.setSpanBoldStr("￥${it.price}").setSpanScaleValueStr(17)
                }
                adapter.register(MasterServiceBean::class.java, ServiceHolder(callback))


                //如果list里面的服务列表为空那么就不显示
                val iterator = this.listIterator()
                // Only groups whose list is non-null and empty are removed; a group with a null
                // list stays.
                while (iterator.hasNext()){
                    val next = iterator.next()

                    if (next?.list?.isEmpty() == true) {
                        iterator.remove()
                    }

                }
                // The service section and its tab are added even when every group was removed.
                itemList.add(this@service)
                if (this.isNotEmpty()) {


                    // The default choice is the first service of the first remaining group; if
                    // that group's list is null, nothing is selected and the price bar stays
                    // inactive.
                    this[0].list?.let {
                        selectedService = it[0]
                        vStvFreeAsk.text = String.format(resources.getString(R.string.chatAllPrice),it[0].price)
                        vStvFreeAsk.setSpanBoldStr("￥${it[0].price}").setSpanScaleValueStr(17)
                    }

                }
                titles.add(getString(R.string.chatTabMasterAskService))
            }
        }
        masterCommentBean?.apply {
            this.data?.apply commentData@{
                list?.apply commentList@{
                    if (this.isNotEmpty()) {
                        commentHolderBean.apply {

                            comment = this@commentList
                            commentTeacher = this@commentData.teacher
                        }

                        // Opens the full comment screen with the consultant's uid and score,
                        // falling back to "0" when the profile gave no score.
                        val callback:()->Unit = {
                            sendToActivity(ChatMoreTrendsActivity::class.java)
                                .put("uid",getIntentValue("uid", ""))
                                .put("score",masterDescBean?.data?.score?:"0").go()
                        }
                        adapter.register(CommentHolderBean::class.java, CommentHolder(callback))
                        itemList.add(commentHolderBean)
                        titles.add(getString(R.string.chatTabMasterGoodReview))
                    }
                }
            }

        }
        masterTrendsBean?.apply {
            // The trend list is stored even when empty, but the section and its tab are only added
            // when it has items.
            trendsHolder.trendsList = this.data?.list
            if ((this.data != null && this.data?.list != null && this.data?.list?.isEmpty() == false)) {

                // isMakeGood tells the two taps apart: false opens the trend detail for result 101
                // and remembers the item; true asks the presenter to like it at that position.
                val callback:(TrendsItem?,Boolean,Int)->Unit = {item,isMakeGood,position->
                    if (!isMakeGood) {
                        trendsItem = item
                        sendToActivityForResult(ChatMasterTrendsDetailActivity::class.java, -1, 101)
                            .put("id", item?.id ?: "")
                            .put("title", item?.user?.nickname ?: "")
                            .put("id", item?.id ?: "")
                            .put("title", item?.user?.nickname ?: "")
                            .put("position", position)
                            .go()
                    } else {

                        showLoading()
                        presenter.requestMakeGood(item,position)

                    }
                }

                // The qualified this points at the activity's TrendsHolder field; the plain
                // trendsHolder here is the local TrendsHolderBean added to the list on the next
                // lines.
                this@ChatMasterDescActivity.trendsHolder = TrendsHolder(callback)
                adapter.register(TrendsHolderBean::class.java, this@ChatMasterDescActivity.trendsHolder!!)
                itemList.add(trendsHolder)
                titles.add(getString(R.string.chatTabMasterTrends))
            }
        }
        masterCommentTagBean?.apply {
            this.data?.apply {
                // The tags go onto the comment bean whether or not the comment section was added
                // above.
                commentHolderBean.commentTag = list
            }
        }

        tabTitles.clear()
        tabTitles.addAll(titles)
        tabAdapter?.upData(tabTitles)
        // itemList is only ever appended to, and here it becomes the adapter's whole data set in
        // one step.
        adapter.items = itemList
        adapter.notifyDataSetChanged()

    }

    override fun makeGoodSuccess(item: TrendsItem?, trendsItemPosition: Int, isNiceBtn: Boolean) {
        hideLoading()
        // Only the single row at that position is redrawn, not the whole list.
        trendsHolder?.notificationItemChange(trendsItemPosition)
    }


    override fun requestOrderSuccess(orderData: OrderData?) {
        hideLoading()
        this@ChatMasterDescActivity.orderData = orderData
        orderData?.apply {

            // The pay SDK answers through onPaySuccess or onPayFail on this activity.
            PayHelper.startPay(third_order_id,this@ChatMasterDescActivity)

        }
    }

    override fun onPaySuccess(payOrderModel: PayOrderModel?) {

        // Nothing opens if no order was stored, because the chat room needs the order's room_id.
        orderData?.apply {

            sendToActivity(ChatRoomActivity::class.java)
                    .put("uid",getIntentValue("uid", ""))
                .put("roomId",this.room_id)
                    .go()
        }
    }

    /**
     * A failed or cancelled payment leaves the user on this screen with no message.
     */
    override fun onPayFail(payOrderModel: PayOrderModel?) {
    }


    /**
     * Back shows the stay dialog instead of leaving; the dialog is created once and reused on
     * later presses.
     */
    override fun onBackPressedSupport() {
        if(stayDialog == null){
            stayDialog = ChatMasterDescStayDialog()
        }
        stayDialog?.show(supportFragmentManager,"")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result 101 comes from the trend detail screen; the like count arrives as an int and is
        // stored as a string, and a missing position defaults to row 0.
        if (requestCode == 101 && data != null) {
            val position = data.getIntExtra("position",0)
            val likeStr = data.getIntExtra("like",0).toString()
            val isLike = data.getBooleanExtra("isLike",false)
            trendsItem?.apply {
                this.like = likeStr
                this.is_like = isLike
            }
            trendsHolder?.notificationItemChange(position)
        }
        // Every result is also handed to the pay SDK with this activity as its callback, so
        // payment results reach onPaySuccess or onPayFail from here.
        PayResultHandler.handlePayResult(requestCode, resultCode, data, this)
    }
}
