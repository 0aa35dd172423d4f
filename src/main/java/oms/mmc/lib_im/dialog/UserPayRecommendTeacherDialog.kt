/*
 * Shows a fixed-width center popup with a recommended teacher's nickname and round avatar, both
 * taken from data. Cancel only dismisses the popup. The call button dismisses first, then opens a
 * chat with data.user_id through the IM route service, and skips this when that service is null.
 * Back press dismisses the popup, but outside touches do not.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import app.databinding4.ImDialogPayTeacherRecommendBinding
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fastdialog.core.RCenterPopupView
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.UserSpaceTeacherBean

class UserPayRecommendTeacherDialog(
    context: Context,
    val data: UserSpaceTeacherBean
) : RCenterPopupView<ImDialogPayTeacherRecommendBinding>(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.im_dialog_pay_teacher_recommend
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(310F)
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.tvNickName.text = data.nickname
        SuperImageManage.loadImgForRound(data.avatar, viewBinding.ivAvatar, R.drawable.lj_base_default_image_circle)
        viewBinding.btnCancel.doubleClickExt { dismiss() }
        viewBinding.btnCall.doubleClickExt {
            dismissWith {
                // Runs inside dismissWith, so navigation starts only after the popup has closed.
                ARouteServices.aRouteServiceForIM?.goToUserChat(context, data.user_id)
            }
        }
    }

    override fun showNow() {
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }
}
