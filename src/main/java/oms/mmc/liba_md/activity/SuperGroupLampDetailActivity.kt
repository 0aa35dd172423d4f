/*
 * Shows the detail page of a group lamp package whose pack id arrives in the launching Intent, and
 * lets the user pick a pay option and start a purchase. initView reads the extras, and initData
 * uses the pack id from them to ask the presenter for the detail while the particle and floating
 * animations start. The presenter answers through the GroupLampView callbacks.
 * requestLampDetailFinish stores the data, fills texts and images, builds the pay option grid and
 * can click the light-on button by itself. The chosen option index is kept by whichever pay
 * adapter setupPayList installed, and the light-on click and the first image load both read it
 * from there.
 */
package oms.mmc.liba_md.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import kotlinx.android.synthetic.main.lj_md_activity_super_group_lamp_detail.*
import app.lamp.GroupLampPayAdapter
import app.lamp.GroupLampPayNewYearAdapter
import app.lamp2.GroupLampView
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_md.LampConfig
import oms.mmc.liba_md.R
import oms.mmc.liba_md.model.GroupDetailPayBean
import oms.mmc.liba_md.model.GroupLampDetailData
import oms.mmc.liba_md.model.GroupLampDetailPay
import oms.mmc.liba_md.mvp.presenter.SuperGroupLampDetailPresenter
import oms.mmc.liba_md.util.EventTracker
import analytics2.OnlineParamManager
import app.lamp3.DotParticle
import app.lamp3.Particle

class SuperGroupLampDetailActivity : BaseActivity(), GroupLampView {

    companion object {

        /**
         * Puts only the pack id, so initView falls back to false and an empty option id. A
         * two-argument call resolves to this overload, because Kotlin prefers the candidate that
         * needs no default values.
         */
        fun startActivity(context: Context?, packId: String?) {
            val intent = Intent(context, SuperGroupLampDetailActivity::class.java)
            intent.putExtra("pack_id", packId)
            context?.startActivity(intent)
        }

        /**
         * lightEnable makes requestLampDetailFinish click the light-on button once the detail has
         * loaded. lightId is matched against the pay option ids in setupPayList to preselect that
         * option.
         */
        fun startActivity(context: Context?, packId: String?, lightEnable: Boolean = false, lightId: String? = null) {
            val intent = Intent(context, SuperGroupLampDetailActivity::class.java)
            intent.putExtra("pack_id", packId)
            intent.putExtra("auto_start_buy", lightEnable)
            intent.putExtra("auto_start_buy_id", lightId)
            context?.startActivity(intent)
        }
    }

    /**
     * Created on first access; getPresenters hands this same instance to the base class.
     */
    val mPresenter: SuperGroupLampDetailPresenter by lazy { SuperGroupLampDetailPresenter() }

    /**
     * Assigned only when requestLampDetailFinish receives non-null data; until then the light-on
     * click does nothing and the effect dialog is given null.
     */
    private var lampDetailData: GroupLampDetailData? = null
    private var packId: String = ""
    /**
     * Filled in initData from online parameters with string-resource fallbacks, and shown by
     * updateVipView for users who are not VIP.
     */
    private var vipDialogMsg: String = ""
    private var vipDialogPrice: String = ""
    /**
     * Both come from the Intent in initView and are read later, when the detail arrives.
     */
    private var autoStartBuy: Boolean = false
    private var autoStartBuyId: String = ""

    override fun getPresenters(): List<Any> {
        return arrayListOf(mPresenter)
    }

    override fun getLayoutId(): Int {
        return R.layout.lj_md_activity_super_group_lamp_detail
    }

    /**
     * Picks the text pair by the current VIP state. It runs from onResume, so the row is refreshed
     * whenever the screen comes back, for example after the VIP page opened from vLlVip.
     */
    private fun updateVipView() {
        if (LoginManage.isVip()) {
            vTvVipText?.text = vipDialogPrice
            vTvVipBtn?.text = getStringForResExt(R.string.lj_base_vip_center)
        } else {
            vTvVipText?.text = vipDialogMsg
            vTvVipBtn?.text = getStringForResExt(R.string.lj_base_belcome_vip)
        }
    }

