/*
 * A bottom sheet listing gifts in a RecyclerView. Tapping a gift passes that gift and the dialog
 * itself to callback, so the caller decides whether to close it. addInnerContent inflates the view
 * binding into the sheet container. onCreate fills the adapter and wires the close button, doing
 * nothing if that binding is absent. A null gifts list gives an empty list.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import android.view.LayoutInflater
import app.multitype.ItemAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.bean.IMGiftBean
import oms.mmc.lib_im.binder.IMGiftBinder
import app.databinding4.GiftDialogBinding

/**
 * 礼物选择对话框
 *
 * @param gifts 礼物列表
 * @param callback 礼物选择回调
 */
class IMGiftDialog(
    context: Context,
    private val gifts: List<IMGiftBean>?,
    private val callback: (IMGiftDialog, IMGiftBean) -> Unit
)
    : BottomPopupView(context) {

    /**
     * Null until addInnerContent inflates it.
     */
    private var binding: GiftDialogBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding?.let {
            val binding = it
            // Here `it` is the tapped gift and `this` is the dialog.
            val giftBinder = IMGiftBinder {
                callback.invoke(this, it)
            }
            val adapter = ItemAdapter()
            adapter.register(IMGiftBean::class.java, giftBinder)
            binding.giftRecyclerView.adapter = adapter

            // Copies the gifts into a fresh list.
            val list = arrayListOf<IMGiftBean>()
            gifts?.let { list.addAll(it) }
            adapter.items = list
            adapter.notifyDataSetChanged()
            binding.closeView.doubleClickExt {
                dismiss()
            }
        }

    }

    override fun showNow() {
        XPopup.Builder(context)
            .autoFocusEditText(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .hasShadowBg(false)
            .asCustom(this)
            .show()
    }

    override fun addInnerContent() {
        binding = GiftDialogBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        binding?.root?.let { bottomPopupContainer.addView(it) }
    }
}
