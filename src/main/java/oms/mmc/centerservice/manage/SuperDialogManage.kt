/*
 * Builds one of several dialog types and shows it on the spot, with no state kept between calls.
 * The text dialogs return null for a null context; otherwise they build the dialog, call showNow
 * inside apply, and hand back the instance, which is already showing. The two image dialogs first
 * load a URL into a Bitmap through ImageLoader2. The dialog is created only in the async onSuccess
 * callback, after AppManager.isFinish has been checked. A click on the image opens the configured
 * action through SuperIntentManage, and only then is goCallback told whether the image was
 * clicked.
 */
package oms.mmc.centerservice.manage

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import image.ImageLoadCallback
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.centerservice.dialog.LJBottomContentDialog
import oms.mmc.centerservice.dialog.LJContentDialog
import oms.mmc.centerservice.dialog.LJImgDialog
import oms.mmc.centerservice.dialog.LJTitleDialog
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.SuperOnlineNormalImageBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

object SuperDialogManage {
    /**
     * 显示一个标题Dialog
     */
    fun showContentDialog(
        context: Context?,
        title: String?,
        callback: ((Boolean, LJTitleDialog) -> Unit)? = null,
        cancelText: String? = getStringForResExt(R.string.lj_base_dialog_cancel),
        confirmText: String? = getStringForResExt(R.string.lj_base_dialog_confirm),
        isCancelable: Boolean = true,
        isTouchOutsideClose: Boolean = true,
        content: String? = getStringForResExt(R.string.lj_base_dialog_tip),
        isHighlight: Boolean = false
    ): LJTitleDialog? {
        // A null context returns null and builds nothing, so callers must handle a null result.
        if (context == null) {
            return null
        }
        // Kotlin evaluates the default string arguments at each call, and only when the caller
        // leaves them out. These defaults read from the baselibrary R.
        return LJTitleDialog(
            context,
            title,
            callback,
            cancelText,
            confirmText,
            isCancelable,
            isTouchOutsideClose,
            content,
            isHighlight
        )
            .apply {
                // apply returns its receiver, so the caller gets a dialog that showNow has already
                // been called on.
                showNow()
            }
    }

    /**
     * 配置方式 -- 显示一个固定图片在线
     * @param url String? imgUrl
     * @param action String? 点击跳转
     */
    fun showImgDialog(context: Context, url: String?, action: String?, goCallback: ((Boolean) -> Unit)? = null) {
        // A null or empty URL returns before any load, so no dialog is shown and goCallback is
        // never called.
        if (url.isNullOrEmpty()) return
        // The safe cast gives null when context is not an Activity, and that null is what the
        // loader receives.
        ImageLoader2.getInstance().loadImageToBitmap(context as? Activity, url, object : ImageLoadCallback {

            // A failed load does nothing, so in that case neither a dialog nor goCallback happens.
            override fun onFail() {
            }

            override fun onSuccess(bM: Bitmap?) {
                // This runs after an asynchronous load, so the context may have ended in the
                // meantime. Nothing is shown when AppManager.isFinish reports it finished.
                if(AppManager.isFinish(context)) return
                // A null bitmap shows nothing and skips goCallback.
                bM?.let {
                    // The lambda gets isClickImg. A true value triggers navigation, while
                    // goCallback is called for both true and false.
                    val lJImgDialog = LJImgDialog(context, it, null, null, { isClickImg: Boolean ->
                        if (isClickImg) {
                            // Navigation happens before goCallback runs, so the callback sees the
                            // state after openToAction has returned.
                            SuperIntentManage.openToAction(context, action)
                        }
                        goCallback?.invoke(isClickImg)
                    })
                    lJImgDialog.showNow()
                }
            }
        })
    }

    /**
     * 配置方式 -- 显示一个固定图片在线
     * @param onlineNormalImageBean SuperOnlineNormalImageBean 图片地址与点击跳转
     */
    fun showResDialogForOnline(
        context: Context?,
        onlineNormalImageBean: SuperOnlineNormalImageBean,
        goCallback: ((Boolean) -> Unit)? = null
    ) {
        // This works like showImgDialog, but the URL and action come from the bean and the context
        // may be null.
        if (onlineNormalImageBean.imgUrl.isNullOrEmpty()) return
        ImageLoader2.getInstance().loadImageToBitmap(context as? Activity, onlineNormalImageBean.imgUrl, object : ImageLoadCallback {
            override fun onFail() {
            }

            override fun onSuccess(bM: Bitmap?) {
                if (AppManager.isFinish(context)) return
                bM?.let {
                    // A null context shows nothing even after a successful load.
                    // AppManager.isFinish has already received that null just above.
                    context?.let { act ->
                        val lJImgDialog = LJImgDialog(act, it, null, null, { isClickImg: Boolean ->
                            if (isClickImg) {
                                // The action is read from the bean when the image is clicked, not
                                // when the load finishes.
                                SuperIntentManage.openToAction(act, onlineNormalImageBean.action)
                            }
                            goCallback?.invoke(isClickImg)
                        })
                        lJImgDialog.showNow()
                    }
                }

            }
        })
    }

    /**
     * 超级通用dialog 底部显示
     */
    fun showSuperBottomContentDialog(
        context: Context?,
        title: String? = getStringForResExt(oms.mmc.centerservice.R.string.lj_base_dialog_tip),
        content: String? = null,
        subtitle: String?=null,
        highlightColor: Int? = null,
        confirmText: String? = getStringForResExt(oms.mmc.centerservice.R.string.lj_base_dialog_confirm),
        cancelText: String? = getStringForResExt(oms.mmc.centerservice.R.string.lj_base_dialog_cancel),
        isCancelable: Boolean = true,
        isTouchOutsideClose: Boolean = true,
        callback: ((Boolean, LJBottomContentDialog) -> Unit)? = null
    ):LJBottomContentDialog?{
        if (context == null) {
            return null
        }
        // Arguments are passed by position, so any change to this parameter list must keep the
        // LJBottomContentDialog constructor order. The defaults here come from the centerservice
        // R, not the baselibrary R.
        return LJBottomContentDialog(
            context,
            title,content, subtitle,
            highlightColor,confirmText, cancelText,isCancelable,isTouchOutsideClose,callback
        ).apply {
            // The dialog is shown before it is returned, just as in showContentDialog.
            showNow()
        }
    }
    /**
     * 超级通用dialog 中间显示
     */
    fun showSuperContentDialog(
        context: Context?,
        title: String? = getStringForResExt(oms.mmc.centerservice.R.string.lj_base_dialog_tip),
        content: String? = null,
        subtitle: String?=null,
        highlightColor: Int? = null,
        confirmText: String? = getStringForResExt(oms.mmc.centerservice.R.string.lj_base_dialog_confirm),
        cancelText: String? = getStringForResExt(oms.mmc.centerservice.R.string.lj_base_dialog_cancel),
        isCancelable: Boolean = true,
        isTouchOutsideClose: Boolean = true,
        callback: ((Boolean, LJContentDialog) -> Unit)? = null
    ):LJContentDialog?{
        if (context == null) {
            return null
        }
        // This mirrors showSuperBottomContentDialog argument for argument, but builds the centered
        // LJContentDialog.
        return LJContentDialog(
            context,
            title,content, subtitle,
            highlightColor,confirmText, cancelText,isCancelable,isTouchOutsideClose,callback
        ).apply {
            showNow()
        }
    }
}
