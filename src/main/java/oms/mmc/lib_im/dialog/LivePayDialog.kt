/*
 * Shows a bottom payment dialog during a live call. It loads a teacher's product packages through
 * LivePayVm, lists them for the user to choose from, and pays with WeChat or Alipay. Callers set
 * the product, teacher, title and style with chained setters before show(). Those values are saved
 * to the instance state and read back in onCreate. onCreateView connects the countdown from
 * TRTCManager.payWarn, the product observer and the first load. The inner adapter keeps the chosen
 * product, and its default pick depends on the dialog's styleType. A cancelled or failed payment
 * switches the dialog into an error state.
 */
package oms.mmc.lib_im.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.callback4.ResultListener
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import com.talvavan.pay.singlepay.MMCV3Pay
import app.databinding4.ImDialogLivePayBinding
import app.databinding4.LiveProductItemBinding
import decoration.SpacingDecoration as SpaceItemDecoration
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.fortunetelling.baselibrary.adapter.BaseBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.appendColorText
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflaterExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.bean.LiveProducts
import oms.mmc.lib_im.vm.LivePayVm
import oms.mmc.liba_power.ai.holder.ReportViewHolder

// The default callback gives the constructor without arguments that the system uses to rebuild
// the dialog after a rotation or process death; the caller's callback is not carried over.
class LivePayDialog(val paySuccess: () -> Unit = {}) : DialogFragment(), AndroidExtensions by AndroidExtensionsImpl() {

    /** 产品的id */
    @JvmField
    var productId: String? = null

    /** 老师的id */
    @JvmField
    var teacherId: String? = null

    /** 弹窗title */
    @JvmField
    var title: CharSequence? = null

