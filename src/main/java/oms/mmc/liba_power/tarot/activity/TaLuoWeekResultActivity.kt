/*
 * Shows a weekly tarot card result for the default user. A tap on the go button, or a
 * "lj_action_vip_status_change" broadcast, asks the presenter for week data and fades the content
 * in. The presenter answers through requestTaLuoWeekDataSuccess, which fills in the card text,
 * starts the card animation and rebuilds the shared items list for the RecyclerView. When the
 * presenter reports through doCardAnimatorFinish that the animation is done, the stored imageUrl
 * is loaded and the detail area is animated. The receiver registered in initListener is released
 * in onDestroy.
 */
package oms.mmc.liba_power.tarot.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.tarot.TaLuoPresenter
import app.tarot.TaLuoView
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import kotlinx.android.synthetic.main.lj_tarot_activity_taluo_week_result.*
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.base.BaseMvpActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.adapter.holder.WeekDayHolder
import oms.mmc.liba_power.tarot.adapter.holder.WeekYsScoreHolder
import oms.mmc.liba_power.tarot.bean.TaLuoDayAdapterBean
import oms.mmc.liba_power.tarot.bean.TaLuoDayData
import oms.mmc.liba_power.tarot.bean.TaLuoDaySignData
import oms.mmc.liba_power.tarot.bean.TaLuoWeekBeanData
import oms.mmc.liba_power.tarot.bean.TaLuoWeekYsAdapterBean
import oms.mmc.liba_power.tarot.bean.TaLuoWeekYsScoreAdapterBean
import oms.mmc.util.DebouncedClickListener
import oms.mmc.liba_power.tarot.bean.TaLuoDaySignStatusData
import tarot.presenter.TarotPresenter as TaLuoPresenterImpl
import statusbar.StatusBarHelper

class TaLuoWeekResultActivity : BaseMvpActivity<TaLuoView, TaLuoPresenter>(), TaLuoView {

    /**
     * Set by initListener and passed to the unregister call in onDestroy; it stays null until
     * initListener runs.
     */
    private var receiver: BroadcastReceiver? = null
    /**
     * Written only when the week data's card carries a non-null imageUrl, otherwise the previous
     * value is kept, and read in doCardAnimatorFinish, so the image loads only after the card
     * animation.
     */
    private var imageUrl: String = ""
    /**
     * Rebuilt on every week-data success and handed to the adapter in setupRecyclerView.
     */
    private val items = ArrayList<Any>()

    override fun getLayoutId(): Int {
        return R.layout.lj_tarot_activity_taluo_week_result
    }

    override fun createPresenter(): TaLuoPresenter {
        return TaLuoPresenterImpl()
    }

    override fun createView(): TaLuoView {
        return this
    }

    override fun initData() {
        val defaultUserRecord = LJUserManage.getDefaultUserRecord()
        vTvTitle.text = String.format(getString(R.string.lj_tarot_name_luck_card), defaultUserRecord.name)
        // Two looping alpha animations: the bottom light goes from 0 to 1, and the circle goes
        // from 0.5 to 1.
        presenter?.doAlphaLoopAnimator(vIvBottomLight, 0f, 1f)
        presenter?.doAlphaLoopAnimator(vIvBottomCircle, 0.5f, 1f)
        // Uploads a history record built from the default user record and two string resources.
        VipManage.upLoadHistoryRecord(this, LJUserManage.getDefaultUserRecord(), 6, "4", getStringForResExt(R.string.lj_tarot_week_luck_card), getStringForResExt(R.string.lj_tarot_free_get_week_dongtai))
    }

    override fun initView() {
        EventTracker.clickEventForTarot("塔罗运势_每周幸运牌")
        StatusBarHelper.setDarkMode(this)
        StatusBarHelper.setTranslucent(this)
        requestTopView(false)
    }

    override fun initListener() {
        vTvGo.setOnClickListener(clickListener)
        vFlClose.setOnClickListener(clickListener)
        // On the broadcast, the card view is reset to its placeholder drawable before new data is
        // requested, so a stale card image is not shown. The title is rebuilt from a fresh read of
        // the default user record.
        receiver = LJUserManage.registerBRWithChangeRecord(this, { _, _, _ ->
            vWeekMultipleUserView.refreshData(14)
            ImageLoader2.getInstance().getmImageLoader().loadDrawableResId(this, vIvCard, R.drawable.lj_tarot_card_bg)
            presenter?.requestTaLuoWeekData()
            presenter?.doAlphaAnimator(vClContent, true)
            val defaultUserRecord = LJUserManage.getDefaultUserRecord()
            vTvTitle.text = String.format(getString(R.string.lj_tarot_name_luck_card), defaultUserRecord.name)
        }, arrayListOf("lj_action_vip_status_change"))
    }

    @SuppressLint("SetTextI18n")
    override fun requestTaLuoDayDataSuccess(taLuoDayData: TaLuoDayData) {

    }

    override fun requestTaLuoDaySignStatusSuccess(taLuoDaySignStatusData: TaLuoDaySignStatusData) {

    }

    override fun requestTaLuoDaySignSuccess(taLuoDaySignData: TaLuoDaySignData) {

    }

