/*
 * Shows a centered image popup, 320 dp wide, that reports through clickCallback whether the user
 * tapped the image (true) or closed it some other way (false). onCreate fills one ImageView from
 * any of the bitmap, URL and resource id it was given, then wires the two click targets and the
 * dismiss listener. All three share the dismissCallbackPending flag, which decides whether the
 * dismiss listener still owes a false result. showNow resets that flag and shows the popup with
 * the configured outside-touch and back-press rules.
 */
package oms.mmc.centerservice.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

/**
 * 通用的弹窗
 * */
class LJImgDialog(
    context: Context,
    val imgBitmap: Bitmap?,
    val imgUrl: String?,
    val imgResId: Int?,
    val clickCallback: ((Boolean) -> Unit)? = null,
    val isOnTouchOutsideClose: Boolean = true,
    val isCanCancel: Boolean = true,
) : CenterPopupView(context) {


    // 未点击图片而关闭时，关闭后回调 false
    private var dismissCallbackPending = true

    override fun getImplLayoutId(): Int {
        return R.layout.lj_base_dialog_img
    }

    override fun getPopupWidth(): Int {
        // The 320 dp width is converted to pixels for the current screen density.
        return 320f.dp2pxExt()
    }


    override fun onCreate() {
        super.onCreate()

        // The bitmap, URL and resource id are applied in that order to the same vIvContent view,
        // so a non-zero resource id replaces an earlier bitmap, and a resource id of 0 is skipped.
        imgBitmap?.let { findViewById<ImageView>(R.id.vIvContent)?.setImageBitmap(it) }
        if (!imgUrl.isNullOrEmpty()) {
            ImageLoader2.getInstance().loadUrlImage(
                context as? Activity, imgUrl, findViewById<ImageView>(R.id.vIvContent), 0
            )
        }
        imgResId?.takeIf { it != 0 }?.let { resId ->
            findViewById<ImageView>(R.id.vIvContent)?.setImageResource(resId)
        }
        findViewById<View>(R.id.vIvContent).dealClickExt {
            // Clearing the flag before dismissing makes the dismiss listener skip its false call,
            // so an image tap reports only true, once the dismiss finishes.
            dismissCallbackPending = false
            dismissWith {
                clickCallback?.invoke(true)
            }
        }
        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismissCallbackPending = true
            dismiss()
        }

        // Any dismissal not caused by an image tap still has the flag set and reports false,
        // including the close button, an outside touch or a back press when those are enabled.
        setOnDismissListener {
            if (dismissCallbackPending) {
                clickCallback?.invoke(false)
            }
        }
    }

    override fun showNow() {
        // Resetting the flag lets a reused instance report false again after an earlier show ended
        // with an image tap.
        dismissCallbackPending = true
        XPopup.Builder(context)
            .dismissOnTouchOutside(isOnTouchOutsideClose)
            .dismissOnBackPressed(isCanCancel)
            .asCustom(this)
            .show()
    }


}
