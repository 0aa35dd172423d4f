/*
 * Shows the ask-AI screen: category, question and user-icon items rendered by one multi-type
 * adapter, all bound to AskAiVM. startUI opens it with an optional id under "extra_key_data". When
 * binding is ready, record data is refreshed and loadData requests content for that id, and the
 * view model's callback sets the load view's state. Category taps add user content, question items
 * submit through goSubmit, and the list scrolls to its end whenever it changes. The title tracks
 * the current record's name, and a record-change broadcast refreshes the record.
 */
package oms.mmc.liba_power.ask.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import com.drakeet.multitype.MultiTypeAdapter
import app.databinding2.AskAiActivityBinding
import oms.mmc.liba_power.BR as BindingKeys
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskAiQuestionBinder
import oms.mmc.liba_power.ask.adapter.ServiceTypeAdapter
import oms.mmc.liba_power.ask.adapter.UserIconAdapter
import oms.mmc.liba_power.ask.vm.AskAiVM

class AskAiActivity : BaseBindingActivity<AskAiActivityBinding>() {

    val viewModel: AskAiVM by viewModels()

    companion object {

        // A null context does nothing; a null id is still stored and reads back as null in
        // onBindingReady.
        fun startUI(context: Context?, id: String? = null) {
            context?.let {
                val intent = Intent(it, AskAiActivity::class.java)
                intent.putExtra("extra_key_data", id)
                it.startActivity(intent)
            }
        }
    }

    private fun loadData(id: String? = null) {
        // Loading shows first, and the request callback replaces it with the type and message the
        // view model reports.
        viewBinding.vBaseLoadView.showLoading()
        viewModel.requestData(id) { type, msg ->
            viewBinding.vBaseLoadView.showType(type, msg)
        }
    }

    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        val adapter: MultiTypeAdapter = ItemAdapter()
        adapter.register(
            ServiceTypeAdapter.ServiceTypeItem::class.java,
            ServiceTypeAdapter {
                EventTracker.clickEventForAskAiDetail("类别", it?.cate_name)
                viewModel.addUserContent(it)
            })
        adapter.register(
            AskAiQuestionBinder.AskAiQuestionItem::class.java,
            AskAiQuestionBinder { data, cate -> viewModel.goSubmit(data, cate) })
        adapter.register(UserIconAdapter.UserIconItem::class.java, UserIconAdapter())
        return ItemConfig(viewModel).addBindingParam(BindingKeys.mAdapter, adapter)
    }

    override fun setupViewBinding(): AskAiActivityBinding =
        AskAiActivityBinding.inflate(layoutInflater)

    override fun initView() {
        EventTracker.scanAskAI()
        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                SuperIntentManage.openModule(
                    this@AskAiActivity,
                    ActionConstants.ACTION_BZ_CHOICE_RECORD
                )
            }

            override fun onClickStartPosition() {
                onBackPressedSupport()
            }
        })
        // Both error and retry taps reload without an id, so they do not reuse the id from the
        // launching intent.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ loadData() }, { loadData() })
        viewModel.liveItemList.observe(this, {
            // The guard prevents scrolling to position -1 when the list is empty.
            if (!it.isNullOrEmpty()) {
                viewBinding.vRv.smoothScrollToPosition(it.size - 1)
            }
        })
        viewModel.liveUserRecord.observe(this, {
            it?.let {
                // The title is the record's name followed by a string resource suffix.
                viewBinding.vBaseTopView.setTitle(it.name + getStringForResExt(R.string.lj_service_dewenwen), true)
            }
        })
        // Only a true third argument triggers a refresh; the other two arguments are ignored.
        LJUserManage.registerBRWithChangeRecord(this, this, { _, _, b ->
            if (b) viewModel.refreshRecordData()
        })
    }

    override fun onBindingReady() {
        viewModel.refreshRecordData()
        // Record data is refreshed before the content request, which uses the id passed to
        // startUI.
        loadData(intent.getStringExtra("extra_key_data"))
    }
}
