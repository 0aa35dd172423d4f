/*
 * Shows an agreement popup with links to the privacy and user agreements. Agreeing stores a
 * consent flag and then runs agreeCallback. Declining opens a confirmation dialog, which either
 * shows this popup again or finishes the host Activity. showNow disables dismissal by outside
 * touch and back press, so the only ways out of the popup are its two buttons. Both buttons
 * dismiss this popup first and act only in the dismiss callback.
 */
package oms.mmc.fortunetelling.baselibrary.dialog

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.lj_base_dialog_agreement.view.*
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants as ModuleConstants
import oms.mmc.util.MmkvStore as PrefsUtil
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDialogManage

/**
 * 协议弹框
 */
class LJAgreementDialog constructor(
    context: Context,
    val agreementContent: String?,
    val agreeCallback: (() -> Unit)? = null
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.lj_base_dialog_agreement
    /**
     * Fixed size of 400 by 320 dp, converted to pixels.
     */
    override fun getPopupHeight(): Int = dp2pxExt(400f)
    override fun getPopupWidth(): Int = dp2pxExt(320f)

    override fun onCreate() {
        super.onCreate()
        // The content may be null, which leaves the text empty.
        vTvContent?.text = agreementContent

        //隐私协议
        vTvPrivacyAgreement.dealClickExt {
            // The third argument selects the agreement to open: "0" for the privacy link and "1"
            // for the user link below.
            BaseLingJiApplication.getApp().pluginService?.openModule(context, ModuleConstants.ACTION_AGREEMENT, "0")
        }

        //用户协议
        vTvUserAgreement.dealClickExt {
            BaseLingJiApplication.getApp().pluginService?.openModule(context, ModuleConstants.ACTION_AGREEMENT, "1")
        }

        //否
        vTvNo.dealClickExt {
            // The reject confirmation opens only after this popup has finished dismissing, so the
            // two never show at once.
            dismissWith {
                SuperDialogManage.showContentDialog(
                    context,
                    getStringForResExt(R.string.lj_base_dialog_agreement_reject),
                    { isLeftBtnClick, dialog ->
                        dialog?.dismissWith {
                            // A left-button click re-shows this agreement through showNow. Any
                            // other choice finishes the host, but only when the context is an
                            // Activity; otherwise nothing happens.
                            if (isLeftBtnClick) {
                                showNow()
                            } else {
                                (context as? Activity)?.finish()
                            }
                        }
                    },
                    getStringForResExt(R.string.lj_base_dialog_tuichuyingyong),
                    getStringForResExt(R.string.lj_base_dialog_wozaikankan),
                    false,
                    false
                )
            }
        }

        //同意
        vTvYes.dealClickExt {
            dismissWith {
                // The flag is written before agreeCallback runs, so anything the callback reads
                // from the store already sees the consent.
                PrefsUtil.encode("lj_base_key_privacy_is_agree", true)
                agreeCallback?.invoke()
            }
        }
    }

    /**
     * Builds a fresh XPopup around this same view each time, which lets the reject flow bring it
     * back.
     */
    override fun showNow() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
    }
}
