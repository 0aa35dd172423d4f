/*
 * Shows the meaning details of one tarot card. The launching intent carries a card id and an image
 * address. The image goes straight into the view model, and the id drives the detail request. A
 * load view switches between loading, content and error as the view model reports the network
 * result. A broadcast receiver refreshes the multi-user header when the membership status changes.
 */
package oms.mmc.liba_power.tarot.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding2.TarotMeanDetailBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.viewmodel.TarotMeanDetailViewModel
import statusbar.StatusBarHelper

/**
 * 塔罗牌意思的详情。
 *
 */
class TarotMeanDetailActivity : BaseBindingActivity<TarotMeanDetailBinding>() {

    private var cardId: String? = null
    private var broadcastReceiver: BroadcastReceiver? = null

    // 初始化viewModel
    private val viewModel: TarotMeanDetailViewModel by viewModels()

    // 初始化点击重试、网络状态与会员状态变化的监听。
    private fun initListener() {
        // Both the error tap and the retry tap re-run refreshData, so either one shows loading
        // again and repeats the request.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ refreshData() }, { refreshData() })

        viewModel.mNetLiveData.observe(this) {
            // Only the value 1 shows the content; any other value, null included, shows the error
            // view.
            if (it == 1) {
                viewBinding.vBaseLoadView.showContent()
            } else {
                viewBinding.vBaseLoadView.showError()
            }
        }

        // The receiver is kept in a field so that onDestroy can unregister it. It refreshes the
        // header with the same argument, 14, that initView uses.
        broadcastReceiver = LJUserManage.registerBRWithChangeRecord(this, { _, _, _ ->
            findViewById<MultipleUserView>(R.id.mMultipleUserView).refreshData(14)
        }, arrayListOf("lj_action_vip_status_change"))
    }

    override fun getBindConfig(): ItemConfig {
        viewModel.activity = this
        // 拿到bundle数据。
        cardId = intent.getStringExtra(INTENT_STRING_CARDID)
        // A missing image extra puts null into liveCardImg.
        viewModel.liveCardImg.value = intent.getStringExtra(INTENT_STRING_CARDIMG)

        return ItemConfig(viewModel)
    }

    override fun initView() {
        StatusBarHelper.setDarkMode(this)
        StatusBarHelper.setTranslucent(this)
        viewModel.setAdapter(viewBinding.vRecyvlerView)

        // 更新多用户头部
        findViewById<MultipleUserView>(R.id.mMultipleUserView).refreshData(14)
    }

    override fun onBindingReady() {
        super.onBindingReady()

        initListener()

        refreshData()
    }

    override fun setupViewBinding(): TarotMeanDetailBinding {
        return TarotMeanDetailBinding.inflate(layoutInflater)
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        findViewById<BaseLoadView>(R.id.vBaseLoadView).showLoading()

        // Without a card id no request is sent, so the load view stays in its loading state.
        cardId?.run {
            viewModel.requestToratMeanDetail(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the receiver that was registered in initListener.
        SuperIntentManage.unRegisterBroadcastReceiver(this, broadcastReceiver)
    }

    companion object {

        // 塔罗牌id
        val INTENT_STRING_CARDID = "intent_string_cardid"

        // 塔罗牌图片地址。
        val INTENT_STRING_CARDIMG = "intent_string_cardimg"

        /**
         * @param cardId 塔罗牌id
         * @param cardImg 塔罗牌图片
         */
        fun startActivity(context: Context, cardId: String, cardImg: String?) {
            // The extras use the same keys that getBindConfig reads back, and cardImg may be null.
            val intent = Intent(context, TarotMeanDetailActivity::class.java)
            intent.putExtra(INTENT_STRING_CARDID, cardId)
            intent.putExtra(INTENT_STRING_CARDIMG, cardImg)
            context.startActivity(intent)
        }
    }


}