    /**
     * The card block runs only when card is non-null; animateCard starts the animation, and the
     * real image is loaded later in doCardAnimatorFinish.
     */
    override fun requestTaLuoWeekDataSuccess(taLuoDayData: TaLuoWeekBeanData) {
        taLuoDayData.card?.let { card ->
            card.imageUrl?.let { imageUrl = it }
            animateCard()
            vTvResult.text = card.name
            vTvPosition.text = "(${card.position})"
        }
        // Clearing first keeps repeated requests (go button, broadcast) from piling up duplicate
        // entries.
        items.clear()

        // Each of the four sections is added only when both its title and dec are non-null, in a
        // fixed order; given that check, the ?: "" fallbacks never apply.
        taLuoDayData.content?.let { content ->
            //添加感情
            content.ganQingContent?.let { feel ->
                if (feel.dec != null && feel.title != null) {
                    items.add(TaLuoDayAdapterBean(feel.title ?: "", feel.dec ?: ""))
                }
            }
            //添加事业
            content.shiYeContent?.let { career ->
                if (career.dec != null && career.title != null) {
                    items.add(TaLuoDayAdapterBean(career.title ?: "", career.dec ?: ""))
                }
            }
            //添加财富
            content.caiFuContent?.let { wealth ->
                if (wealth.dec != null && wealth.title != null) {
                    items.add(TaLuoDayAdapterBean(wealth.title ?: "", wealth.dec ?: ""))
                }
            }
            //添加人际
            content.renJiContent?.let { interpersonal ->
                if (interpersonal.dec != null && interpersonal.title != null) {
                    items.add(TaLuoDayAdapterBean(interpersonal.title ?: "", interpersonal.dec ?: ""))
                }
            }
        }
        // The score header is built only when score and title have the same non-zero length, so
        // they pair by index. For example, title [A,B,C] and score [s0,s1,s2] give a header A/s0
        // with rows (B,s1) and (C,s2). A title list of size 1 adds no header.
        taLuoDayData.title?.let { title ->
            if (taLuoDayData.score != null && taLuoDayData.score!!.size == title.size && title.size > 0) {
                //总评标题
                val topTitle = title[0]
                //总评分
                val topScore = taLuoDayData.score?.get(0)
                //添加逐周宜项评分
                if (title.size > 1) {
                    //item周宜评分
                    val weekYsScoreList = ArrayList<TaLuoWeekYsScoreAdapterBean>()
                    // Index counts from the sublist's start, so index + 1 realigns each title with
                    // its score.
                    title.subList(1, title.size).forEachIndexed { index, s ->
                        weekYsScoreList.add(TaLuoWeekYsScoreAdapterBean(s, taLuoDayData.score!![index + 1]))
                    }
                    val adapterWeekYsScoreParentAdapterBean = TaLuoWeekYsAdapterBean(
                        topTitle, topScore!!, weekYsScoreList
                    )
                    // Inserted at position 0 so the score header comes before the section entries
                    // added above.
                    items.add(0, adapterWeekYsScoreParentAdapterBean)
                }
            }
        }
        // A new adapter is built on each success rather than reusing one.
        setupRecyclerView()
        vWeekMultipleUserView.refreshData(14)

    }

    override fun loadDataFail() {

    }

    private fun animateCard() {
        presenter?.doCardAnimator(vIvCard)
    }

    /**
     * The presenter calls this once the card animation it ran for animateCard is done.
     */
    override fun doCardAnimatorFinish() {
        presenter?.doAlphaAnimator(vLlDetail, false)
        ImageLoader2.getInstance().loadUrlImage(this, imageUrl, vIvCard, R.drawable.lj_tarot_card_bg)
        presenter?.doBubbleAnimator(vIvCard)
    }

    private fun setupRecyclerView() {
        // When activity is null, nothing is set up and the list stays as it was.
        activity?.let {
            vRecyclerView.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            val adapter = ItemAdapter()
            adapter.register(TaLuoWeekYsAdapterBean::class.java, WeekYsScoreHolder())
            adapter.register(TaLuoDayAdapterBean::class.java, WeekDayHolder())
            vRecyclerView.adapter = adapter
            vRecyclerView.isNestedScrollingEnabled = false
            // The adapter receives the items list itself, which later successes clear and refill
            // before a new adapter is created.
            adapter.swapData(items)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the receiver from initListener. It is passed as is, even when it is null.
        SuperIntentManage.unRegisterBroadcastReceiver(this, receiver)
    }

    /**
     * One debounced listener is shared by the close and go views and dispatches on the view id.
     */
    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            when (v?.id) {
                R.id.vFlClose -> {
                    finish()
                }
                R.id.vTvGo -> {
                    // The same request and fade-in as the broadcast path, without resetting the
                    // card image.
                    presenter?.requestTaLuoWeekData()
                    presenter?.doAlphaAnimator(vClContent, true)
                }
            }
        }
    }

    companion object {
        /**
         * The Intent carries no extras; the screen reads the user from LJUserManage itself.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, TaLuoWeekResultActivity::class.java)
            context.startActivity(intent)
        }
    }
}
