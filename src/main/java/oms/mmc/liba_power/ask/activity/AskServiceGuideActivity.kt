/*
 * Shows a service guide screen for a question. startUI opens it with the question id as an intent
 * extra. initView styles the status bar, loads the background image and sends the bottom bar's
 * clicks to the view model's payment call. getBindConfig registers an item binder that writes each
 * chosen item into the view model. onBindingReady requests the data, and the same question id goes
 * to both the request and payment.
 */
package oms.mmc.liba_power.ask.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding2.ServiceGuideActivityBinding
import oms.mmc.liba_power.BR as AdapterKeys
import app.multitype.ItemAdapter
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarLightModeExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.ask.adapter.AskServiceGuideBinder
import oms.mmc.liba_power.ask.vm.AskServiceGuideVM

class AskServiceGuideActivity : BaseLazyFragment<ServiceGuideActivityBinding>() {
    var binder: AskServiceGuideBinder? = null

    companion object {
        /**
         * A null context starts nothing; a null questionId is still stored as the extra.
         */
        fun startUI(context: Context?, questionId: String?) {
            context?.let {
                Intent(it, AskServiceGuideActivity::class.java).apply {
                    putExtra("extra_key_question_id", questionId)
                    context.startActivity(this)
                }
            }
        }
    }

    val viewModel: AskServiceGuideVM by viewModels()

    override fun initView() {
        setStatusBarColorExt()
        setStatusBarLightModeExt(false)

        val launcher = StartActivityLauncher(this)

        SuperImageManage.loadImg("https://cdn.example/image/57cc586ccefe95-750x724.png", getViewBinding().vAIvBg)

        // The question id is read from the intent again on each trigger and handed with the
        // launcher to goToPay.
        getViewBinding().vClBottom.doubleClickExt {
            viewModel.goToPay(launcher, intent.getStringExtra("extra_key_question_id"))
        }
    }

    override fun getBindConfig(): ItemConfig {
        // The view model receives this screen before the adapter and binding config are built.
        viewModel.setActivity(this)

        val adapter = ItemAdapter().apply {
            register<AskServiceGuideBinder.ServiceGuideItem>(
                AskServiceGuideBinder {
                    // Each binder callback overwrites liveItemData, so it holds only the latest
                    // item.
                    viewModel.liveItemData.value = it
                }
            )

        }
        // The layout reads the adapter through the mAdapter binding key.
        return ItemConfig(viewModel).addBindingParam(
            AdapterKeys.mAdapter,
            adapter
        )
    }

    override fun onBindingReady() {
        showLoading()

        // Falls back to the first option when no binder has been attached
        viewModel.requestData(binder?.selectPosition ?: 0, intent.getStringExtra("extra_key_question_id")) { _, msg ->
            hideLoading()
            // The message is toasted no matter what the first callback argument holds.
            msg.showToastExt()
        }
    }

    override fun setupViewBinding(): ServiceGuideActivityBinding {
        return ServiceGuideActivityBinding.inflate(layoutInflater)
    }
}
