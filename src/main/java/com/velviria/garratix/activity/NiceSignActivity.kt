/*
 * Runs a daily fortune-stick screen with three stick tubes: type 0 is always open, and types 1 and
 * 2 unlock only after payment. The presenter reports paid status through requestOrderResult and
 * plays the shake animation through doSign, which is closed out by doSignFinish. The activity's
 * own fields currentType, isPaidGuanGong, isPaidHdx and signing decide what the go button does and
 * which artwork shows. Tapping go on a locked tube starts a purchase through BaZiProducts, and
 * onActivityResult then sets the matching paid flag and redraws. When launched with data "1" and
 * nothing paid, finish is intercepted once by a reward dialog.
 */
package com.velviria.garratix.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.PayPointModel
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.velviria.garratix.R

import shared.json.core.ProductParameters
import shared.pay.api.DataCallback
import shared.pay.api.request.OrderRequest

import kotlin.random.Random

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

import app.login.MsgHandler
import shared.module.sign.dialog.GuideDialog
import shared.module.sign.dialog.GuideRewardDialog
import shared.module.sign.contract.SignPresenter
import shared.module.sign.contract.SignView
import shared.module.sign.contract.impl.SignPresenterImpl

import platform.base.module.core.mvp.BaseMvpActivity
import platform.base.module.core.pay.helper.BaZiProducts
import platform.base.module.core.pay.helper.BaziViewCallback
import platform.base.module.core.util.StatisticsUtil
import platform.base.module.core.util.ThreadPoolManage
import platform.base.module.core.util.NumberUtil
import platform.base.utils.DensityUtil
import platform.base.utils.Logger
import platform.base.utils.OnCouponClickListener
import platform.base.utils.StringUtils
import platform.base.utils.PreferenceUtil
import platform.base.payment.PayActivityProvider

/**
 * 每日灵签
 */
class NiceSignActivity : BaseMvpActivity<SignView, SignPresenter>(), SignView, PayActivityProvider{
    //是否显示dialog引导
    private var showGuideOnExit = false
    //是否正在签卦
    private var signing = false
    private var currentType = 0 // 0：观音，1：关公，2：黄大仙
    /**
     * Set by requestOrderResult and by a successful payment while tube 1 is selected; read by
     * refreshLockViews, performSign and finish.
     */
    private var isPaidGuanGong = false
    /**
     * Same role as isPaidGuanGong, but for tube 2.
     */
    private var isPaidHdx = false
    /**
     * Holds the "data" intent extra; only the value "1" changes behaviour, by arming
     * showGuideOnExit.
     */
    private var dataFlag = ""
    /**
     * Seeded with the current time, so each launch draws a different sequence of stick numbers.
     */
    private val random = Random(System.currentTimeMillis())
    private var signCount = 1 // 签号（默认第1签，摇出后更新）

    /**
     * Shared by the four views registered in initListener and dispatched by view id.
     */
    private val clickListener = object : OnCouponClickListener(){
        override fun onViewClick(v: View?) {
            when(v?.id){
                R.id.vTvGo -> {
                    performSign()
                }
                R.id.vLlGy -> {
                    StatisticsUtil.onEvent("灵签_切换观音灵签：v1024_qian_guanyin")
                    switchType(0)
                }
                R.id.vLlGg -> {
                    StatisticsUtil.onEvent("灵签_切换关公灵签：v1024_qian_guangong")
                    switchType(1)
                }
                // 黄大仙 selects type 2.
                R.id.vLlHdx -> {
                    switchType(2)
                }
                else -> {}
            }
        }
    }

    /**
     * Logs the back event, then goes through onBackPressed, so leaving this way can still end in
     * the overridden finish and its exit dialog.
     */
    override fun setupBackButton(btnRight: Button?) {
        btnRight?.setOnClickListener {
            StatisticsUtil.onEvent("灵签_灵签返回：v1024_qian_back")
            onBackPressed()
        }
    }

    override fun setupTitle(vHideTitle: TextView?) {
        super.setupTitle(vHideTitle)
        vHideTitle?.text = "每日灵签"
    }