    // Assigned in onCreateView; showErrorState and every observer callback depend on it being set
    // first.
    private lateinit var viewBinding: ImDialogLivePayBinding
    // TRY is the default. The enum is saved as a Serializable, so it survives a rebuild.
    private var styleType = StyleType.TRY
    // Inner class, so its default choice can read styleType.
    private val adapter = ProductsAdapter()
    private val viewModel: LivePayVm by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt dialog gets back what its setters held, so it still loads the teacher's
        // products.
        savedInstanceState?.let {
            productId = it.getString("productId")
            teacherId = it.getString("teacherId")
            title = it.getCharSequence("title")
            // The safe cast keeps the current style when the key is missing or holds another type.
            styleType = it.getSerializable("styleType") as? StyleType ?: styleType
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("productId", productId)
        outState.putString("teacherId", teacherId)
        outState.putCharSequence("title", title)
        outState.putSerializable("styleType", styleType)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.BottomDialogStyle).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                decorView?.setPadding(0, 0, 0, 0)
            }
            // The changed attributes are written back to the window so that full width and bottom
            // gravity take effect. The `!!` runs only inside this non-null branch.
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                window!!.attributes = this
            }
            // Neither an outside touch nor back closes the dialog; only the buttons do.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    // true stops the countdown, shows the error title and the finish button, and hides the
    // specific tips. false restores the caller's title and reverses both.
    private fun showErrorState(isError: Boolean) {
        if (isError) {
            viewModel.stopTick()
            viewBinding.tvTitle.setText(R.string.im_dialog_pay_title_error)
        } else {
            viewBinding.tvTitle.text = title
        }
        viewBinding.btnFinish.isVisible = isError
        viewBinding.tvSpecificTips.isGone = isError
    }

    private fun startPay(activity: Activity, payWay: MMCV3Pay.PayWay) {
        // The selected product is null while the list is empty. The room id is null when no call
        // signalling exists.
        viewModel.toPay(activity, payWay, adapter.selectProduct, TRTCManager.callingSignalling?.roomId, object : ResultListener {
            override fun onCancel() {
                showErrorState(true)
            }

            override fun onFail(msg: String?) {
                showToastExt(msg)
                showErrorState(true)
            }

            override fun onSuccess(orderNo: String?) {
                // The caller's callback runs before the dialog is dismissed.
                paySuccess()
                dismiss()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set again here so that DialogFragment applies it to its dialog.
        isCancelable = false
        val activity = requireActivity()

        // 仅在时间提醒样式下显示倒计时
        TRTCManager.payWarn.observe(this) {
            viewModel.stopTick()
            if (it == null) return@observe
            if (styleType != StyleType.TIME_WARN) return@observe
            // Each tick rewrites the title as the warning text followed by the remaining time and
            // the seconds unit, drawn in red.
            viewModel.startTimerTick(it.notice_time) { time ->
                val reminderColor = getColorForResExt(R.color.lj_service_color_ff5e5e)
                viewBinding.tvTitle.setText(R.string.im_dialog_pay_title_warn.getStringForResExt())
                viewBinding.tvTitle.appendColorText("${time}${getString(R.string.im_time_unit_seconds)}", reminderColor)
            }
        }

        viewBinding = ImDialogLivePayBinding.inflate(layoutInflater).apply {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
            // In the time-warning style the cancel button is hidden, so the user can only pay.
            btnCancel.isGone = (styleType == StyleType.TIME_WARN)
            btnCancel.doubleClickExt { dismiss() }
            btnFinish.doubleClickExt { dismiss() }
            btnWechatPay.doubleClickExt { startPay(activity, MMCV3Pay.PayWay.WEIXIN) }
            btnAlipay.doubleClickExt { startPay(activity, MMCV3Pay.PayWay.ALIPAY) }
            rvProducts.addItemDecoration(SpaceItemDecoration().setSizeDp(11f, 5f))
            rvProducts.adapter = adapter
        }

        // Sets the caller's title before the first load.
        showErrorState(false)

        viewBinding.vBaseLoading.apply {
            doubleClickExt {
                // A tap retries the load only when the loading view shows its error state.
                if (currentType != BaseLoadView.Status.ERROR) return@doubleClickExt
                // show() refuses a null or empty teacherId, and onCreate restores it after a
                // rebuild.
                viewModel.loadProductPackage(teacherId!!)
            }
        }

        viewModel.liveProductsLiveData.observe(this) {
            // A null emission throws here.
            adapter.reset(it!!, productId)
            if (styleType == StyleType.TIME_ADD) {
                // In the TIME_ADD style the tip shows the name of the selected product, filled
                // into the format string.
                viewBinding.tvTips.text = String.format(getString(R.string.im_dialog_pay_intro_tip), adapter.selectProduct?.name)
            } else {
                viewBinding.tvTips.setText(R.string.im_dialog_pay_intro_try_tip)
            }
        }

        // Starts the first load. The result arrives through liveProductsLiveData above.
        viewModel.loadProductPackage(teacherId!!)

        return viewBinding.root
    }

    // Each setter returns the dialog for chaining and must be called before show().
    fun setProductId(productId: String?) = this.apply {
        this.productId = productId
    }

    fun setTeacherId(teacherId: String?) = this.apply {
        this.teacherId = teacherId
    }

    fun setTitle(title: CharSequence?) = this.apply {
        this.title = title
    }

    fun setTypeStyle(styleType: StyleType) = this.apply {
        this.styleType = styleType
    }

    // Returns silently when there is no teacherId, or when a LivePayDialog with the same tag is
    // already showing. Otherwise it shows the dialog, tagged with the class's simple name.
    fun show(manager: FragmentManager) {
        if (teacherId.isNullOrEmpty()) return
        val dialog = manager.findFragmentByTag(LivePayDialog::class.java.simpleName)
        if (dialog is LivePayDialog && dialog.dialog?.isShowing == true) return
        super.show(manager, LivePayDialog::class.java.simpleName)
    }

    inner class ProductsAdapter : BaseBindingAdapter<LiveProducts, LiveProductItemBinding>() {

        /**
         * Read by startPay as the product to buy.
         */
        var selectProduct: LiveProducts? = null

        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): LiveProductItemBinding {
            return LiveProductItemBinding.inflate(parent.layoutInflaterExt, parent, false)
        }

        /**
         * Picks the selection in priority order: first the item whose product_id equals productId,
         * then the second item in the TIME_ADD style when there are at least two, then the first
         * item. Example: three items, productId null, TIME_ADD gives datas[1]; the same case with
         * TRY gives datas[0].
         */
        fun reset(datas: List<LiveProducts>, productId: String?) {
            for (item in datas) {
                if (productId != null && productId == item.product_id) {
                    selectProduct = item
                    resetNotify(datas)
                    return
                }
            }
            if (datas.size > 1 && styleType == StyleType.TIME_ADD) {
                selectProduct = datas[1]
                resetNotify(datas)
                return
            }
            if (datas.isNotEmpty()) {
                selectProduct = datas[0]
            }
            resetNotify(datas)
        }

        override fun onBindViewHolder(holder: ReportViewHolder, binding: LiveProductItemBinding, data: LiveProducts) {
            // Rows match the selection by product_id, not by identity.
            val isSelected = (selectProduct?.product_id == data.product_id)
            val reminderColor = getColorForResExt(R.color.lj_service_color_ff5e5e)
            binding.tvProduct.text = data.name
            binding.tvProduct.appendColorText("\n¥${data.amount}", reminderColor)

            binding.tvProduct.isSelected = isSelected
            binding.ivSelectIcon.isVisible = isSelected

            // isSelected is fixed at bind time. Tapping an unselected row moves the selection
            // there and rebinds every row, so the old row's icon clears.
            binding.root.doubleClickExt {
                if (isSelected) return@doubleClickExt
                selectProduct = data
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }

    // TIME_WARN runs the countdown and hides cancel. TIME_ADD preselects the second product and
    // uses the product tip. TRY is the default.
    enum class StyleType {
        TRY, TIME_WARN, TIME_ADD
    }
}
