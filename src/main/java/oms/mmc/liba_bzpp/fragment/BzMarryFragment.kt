/*
 * Collects two trimmed names for a pairing and pushes them into the view model on every edit to
 * either field. A broadcast receiver reloads the record list when the VIP status or the pairing
 * record changes. The record list is also loaded once the page is ready. The view model can empty
 * both name fields through a callback set in initView.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_bzpp.model.BZMarriageModel
import app.binding.ItemConfig
import app.landaren.binding.MarriageFragmentBinding

class BzMarryFragment : BaseSuperFastFragment<MarriageFragmentBinding>(), TextWatcher {
    val viewModel by viewModels<BZMarriageModel>()
    var changeReceiver: BroadcastReceiver? = null

    private fun registerReceivers() {
        // Unregister any earlier receiver before registering again, so that calling this more than
        // once does not leave several receivers each refreshing the records.
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
        changeReceiver = LJUserManage.registerBRWithChangeRecord(context, { context, intent, isOnlyVipStatusChange ->
            viewBinding.vMultipleUserViewBottom.upVipItem(1)
            // When only the VIP status changed, the records are always reloaded. Otherwise they
            // are reloaded only for the pairing-record-change action, so other broadcasts in the
            // list update the bottom bar and nothing more.
            if (isOnlyVipStatusChange) {
                refreshRecord()
            } else {
                if ("lj_action_bz_hehun_record_change" == intent?.action) {
                    refreshRecord()
                }
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_bz_hehun_record_change"))
    }

    private fun refreshRecord() {
        viewModel.getRecord()
    }

    override fun createPageConfig(): ItemConfig {
        viewModel.activity = activity
        return ItemConfig(viewModel)
    }

    override fun onPageReady() {
        refreshRecord()
    }

    override fun initView() {
        EventTracker.clickEventForBz("八字分析报告_合婚配对")
        registerReceivers()
        viewBinding.vEtMale.addTextChangedListener(this)
        viewBinding.vEtFemale.addTextChangedListener(this)
        // Calling setText("") on a watched field fires onTextChanged, so clearing both fields also
        // sends a pair of empty names back through setName.
        viewModel.mClearMessageCallback = {
            viewBinding.vEtMale.setText("")
            viewBinding.vEtFemale.setText("")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the receiver registered in registerReceivers so broadcasts stop reaching this
        // fragment after it is destroyed.
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun setupViewBinding(): MarriageFragmentBinding {
        return MarriageFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Reads both fields rather than s, so an edit to either one sends the current male and female
     * names together, with surrounding whitespace removed.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel.setName(
            viewBinding.vEtMale.text.trim().toString(),
            viewBinding.vEtFemale.text.trim().toString()
        )
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