    override fun initData() {
        showLoading()
        // The answer comes back through requestLampDetailFinish, which fills the page.
        mPresenter.requestGroupLampDetail(packId)
        //开启点灯连接动画
        startShapeFlow(1)
        //开启亮光、漂浮动画
        startLightAnimations()
        // VIP弹窗
        vipDialogMsg = OnlineParamManager.getInstance().getKey(this, "mingdeng_vip_dialog_msg", getStringForResExt(R.string.lj_md_vip_no_login_tip))
                ?: getStringForResExt(R.string.lj_md_vip_no_login_tip)
        // getKey is given the resource text as its default, and the elvis also covers a null
        // return, so both fields always hold some text.
        vipDialogPrice = OnlineParamManager.getInstance().getKey(this, "mingdeng_vip_dialog_price", getStringForResExt(R.string.lj_md_vip_login_tip))
                ?: getStringForResExt(R.string.lj_md_vip_login_tip)
    }

    override fun initListener() {

        // Routing through onBackPressedSupport makes the presenter's isCanBack gate apply to this
        // button too.
        vIvTopLeft.dealClickExt {
            onBackPressedSupport()
        }
        vTvTopRight.dealClickExt {
            mPresenter.showEffectDialog(lampDetailData)
        }
        //VIP
        vLlVip.dealClickExt {
            EventTracker.onEvent("明灯_灯_VIP：v1024_qfmd_qingdengge_diandeng_VIP", vTvLampName?.text.toString())
            LampConfig.getInstance().mdClickHandler?.goToVip(this,"1")
        }
        //点灯
        vClLightOn.dealClickExt {
            // The index comes from the installed adapter and falls back to 0 when neither adapter
            // is present. With four pays and option 2 chosen, pays[2] is sent with the lamp ids.
            // Nothing happens if pays or lamp_ids is null or the index is out of range.
            lampDetailData?.pays?.let { pays ->
                val currentPosition = (vRvChoosePay.adapter as? GroupLampPayAdapter)?.mChoosePosition ?: ((vRvChoosePay.adapter as? GroupLampPayNewYearAdapter)?.mChoosePosition
                        ?: 0)
                if (pays.size > currentPosition) {
                    lampDetailData?.lamp_ids?.let { lampIds ->
                        EventTracker.onEvent("明灯_灯_前往点灯：v1024_qfmd_qingdengge_diandeng_diandeng", lampDetailData?.name);
                        mPresenter.payLamp(GroupDetailPayBean(lampIds, pays[currentPosition]))
                    }
                }
            }
        }
    }

    override fun initView() {
        // Missing extras become an empty id and false.
        packId = intent.getStringExtra("pack_id") ?: ""
        autoStartBuy = intent.getBooleanExtra("auto_start_buy", false)
        autoStartBuyId = intent.getStringExtra("auto_start_buy_id") ?: ""
    }

    /**
     * Runs before any data arrives. requestLampDetailFinish later hides the floating views that
     * have no label.
     */
    private fun startLightAnimations() {
        mPresenter.doLightAnim(vIvLampLight)
        mPresenter.doResAnim(vIvSuspend1)
        mPresenter.doResAnim(vIvSuspend2)
        mPresenter.doResAnim(vIvSuspend3)
        mPresenter.doResAnim(vIvSuspend4)
    }

