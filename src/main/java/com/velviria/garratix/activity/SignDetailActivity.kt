/*
 * Screen for choosing an entry from a list and drawing a sign, driven by SignDetailModel.
 * getBindConfig wires the adapter and the view model both ways: item taps go to checkCurGod, and
 * the view model reports the chosen index back through mChooseCallback. onBindingReady loads data
 * for the "type" extra and drives the load view, while onNewIntent reselects by that extra without
 * reloading. A VIP status receiver is registered in initView and released in onDestroy.
 */
package com.velviria.garratix.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import com.velviria.garratix.adapter.SignGodAdapter
import com.velviria.garratix.model.SignDetailModel
import sign.binding.SignDetailBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener

class SignDetailActivity : BaseLazyFragment<SignDetailBinding>() {

    /**
     * Null until dealVip registers it; kept so onDestroy can unregister it.
     */
    var receiver: BroadcastReceiver? = null

    companion object {
        /**
         * The source string travels under the "type" extra; onBindingReady and onNewIntent both read it
         * back under that key.
         */
        fun startActivity(context: Context?, source: String? = null) {
            var intent = Intent(context, SignDetailActivity::class.java)
            intent.putExtra("type", source)
            context?.startActivity(intent)
        }
    }

    override fun setupViewBinding(): SignDetailBinding {
        return SignDetailBinding.inflate(layoutInflater)
    }

    private val viewModel: SignDetailModel by viewModels()


    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        val adapter = SignGodAdapter().apply {
            setAdapterItemOnClickListener { _, position -> viewModel.checkCurGod(position) }
        }

        // Scrolls to the index, stores it as the selected position and redraws all rows so the
        // previous highlight is cleared.
        viewModel.mChooseCallback = { index ->
            binding.vRv.scrollToPosition(index)
            adapter.mSelectPosition = index
            adapter.notifyDataSetChanged()
        }

        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.mAdapter, adapter)

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                startActivity(Intent(this@SignDetailActivity, GarraTixListActivity::class.java))
            }

            override fun onClickStartPosition() {
                finish()
            }
        })
        binding.vLlGo.dealClickExt {
            viewModel.doSign(binding.vIvAnimQt, binding.vLlAnimQ, binding.vLlGo)
        }

        viewModel.doLightAnim(binding.vIvLight)
        // Both the error and retry actions rerun onBindingReady, which shows loading again and
        // repeats the whole request.
        binding.vBaseLoadView.setClickErrorOrRetryListener(
            {
                onBindingReady()
            },
            {
                onBindingReady()
            }
        )

        dealVip()

    }

    override fun onBindingReady() {
        binding.vBaseLoadView.showLoading()
        // The extra is null when startActivity was called without a source; the callback flag
        // picks the content view or the error view with errorStr.
        viewModel.requestData(intent.getStringExtra("type")) { isRequestSuccess, errorStr ->
            if (isRequestSuccess) {
                binding.vBaseLoadView.showContent()
            } else {
                binding.vBaseLoadView.showError(errorStr)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(appContext, receiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the selection changes here; no data is requested again.
        viewModel.checkCurGod(intent.getStringExtra("type"))
    }

    private fun dealVip() {

        // Every broadcast of the listed action calls upVipItem(3) on the user view; the returned
        // receiver is stored for onDestroy.
        receiver = LJUserManage.registerBRWithChangeRecord(appContext, { context: Context?, intent: Intent?, isVip: Boolean ->
            binding.vMultipleUserView.upVipItem(
                3
            )
        }, arrayListOf("lj_action_vip_status_change"))

    }
}
