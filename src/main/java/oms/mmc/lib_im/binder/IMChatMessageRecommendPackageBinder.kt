/*
 * Binds one chat item that shows a package card taken from a message's custom element. The
 * element's UTF-8 bytes are parsed as JSON into IMCustomCardBean, and its type decides which of
 * two containers is shown and filled. The card's extend field is parsed again into AskPayBean.
 * Taps on either container send it, with the teacher flag, to clickCallback.
 */
package oms.mmc.lib_im.binder

import app.multitype.BaseViewHolder
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding4.ChatMessageRecommendPackageBinding
import oms.mmc.centerservice.bean.AskPayBean
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMCustomCardBean
import oms.mmc.lib_im.bean.IMItemBean

/**
 * 聊天界面消息推荐套餐卡片
 */
class IMChatMessageRecommendPackageBinder(val clickCallback: ((isTeacher: Boolean, askPayBean: AskPayBean?) -> Unit)) :
    IMMessageBaseBinder<ChatMessageRecommendPackageBinding>() {

    override fun getLayoutId(): Int = R.layout.im_binder_chat_message_recommend_package

	override fun onBindViewHolder(
        binding: ChatMessageRecommendPackageBinding?,
        bean: IMItemBean,
        holder: BaseViewHolder
    ) {
        val msg = bean.message
        binding?.setTimeStr(getTimeStr(holder.bindingAdapterPosition, bean))
        binding?.setIsSelf(msg.isSelf)

        // This is null when the message has no custom element or that element has no data, and
        // then nothing inside the data block runs.
        val customData = msg.customElem?.data?.toString(Charsets.UTF_8)
        val data =
            customData?.takeIf { it.isNotEmpty() }
                ?.runCatching {
                    Gson().fromJson<IMCustomCardBean>(
                        customData, object : TypeToken<IMCustomCardBean>() {}.type
                    )
                }?.getOrNull()

        data?.let {
            // Any other type hides both containers, but click handlers are still attached below.
            when (it.type) {
                "normal" -> {
                    binding?.vClPackageDetail?.visibleOrGoneExt(true)
                    binding?.vClPackageRecommend?.visibleOrGoneExt(false)
                    binding?.vATvTitle?.setText(it.title)
                    binding?.vATvDes?.setText(it.getSuperContent())
                }
                "recommend" -> {
                    binding?.vClPackageDetail?.visibleOrGoneExt(false)
                    binding?.vClPackageRecommend?.visibleOrGoneExt(true)
                    binding?.vATvRecommendTitle?.setText(it.title)
                    binding?.vATvRecommendDes?.setText(it.getSuperContent())
                    it.getSuperContent()?.let { content ->
                        val startIndex = content.indexOf("【")
                        val stopIndex = content.indexOf("】")
                        // When there is no closing bracket, or it comes before the opening one,
                        // the highlight is empty.
                        val highlight = if (stopIndex > startIndex) {
                            content.substring(startIndex.coerceAtLeast(0), stopIndex + 1)
                        } else {
                            ""
                        }
                        binding?.vATvRecommendDes.setColorTextClickExt(
                            content,
                            highlight,
                            Color.parseColor("#FF5353")
                        )
                    }
                }
                else -> {
                    binding?.vClPackageDetail?.visibleOrGoneExt(false)
                    binding?.vClPackageRecommend?.visibleOrGoneExt(false)
                }
            }
            
            // A missing, empty or unparsable extend gives null, and the callback still fires with
            // null.
            val askPayBean =
                it.extend?.toString()?.takeIf { extend -> extend.isNotEmpty() }?.runCatching {
                    Gson().fromJson<AskPayBean>(
                        it.extend?.toString(), object : TypeToken<AskPayBean>() {}.type
                    )
                }?.getOrNull()
            binding?.vClPackageDetail.doubleClickExt { _ ->
                clickCallback.invoke(it.is_teacher == "1", askPayBean)
            }
            binding?.vClPackageRecommend.doubleClickExt { _ ->
                clickCallback.invoke(it.is_teacher == "1", askPayBean)
            }
        }

        // This runs even when the card data failed to parse.
        binding?.root.showForLayoutParamsExt(true)
	}
}
