/*
 * Shows a swipeable set of lamps loaded through SuperLampDetailPresenter, with the current lamp's
 * texts, floating labels, wish info, countdowns and a grid of purchase options. initView reads the
 * intent extras and attaches adapters backed by lampList and payList, and refreshData starts the
 * detail request. requestLampDetailFinish fills lampList, moves the pager to the lamp matching
 * lampId and calls showLamp, which fills the views and ends in updatePayList to choose an option,
 * pick the adapter type and redraw particles and images. Swipes and arrow taps reach showLamp
 * through the ViewPager2 callback, while ignorePageCallback swallows the one callback caused by
 * the activity's own jump. The light-on button builds a PayLampData from the current lamp and the
 * selected option and passes it to the presenter.
 */
package oms.mmc.liba_md.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.lamp.LampAdapter
import app.lamp.LampPayAdapter
import app.lamp.LampPayNewYearAdapter
import app.lamp2.LampListView
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import kotlinx.android.synthetic.main.lj_md_activity_super_lamp_detail.*
import bazi.LunarCalendarConverter
import analytics2.OnlineParamManager
import app.lamp3.DotParticle
import app.lamp3.Particle
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_md.LampConfig
import oms.mmc.liba_md.R
import oms.mmc.liba_md.model.LampDetailData
import oms.mmc.liba_md.model.LampDetailPay
import oms.mmc.liba_md.model.PayLampData
import oms.mmc.liba_md.mvp.presenter.SuperLampDetailPresenter
import oms.mmc.liba_md.util.EventTracker
import oms.mmc.numerology.Lunar
import java.util.Calendar

class SuperLampDetailActivity : BaseActivity(), LampListView {

    companion object {
        /**
         * Opens the detail screen without auto-buy; the extra keys "lamp" and "list_id" must match
         * the keys initView reads back.
         */
        fun startActivity(
            context: Context?,
            lampId: String?,
            listId: String? = null
        ) {
            val intent = Intent(context, SuperLampDetailActivity::class.java)
            intent.putExtra("lamp", lampId)
            intent.putExtra("list_id", listId)
            context?.startActivity(intent)
        }

        /**
         * Same as the overload above, plus the auto-buy flag and the pay option id that
         * updatePayList tries to preselect; initView falls back to false and "" when these extras
         * are absent.
         */
        fun startActivity(
            context: Context?,
            lampId: String?,
            listId: String? = null,
            autoStartBuy: Boolean = false,
            autoStartBuyId: String? = null
        ) {
            val intent = Intent(context, SuperLampDetailActivity::class.java)
            intent.putExtra("lamp", lampId)
            intent.putExtra("list_id", listId)
            intent.putExtra("auto_start_buy", autoStartBuy)
            intent.putExtra("auto_start_buy_id", autoStartBuyId)
            context?.startActivity(intent)
        }
    }

    /**
     * Set once the user closes the resource banner; showLamp checks it, so the banner stays hidden
     * on every lamp for the rest of this activity's life.
     */
    private var resBannerClosed = false
    /**
     * True only while a pager move made by requestLampDetailFinish is pending, so the
     * onPageSelected it triggers is skipped because showLamp is called directly; the callback
     * resets it.
     */
    private var ignorePageCallback = false
    private var autoStartBuy = false

    val mPresenter: SuperLampDetailPresenter by lazy { SuperLampDetailPresenter() }
    /**
     * Backing list shared with LampAdapter, which initView hands it to; requestLampDetailFinish
     * refills it in place.
     */
    private val lampList = ArrayList<LampDetailData>()
    /**
     * Backing list for whichever pay adapter is attached; updatePayList clears and refills it.
     */
    private val payList = ArrayList<LampDetailPay>()
    /**
     * Filled in initData from online parameters and shown by refreshVipText, which picks vipMsg
     * for non-VIP users and vipPrice for VIP users.
     */
    private var vipMsg: String = ""
    private var vipPrice: String = ""