    /**
     * Sets the preselected index. The last option whose default_pay is "true" wins, then an option
     * whose id equals autoStartBuyId overrides it. Example: default at 1 and the id matching item
     * 2 give position 2. With no match at all the index stays 0.
     */
    private fun setupPayList(list: List<GroupLampDetailPay>) {
        var position = 0
        list.forEachIndexed { index, it ->
            if (it.default_pay == "true") {
                position = index
            }
        }
        list.forEachIndexed { index, it ->
            if (autoStartBuyId == it.id) {
                position = index
            }
        }
        // One span per option keeps all options in a single row. An empty list still gets 4 spans,
        // because GridLayoutManager rejects a span count below 1.
        vRvChoosePay.layoutManager = GridLayoutManager(this, if (list.isEmpty()) 4 else list.size)
        // Exactly two options use the new-year adapter; any other count uses GroupLampPayAdapter.
        if (list.size == 2) {
            vRvChoosePay.adapter = GroupLampPayNewYearAdapter(this, list as MutableList<GroupLampDetailPay>, position)
        } else {
            vRvChoosePay.adapter = GroupLampPayAdapter(this, list as MutableList<GroupLampDetailPay>, position)
        }
        //条目的点击事件
        (vRvChoosePay.adapter as? GroupLampPayNewYearAdapter)?.setAdapterItemOnClickListener { view, i ->
            when(i){
                // The two-option adapter logs only indices 0 and 1. Every tap then marks the
                // option, restarts the particle flow with i + 1, and loads that option's images.
                0->{
                    EventTracker.onEvent("明灯_灯_30天：v1024_qfmd_qingdengge_diandeng_30", vTvLampName?.text.toString())
                }
                1->{
                    EventTracker.onEvent("明灯_灯_1年：v1024_qfmd_qingdengge_diandeng_1y", vTvLampName?.text.toString())
                }
            }

            (vRvChoosePay.adapter as? GroupLampPayNewYearAdapter)?.checkPosition(i)
            //开始点灯动画
            startShapeFlow(i + 1)
            (vRvChoosePay.adapter as? GroupLampPayNewYearAdapter)?.list?.get(i)?.let {
                // Swaps the lamp, glow, banner and, if given, background images to those of the
                // tapped option.
                loadPayImages(it)
            }
        }
        (vRvChoosePay.adapter as? GroupLampPayAdapter)?.setAdapterItemOnClickListener { view, i ->
            when(i){
                // Indices 0 to 3 are logged. A tap at a higher index is not logged but is still
                // selected, animated and given its images.
                0->{
                    EventTracker.onEvent("明灯_灯_30天：v1024_qfmd_qingdengge_diandeng_30", vTvLampName?.text.toString())
                }
                1->{
                    EventTracker.onEvent("明灯_灯_90天：v1024_qfmd_qingdengge_diandeng_90", vTvLampName?.text.toString())
                }
                2->{
                    EventTracker.onEvent("明灯_灯_1年：v1024_qfmd_qingdengge_diandeng_1y", vTvLampName?.text.toString())
                }
                3->{
                    EventTracker.onEvent("明灯_灯_3年：v1024_qfmd_qingdengge_diandeng_3y", vTvLampName?.text.toString())
                }
            }
            (vRvChoosePay.adapter as? GroupLampPayAdapter)?.checkPosition(i)
            //开始点灯动画
            startShapeFlow(i + 1)
            (vRvChoosePay.adapter as? GroupLampPayAdapter)?.list?.get(i)?.let {
                loadPayImages(it)
            }
        }
    }

    /**
     * The lamp image goes to both the intro and main lamp views. The background is replaced only
     * when the option has one, so otherwise the previous background stays.
     */
    private fun loadPayImages(it: GroupLampDetailPay) {
        ImageLoader2.getInstance().loadUrlImage(this, it.lamp_image, vIvIntroLamp, 0)
        ImageLoader2.getInstance().loadUrlImage(this, it.lamp_image, vIvLamp, R.drawable.qifu_lamp_default)
        ImageLoader2.getInstance().loadUrlImage(this, it.light_effect_image, vIvLampLight, R.drawable.lj_md_default_light)
        ImageLoader2.getInstance().loadUrlImage(this, it.buy_bar, vIvActivityBanner, 0)
        if (!it?.background_image.isNullOrEmpty()) {
            ImageLoader2.getInstance().loadUrlImage(this, it.background_image, vIvLampBg, R.drawable.lj_md_lamp_bg)
        }
    }

    /**
     * When the presenter refuses, the back press is swallowed and the page stays open.
     */
    override fun onBackPressedSupport() {
        if (mPresenter.isCanBack()) {
            super.onBackPressedSupport()
        }
    }

