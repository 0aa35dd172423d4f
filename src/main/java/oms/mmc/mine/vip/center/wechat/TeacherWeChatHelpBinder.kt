/*
 * Binds a list item wrapping teacher WeChat data to its card layout, and wires a save button that
 * captures the card view through ShotUtils and shows the resulting message as a toast.
 */
package oms.mmc.mine.vip.center.wechat

import app.multitype.BaseViewHolder
import binder.BaseBinder
import app.databinding.TeacherWeChatHelpBinding2
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.util.ShotUtils
import oms.mmc.dramevex.plug.R
import oms.mmc.mine.bean.TeacherWechatData

/**
 * The launcher is kept for the screenshot-and-save call.
 */
class TeacherWeChatHelpBinder(@JvmField val launcher: ActivityResultRequester) : BaseBinder<TeacherWeChatHelpBinder.WeChatHelpItem, TeacherWeChatHelpBinding2>() {
    override fun getLayoutId() = R.layout.plug_binder_teacher_wechat_help

    override fun onBindViewHolder(binding: TeacherWeChatHelpBinding2?, item: WeChatHelpItem, holder: BaseViewHolder) {
        // Both steps use safe calls, so a null binding binds nothing.
        binding?.data = item
        binding?.savePhotoView.doubleClickExt {
            // An order_id of 123 yields the name "ljms_help_card_123"; the callback's second
            // argument is toasted.
            ShotUtils.shotViewAndSave(
                    holder.context,
                    launcher,
                    binding?.cardLayout,
                    "ljms_help_card_${item.data.order_id}"
            ) { _, s ->
                showToastExt(s)
            }
        }
    }

    data class WeChatHelpItem(val data: TeacherWechatData)
}