    /**
     * Lamp to open on; requestLampDetailFinish matches it against lamp_id and updatePayList pairs
     * it with autoStartBuyId.
     */
    internal var lampId: String = ""
    internal var listId: String = ""
    private var autoStartBuyId: String = ""

    override fun getPresenters(): List<Any> = arrayListOf(mPresenter)

    override fun getLayoutId(): Int = R.layout.lj_md_activity_super_lamp_detail

    /**
     * The request in refreshData sends lampId and listId, so initView must already have read them
     * from the intent.
     */
    override fun initData() {
        refreshData()
        startLampAnimations()

        // The resource string is passed as the lookup default and also used again by the elvis
        // fallback in case the lookup returns null.
        vipMsg = OnlineParamManager.getInstance()
            .getKey(this, "mingdeng_vip_dialog_msg", getStringForResExt(R.string.lj_md_vip_no_login_tip))
            ?: getStringForResExt(R.string.lj_md_vip_no_login_tip)
        vipPrice = OnlineParamManager.getInstance()
            .getKey(this, "mingdeng_vip_dialog_price", getStringForResExt(R.string.lj_md_vip_login_tip))
            ?: getStringForResExt(R.string.lj_md_vip_login_tip)
        // The candle animation starts here but the view is hidden at once; showLamp later shows it
        // according to each lamp's is_show_candle.
        mPresenter.startCandleAnim(vIvLampCandle)
        vIvLampCandle.visibility = View.GONE
    }

