/*
 * Shows a sign result screen that loads data for the sign position and type passed in its launch
 * intent, then checks whether it has been paid for. onBindingReady starts the list and data
 * requests and is reused for retry. A successful load switches the load view to content and
 * triggers checkIsPay, and the mIsPay observer updates the VIP bottom bar. A receiver registered
 * in setupVipListeners rechecks payment on VIP status broadcasts and is unregistered in onDestroy.
 * Tapping a recommended item opens SignDetailActivity and closes this screen.
 */
package com.velviria.garratix.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviria.garratix.R
import com.velviria.garratix.adapter.SignGodRecommendAdapter
import com.velviria.garratix.adapter.SignMainNewTopAdapter
import com.velviria.garratix.model.SignResultModel
import sign.binding.SignResultBinding
import app.binding.ItemConfig
import app.binding2.BindingKeys
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

class SignResultActivity : BaseLazyFragment<SignResultBinding>() {

    val viewModel: SignResultModel by viewModels()

    override fun setupViewBinding(): SignResultBinding {
        return SignResultBinding.inflate(layoutInflater)
    }

    override fun getBindConfig(): ItemConfig {
        // The view model is given this screen before the binding config that wraps it is returned.
        viewModel.setActivity(this)
        val mRecommendAdapter = SignGodRecommendAdapter()
        // Clicks go to onRecommendItemClick, which finds the item by position in the view model's
        // recommend list.
        mRecommendAdapter.setAdapterItemOnClickListener { view, position ->
            onRecommendItemClick(view, position)
        }
        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.mTopAdapter, SignMainNewTopAdapter())
            .addBindingParam(BindingKeys.mRecommendAdapter, mRecommendAdapter)
    }

    private fun onRecommendItemClick(view: View?, position: Int) {
        val item = viewModel.mRecommendList.value.getListItemExt(position)
        // A null item is skipped, so a click with no matching item does nothing.
        if (item != null) {
            SignDetailActivity.startActivity(this, item.product_id)
            // This screen closes after the detail screen starts, so going back does not return to
            // it.
            finish()

        }
    }

    override fun initView() {
        // Both the error-click and retry handlers rerun the whole load through onBindingReady.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener(
            { onBindingReady() }, { onBindingReady() }
        )
        viewModel.onlineSource.observe(this) {
            // Only a non-null, valid source changes the image's aspect ratio; otherwise the
            // layout's ratio stays.
            if (it != null && it.isValid()) {
                (viewBinding.ivImage.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                    params.dimensionRatio = it.getDimensionRatio()
                    // The params are assigned back so the view applies the changed ratio.
                    viewBinding.ivImage.layoutParams = params
                }
            }
        }
        setupVipListeners()
    }

    override fun onBindingReady() {
        // Both requests run on every bind and every retry.
        viewModel.requestSignList()
        requestSignData()
    }

    fun requestSignData() {
        viewBinding.vBaseLoadView.showLoading()
        this.viewModel.requestData(
            intent.getIntExtra("signPosition", -1),
            intent.getStringExtra("signType")
        ) { flag: Boolean, msg: String? ->
            if (flag) {
                viewBinding.vBaseLoadView.showContent()
                // Payment is checked only after the data has loaded.
                viewModel.checkIsPay()//查询VIP支付
            } else {
                viewBinding.vBaseLoadView.showError(msg)
            }
        }
    }

    private fun setupVipListeners() {
        receiver = LJUserManage.registerBRWithChangeRecord(
            appContext,
            { context, intent, isFirstChangeLoginStatus: Boolean ->
                if (!isFirstChangeLoginStatus) {
                    viewModel.checkIsPay()
                }
            },
            arrayListOf("lj_action_vip_status_change")
        )
        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object : MultipleUserClickHandler() {
            override fun onClickPay(context: Context, entryId: Int, payMode: Int) {
                viewModel.goToPay()
            }
        })
        viewModel.mIsPay.observe(this) { flag ->
            viewBinding.vMultipleUserViewBottom.upVipItem(3, !flag, getStringForResExt(R.string.lj_sign_pay_dangqianqianwen))
        }
    }

    /**
     * Kept so onDestroy can unregister it; null until setupVipListeners runs from initView.
     */
    var receiver: BroadcastReceiver? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on to the view model together with this screen.
        viewModel.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(appContext, receiver)
    }

    companion object {
        /**
         * The extra keys match those read in requestSignData; a null context launches nothing.
         */
        fun startActivity(context: Context?, position: Int, type: String?) {
            val intent = Intent(context, SignResultActivity::class.java)
            intent.putExtra("signPosition", position)
            intent.putExtra("signType", type)
            context?.startActivity(intent)
        }
    }
}
