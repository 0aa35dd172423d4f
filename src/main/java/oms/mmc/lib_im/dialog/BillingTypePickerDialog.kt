/*
 * Lets the user choose how to pay, by coin or by package, from a bottom sheet. newInstance stores
 * a ConnectBalance as cached data; initViews observes that cache and, once a ConnectBalance
 * arrives, binds it and arms both buttons. A button tap closes the dialog with the chosen
 * BillingType in a result Bundle, which the caller reads back with getPickPayMode.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import app.databinding4.BillingTypePickerBinding
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.IMConstants
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.ConnectBalance

class BillingTypePickerDialog : BaseBindingDialog<BillingTypePickerBinding>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DrameVexDialog_Bottom).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.decorView?.setPadding(0, 0, 0, 0) //消除边距
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }?.let {
                window!!.attributes = it
            }
            setCanceledOnTouchOutside(true)
        }
    }

    override fun initViews(binding: BillingTypePickerBinding) {
        // Observing with viewLifecycleOwner ties the subscription to this view's life.
        viewCacheData?.observe(viewLifecycleOwner) { data ->
            if (data is ConnectBalance) {
                binding.setData(data) // the setter rebinds; the binding's public field alone does not
                binding.btnCoinMode.doubleClickExt {
                    dismissWithType(IMConstants.BillingType.COIN)
                }
                binding.btnPackageMode.doubleClickExt {
                    dismissWithType(IMConstants.BillingType.PACKAGE)
                }
            }
        }
    }

    private fun dismissWithType(type: IMConstants.BillingType) {
        dismissForResult(Bundle().apply {
            // This key must match the one read in getPickPayMode, or the caller gets null.
            putParcelable("extra_key_data", type)
        })
    }

     companion object {
         fun newInstance(data: ConnectBalance) = BillingTypePickerDialog().apply {
           saveCacheData(data)
         }
         /**
          * Returns null when the bundle has no value under the key, for example when the dialog
          * closed without a choice being made.
          */
         fun getPickPayMode(bundle: Bundle): IMConstants.BillingType? {
            return bundle.getParcelable("extra_key_data")
         }
     }

}
