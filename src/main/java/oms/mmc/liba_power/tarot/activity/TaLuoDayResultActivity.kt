/*
 * Shows a daily tarot card result: the presenter fetches the day's data, and
 * requestTaLuoDayDataSuccess stores the cover URL, starts the card animation, fills the text views
 * and writes four section texts into adapterBeans before rebuilding the list. When the card
 * animation ends, the presenter calls doCardAnimatorFinish, which loads the stored cover into the
 * card view. A broadcast registered in initListener repeats the request for the current default
 * user record and resets the title, and onDestroy unregisters it. The four labels added in
 * initView must be in place before data arrives, because the success handler writes into them by
 * position.
 */
package oms.mmc.liba_power.tarot.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.lj_tarot_activity_taluo_day_result.*

import app.tarot.TaLuoPresenter
import app.tarot.TaLuoView

import oms.mmc.liba_power.tarot.bean.TaLuoDaySignStatusData

import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.base.BaseMvpActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.adapter.TaLuoDayAdapter
import oms.mmc.liba_power.tarot.bean.TaLuoDayAdapterBean
import oms.mmc.liba_power.tarot.bean.TaLuoDayData
import oms.mmc.liba_power.tarot.bean.TaLuoDaySignData
import oms.mmc.liba_power.tarot.bean.TaLuoWeekBeanData
import oms.mmc.util.DebouncedClickListener

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import tarot.presenter.TarotPresenter as TaLuoPresenterImpl
import statusbar.StatusBarHelper as StatusBarUtils
import adapter.BaseRecyclerAdapter

/**
 * 每日幸运牌
 */
class TaLuoDayResultActivity : BaseMvpActivity<TaLuoView, TaLuoPresenter>(), TaLuoView {

