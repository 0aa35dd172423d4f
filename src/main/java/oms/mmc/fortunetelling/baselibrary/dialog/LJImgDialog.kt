/*
 * Shows an image popup whose picture comes from a bitmap, a URL or a resource id. It reports to
 * clickCallback true when the image is tapped and false for any other dismissal. The notifyDismiss
 * flag is shared between the click handlers and the dismiss listener. An image tap clears the flag
 * so the listener stays silent and true is reported after dismissal; otherwise the flag stays set
 * and the listener reports false. showNow resets the flag before every show.
 */
package oms.mmc.fortunetelling.baselibrary.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import kotlinx.android.synthetic.main.lj_base_dialog_img.view.*
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

/**
 * 图片弹框
 */
class LJImgDialog(
    context: Context,
    val imgBitmap: Bitmap?,
    val imgUrl: String?,
    val imgResId: Int?,
    val clickCallback: ((Boolean) -> Unit)? = null,
    val isOnTouchOutsideClose: Boolean = true,
    val isCanCancel: Boolean = true,
) : CenterPopupView(context) {

    /**
     * While true, the next dismissal reports false. Only an image tap clears it.
     */
    private var notifyDismiss = true

    override fun getImplLayoutId() = R.layout.lj_base_dialog_img

    override fun getPopupWidth() = dp2pxExt(320f)

    override fun onCreate() {
        super.onCreate()
        // When several sources are given they are applied in this order, so a non-zero resource id
        // overrides the bitmap set here.
        imgBitmap?.let { vIvContent?.setImageBitmap(it) }

        if (!imgUrl.isNullOrEmpty()) {
            // The context is passed only if it is an Activity; otherwise null is passed.
            ImageLoader2.getInstance().loadUrlImage(context as? Activity, imgUrl, vIvContent, 0)
        }

        // A resource id of 0 counts as no resource.
        if (imgResId != null && imgResId != 0) {
            vIvContent?.setImageResource(imgResId)
        }

        vIvContent.dealClickExt {
            notifyDismiss = false
            dismissWith { clickCallback?.invoke(true) }
        }

        vIvClose.dealClickExt {
            notifyDismiss = true
            dismiss()
        }

        // Fires on the close button, and also on outside taps and back presses when those are
        // enabled.
        setOnDismissListener {
                if (notifyDismiss) {
                    clickCallback?.invoke(false)
                }
        }
    }

    override fun showNow() {
        // Reset here so that a reused instance whose last dismissal came from an image tap still
        // reports false the next time.
        notifyDismiss = true
        XPopup.Builder(context)
            .dismissOnTouchOutside(isOnTouchOutsideClose)
            .dismissOnBackPressed(isCanCancel)
            .asCustom(this)
            .show()
    }
}
