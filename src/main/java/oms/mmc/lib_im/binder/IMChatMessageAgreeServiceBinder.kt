/*
 * Binds an agree-service chat card. It first shows the message, the time and the default avatar,
 * then reads the custom element's UTF-8 bytes as IMCustomCardBean JSON for the title and body. The
 * card's extend value is parsed again into an IMMessageAgreeServiceBean, and clickCallback gets it
 * only when both parsing steps succeed.
 */
package oms.mmc.lib_im.binder

import app.multitype.BaseViewHolder
import android.text.SpannableStringBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding4.AgreeServiceMessageBinding
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.stringToHtmlSpannedExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMCustomCardBean
import oms.mmc.lib_im.bean.IMItemBean
import oms.mmc.lib_im.bean.IMMessageAgreeServiceBean

/**
 * @类描述：在线聊天AgreeService
 */
class IMChatMessageAgreeServiceBinder(
    @JvmField val clickCallback: (IMMessageAgreeServiceBean) -> Unit = {},
) : IMMessageBaseBinder<AgreeServiceMessageBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.im_binder_chat_message_agree_service
    }

    // Parse failures give null instead of throwing, so a bad payload leaves the card partly bound
    // rather than crashing the list.
    override fun onBindViewHolder(
        binding: AgreeServiceMessageBinding?,
        bean: IMItemBean,
        holder: BaseViewHolder
    ) {
        val msg = bean.message
        binding?.message = msg
        binding?.timeStr = getTimeStr(holder.bindingAdapterPosition, bean)
        binding?.defaultIcon = getDefaultSexIcon(msg.isSelf)

        // Null data, empty bytes or malformed JSON all give a null bodyBean, and then the title,
        // body text and click handling below are skipped.
        val bodyBean = msg.customElem?.data?.let { data ->
            val json = String(data, Charsets.UTF_8)
            if (json.isNotEmpty()) {
                try {
                    Gson().fromJson<IMCustomCardBean>(json, object : TypeToken<IMCustomCardBean>() {}.type)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
        bodyBean?.let {
            val sb = SpannableStringBuilder()
            val html = it.text_html
            // HTML text wins, and plain content from getSuperContent is the fallback, with an
            // empty string when that is null as well.
            if (!html.isNullOrEmpty()) {
                sb.append(it.text_html.orEmpty().stringToHtmlSpannedExt())
            } else {
                sb.append(it.getSuperContent().orEmpty())
            }
            // 卡片的标题
            binding?.titleStr = bodyBean.title
            binding?.selfContentView?.text = sb
            // The same text goes to both the self and the user content views.
            binding?.userContentView?.text = sb

            // 正文内容
            val subBean = it.extend?.toString()?.let { json ->
                if (json.isNotEmpty()) {
                    // extend is turned into text with toString before parsing, so a value whose
                    // string form is not valid JSON lands in the catch and gives null.
                    try {
                        Gson().fromJson<IMMessageAgreeServiceBean>(
                            json,
                            object : TypeToken<IMMessageAgreeServiceBean>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }

            // 卡片点击
            (binding?.vLlCardSelf).doubleClickExt {
                // When subBean is null, a tap does nothing.
                subBean?.let { bean ->
                    clickCallback.invoke(bean)
                }
            }
            (binding?.vLlCardUser).doubleClickExt {
                subBean?.let { bean ->
                    clickCallback.invoke(bean)
                }
            }
        }
    }
}