    override fun initListener() {
        vIvResClose.dealClickExt {
            resBannerClosed = true
            vFlResBanner.visibility = View.GONE
        }

        vIvTopLeft.dealClickExt {
            onBackPressedSupport()
        }

        // The arrows step the pager by one page; the page callback then calls showLamp, and
        // updateArrowVisibility hides each arrow at its end of the list.
        vTvLampLeft.dealClickExt {
            vVp2Lamp.setCurrentItem(vVp2Lamp.currentItem - 1)
        }
        vTvLampRight.dealClickExt {
            vVp2Lamp.setCurrentItem(vVp2Lamp.currentItem + 1)
        }

        vLlVip.dealClickExt {
            EventTracker.onEvent("明灯_灯_VIP：v1024_qfmd_qingdengge_diandeng_VIP", vTvLampName.text.toString())
            //跳转VIP页
            LampConfig.getInstance().mdClickHandler?.goToVip(this, "1")
        }

        vClLightOn.dealClickExt {
            // Stops when no lamps are loaded yet or the pager index runs past the list.
            if (lampList.size <= vVp2Lamp.currentItem) return@dealClickExt
            // The selected index is read from whichever adapter type is attached and is 0 if
            // neither is; it indexes the current lamp's pays, the same list updatePayList showed.
            val clickPosition = (vRvChoosePay.adapter as? LampPayAdapter)?.mChoosePosition
                ?: (vRvChoosePay.adapter as? LampPayNewYearAdapter)?.mChoosePosition ?: 0
            val lampDetailPays = lampList[vVp2Lamp.currentItem].pays
            if (lampDetailPays.isNullOrEmpty()) return@dealClickExt
            // The third argument is true when the lamp's wish is null or has no list_id, and the
            // fourth passes that list_id through.
            val payLampData = PayLampData(
                lampList[vVp2Lamp.currentItem].lamp_id,
                lampDetailPays[clickPosition],
                lampList[vVp2Lamp.currentItem].wish?.list_id.isNullOrEmpty(),
                lampList[vVp2Lamp.currentItem].wish?.list_id
            )
            EventTracker.onEvent("明灯_灯_前往点灯：v1024_qfmd_qingdengge_diandeng_diandeng", lampList[vVp2Lamp.currentItem].name)
            mPresenter.payLamp(payLampData)
        }

        vVp2Lamp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A skipped callback clears the flag, so only the first page change after a
                // programmatic jump is ignored.
                if (!ignorePageCallback) {
                    showLamp(position)
                } else {
                    ignorePageCallback = false
                }
            }
        })
    }

    override fun initView() {
        lampId = intent.getStringExtra("lamp") ?: ""
        listId = intent.getStringExtra("list_id") ?: ""
        autoStartBuy = intent.getBooleanExtra("auto_start_buy", false)
        autoStartBuyId = intent.getStringExtra("auto_start_buy_id") ?: ""

        vVp2Lamp.adapter = LampAdapter(this, lampList)
        // The initial 4 columns are a placeholder; updatePayList resets the span count to the
        // number of options.
        vRvChoosePay.layoutManager = GridLayoutManager(this, 4)
        vRvChoosePay.adapter = LampPayAdapter(this, payList)
    }

    override fun onBackPressedSupport() {
        // Back navigation goes through only when the presenter allows it; otherwise the press is
        // swallowed.
        if (mPresenter.isCanBack()) {
            super.onBackPressedSupport()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the particle view that startShapeFlow fills.
        vShapeFlowView.reset()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the VIP texts update after returning from the VIP page.
        refreshVipText()
    }

    private fun refreshVipText() {
        if (LoginManage.isVip()) {
            vTvVipText.text = vipPrice
            vTvVipBtn.text = getStringForResExt(R.string.lj_base_vip_center)
        } else {
            vTvVipText.text = vipMsg
            vTvVipBtn.text = getStringForResExt(R.string.lj_base_belcome_vip)
        }
    }

    private fun startLampAnimations() {
        mPresenter.doLightAnim(vIvLampLight)
        mPresenter.doResAnim(vIvSuspend1)
        mPresenter.doResAnim(vIvSuspend2)
        mPresenter.doResAnim(vIvSuspend3)
        mPresenter.doResAnim(vIvSuspend4)
    }

    //更新支付列表
    private fun updatePayList(payList: List<LampDetailPay>) {
        // The last option marked default wins; with no default and no auto-buy match the first
        // option is chosen.
        var choosePosition = 0
        payList.forEachIndexed { index, pay ->
            if (pay.default_pay=="true") choosePosition = index
        }
        payList.forEachIndexed { index, pay ->
            if (lampId==pay.lamp_id&&autoStartBuyId==pay.id) choosePosition = index
        }

        // Copies into the field, which the attached adapters read; the parameter shadows the
        // field, so this.payList is the field here.
        this.payList.clear()
        this.payList.addAll(payList)


        (vRvChoosePay.layoutManager as? GridLayoutManager)?.let {
            // One column per option, e.g. 3 options give 3 columns; an empty list keeps the old
            // count because GridLayoutManager rejects a span count below 1.
            if (it.spanCount != this.payList.size && this.payList.isNotEmpty()) {
                it.spanCount = this.payList.size
            }
        }

        // Exactly two options use LampPayNewYearAdapter and any other count uses LampPayAdapter;
        // an adapter of the right type is reused, otherwise a new one replaces the current
        // adapter.
        if (this.payList.size == 2) {
            (vRvChoosePay.adapter as? LampPayNewYearAdapter)?.let {
                it.mChoosePosition = choosePosition
                it.upData(this.payList)
            }
                ?: run {
                    vRvChoosePay.adapter =
                        LampPayNewYearAdapter(this, this.payList,choosePosition)
                }
        } else {
            (vRvChoosePay.adapter as? LampPayAdapter)?.let {
                it.mChoosePosition = choosePosition
                it.upData(this.payList)
            }
                ?: run {
                    vRvChoosePay.adapter =
                        LampPayAdapter(this, this.payList, choosePosition)
                }
        }

        //处理单行/多行的点击回调
        (vRvChoosePay.adapter as? LampPayNewYearAdapter)
            ?.setAdapterItemOnClickListener { _, position ->
                (vRvChoosePay.adapter as? LampPayNewYearAdapter)?.let {
                    // The two-option layout tracks positions 0 and 1 as the 30-day and 1-year
                    // events.
                    when (position) {
                        0 -> EventTracker.onEvent("明灯_灯_30天：v1024_qfmd_qingdengge_diandeng_30", vTvLampName.text.toString())
                        1 -> EventTracker.onEvent("明灯_灯_1年：v1024_qfmd_qingdengge_diandeng_1y", vTvLampName.text.toString())

                    }
                    // After marking the row as checked, the particle count and the lamp images
                    // follow the tapped option, the same steps the initial selection runs below.
                    it.checkPosition(position)

                    startShapeFlow(position+1)
                    bindPayImages(it.list[position])
                }
            }

        (vRvChoosePay.adapter as? LampPayAdapter)
            ?.setAdapterItemOnClickListener { _, position ->
                (vRvChoosePay.adapter as? LampPayAdapter)?.let {
                    // The grid layout tracks positions 0 to 3 as 30 days, 90 days, 1 year and 3
                    // years; other positions send no event.
                    when (position) {
                        0 -> EventTracker.onEvent("明灯_灯_30天：v1024_qfmd_qingdengge_diandeng_30", vTvLampName.text.toString())
                        1 -> EventTracker.onEvent("明灯_灯_90天：v1024_qfmd_qingdengge_diandeng_90", vTvLampName.text.toString())
                        2 -> EventTracker.onEvent("明灯_灯_1年：v1024_qfmd_qingdengge_diandeng_1y", vTvLampName.text.toString())
                        3 -> EventTracker.onEvent("明灯_灯_3年：v1024_qfmd_qingdengge_diandeng_3y", vTvLampName.text.toString())

                    }
                    it.checkPosition(position)

                    startShapeFlow(position+1)
                    bindPayImages(it.list[position])
                }
            }

        //处理初始化的时候的数据变化
        if (payList.isNotEmpty()) {
            // Applies the chosen option to the particles and images once, as a tap would.
            startShapeFlow(choosePosition+1)
            bindPayImages(payList[choosePosition])
        }
    }

    /**
     * Loads the lamp, light effect and buy-bar images for an option; the light view falls back to
     * the default drawable.
     */
    fun bindPayImages(pay: LampDetailPay) {
        ImageLoader2.getInstance().loadUrlImage(this, pay.lamp_image, vIvIntroLamp, 0)
        ImageLoader2.getInstance()
            .loadUrlImage(this, pay.light_effect_image, vIvLampLight, R.drawable.lj_md_default_light)
        ImageLoader2.getInstance().loadUrlImage(this, pay.buy_bar, vIvActivityBanner, 0)

        // An empty background URL keeps the previous background.
        if (!pay.background_image.isNullOrEmpty()) {
            ImageLoader2.getInstance().loadUrlImage(this, pay.background_image, vIvLampBg, 0)
        }
    }

    /**
     * Builds size * 20 + 10 dot particles, e.g. size 1 gives 30 and size 4 gives 90, each with a
     * random value in [0, 60).
     */
    private fun startShapeFlow(size: Int) {
        val shapeEntity = vShapeFlowView.shapeEntity
        shapeEntity?.clear()
        val list = java.util.ArrayList<Particle>()
        for (i in 0 until size * 20 + 10) {
            list.add(DotParticle(Math.random() * 60, 0.3f, vShapeFlowView))
        }
        // The new list is installed and started only when the view already holds an entity list.
        if (shapeEntity != null) {
            vShapeFlowView.shapeEntity = list
            vShapeFlowView.start()
        }
    }

    /**
     * The right arrow hides at the last index and the left one at index 0 or below. With an empty
     * list, size - 1 is -1, so the right arrow hides for every position of -1 or more.
     */
    fun updateArrowVisibility(position: Int) {
        if (position >= lampList.size - 1) vTvLampRight.visibility = View.GONE
        else vTvLampRight.visibility = View.VISIBLE
        if (position <= 0) vTvLampLeft.visibility = View.GONE
        else vTvLampLeft.visibility = View.VISIBLE
    }

    /**
     * Fills every section for the lamp at position and finally refreshes its pay options. It is
     * called from the page callback and from requestLampDetailFinish, and the arrows update before
     * the bounds check, so they update even for an invalid position.
     */
    @SuppressLint("SetTextI18n")
    fun showLamp(position: Int) {
        //处理左右点击
        updateArrowVisibility(position)

        //判断下标与数据长度
        if (lampList.size <= position || position < 0) return
        //初始化相关的数据
        val data = lampList[position]
        vTvTopTitle.text = data.name
        vTvLampName.text = data.name
        vTvIntro1Title.text = data.profile
        vTvIntro1.text = data.desc
        vTvIntro1Effect.text = data.effect
        vTvIntro1Apply.text = data.target

        //处理效果图
        if (!data.detail_image.isNullOrEmpty()) {
            vIvIntroRes.visibility = View.VISIBLE
            ImageLoader2.getInstance().loadUrlImage(this, data.detail_image, vIvIntroRes, 0)
        } else vIvIntroRes.visibility = View.GONE

        //处理3D文字悬浮的Luck
        vIvSuspend1.visibility = View.GONE
        vIvSuspend2.visibility = View.GONE
        vIvSuspend3.visibility = View.GONE
        vIvSuspend4.visibility = View.GONE
        // Only the first four labels get a view, and labels with an empty icon leave their view
        // hidden; each click handler is bound again here so it refers to the current lamp.
        data.label?.forEachIndexed { index, label ->
            if (label.label_icon.isNullOrEmpty()) return@forEachIndexed
            when (index) {
                0 -> {
                    vIvSuspend1.visibility = View.VISIBLE
                    ImageLoader2.getInstance().loadUrlImage(this, label.label_icon, vIvSuspend1, 0)
                    //如果有3D文字悬浮
                    vIvSuspend1.dealClickExt {
                        LabelClickOne(data, label, this@SuperLampDetailActivity).invoke(vIvSuspend1)
                    }
                }
                1 -> {
                    vIvSuspend2.visibility = View.VISIBLE
                    ImageLoader2.getInstance().loadUrlImage(this, label.label_icon, vIvSuspend2, 0)
                    //如果有3D文字悬浮
                    vIvSuspend2.dealClickExt {
                        LabelClickTwo(data, label, this@SuperLampDetailActivity).invoke(vIvSuspend2)
                    }
                }
                2 -> {
                    vIvSuspend3.visibility = View.VISIBLE
                    ImageLoader2.getInstance().loadUrlImage(this, label.label_icon, vIvSuspend3, 0)
                    //如果有3D文字悬浮
                    vIvSuspend3.dealClickExt {
                        LabelClickThree(data, label, this@SuperLampDetailActivity).invoke(vIvSuspend3)
                    }
                }
                3 -> {
                    vIvSuspend4.visibility = View.VISIBLE
                    ImageLoader2.getInstance().loadUrlImage(this, label.label_icon, vIvSuspend4, 0)
                    //如果有3D文字悬浮
                    vIvSuspend4.dealClickExt {
                        LabelClickFour(data, label, this@SuperLampDetailActivity).invoke(vIvSuspend4)
                    }
                }
            }
        }

        //处理购买描述
        if (!data.buy_desc.isNullOrEmpty()) {
            vClIntro2.visibility = View.VISIBLE
            vTvIntro2Title?.text = data.buy_profile
            vTvIntro2?.text = data.buy_desc
        } else
            vClIntro2.visibility = View.GONE

        //先隐藏banner
        vFlResBanner.visibility = View.GONE
        vIvActivityBanner.visibility = View.GONE
        vLlCountTime.visibility = View.GONE

        // Statuses "1" and "-1" show the add-oil text and the resource banner, but "-1" always
        // hides the candle; any other status shows the go-light text and either the activity
        // banner or a countdown.
        when (data.buy_status) {
            //已经点过的
            "1" -> {
                if (data.is_show_candle == "1") vIvLampCandle.visibility = View.VISIBLE
                else vIvLampCandle.visibility = View.GONE

                vTvLightOn.text = getStringForResExt(R.string.md_tianjia_dengyou)
                // The banner is shown unless the user closed it, then hidden again when the lamp
                // has no advert.
                if (!resBannerClosed) vFlResBanner.visibility = View.VISIBLE

                if (!data.advert.isNullOrEmpty()) {
                    ImageLoader2.getInstance().loadUrlImage(
                        this,
                        data.advert?.get(0)?.image,
                        vIvResBanner,
                        0
                    )
                    // Opens the first advert's detail_url through mdClickHandler, which must be
                    // set by the time this is tapped.
                    vIvResBanner.dealClickExt {
                        //url 点击跳转
                        LampConfig.getInstance().mdClickHandler!!.openUrl(
                            this,
                            data.advert!![0].detail_url
                        )
                    }
                } else vFlResBanner.visibility = View.GONE
            }
            "-1" -> {
                vIvLampCandle.visibility = View.GONE

                vTvLightOn.text = getStringForResExt(R.string.md_tianjia_dengyou)
                if (!resBannerClosed) vFlResBanner.visibility = View.VISIBLE

                if (!data.advert.isNullOrEmpty()) {
                    ImageLoader2.getInstance().loadUrlImage(
                        this,
                        data.advert?.get(0)?.image,
                        vIvResBanner,
                        0
                    )
                    vIvResBanner.dealClickExt {
                        //url 点击跳转
                        LampConfig.getInstance().mdClickHandler!!.openUrl(
                            this,
                            data.advert!![0].detail_url
                        )
                    }
                } else vFlResBanner.visibility = View.GONE
            }
            // 可点灯
            else -> {
                if (data.is_show_candle == "1") vIvLampCandle.visibility = View.VISIBLE
                else vIvLampCandle.visibility = View.GONE

                vTvLightOn.text = getStringForResExt(R.string.md_qianwang_diandeng)
                //处理活动图片的显示状态
                data.pays?.let { pays ->
                    if (pays.size == 2) {
                        vIvActivityBanner.visibility = View.VISIBLE
                    } else {
                        data.good_time?.toLongOrNull()?.let {
                            if (it > 0) {
                                vLlCountTime.visibility = View.VISIBLE
                                mPresenter.startGodCountTime(it * 1000)
                                vTvCountTimeTitle.text =
                                    getStringForResExt(R.string.lj_md_count_time, data.good_day)
                            }
                        }
                    }
                }
            }
        }

        // Bound on each call so both dialogs receive the lamp now on screen.
        vIvLampWish.dealClickExt {
            mPresenter.showWishDialog(data)
        }

        vTvTopRight.dealClickExt {
            mPresenter.showEffectDialog(data)
        }

        //这个灯的许愿信息，是每个灯独有的
        if (data.wish?.list_id.isNullOrEmpty()) {
            vIvLampWish.visibility = View.GONE
            vTvLampWishName.visibility = View.GONE
            vTvLampWishBirthday.visibility = View.GONE
        } else {
            vTvLampWishName.visibility = View.VISIBLE
            vTvLampWishBirthday.visibility = View.VISIBLE
            vIvLampWish.visibility = View.VISIBLE
            vTvLampWishName.text =
                getStringForResExt(R.string.lj_md_format_wish_name, data.wish?.wish_bless)
            vTvLampWishBirthday.text = data.wish?.wish_birthday

            //处理许愿文案的显示
            if (!data.wish?.wish_content.isNullOrEmpty()) {
                // The edit icon at the end of the name is shown only while the wish content is
                // empty.
                vTvLampWishName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, null, null
                )
            } else {
                vTvLampWishName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    getDrawableForResExt(R.drawable.qfmd_icon_edit_wish)
                )
            }

            //处理生日时间的显示
            if (!data.wish?.wish_birthday.isNullOrEmpty()) {
                // The birthday is read as epoch seconds and replaced by a lunar date plus a
                // time-of-day string; a non-numeric value leaves the raw text set above.
                data.wish?.wish_birthday?.toLongOrNull()?.let {
                    val birCalendar = Calendar.getInstance()
                    birCalendar.timeInMillis = it * 1000
                    val lunarDate = LunarCalendarConverter.solarToLundar(LunarCalendarConverter.getDatePart(birCalendar))
                    vTvLampWishBirthday.text =
                        Lunar.getLunarDateString(this, lunarDate) + Lunar.getLunarTimeStringZaowan(
                            this,
                            birCalendar.get(Calendar.HOUR_OF_DAY),
                            true
                        )
                }
            }

            vTvLampWishName.dealClickExt {
                WishClickListener(data, this).invoke(vTvLampWishName)
            }
        }

        //处理倒计时的文字显示
        data.end_time?.toLongOrNull()?.let {
            if (it == -1L) {
                vTvLightOnCount.visibility = View.GONE
            } else {
                vTvLightOnCount.visibility = View.VISIBLE
                mPresenter.startDownCountTime(it * 1000)
            }
        }


        // A null pays list leaves the previous lamp's options in the grid.
        data.pays?.let {
            updatePayList(it)
            return
        }
    }

    /**
     * A null list means failure and shows errorMsg; an empty list leaves the screen unchanged.
     */
    override fun requestLampDetailFinish(
        mData: List<LampDetailData>?,
        errorMsg: String?
    ) {
        if (mData == null) {
            showToastExt(errorMsg)
            return
        }
        if (mData.isEmpty()) return
        lampList.clear()
        lampList.addAll(mData)
        (vVp2Lamp.adapter as? LampAdapter)?.upData(lampList)

        //初始化选择灯的下标值
        var clickIndex = 0
        // The last lamp whose lamp_id equals lampId is opened; with no match the first lamp is.
        lampList.forEachIndexed { index, data ->
            if (lampId == data.lamp_id) clickIndex = index
        }

        //这里数据已经获取到了
        ignorePageCallback = vVp2Lamp.currentItem != clickIndex
        // Example: pager at 0 and clickIndex 2 sets the flag, so the callback from this jump is
        // swallowed and showLamp(2) runs once below; when the pager is already at clickIndex no
        // callback is expected and the flag stays false.
        vVp2Lamp.setCurrentItem(clickIndex, false)
        showLamp(clickIndex)
        // The swipe hint and the image request happen only when there is more than one lamp, and
        // the hint is skipped during auto-buy.
        if(lampList.size>1){
            if (!autoStartBuy) {
                showToastExt(R.string.lj_md_scroll_change_sx)
            }

            mPresenter.requestImageData(lampList)
        }

        //需要自动购买时，直接触发点灯
        if (autoStartBuy) {
            // Runs the light-on handler with the option updatePayList preselected, which is the
            // one matching autoStartBuyId when present.
            vClLightOn.performClick()
        }
    }

    /**
     * Shows the remaining time until downTime inside the formatted end string; type is not used.
     */
    override fun refreshDownCountTime(type: Int, downTime: Long) {
        vTvLightOnCount.text =
            getStringForResExt(R.string.lj_md_format_count_end, DateUtil.getEndTimeForNow(downTime))
    }

    override fun refreshGodCountTime(type: Int, downTime: Long) {
        // Fills the countdown row that showLamp shows for lamps with a positive good_time.
        vTvCountTime.text = DateUtil.getEndTimeForNow(downTime)
    }

    /**
     * Shows the loading state and requests the detail for lampId and listId;
     * requestLampDetailFinish handles the loaded list.
     */
    override fun refreshData() {
        showLoading()
        mPresenter.requestLampDetail(lampId, listId)
    }
}