    /**
     * Resets the particle view when the activity is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        vShapeFlowView.reset()
    }

    override fun onResume() {
        super.onResume()
        //更新VIP信息
        updateVipView()
    }

    /**
     * Particle count is 10 + 20 * selectPosition. initData passes 1, which gives 30 particles;
     * tapping option index 2 passes 3, which gives 70. Each particle gets a random angle in [0,
     * 60). The old particles are cleared, and new ones are installed and started only when the
     * view returned an entity.
     */
    private fun startShapeFlow(selectPosition: Int) {
        val entity = vShapeFlowView.getShapeEntity()
        entity?.clear()
        val baseParticles = mutableListOf<Particle>()
        val c = 10 + 20 * selectPosition
        for (index in 0 until c) {
            val angle = Math.random() * 60
            baseParticles.add(DotParticle(angle, 0.3F, vShapeFlowView))
        }
        if (entity != null) {
            vShapeFlowView.setShapeEntity(baseParticles)
            vShapeFlowView.start()
        }
    }

    /**
     * Presenter callback for the countdown begun by startDownCountTime; the remaining time is put
     * into a format resource.
     */
    override fun refreshDownCountTime(position: Int, countTime: Long) {
        vTvLightOnCount?.text = getStringForResExt(R.string.lj_md_format_count_end, DateUtil.getEndTimeForNow(countTime))
    }

    /**
     * Presenter callback for the good-time countdown begun by startGodCountTime.
     */
    override fun refreshGodCountTime(position: Int, countTime: Long) {
        vTvCountTime?.text = DateUtil.getEndTimeForNow(countTime)
    }

