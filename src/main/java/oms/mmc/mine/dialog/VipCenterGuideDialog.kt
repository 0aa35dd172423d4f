/*
 * Shows a centered popup that pages through guide images from OnlineVipGuideConfig. showType 2
 * uses the chaozhi image list and any other value uses the vip list. Tapping a page before the
 * last one moves the pager forward. On the last page, showType 1 or 2 logs its own tracking event
 * and opens the matching configured action. IndicatorPageCallback moves the indicator dots as
 * pages change. showNow presents the popup through XPopup with outside-touch dismissal turned off.
 */
package oms.mmc.mine.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.databinding.VipCenterGuideBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import app.multitype.ViewBindingItemBinder
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup as Popup
import oms.mmc.centerservice.bean.OnlineVipGuideConfig
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.widget.IndicatorView
import oms.mmc.dramevex.plug.R

class VipCenterGuideDialog(
    context: Context,
    val showType: Int,
    val onlineVipGuideConfig: OnlineVipGuideConfig
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_dialog_vip_center_guide
    }

    override fun getPopupWidth(): Int {
        return -1
    }

    override fun onCreate() {
        super.onCreate()
        val vIndicatorView = findViewById<IndicatorView>(R.id.vIndicatorView)
        val pager = findViewById<ViewPager2>(R.id.vVp2)
        val imageUrls = arrayListOf<String>()
        // A null image list adds nothing, which leaves the pager and the indicator with zero
        // pages.
        if (showType == 2) {
            imageUrls.addAll(onlineVipGuideConfig.chaozhiGuideDialogImages ?: arrayListOf())
        } else {
            imageUrls.addAll(onlineVipGuideConfig.vipGuideDialogImages ?: arrayListOf())
        }
        val adapter = ItemAdapter()
        adapter.register(String::class.java, ImageBinder { position, _ ->
            // The last page opens the configured action, earlier pages advance the pager
            if (position == imageUrls.size - 1) {
                // Any showType other than 1 or 2 does nothing on the last page, and neither branch
                // dismisses the dialog.
                when (showType) {
                    1 -> {
                        EventTracker.clickVipAfterWechatCard()
                        onlineVipGuideConfig.vipGuideDialogAction?.let {
                            SuperIntentManage.openToAction(context, it)
                        }
                    }
                    2 -> {
                        EventTracker.clickAfterValueCard()
                        onlineVipGuideConfig.chaozhiGuideDialogAction?.let {
                            SuperIntentManage.openToAction(context, it)
                        }
                    }
                }
            } else {
                pager.currentItem = position + 1
            }

        })
        // The indicator count below is read from the same list that fills the adapter, so the
        // number of dots matches the number of pages.
        pager?.adapter = adapter
        adapter.swapData(imageUrls)

        vIndicatorView?.setTotalCount(imageUrls.size)
        vIndicatorView?.setColor(
            getColorForResExt(R.color.lj_service_color_999999),
            getColorForResExt(R.color.white)
        )
        pager?.registerOnPageChangeCallback(IndicatorPageCallback(vIndicatorView))
        // Outside taps are disabled in showNow, so this close icon is the dismiss path set up in
        // this class.
        findViewById<View>(R.id.vIvClose).dealClickExt {
            this@VipCenterGuideDialog.dismiss()
        }
    }

    override fun showNow() {
        Popup.Builder(context).dismissOnTouchOutside(false).asCustom(this@VipCenterGuideDialog)
            .show()
    }

    /**
     * Binds each image URL to one page. The click callback receives the holder's
     * bindingAdapterPosition, which is read at tap time rather than captured at bind time.
     */
    class ImageBinder(val onClick: (Int, String) -> Unit) :
        ViewBindingItemBinder<String, VipCenterGuideBinding>() {
        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup,
        ): VipCenterGuideBinding {
            return VipCenterGuideBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun onBindViewHolder(
            binding: VipCenterGuideBinding?,
            item: String,
            holder: BaseViewHolder
        ) {
            // If there is no binding, the page is left unbound.
            if (binding == null) {
                return
            }
            SuperImageManage.loadImg(item, binding.vIvContent)
            val vTvGo = binding.vTvGo
            // The go text is always hidden, so the image is the tap target a user can see, even
            // though both views share the same handler.
            vTvGo.visibility = View.GONE
            binding.vIvContent.doubleClickExt {
                onClick(holder.bindingAdapterPosition, item)
            }
            binding.vTvGo.doubleClickExt {
                onClick(holder.bindingAdapterPosition, item)
            }

        }
    }
}
