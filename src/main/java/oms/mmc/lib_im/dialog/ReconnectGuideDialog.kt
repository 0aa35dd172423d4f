/*
 * Shows a bottom-anchored dialog where the user picks coin or package billing before reconnecting.
 * newInstance stores a ConnectBalance through saveCacheData, and initViews observes it back
 * through viewCacheData. bindBalance then preselects a billing type and sets the title. Tapping
 * either balance view switches the choice, and the reconnect button returns it in a Bundle through
 * dismissForResult, which getPickedResult reads. The choice lives both in selectedBillingType and
 * in the two views' selected flags, and selectBillingType keeps them in step.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.databinding4.EvaluateReconnectGuideBinding
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.IMConstants
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.ConnectBalance

/**
 * 重新连接引导对话框
 */
class ReconnectGuideDialog : BaseBindingDialog<EvaluateReconnectGuideBinding>() {
    /**
     * 选择的计费类型
     */
    private var selectedBillingType: IMConstants.BillingType? = null

    /**
     * 配置对话框窗口
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DrameVexDialog_Bottom)

        // 1.1 请求 no title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // 1.2 去除对话框背景的默认填充，让背景布局能贴着屏幕的边缘
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)

        // 1.3 设置弹窗的宽度以及位置
        dialog.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            // Assigning the attributes back to the window is what applies the full width,
            // wrap-content height and bottom gravity set above.
            dialog.window!!.attributes = this
        }
        return dialog
    }

    override fun initViews(binding: EvaluateReconnectGuideBinding) {
        // 1. 读取缓存的用户余额、套餐等信息
        viewCacheData?.observe(viewLifecycleOwner) { bindBalance(binding, it) }

        // 2. 设置监听
        binding.tvCoinBalance.setOnClickListener { onCoinBalanceClicked(it) }
        binding.tvPackageBalance.setOnClickListener { onPackageBalanceClicked(it) }
        binding.btnReconnect.doubleClickExt {
            // With nothing chosen, the user gets a toast and the dialog stays open, so a null
            // billing type is never returned from this path.
            if (selectedBillingType == null) {
                R.string.im_reconnect_billing_type.showToastExt()
                return@doubleClickExt
            }
            val result = Bundle().apply {
                putParcelable("extra_key_data", selectedBillingType)
            }
            dismissForResult(result)
        }
        binding.btnClose.doubleClickExt {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 绑定并显示余额信息
     */
    private fun bindBalance(binding: EvaluateReconnectGuideBinding, data: Any?) {
        // Data that is not a ConnectBalance is ignored. Otherwise the choice is cleared before the
        // branches below pick one afresh.
        val balance = data as? ConnectBalance ?: return
        selectedBillingType = null
        binding.setData(balance)

        val title: String = when {
            // 两者余额都足够时，优先选择剩余时长较多的一方
            balance.isEnoughCurrencyBalance() && balance.isEnoughPackageBalance() -> {
                // When both balances suffice, the larger remaining time wins, and equal times fall
                // to COIN. For example, package 60 against coin 60 selects COIN.
                val billingType = if (balance.getPackageTime() > balance.currencyTime) {
                    IMConstants.BillingType.PACKAGE
                } else {
                    IMConstants.BillingType.COIN
                }
                selectBillingType(billingType)
                R.string.im_reconnect_billing_type.getStringForResExt()
            }
            // When only one balance suffices, that type is preselected and the title shows its
            // remaining duration.
            balance.isEnoughCurrencyBalance() -> {
                selectBillingType(IMConstants.BillingType.COIN)
                String.format(R.string.im_reconnect_coin_balance_duration.getStringForResExt(), balance.currencyTimeFormat)
            }
            balance.isEnoughPackageBalance() -> {
                selectBillingType(IMConstants.BillingType.PACKAGE)
                String.format(R.string.im_reconnect_package_balance_duration.getStringForResExt(), balance.surplusDurationFormat)
            }
            else -> R.string.im_reconnect_billing_type.getStringForResExt()
        }
        binding.tvBillingType.text = title
    }

    /**
     * 选中金币计费方式
     */
    private fun onCoinBalanceClicked(view: View) {
        selectBillingType(IMConstants.BillingType.COIN)
    }

    /**
     * 选中套餐计费方式
     */
    private fun onPackageBalanceClicked(view: View) {
        selectBillingType(IMConstants.BillingType.PACKAGE)
    }

    /**
     * 选择并高亮显示指定的计费方式
     */
    private fun selectBillingType(billingType: IMConstants.BillingType?) {
        // Both flags come from one value, so at most one view is highlighted, and null clears
        // both.
        viewBinding?.tvCoinBalance?.isSelected = billingType == IMConstants.BillingType.COIN
        viewBinding?.tvPackageBalance?.isSelected = billingType == IMConstants.BillingType.PACKAGE
        selectedBillingType = billingType
    }

    /**
     * This only delegates to the inherited extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    companion object {
        /**
         * 新建对话框对象
         */
        fun newInstance(userBalance: ConnectBalance): ReconnectGuideDialog {
            return ReconnectGuideDialog().apply {
                // The balance is stored here and only read later, when initViews observes
                // viewCacheData.
                saveCacheData(userBalance)
            }
        }

        /**
         * 获取对话框返回的计费方式，可能为 null
         */
        fun getPickedResult(bundle: Bundle): IMConstants.BillingType? {
            // The key must match the one written when the reconnect button dismisses the dialog. A
            // bundle without it yields null.
            return bundle.getParcelable("extra_key_data")
        }
    }
}
