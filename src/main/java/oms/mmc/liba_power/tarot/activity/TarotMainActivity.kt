/*
 * Shows the tarot home screen and keeps it in step with its view model. When the binding is ready,
 * click listeners are attached and the first load runs. Each load moves the load view from loading
 * to content or to error, depending on the view model's callback. The card areas open the detail,
 * day, week and meaning screens. The profile entry and the top bar's end button log the same event
 * and open the same record module. A receiver registered for the VIP status change action reloads
 * the page, and onDestroy unregisters it.
 */
package oms.mmc.liba_power.tarot.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding2.TarotMainBinding2
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_power.tarot.viewmodel.TarotMainViewModel

/**
 * 塔罗运势-首页
 */
class TarotMainActivity : BaseBindingActivity<TarotMainBinding2>() {

    /**
     * Holds the receiver returned by the registration in initListener, so that onDestroy can
     * unregister it; it stays null until that registration runs.
     */
    private var vipStatusReceiver: BroadcastReceiver? = null

    companion object {
        fun startActivity(context: Context) {
            val starter = Intent(context, TarotMainActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Obtained lazily through viewModels(), so it is scoped to this activity and survives
     * configuration changes.
     */
    private val tarotViewModel: TarotMainViewModel by viewModels()

    /**
     * Builds a new ItemConfig on every call, and each call re-attaches this activity to the view
     * model, so the view model always points at the current activity instance.
     */
    override fun getBindConfig(): ItemConfig = ItemConfig(tarotViewModel.apply {
        setActivity(this@TarotMainActivity)
    })

    override fun setupViewBinding(): TarotMainBinding2 = TarotMainBinding2.inflate(layoutInflater)

    override fun initView() {
        // 沉浸透明标题栏
        setStatusBarColorExt(this, Color.TRANSPARENT)
    }


    /**
     * Listeners are attached before the first refreshData, so the load view's retry handler
     * already exists if that first load fails.
     */
    override fun onBindingReady() {
        super.onBindingReady()
        initListener()
        refreshData()
    }


    /**
     * Besides the click handlers, this registers the VIP status receiver; its callback ignores all
     * three arguments and reloads the whole page.
     */
    private fun initListener() {
        // Both the error action and the retry action rerun the full refresh, not just the failed
        // request.
        binding.vBaseLoadView.setClickErrorOrRetryListener({ refreshData() }, { refreshData() })

        // The left and right card areas open the same detail screen and differ only in the card
        // type constant they pass.
        binding.vLlKaPaiLeft.setOnClickListener {
            TarotLifeCardDetailActivity.startActivity(
                this,
                TarotLifeCardDetailActivity.CARD_TYPE_RG
            )
        }

        binding.vLlKaPaiRight.setOnClickListener {
            TarotLifeCardDetailActivity.startActivity(
                this,
                TarotLifeCardDetailActivity.CARD_TUPE_LH
            )
        }

        binding.vLlLuckPai.setOnClickListener {
            TaLuoDayResultActivity.startActivity(this)
        }

        binding.vLlYsPai.setOnClickListener {
            TaLuoWeekResultActivity.startActivity(this)
        }

        binding.vLlPaiYi.setOnClickListener {
            TarotMeanActivity.startActivity(this)
        }

        // This repeats the top bar's end-button handler below, with the same event name and module
        // action, so a change here should be mirrored there.
        binding.vFlChangeFile.setOnClickListener {
            EventTracker.clickEventForTarot("个人")
            SuperIntentManage.openModule(activity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
        }

        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                super.onClickEndOnePosition()
                EventTracker.clickEventForTarot("个人")
                SuperIntentManage.openModule(this@TarotMainActivity.activity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }

            override fun onClickStartPosition() {
                // The start button closes the screen instead of navigating elsewhere.
                finish()
            }
        })


        //vip状态改变的广播监听
        vipStatusReceiver = LJUserManage.registerBRWithChangeRecord(
            context,
            { _, _, _ ->
                //刷新数据
                refreshData()
            },
            arrayListOf("lj_action_vip_status_change")
        )
    }


    /**
     * This pairs with the registration in initListener; without it, the receiver could keep
     * calling refreshData after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(this, vipStatusReceiver)
    }


    fun refreshData() {
        binding.vBaseLoadView.showLoading()
        binding.vMultipleUserView.refreshData(14)
        // The callback's message is ignored; only the success flag decides between the content
        // state and the error state.
        tarotViewModel.requestHomeData{ success, message ->
            if (success) binding.vBaseLoadView.showContent()
            else binding.vBaseLoadView.showError()
        }
    }


}
