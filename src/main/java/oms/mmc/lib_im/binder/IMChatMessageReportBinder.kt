/*
 * Shows a report chat message by parsing the custom payload bytes as an IMCustomReportBean. The
 * bean's icon, title and description fill both the other-party and the self layouts. Tapping
 * either content area opens the report's action through SuperIntentManage. addTeacherParam adds
 * is_teacher=1 to http links when the logged-in client is not a user client.
 */
package oms.mmc.lib_im.binder

import app.databinding4.ChatMessageReportBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.jsonConvertBeanExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMCustomReportBean
import oms.mmc.lib_im.bean.IMItemBean

/**
 * 报告消息
 */
class IMChatMessageReportBinder : IMMessageBaseBinder<ChatMessageReportBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.im_binder_chat_message_report
    }

    /**
     * The "http" prefix check also matches https. A link that already has a query, such as one
     * ending in ?id=5, gets &is_teacher=1; one without gets ?is_teacher=1. A null or non-http
     * action is returned unchanged.
     */
    fun addTeacherParam(outLink: String?): String? {
        return if (!LoginManage.isUserClient() && outLink?.startsWith("http") == true) {
            if (outLink.contains("?")) {
                "$outLink&is_teacher=1"
            } else {
                "$outLink?is_teacher=1"
            }
        } else {
            outLink
        }
    }

    override fun onBindViewHolder(
        binding: ChatMessageReportBinding?,
        bean: IMItemBean,
        holder: BaseViewHolder
    ) {
        val message = bean.message
        binding?.message = message
        binding?.timeStr = getTimeStr(holder.adapterPosition, bean)
        binding?.defaultIcon = getDefaultSexIcon(message.isSelf)
        // reportBean is null when the message has no custom element or data, so the views get null
        // text and loadImg gets a null icon with the circle default.
        val reportBean: IMCustomReportBean? = message.customElem?.data?.run {
            String(this).jsonConvertBeanExt()
        }

        binding?.apply {
            SuperImageManage.loadImg(reportBean?.icon, vAIvIcon, R.drawable.lj_base_default_image_circle)
            vATvTitle.text = reportBean?.title
            vATvContent.text = reportBean?.desc

            SuperImageManage.loadImg(reportBean?.icon, vAIvSelfIcon, R.drawable.lj_base_default_image_circle)
            vATvSelfTitle.text = reportBean?.title
            vATvSelfContent.text = reportBean?.desc

            // addTeacherParam runs at click time, not at bind time, so the login state when the
            // user taps decides whether the flag is added.
            vLlContent.doubleClickExt {
                SuperIntentManage.openToAction(holder.context, addTeacherParam(reportBean?.action))
            }

            vLlRecordSelf.doubleClickExt {
                SuperIntentManage.openToAction(holder.context, addTeacherParam(reportBean?.action))
            }

        }
    }
}
