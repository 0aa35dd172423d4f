/*
 * A centred popup card that shows a user's avatar, nickname and up to eight labels from a
 * UserSpaceTeacherBean. It offers two exits: a close button and a chat button that opens the IM
 * chat with that user. Content is filled once in onCreate from the bean passed at construction.
 * The custom showNow turns off outside-tap and back-press dismissal, so only those two buttons
 * close it.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.velviria.core.action.view.TagFlowLayout
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.UserSpaceTeacherBean
import com.velviria.core.action.view.TagAdapter

class UserSpaceTeacherDialog(context: Context, val userSpaceTeacherBean: UserSpaceTeacherBean) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.im_dialog_user_space_teacher
    }

    override fun onCreate() {
        super.onCreate()
        SuperImageManage.loadImgForRound(userSpaceTeacherBean.avatar, findViewById<ImageView>(R.id.vIvAvatar))
        findViewById<TextView>(R.id.vTvName)?.text = userSpaceTeacherBean.nickname
        // The label row is hidden when the list is null or empty, even though an empty adapter is
        // still set below.
        val isHasLabel = !userSpaceTeacherBean.label.isNullOrEmpty()
        // Show at most the first 8 labels
        val label = (if (userSpaceTeacherBean.label != null && userSpaceTeacherBean.label!!.size >= 8) userSpaceTeacherBean.label?.subList(0, 8) else userSpaceTeacherBean.label) ?: arrayListOf()
        findViewById<TagFlowLayout>(R.id.vTagFlowLayout)?.visibleOrGoneExt(isHasLabel)
        findViewById<TagFlowLayout>(R.id.vTagFlowLayout)?.adapter = TagAdapter(label, R.drawable.service_shape_user_chat_tag_bg, Color.parseColor("#FFF7EF"), Color.parseColor("#A6681C"), 11)
        findViewById<View>(R.id.vIvClose).doubleClickExt { dismiss() }
        findViewById<View>(R.id.vTvChat).doubleClickExt {
            // Navigation runs in the dismissWith callback, so the chat screen opens only after the
            // popup has closed.
            dismissWith {
                ARouteServices.getARouteServiceForIM()?.goToUserChat(context, userSpaceTeacherBean.user_id)

            }
        }
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(310f)
    }

    /**
     * Shows this instance through XPopup with outside-touch and back-press dismissal turned off.
     */
    override fun showNow() {
        XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(this).show()
    }
}
