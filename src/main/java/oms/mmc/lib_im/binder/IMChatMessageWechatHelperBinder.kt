/*
 * Shows a custom-element message as a card whose content comes from a JSON payload. The element's
 * bytes are parsed by Gson into IMCustomCardBean. The bean picks one of two layouts, fills a title
 * and a description in both, and decides whether tapping opens its action. When there is no bean,
 * every text, arrow and click this row may have kept from an earlier bind is reset.
 */
package oms.mmc.lib_im.binder

import android.text.SpannableStringBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMCustomElem
import app.databinding4.WechatHelperMessageBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setDrawableRightExt
import oms.mmc.fortunetelling.baselibrary.ext.stringToHtmlSpannedExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMCustomCardBean
import oms.mmc.lib_im.bean.IMItemBean

/**
 * @desc   : 微信助手端的卡片消息
 */
class IMChatMessageWechatHelperBinder :
    IMMessageBaseBinder<WechatHelperMessageBinding>() {

    override fun getLayoutId(): Int = R.layout.im_binder_chat_message_wechat_helper

    override fun onBindViewHolder(
        binding: WechatHelperMessageBinding?, bean: IMItemBean,
        holder: BaseViewHolder
    ) {
        val message = bean.message
        val elem: V2TIMCustomElem? = message.customElem
        binding?.message = message
        // The position passed to the time helper is the holder's position in its own adapter.
        binding?.timeStr = getTimeStr(holder.bindingAdapterPosition, bean)
        binding?.defaultIcon = getDefaultSexIcon(message.isSelf)

        var cardBean: IMCustomCardBean? = null
        val data: ByteArray? = elem?.data
        // Null, empty or unparsable payload leaves cardBean null, and the texts and click
        // handlers a recycled row last set are cleared below.
        if (data != null) {
            // Bytes are decoded with the platform default charset.
            val string = String(data)
            if (string.isNotEmpty()) {
                try {
                    cardBean = Gson().fromJson(
                        string,
                        object : TypeToken<IMCustomCardBean?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        if (cardBean != null) {
            // Only the exact string "1" selects the normal layout; "0", null or any other value
            // shows the card layout.
            val is_teacher = cardBean.is_teacher == "1"
            // The two calls take opposite flags, so exactly one layout is visible.
            visibleOrGoneExt(binding?.cardLayout, !is_teacher)
            visibleOrGoneExt(binding?.normalLayout, is_teacher)
            binding?.titleView?.text = cardBean.title
            binding?.titleNormalView?.text = cardBean.title
            val texBuilder = SpannableStringBuilder()
            val text_html = cardBean.text_html
            // HTML text takes priority; the plain content is used only when text_html is null or
            // empty, and a null content becomes an empty description.
            if (!text_html.isNullOrEmpty()) {
                texBuilder.append(
                    (cardBean.text_html ?: "").stringToHtmlSpannedExt()
                )
            } else {
                texBuilder.append(cardBean.getSuperContent() ?: "")
            }

            // Both layouts get the same description, so the one that is visible shows the right
            // text.
            binding?.descView?.text = texBuilder
            binding?.desNormalView?.text = texBuilder

            // The check runs once per bind, and the arrow, the title drawable and both click
            // handlers all reuse its result.
            val isCanGoCommonAction =
                SuperIntentManage.isCanGoCommonAction(cardBean.getSuperAction())
            visibleOrGoneExt(binding?.goIconView, isCanGoCommonAction)
            // With an openable action the title gets the gray arrow; otherwise 0 is passed in
            // place of a resource.
            binding?.titleNormalView.setDrawableRightExt(
                if (isCanGoCommonAction) R.drawable.lj_service_right_circle_gray else 0
            )
            // Both layouts receive a handler even when the action can't be opened; in that case a
            // tap does nothing.
            binding?.cardLayout.doubleClickExt {
                if (isCanGoCommonAction) {
                    SuperIntentManage.openToAction(holder.context, cardBean.getSuperAction())
                }
            }

            binding?.normalLayout.doubleClickExt {
                if (isCanGoCommonAction) {
                    SuperIntentManage.openToAction(holder.context, cardBean.getSuperAction())
                }
            }
        } else {
            binding?.titleView?.text = ""
            binding?.titleNormalView?.text = ""
            binding?.descView?.text = ""
            binding?.desNormalView?.text = ""
            visibleOrGoneExt(binding?.goIconView, false)
            binding?.titleNormalView.setDrawableRightExt(0)
            binding?.cardLayout?.setOnClickListener(null)
            binding?.normalLayout?.setOnClickListener(null)
        }

    }
}
