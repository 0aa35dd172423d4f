/*
 * Presents a bottom sheet that guides the user to the order number in WeChat and in Alipay. Each
 * section sets a base string, appends a tip in a shared colour and loads a remote image into its
 * ImageView. onCreateDialog shapes the window as a full-width panel at the bottom, and
 * onCreateView inflates and fills the content; the close icon is the only control.
 */
package oms.mmc.fortunetelling.corelibrary.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import databinding.OrderCodeFindGuideBinding
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.ext.appendColorText
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.corelibrary.R

/**
 * 查看订单编号的guide弹框
 */
class OrderCodeFindGuideDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 设置无标题，取消弹窗样式
        val baseDialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        baseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Zero padding lets the content reach the screen edges.
        baseDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        baseDialog.window?.attributes?.also {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Bottom gravity combined with content height makes the dialog sit at the bottom of
            // the screen.
            it.gravity = Gravity.BOTTOM
            // Assigning the attributes back applies the width, height and gravity.
            baseDialog.window!!.attributes = it
        }
        return baseDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and no parent; the root returned here
        // becomes the dialog's content.
        val binding = OrderCodeFindGuideBinding.inflate(layoutInflater)

        // Resolved once and used by both appended tips so they share one colour.
        val textColor = getColorForResExt(R.color.lj_service_color_333333)

        binding.ivCancel.doubleClickExt {
            dismiss()
        }

        // 微信
        binding.tvWeChatTip.text =
            getString(R.string.dramevex_calravio_order_find_guide_wechat)
        // The base text must be set before the tip is appended, since setting text afterwards
        // would replace the appended tip.
        binding.tvWeChatTip.appendColorText(
            getString(R.string.dramevex_calravio_order_find_guide_wechat_tip),
            textColor
        )
        // The final argument 0 is passed to loadUrlImage unchanged.
        ImageLoader2.getInstance().loadUrlImage(
            activity,
            "https://images.example/image/b5ec006636cc75-671x561.png",
            binding.ivWechat,
            0
        )
        // 支付宝
        binding.tvAlipayTip.text =
            getString(R.string.dramevex_calravio_order_find_guide_alipay)
        binding.tvAlipayTip.appendColorText(
            getString(R.string.dramevex_calravio_order_find_guide_alipay_tip),
            textColor
        )
        // Same steps as the WeChat section, with the Alipay strings and image.
        ImageLoader2.getInstance().loadUrlImage(
            activity,
            "https://images.example/image/b90e16bbb9bb49-671x561.png",
            binding.ivAlipay,
            0
        )
        return binding.root
    }
}