    /**
     * Set only in initListener and passed to unregistration in onDestroy, so it stays null if
     * registration never happened.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, TaLuoDayResultActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Debounced, so rapid repeated taps on the go button don't start several requests and
     * animations at once.
     */
    private val clickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            when (v?.id) {
                R.id.vFlClose -> {
                    finish()
                }
                R.id.vTvGo -> {
                    // The result comes back through requestTaLuoDayDataSuccess; the alpha
                    // animation on the content runs at the same time, without waiting for the
                    // response.
                    getPresenter()?.requestTaLuoDayData()
                    getPresenter()?.doAlphaAnimator(vClContent, true)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.lj_tarot_activity_taluo_day_result
    }

    override fun initData() {
        val defaultUserRecord = LJUserManage.getDefaultUserRecord()
        // The title is built from the format string and the default user record's name, and is
        // rebuilt the same way in the broadcast callback.
        vTvTitle.text = String.format(getString(R.string.lj_tarot_name_day_luck_card), defaultUserRecord.name)

        getPresenter()?.doAlphaLoopAnimator(vIvBottomLight, 0f, 1f)
        getPresenter()?.doAlphaLoopAnimator(vIvBottomCircle, 0.5f, 1f)

        // Records this visit in the history of the default user record, using the day card name
        // and today's fortune label as its text.
        VipManage.upLoadHistoryRecord(
            this,
            LJUserManage.getDefaultUserRecord(),
            6,
            "3",
            getStringForResExt(R.string.lj_tarot_day_luck_card),
            getStringForResExt(R.string.lj_tarot_today_ys)
        )
    }

    override fun initListener() {
        vTvGo.setOnClickListener(clickListener)
        vFlClose.setOnClickListener(clickListener)
        // The callback handles a change of record or VIP status by reloading everything for
        // whichever record is now the default.
        broadcastReceiver = LJUserManage.registerBRWithChangeRecord(this, { _, _, _ ->
            vDayMultipleUserView.refreshData(14)
            // Puts the card back face before the new request, so the previous user's cover isn't
            // shown while the new data loads.
            ImageLoader2.getInstance().getmImageLoader().loadDrawableResId(this, vIvCard, R.drawable.lj_tarot_card_bg)
            getPresenter()?.requestTaLuoDayData()
            getPresenter()?.doAlphaAnimator(vClContent, true)

            val defaultUserRecord = LJUserManage.getDefaultUserRecord()
            // This uses the same title string as initData, so the heading after a switch
            // matches the one shown on first open.
            vTvTitle.text = String.format(getString(R.string.lj_tarot_name_day_luck_card), defaultUserRecord.name)

        }, arrayListOf("lj_action_vip_status_change"))

    }

    override fun initView() {
        EventTracker.clickEventForTarot("塔罗运势_每日幸运牌")

        StatusBarUtils.setDarkMode(this)
        StatusBarUtils.setTranslucent(this)
        requestTopView(false)

        // The order here defines the index mapping used on success: 0 relations, 1 work, 2 love, 3
        // money; each starts with empty content.
        adapterBeans.add(TaLuoDayAdapterBean(getString(R.string.lj_tarot_renjiguanxi), ""))
        adapterBeans.add(TaLuoDayAdapterBean(getString(R.string.lj_tarot_gongzuozhuangkuang), ""))
        adapterBeans.add(TaLuoDayAdapterBean(getString(R.string.lj_tarot_aiqingzhuangkuang), ""))
        adapterBeans.add(TaLuoDayAdapterBean(getString(R.string.lj_tarot_caiwuzhuangkuang), ""))
    }

    override fun createPresenter(): TaLuoPresenter {
        return TaLuoPresenterImpl()
    }

    override fun createView(): TaLuoView {
        return this
    }

    override fun loadDataFail() {
    }

    /**
     * coverUrl is assigned before startCardAnimator in the success handler, so the image loaded
     * here is the cover of the latest response.
     */
    override fun doCardAnimatorFinish() {
        getPresenter()?.doAlphaAnimator(vLlDetail, false)
        ImageLoader2.getInstance().loadUrlImage(this, coverUrl, vIvCard, R.drawable.lj_tarot_card_bg)
        getPresenter()?.doBubbleAnimator(vIvCard)
    }

    private fun startCardAnimator() {
        getPresenter()?.doCardAnimator(vIvCard)
    }

    /**
     * Empty until the first successful response.
     */
    private var coverUrl = ""
    private var adapterBeans: ArrayList<TaLuoDayAdapterBean> = ArrayList()

    /**
     * Called on every success, so each response installs a new layout manager and adapter over the
     * same shared bean list instead of updating the old adapter.
     */
    private fun setupRecyclerView() {
        activity ?: return
        recycleView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        var adapter: BaseRecyclerAdapter<TaLuoDayAdapterBean> = TaLuoDayAdapter(activity!!) {
        }
        recycleView.adapter = adapter
        recycleView.isNestedScrollingEnabled = false
        adapter.upData(adapterBeans)
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(this, broadcastReceiver)

    }

    @SuppressLint("SetTextI18n")
    override fun requestTaLuoDayDataSuccess(taLuoDayData: TaLuoDayData) {
        // A null cover URL becomes an empty string, so the card falls back to the placeholder
        // drawable.
        coverUrl = taLuoDayData.cover_url.orEmpty()
        startCardAnimator()
        vTvResult.text = taLuoDayData.pai_ming?.dec
        // When pai_wei is null, the brackets are shown empty.
        vTvPosition.text = "(${taLuoDayData.pai_wei?.dec ?: ""})"
        // A null section leaves the matching bean's previous content as it was, and the size
        // checks skip the write if initView has not added the labels.
        taLuoDayData.guan_xi?.run {
            if (adapterBeans.size >= 1) {
                adapterBeans[0].content = dec
            }
        }
        taLuoDayData.work?.run {
            if (adapterBeans.size >= 2) {
                adapterBeans[1].content = dec
            }
        }
        taLuoDayData.love?.run {
            if (adapterBeans.size >= 3) {
                adapterBeans[2].content = dec
            }
        }
        taLuoDayData.money?.run {
            if (adapterBeans.size >= 4) {
                adapterBeans[3].content = dec
            }
        }
        // The list is rebuilt only after all four beans are updated, so it is populated with the
        // complete set of section texts.
        setupRecyclerView()
        // A missing section leaves its label empty; a missing title or dec is shown as empty text.
        vTvSymbolize.text = taLuoDayData.xiang_zheng?.let { "${it.title ?: ""}：${it.dec ?: ""}" } ?: ""
        vTvDetail.text = taLuoDayData.jie_si?.let { "${it.title ?: ""}：${it.dec ?: ""}" } ?: ""
        vDayMultipleUserView.refreshData(14)
    }

    override fun requestTaLuoDaySignStatusSuccess(taLuoDaySignStatusData: TaLuoDaySignStatusData) {
    }

    override fun requestTaLuoDaySignSuccess(taLuoDaySignData: TaLuoDaySignData) {
    }

    /**
     * Week data isn't used on this screen; the call only passes through to the interface's default
     * handling.
     */
    override fun requestTaLuoWeekDataSuccess(data: TaLuoWeekBeanData) {
        super.requestTaLuoWeekDataSuccess(data)
    }

}
