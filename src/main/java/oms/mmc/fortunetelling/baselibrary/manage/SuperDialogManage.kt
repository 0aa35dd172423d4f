/*
 * Helpers that open a titled text dialog or an image dialog from app code. The image variants
 * first load the URL into a bitmap through ImageLoader2. They build and show an LJImgDialog only
 * inside the success callback, and only if the context is not finishing and a bitmap arrived.
 * Confirming the image dialog opens the associated action string through openToActionExt. The
 * optional callback then receives the confirm flag.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import image.ImageLoadCallback
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.SuperOnlineNormalImageBean
import oms.mmc.fortunetelling.baselibrary.dialog.LJImgDialog
import oms.mmc.fortunetelling.baselibrary.dialog.LJTitleDialog
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.isFinishExt
import oms.mmc.fortunetelling.baselibrary.ext.openToActionExt

/**
 * Stateless singleton: each call builds its own dialog, so none is kept or reused between calls.
 */
object SuperDialogManage {

    fun showContentDialog(
        context: Context?,
        content: String?,
        callback: ((confirm: Boolean, ljTitleDialog: LJTitleDialog) -> Unit)? = null,
        cancelText: String? = R.string.lj_base_dialog_cancel.getStringForResExt(),
        confirmText: String? = R.string.lj_base_dialog_confirm.getStringForResExt(),
        canCancel: Boolean = true, touchOutsideClose: Boolean = true, title: String? =
            R.string.lj_base_dialog_tip.getStringForResExt(),
    ) {
        // A null context silently skips the dialog instead of throwing.
        context ?: return
        val dailog = LJTitleDialog(
            context, content, callback, cancelText, confirmText,
            canCancel, touchOutsideClose, title
        )
        // Button texts, title and cancel behaviour default to string resources and true, so
        // callers usually pass only context and content.
        dailog.showNow()
    }

    /**
     * 展示图片
     */
    fun showImgDialog(
        context: Context,
        imgUrl: String?,
        action: String?,
        callback: ((isConfirm: Boolean) -> Unit)? = null,
    ) {
        // A null or empty URL shows nothing and never invokes the callback.
        imgUrl ?: return
        if (imgUrl.isNotEmpty()) {
            // A non-Activity context is passed to the loader as null.
            ImageLoader2.getInstance().loadImageToBitmap(context as? Activity, imgUrl, object : ImageLoadCallback {
                // Load failures are swallowed, so the callback is never called in that case.
                override fun onFail() {
                }

                override fun onSuccess(map: Bitmap?) {
                    // The load is asynchronous, so the screen may have closed meanwhile; showing a
                    // dialog then is skipped.
                    if (context.isFinishExt()) {
                        return
                    }
                    map ?: return
                    val limDialog = LJImgDialog(context, map, null, null, { isConfirm ->
                        if (isConfirm) {
                            context.openToActionExt(action)
                        }
                        // Runs for both confirm and cancel, after any action has been opened.
                        callback?.invoke(isConfirm)
                    })
                    limDialog.showNow()
                }
            })
        }
    }

    /**
     * 展示图片
     */
    fun showResDialogForOnline(
        context: Context,
        onlineNormalImageBean: SuperOnlineNormalImageBean,
        callback: ((isConfirm: Boolean) -> Unit)? = null,
    ) {
        // The null-safe comparison treats a null URL like an empty one.
        if (onlineNormalImageBean.imgUrl?.isNotEmpty() == true) {
            ImageLoader2.getInstance()
                .loadImageToBitmap(
                    context as? Activity,
                    onlineNormalImageBean.imgUrl,
                    object : ImageLoadCallback {
                        override fun onFail() {
                        }

                        override fun onSuccess(map: Bitmap?) {
                            if (context.isFinishExt()) {
                                return
                            }
                            map ?: return
                            val limDialog = LJImgDialog(
                                context, map, null, null,
                                { isConfirm ->
                                    if (isConfirm) {
                                        // Same flow as showImgDialog, but the URL and action come
                                        // from the bean.
                                        context.openToActionExt(onlineNormalImageBean.action)
                                    }
                                    callback?.invoke(isConfirm)
                                })
                            limDialog.showNow()
                        }
                    })
        }
    }
}