    override fun setupRightButton(btnRight: Button?) {
        super.setupRightButton(btnRight)
        btnRight?.visibility = View.VISIBLE
        btnRight?.text = "我的灵签"
        btnRight?.textSize = 14f
        btnRight?.setBackgroundResource(R.drawable.corner4_d1a671_stroke1_shape)
        btnRight?.setTextColor(Color.parseColor("#D1A671"))
        // Padding is given in dp and converted to pixels, in left, top, right, bottom order: 5, 6,
        // 6, 5.
        btnRight?.setPadding(DensityUtil.dipTopx(getBaseContext(), 5.0f), DensityUtil.dipTopx(getBaseContext(), 6.0f), DensityUtil.dipTopx(getBaseContext(), 6.0f), DensityUtil.dipTopx(getBaseContext(), 5.0f))
        btnRight?.setOnClickListener {
            StatisticsUtil.onEvent("灵签_查看我的签文：v1024_qian_my")
            val intent = Intent(this@NiceSignActivity, GarraTixListActivity::class.java)
            // SINGLE_TOP reuses the list screen instead of stacking a second copy when it is
            // already on top.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    override fun createPresenter(): SignPresenter {
        return SignPresenterImpl()
    }

    override fun createView(): SignView {
        return this
    }

    /**
     * Sleeps one second on a pooled thread so the UI thread is not blocked. It then restores the
     * go row on the UI thread, hides both animation views and clears signing, which lets tube
     * switching work again.
     */
    override fun doSignFinish() {
        val executorService = ThreadPoolManage.getInstance().cachedThreadPool
        executorService.execute {
            SystemClock.sleep(1000)
            ThreadPoolManage.runOnUiThread(this, Runnable {
                val vLlGo = findViewById<LinearLayout>(R.id.vLlGo)
                vLlGo.visibility = View.VISIBLE

                val vIvAnimQt = findViewById<ImageView>(R.id.vIvAnimQt)
                vIvAnimQt.visibility = View.GONE
                val vLLAnimQ = findViewById<LinearLayout>(R.id.vLlAnimQ)
                vLLAnimQ.visibility = View.GONE
                signing = false
            })
        }
    }

    private fun switchType(type: Int) {
        // Ignores switching while an animation is running, because the animation views would be
        // reskinned mid-shake.
        if (signing) return
        // requestOrderResult and payment success rely on this same-type path to redraw the lock
        // state without reloading any artwork.
        if (currentType == type) {
            // 已选中该符签时只刷新按钮和锁图
            refreshLockViews()
            return
        }
        currentType = type

        // 刷新锁定/解锁状态
        refreshLockViews()

        // Each branch reskins the same nine views: the bottom background, seven images and the
        // animation background. A type outside 0 to 2 changes only currentType and the lock views.
        when (currentType) {
            0 -> {
                val vLlBottom = findViewById<LinearLayout>(R.id.vLlBottom)
                vLlBottom.setBackgroundResource(R.drawable.dramevex_lq_guanyin_zhuozi)

                findViewById<ImageView>(R.id.vIvTop).setImageResource(R.drawable.dramevex_lq_guanyin_top)
                findViewById<ImageView>(R.id.vIvCenter).setImageResource(R.drawable.dramevex_lq_guanyin_center)
                findViewById<ImageView>(R.id.vIvHua).setImageResource(R.drawable.dramevex_lq_guanyin_hua)
                findViewById<ImageView>(R.id.vIvXiang).setImageResource(R.drawable.dramevex_lq_guanyin_xiang)
                findViewById<ImageView>(R.id.vIvQt).setImageResource(R.drawable.dramevex_lq_guanyin_qt)
                findViewById<ImageView>(R.id.vIvPing).setImageResource(R.drawable.dramevex_lq_guanyin_ping)
                findViewById<ImageView>(R.id.vIvAnimQt).setImageResource(R.drawable.dramevex_garratix_gy_main_qt)
                val vLlAnimQ = findViewById<LinearLayout>(R.id.vLlAnimQ)
                vLlAnimQ.setBackgroundResource(R.drawable.dramevex_garratix_gy_main_q)
            }
            1 -> {
                val vLlBottom = findViewById<LinearLayout>(R.id.vLlBottom)
                vLlBottom.setBackgroundResource(R.drawable.dramevex_lq_gg_zhuozi)

                findViewById<ImageView>(R.id.vIvTop).setImageResource(R.drawable.dramevex_lq_gg_top)
                findViewById<ImageView>(R.id.vIvCenter).setImageResource(R.drawable.dramevex_lq_gg_center)
                findViewById<ImageView>(R.id.vIvHua).setImageResource(R.drawable.dramevex_lq_gg_jz)
                findViewById<ImageView>(R.id.vIvXiang).setImageResource(R.drawable.dramevex_lq_gg_xiang)
                findViewById<ImageView>(R.id.vIvQt).setImageResource(R.drawable.dramevex_lq_gg_qt)
                findViewById<ImageView>(R.id.vIvPing).setImageResource(R.drawable.dramevex_lq_gg_ping)
                findViewById<ImageView>(R.id.vIvAnimQt).setImageResource(R.drawable.dramevex_garratix_gd_main_qt)
                val vLlAnimQ = findViewById<LinearLayout>(R.id.vLlAnimQ)
                vLlAnimQ.setBackgroundResource(R.drawable.dramevex_garratix_gd_main_q)
            }
            2 -> {
                val vLlBottom = findViewById<LinearLayout>(R.id.vLlBottom)
                vLlBottom.setBackgroundResource(R.drawable.dramevex_lq_hdx_zhuozi)

                findViewById<ImageView>(R.id.vIvTop).setImageResource(R.drawable.dramevex_lq_hdx_top)
                findViewById<ImageView>(R.id.vIvCenter).setImageResource(R.drawable.dramevex_lq_hdx_center)
                findViewById<ImageView>(R.id.vIvHua).setImageResource(R.drawable.dramevex_lq_hdx_jz)
                findViewById<ImageView>(R.id.vIvXiang).setImageResource(R.drawable.dramevex_lq_hdx_xiang)
                findViewById<ImageView>(R.id.vIvQt).setImageResource(R.drawable.dramevex_lq_hdx_qt)
                findViewById<ImageView>(R.id.vIvPing).setImageResource(R.drawable.dramevex_lq_hdx_ping)
                findViewById<ImageView>(R.id.vIvAnimQt).setImageResource(R.drawable.dramevex_garratix_hdx_main_qt)
                val vLlAnimQ = findViewById<LinearLayout>(R.id.vLlAnimQ)
                vLlAnimQ.setBackgroundResource(R.drawable.dramevex_garratix_hdx_main_q)
            }
        }
    }

    /**
     * 根据当前符签解锁状态刷新按钮和锁图
     */
    private fun refreshLockViews() {
        // Only the go button label depends on the selected tube; the lock icons below are set for
        // both paid tubes whatever is selected.
        when (currentType) {
            0 -> {
                // 观音永远免费开放
                val vTvGo = findViewById<TextView>(R.id.vTvGo)
                vTvGo.text =  getString(R.string.dramevex_lp_yaoqian)
            }
            1 -> {
                val vTvGo = findViewById<TextView>(R.id.vTvGo)
                if (!isPaidGuanGong) {
                    val lockTip = ""
                    vTvGo.text = getString(R.string.dramevex_lp_yaoqian_lock, lockTip)
                } else {
                    vTvGo.text = getString(R.string.dramevex_lp_yaoqian)
                }
            }
            2 -> {
                val vTvGo = findViewById<TextView>(R.id.vTvGo)
                if (!isPaidHdx) {
                    val lockTip = ""
                    vTvGo.text = getString(R.string.dramevex_lp_yaoqian_lock, lockTip)
                } else {
                    vTvGo.text = getString(R.string.dramevex_lp_yaoqian)
                }
            }
        }

        // 锁图
        if (isPaidGuanGong) {
            // Resource id 0 clears the ImageView, so an unlocked tube shows no lock overlay.
            findViewById<ImageView>(R.id.vIvGg).setImageResource(0)
        } else {
            findViewById<ImageView>(R.id.vIvGg).setImageResource(R.drawable.dramevex_lq_lock)
        }
        findViewById<ImageView>(R.id.vIvHdx).setImageResource(if (isPaidHdx) 0 else R.drawable.dramevex_lq_lock)
    }

    /**
     * 执行摇签
     * 解锁逻辑：
     * - 观音：永远免费
     * - 关公：支付后解锁
     * - 黄大仙：支付后解锁
     */
    @SuppressLint("SetTextI18n")
    private fun performSign(){
        // A locked tube starts a purchase and returns before any sign state changes, so the tap
        // only buys and does not shake.
        when (currentType) {
            1 -> {
                if (!isPaidGuanGong) {
                    StatisticsUtil.onEvent("灵签_解锁签筒：v1024_qian_jiesuo")
                    payProduct("100160058")
                    return
                }
                StatisticsUtil.onEvent("hw_v1023_qian_yaoqian","关公摇签")
            }
            2 -> {
                if (!isPaidHdx) {
                    StatisticsUtil.onEvent("hw_v1023_qian_yaoqian","黄大仙支付")
                    payProduct("100160059")
                    return
                }
                StatisticsUtil.onEvent("hw_v1023_qian_yaoqian","黄大仙摇签")
            }
            else -> {
                StatisticsUtil.onEvent("灵签_点击摇签：v1024_qian_yaoqian")
            }
        }
        // Set before the presenter call so switchType rejects clicks during the animation;
        // doSignFinish clears it.
        signing = true
        // nextInt(100) yields 0 to 99, so the stick number is 1 to 100. For example, a draw of 0
        // gives stick 1 and a draw of 99 gives stick 100.
        signCount = random.nextInt(100) + 1
        // The number is written as Chinese numerals inside the "第…签" label before the animation
        // starts.
        findViewById<TextView>(R.id.vTvSignCount).text = "第${NumberUtil.numberToChinese(signCount)}签"
        val presenter = getPresenter()
        if (null != presenter){
            val vIvAnimQt = findViewById<ImageView>(R.id.vIvAnimQt)
            val vLLAnimQ = findViewById<LinearLayout>(R.id.vLlAnimQ)
            val vLlGo = findViewById<LinearLayout>(R.id.vLlGo)
            // The presenter receives the three animated views plus the number and tube, so it can
            // pick the matching result.
            presenter.doSign(vIvAnimQt, vLLAnimQ, vLlGo, signCount, currentType)
        }
    }

    /**
     * 发起支付
     */
    private fun payProduct(productId: String) {
        // Builds a single-product order with empty ProductParameters. The payment outcome returns
        // through onActivityResult, not through this method.
        val products = PayParams.Products()
        products.id = productId
        products.parameters = ProductParameters()
        val productsList = listOf(products)
        val payParams = PayParams.genPayParams(activity, "10016", "tools", "user", RecordModel(), productsList)
        BaZiProducts.goPay(activity, payParams)
    }

    override fun getLayoutId(): Int {
        return R.layout.dramevex_activity_nice_sign
    }

    /**
     * Queries the server only while no "orderId" is stored. Writing either an order id or "NONE"
     * afterwards stops the query on later launches.
     */
    private fun getOrderId(){
        val uId = if (MsgHandler.getMsgHandler().isLogin) MsgHandler.getMsgHandler().userId else ""
        if (PreferenceUtil.get(this, "orderId", "").toString().isEmpty()){
            OrderRequest.reqOrders(activity, "order", StringUtils.getUUID(activity), uId, "", arrayOf("paid"), null, 1, 1000, object : DataCallback<ResultModel<PayOrderModel>>{
                override fun onCallBack(m: ResultModel<PayOrderModel>?) {
                    // A null response stores nothing, so the query repeats on the next launch.
                    if (m == null){
                        return
                    }
                    var orderId = false
                    for (element in m.list) {
                        if (element.products == null) {
                            continue
                        }
                        if (element.products.list.size == 0) {
                            continue
                        }
                        // Only the first product of each order is checked, and the first match
                        // ends the scan.
                        if ((element.products.list[0] as PayPointModel).id == "100160058") {
                            orderId = true
                            PreferenceUtil.put(this@NiceSignActivity, "orderId", element.orderId)
                            Logger.e("日志","订单获取成功:" + element.orderId)
                            break
                        }
                    }
                    if (!orderId){
                        PreferenceUtil.put(this@NiceSignActivity, "orderId", "NONE")
                    }
                }
            })
        }
    }

    override fun getPayActClass(): Class<*> {
        return NiceSignActivity::class.java
    }

    /**
     * Arms the exit dialog from the intent, shows loading and asks the presenter for paid status,
     * which comes back through requestOrderResult.
     */
    override fun initData() {
        getOrderId()
        val data = intent?.getStringExtra("data")
        if (data != null) {
            dataFlag = data
            if (dataFlag == "1") {
                showGuideOnExit = true
            }
        }
        showLoading(null)
        val presenter = getPresenter()
        if(null != presenter){
            presenter.requestOrder()
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.vTvGo).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.vLlGy).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.vLlGg).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.vLlHdx).setOnClickListener(clickListener)
    }

    override fun initView() {
        StatisticsUtil.onEvent("灵签_进入：v1024_qian")
        requestTopView(true)
        // currentType already starts at 0, so this takes the same-type early return and only
        // refreshes the button and the locks.
        switchType(0)
    }

    override fun loadDataFail() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The flag to set is chosen from currentType at result time, not from the purchased
        // product; a success while tube 0 is selected sets neither flag.
        BaZiProducts.handlePayResult(requestCode, resultCode, data, object : BaziViewCallback {
            override fun onSuccess(orderId: String?, extra: String?) {
                PreferenceUtil.put(this@NiceSignActivity, "orderId", orderId)
                showToast(getString(R.string.dramevex_pay_success))
                when (currentType) {
                    1 -> {
                        isPaidGuanGong = true
                    }
                    2 -> {
                        isPaidHdx = true
                    }
                    else -> {}
                }
                // Goes through the same-type path, so only the button label and locks change.
                switchType(currentType)
                showWeekGuide()
            }

            override fun onFail() {
                showToast(getString(R.string.dramevex_pay_fail))
            }
        })
    }

    /**
     * The first qualifying finish shows the dialog and clears the flag, so the next finish call
     * really closes the screen.
     */
    override fun finish() {
        if (showGuideOnExit && !isPaidGuanGong && !isPaidHdx) {
            showGuideDialog()
            showGuideOnExit = false
        } else {
            super.finish()
        }
    }

    /**
     * 显示付费引导弹窗，领取时按当前符签发起支付，观音时切到关公再支付
     */
    private fun showGuideDialog() {
        val guideRewardDialog = GuideRewardDialog(this)
        guideRewardDialog.setMOnGuideRewardListener(object : GuideRewardDialog.OnGuideRewardListener {
            override fun onClickClose() {
                guideRewardDialog.dismiss()
            }

            // Because onSuccess picks the flag from currentType, tube 0 is switched to tube 1
            // before buying its product; if tube 1 is already paid, nothing is bought.
            override fun onClickGet() {
                when (currentType) {
                    1 -> payProduct("100160058")
                    2 -> payProduct("100160059")
                    else -> {
                        if (!isPaidGuanGong) {
                            switchType(1)
                            payProduct("100160058")
                        }
                    }
                }
                guideRewardDialog.dismiss()
            }
        })
        guideRewardDialog.show()
    }

    /**
     * Overwrites both flags with the presenter's answer, then redraws through the same-type path
     * of switchType.
     */
    override fun requestOrderResult(isPaid: Boolean, aPaidHdx: Boolean) {
        isPaidGuanGong = isPaid
        isPaidHdx = aPaidHdx
        switchType(currentType)
    }

    /**
     * 检查登录后是否已过一周内
     */
    private fun showWeekGuide() {
        // The stored value is a millisecond timestamp, and 0L is used when the key is absent. With
        // the default, the elapsed time far exceeds a week, so no dialog shows.
        val loginFirstGoToLogin = PreferenceUtil.get(
            BaseLingJiApplication.getApp(),
            "sp_dramevex_login_first_is_go_to_login_DATE",
            0L
        ) as Long
        // 604800000 ms is 7 × 24 × 3600 × 1000, one week. An elapsed time exactly equal to it
        // still counts as within the week.
        if ((System.currentTimeMillis() - loginFirstGoToLogin) <= 604800000L) {
            val guideDialog = GuideDialog(this, 0)
            guideDialog.setMOnGuideRewardListener(GuideDialogCloseListener(guideDialog))
            guideDialog.show()
        }
    }

    /**
     * 引导弹窗关闭监听
     */
    private class GuideDialogCloseListener(private val dialog: GuideDialog) : GuideDialog.OnGuideRewardListener {
        override fun onClickClose() {
            dialog.dismiss()
        }

        override fun onClickGet() {
            dialog.dismiss()
        }
    }
}