    /**
     * On null data only the reason is toasted and the page keeps its current content.
     */
    override fun requestLampDetailFinish(data: GroupLampDetailData?, reason: String?) {
        if (data != null) {
            lampDetailData = data
            vTvLampRight?.visibility = View.GONE
            vTvLampLeft?.visibility = View.GONE
            vTvTopTitle?.text = data.name
            // 简介
            vTvLampName?.text = data.name
            vTvIntro1Title?.text = data.profile
            vTvIntro1?.text = data.desc
            vTvIntro1Effect?.text = data.effect
            vTvIntro1Apply?.text = data.target
            // The intro picture is shown only when a detail image URL is present.
            if (data.detail_image.isNullOrEmpty()) {
                vIvIntroRes?.visibility = View.GONE
            } else {
                vIvIntroRes?.visibility = View.VISIBLE
                ImageLoader2.getInstance().loadUrlImage(this, data.detail_image, vIvIntroRes, 0)
            }
            data.pays?.let {
                setupPayList(it)
                if (it.isNotEmpty()) {
                    // The images for the option selected by setupPayList are loaded. They change
                    // when the user taps an option.
                    val selected = (vRvChoosePay.adapter as? GroupLampPayAdapter)?.mChoosePosition ?: ((vRvChoosePay.adapter as? GroupLampPayNewYearAdapter)?.mChoosePosition
                            ?: 0)
                    // getOrNull guards an index past the end by falling back to the first option.
                    loadPayImages(it.getOrNull(selected) ?: it.get(0))
                }
            }
            //标签分别显示
            vIvSuspend1.visibility = View.GONE
            vIvSuspend2.visibility = View.GONE
            vIvSuspend3.visibility = View.GONE
            vIvSuspend4.visibility = View.GONE
            // Label index 0 to 3 maps to the four floating views. A label without an icon leaves
            // its view hidden, and labels past the fourth are ignored.
            data.label?.forEachIndexed { index, label ->
                if (!label.label_icon.isNullOrEmpty()) {
                    when (index) {
                        0 -> {
                            vIvSuspend1.visibility = View.VISIBLE
                            ImageLoader2.getInstance().loadUrlImage(this, label.label_icon, vIvSuspend1, 0)
                            //点击事件
                            vIvSuspend1?.dealClickExt {
                                EventTracker.onEvent("明灯_标签点击：v1052_mingdeng_4tips", data?.name)
                                // A tap opens the label's detail URL. Without one, it scrolls
                                // vNslParent so its top sits 10dp above the bottom edge of the pay
                                // grid.
                                if (!label?.detail_url.isNullOrEmpty()) {
                                    LampConfig.getInstance().mdClickHandler?.openUrl(this, label?.detail_url)
                                } else {
                                    vNslParent.scrollTo(0, vRvChoosePay.top + vRvChoosePay.height - dp2pxExt(10F))
                                }
                            }
                        }
                        1 -> {
                            vIvSuspend2.visibility = View.VISIBLE
                            ImageLoader2.getInstance().loadUrlImage(this, label.label_icon, vIvSuspend2, 0)
                            //点击事件
                            vIvSuspend2?.dealClickExt {
                                EventTracker.onEvent("明灯_标签点击：v1052_mingdeng_4tips", data?.name)
                                if (!label?.detail_url.isNullOrEmpty()) {
                                    LampConfig.getInstance().mdClickHandler?.openUrl(this, label?.detail_url)
                                } else {
                                    vNslParent.scrollTo(0, vRvChoosePay.top + vRvChoosePay.height - dp2pxExt(10F))
                                }
                            }
                        }
                        2 -> {
                            vIvSuspend3.visibility = View.VISIBLE
                            ImageLoader2.getInstance().loadUrlImage(this, label.label_icon, vIvSuspend3, 0)
                            //点击事件
                            vIvSuspend3?.dealClickExt {
                                EventTracker.onEvent("明灯_标签点击：v1052_mingdeng_4tips", data?.name)
                                if (!label?.detail_url.isNullOrEmpty()) {
                                    LampConfig.getInstance().mdClickHandler?.openUrl(this, label?.detail_url)
                                } else {
                                    vNslParent.scrollTo(0, vRvChoosePay.top + vRvChoosePay.height - dp2pxExt(10F))
                                }
                            }
                        }
                        3 -> {
                            vIvSuspend4.visibility = View.VISIBLE
                            ImageLoader2.getInstance().loadUrlImage(this, label.label_icon, vIvSuspend4, 0)
                            //点击事件
                            vIvSuspend4?.dealClickExt {
                                EventTracker.onEvent("明灯_标签点击：v1052_mingdeng_4tips", data?.name)
                                if (!label?.detail_url.isNullOrEmpty()) {
                                    LampConfig.getInstance().mdClickHandler?.openUrl(this, label?.detail_url)
                                } else {
                                    vNslParent.scrollTo(0, vRvChoosePay.top + vRvChoosePay.height - dp2pxExt(10F))
                                }
                            }
                        }
                    }
                }
            }

            //介绍2
            if (!data.buy_desc.isNullOrEmpty()) {
                // The second intro block appears only when buy_desc has text.
                vClIntro2.visibility = View.VISIBLE
                vTvIntro2Title?.text = data.buy_profile
                vTvIntro2?.text = data.buy_desc
            } else {
                vClIntro2.visibility = View.GONE
            }
            //底部横幅隐藏
            vFlResBanner.visibility = View.GONE
            vIvActivityBanner.visibility = View.GONE
            //倒计时
            vLlCountTime.visibility = View.GONE
            //两个支付条目时显示活动图
            if (data.pays?.size == 2) {
                vIvActivityBanner.visibility = View.VISIBLE
            } else if (data.pays != null) {
                //吉时倒计时
                if ((data.good_time?.toLongOrNull() ?: -1L) > 0L) {
                    vLlCountTime.visibility = View.VISIBLE
                    // The !! cannot throw here, because the check above already parsed the value.
                    mPresenter.startGodCountTime(data.good_time!!.toLong() * 1000)
                    vTvCountTimeTitle.text = getStringForResExt(R.string.lj_md_count_time, data.good_day)
                }
            }

            //时长倒计时
            data.end_time?.toLongOrNull()?.let { endTime ->
                if (endTime == -1L) {
                    // -1 hides the counter. Any other parsed value, in seconds, starts the
                    // countdown in milliseconds. A null or unparsable end_time leaves the counter
                    // as it was.
                    vTvLightOnCount?.visibility = View.GONE
                } else {
                    vTvLightOnCount?.visibility = View.VISIBLE
                    mPresenter.startDownCountTime(endTime * 1000)
                }
            }

            //直接调起点灯
            if (autoStartBuy) {
                // Simulates a tap on vClLightOn, whose handler from initListener submits the
                // option preselected by setupPayList. This happens on every successful detail
                // delivery while the flag is set.
                vClLightOn.performClick()
            }
        } else {
            showToastExt(reason)
        }
    }
}
