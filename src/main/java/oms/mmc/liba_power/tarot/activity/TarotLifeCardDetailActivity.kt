/*
 * Shows a tarot card detail screen for one of two card kinds, chosen by an int extra that
 * startActivity puts in the intent. onBindingReady wires the observers, reads the card kind, sets
 * the title and starts the first load through refreshData. refreshData shows a loading state and
 * asks the view model for data. When mNetStatusLiveData reports 1, the title text in
 * mShengRiLiveData is uploaded as a history record tagged by card kind and the content is shown;
 * any other value shows the error view. A broadcast receiver registered in initListener refreshes
 * the user view and is unregistered in onDestroy.
 */
package oms.mmc.liba_power.tarot.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding2.TarotLifeCardDetailBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.viewmodel.TarotLifeCardViewModel

class TarotLifeCardDetailActivity : BaseLazyFragment<TarotLifeCardDetailBinding>() {

    companion object {
        val INTENT_STRING_CARDID = "intent_int_type"
        val CARD_TYPE_RG = 1
        val CARD_TUPE_LH = 2   // 灵魂的牌

        /**
         * Any int is passed through unchecked; the screen treats every value other than
         * CARD_TYPE_RG as the CARD_TUPE_LH kind.
         */
        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, TarotLifeCardDetailActivity::class.java)
            intent.putExtra(INTENT_STRING_CARDID, type)
            context.startActivity(intent)
        }
    }

    override fun initView() {

    }

    private var receiver: BroadcastReceiver? = null

    private var cardType: Int = CARD_TYPE_RG

    val viewModel by viewModels<TarotLifeCardViewModel>()

    override fun getBindConfig(): ItemConfig {
        // Gives the view model a reference to this screen before the binding config is built
        // around it.
        viewModel.activity = this
        return ItemConfig(viewModel)
    }

    private fun initListener() {

        viewModel.mShengRiLiveData.observe(this) {
            // Joins every dec entry with no separator, so ["a","b"] gives "ab"; a null or empty
            // list leaves the current text unchanged.
            it?.analysesContent?.dec?.let { listDec ->
                if (listDec.size > 0) {
                    val sb = StringBuilder()
                    listDec.forEach { fortuneDec ->
                        sb.append(fortuneDec)
                    }
                    viewBinding.vTvPaiContent.setText(sb.toString())
                }
            }
        }

        // Both the error click and the retry click reload through refreshData.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            refreshData()
        }, {
            refreshData()
        })
        viewModel.mNetStatusLiveData.observe(this) {
            "it ${it}"
            // 1 means the request succeeded
            if (it == 1) {
                // cardType is read when the status arrives, not when the observer is registered,
                // so it holds the value set in onBindingReady.
                if (cardType == CARD_TYPE_RG) {
                    // The upload is skipped when the value or its title text is null, but the
                    // content view is still shown.
                    viewModel.mShengRiLiveData.value?.titleContent?.dec?.let { dec ->
                        VipManage.upLoadHistoryRecord(
                            this,
                            LJUserManage.getDefaultUserRecord(),
                            6,
                            "2###1",
                            R.string.lj_tarot_personality_card.getStringForResExt(),
                            dec
                        )
                    }
                } else {
                    viewModel.mShengRiLiveData.value?.titleContent?.dec?.let { dec ->
                        VipManage.upLoadHistoryRecord(
                            this,
                            LJUserManage.getDefaultUserRecord(),
                            6,
                            "2###2",
                            R.string.lj_tarot_linghun_card.getStringForResExt(),
                            dec
                        )
                    }
                }
                viewBinding.vBaseLoadView.showContent()
            } else {
                viewBinding.vBaseLoadView.showError()
            }
        }
        // Reloads the user view when the listed action is broadcast; the returned receiver is kept
        // so onDestroy can unregister it.
        receiver = LJUserManage.registerBRWithChangeRecord(
            appContext,
            { context, intent, changed ->
                viewBinding.vMultipleUserView.refreshData(14)
            },
            arrayListOf("lj_action_vip_status_change")
        )
    }


    override fun onBindingReady() {
        super.onBindingReady()
        initListener()
        // A missing extra falls back to 1, which is CARD_TYPE_RG; this must run before refreshData
        // because requestData takes cardType.
        cardType = intent.getIntExtra(INTENT_STRING_CARDID, 1)
        if (cardType == CARD_TYPE_RG) {
            viewBinding.vBaseTopView.setTitle(getString(R.string.lj_tarot_personality_card))
        } else {
            viewBinding.vBaseTopView.setTitle(getString(R.string.lj_tarot_linghun_card))
        }
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the stored receiver, which is still null if initListener never ran.
        SuperIntentManage.unRegisterBroadcastReceiver(this, receiver)
    }

    override fun setupViewBinding(): TarotLifeCardDetailBinding {
        return TarotLifeCardDetailBinding.inflate(layoutInflater)
    }

    fun refreshData() {
        viewBinding.vBaseLoadView.showLoading()
        viewBinding.vMultipleUserView.refreshData(14)
        viewModel.requestData(cardType)
    }

}
