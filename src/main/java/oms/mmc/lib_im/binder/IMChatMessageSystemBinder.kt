/*
 * Shows a system notice line. The superContent field is read from the custom element's JSON and
 * passed through EmojiSpanUtils.supportUnicodeStr, then prefixed with a localized label. The whole
 * row is hidden when no text remains.
 */
package oms.mmc.lib_im.binder

import app.databinding4.SystemMessageItemBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.jsonConvertBeanExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.manage.EmojiSpanUtils
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMItemBean
import oms.mmc.lib_im.bean.ImBaseNotice

class IMChatMessageSystemBinder : IMMessageBaseBinder<SystemMessageItemBinding>() {

    override fun getLayoutId(): Int = R.layout.im_binder_chat_message_system

    override fun onBindViewHolder(binding: SystemMessageItemBinding?, bean: IMItemBean, holder: BaseViewHolder) {
        val message = bean.message
        // Null when the message has no custom data; an unparsable payload gives an empty string.
        val superContent = message.customElem?.data?.let {
            String(it).jsonConvertBeanExt<ImBaseNotice>()?.superContent.orEmpty()
        }
        var msg =
                EmojiSpanUtils.supportUnicodeStr(superContent).orEmpty()
        // The label is added only to real text, so an empty notice does not show the label alone.
        if (msg.isNotEmpty()) {
            msg = getStringForResExt(R.string.service_tip_system_all) + msg
        }
        binding?.msg = msg
        // Collapses the item's layout when there is nothing to show.
        binding?.root.showForLayoutParamsExt(msg.isNotEmpty())
    }

}
