/*
 * Shows a recommended-gift card message in one of two layouts, chosen by whether a teacher sent
 * it. The custom element's bytes are parsed as JSON into IMCustomCardBean. Its extend field is
 * turned back into a string and parsed again as IMCustomExtendGiftBean. A failure at either step
 * yields null instead of throwing. Tapping the user layout passes the gift data to payCallback
 * unless the message is over a week old. Tapping the teacher layout opens the card's action when
 * SuperIntentManage accepts it.
 */
package oms.mmc.lib_im.binder

import android.text.SpannableStringBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding4.ChatRecommendGiftBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.stringToHtmlSpannedExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMCustomCardBean
import oms.mmc.lib_im.bean.IMCustomExtendGiftBean
import oms.mmc.lib_im.bean.IMItemBean

/**
 * 推荐礼包
 */
class IMChatMessageRecommendGiftBinder(private val payCallback: (data: IMCustomExtendGiftBean) -> Unit = {}) :
    IMMessageBaseBinder<ChatRecommendGiftBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.im_binder_chat_message_recommend_gift
    }

    override fun onBindViewHolder(
        binding: ChatRecommendGiftBinding?, bean: IMItemBean, holder: BaseViewHolder
    ) {

        val message = bean.message
        //设置数据
        binding?.message = message
        binding?.timeStr = getTimeStr(holder.bindingAdapterPosition, bean)
        binding?.defaultIcon = getDefaultSexIcon(message.isSelf)
        //动态正常数据
        dealInvolved(binding?.tvInvolved, bean)
        // String(it) decodes the bytes with the platform default charset, which is UTF-8 on
        // Android.
        message.customElem?.data?.let {
            //解析数据
            val jsonData = String(it)
            // An empty string or malformed JSON leaves cardBean null, and then none of the card
            // views below are touched.
            val cardBean: IMCustomCardBean? = if (jsonData.isNullOrEmpty()) null else {
                try {
                    Gson().fromJson<IMCustomCardBean>(jsonData, object : TypeToken<IMCustomCardBean>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
            if (cardBean != null) {
                val cardExtraData = cardBean.extend
                // extend is re-serialized through toString, so the nested parse works only if that
                // string is itself valid JSON for the gift bean.
                val briviDor = cardExtraData?.toString()
                val extendBean: IMCustomExtendGiftBean? = if (cardExtraData == null || briviDor == null) null else {
                    if (briviDor.isNullOrEmpty()) null else {
                        try {
                            Gson().fromJson<IMCustomExtendGiftBean>(
                                briviDor,
                                object : TypeToken<IMCustomExtendGiftBean>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                }

                // Only the exact string "1" marks a teacher, and the other layout is hidden so
                // just one is visible.
                val isTeacher = cardBean.is_teacher == "1"
                binding?.userLayout.visibleOrGoneExt(!isTeacher)
                binding?.teacherLayout.visibleOrGoneExt(isTeacher)

                //设置标题
                binding?.titleUserView?.text = cardBean.title
                binding?.titleTeacherView?.text = cardBean.title

                //设置图标
                val iconStr = extendBean?.icon
                // The icons are hidden when the URL is null or empty, yet loadImg is still called
                // with it.
                binding?.iconUserView.visibleOrGoneExt(!iconStr.isNullOrEmpty())
                binding?.iconTeacherView.visibleOrGoneExt(!iconStr.isNullOrEmpty())
                SuperImageManage.loadImg(iconStr, binding?.iconUserView)
                SuperImageManage.loadImg(iconStr, binding?.iconTeacherView)

                //设置详情
                val desBuilder = SpannableStringBuilder()
                // Plain content is used only when text_html is null or empty; otherwise the HTML
                // is converted to spans. The same builder fills both layouts.
                if (cardBean.text_html.isNullOrEmpty()) {
                    desBuilder.append(cardBean.getSuperContent() ?: "")
                } else {
                    desBuilder.append((cardBean.text_html ?: "").stringToHtmlSpannedExt())
                }
                binding?.descUserView?.text = desBuilder
                binding?.descTeacherView?.text = desBuilder

                //设置跳转链接
                val goIsShow = SuperIntentManage.isCanGoCommonAction(cardBean.getSuperAction())
                // Only the teacher layout shows the go arrow, and the same flag guards the teacher
                // click below.
                binding?.goIconTeacherView.visibleOrGoneExt(goIsShow)

                //设置点击事件
                //点击事件
                binding?.userLayout.doubleClickExt{
                    // The timestamp is in seconds, hence the ×1000. It is formatted to a date
                    // string and then measured from now, so the age is only as precise as that
                    // format.
                    val dateStr =
                        SuperDateManage.longToStr(message.timestamp * 1000L, SuperDateManage.DATE_FORMAT_TYPE_1)
                    // A distance above 7*24*60*60*1000 = 604800000 ms shows an expiry toast; a
                    // null distance counts as 0, so such a gift is still offered.
                    val recommendMills = SuperDateManage.strDateDistanceNowMills(dateStr, SuperDateManage.DATE_FORMAT_TYPE_1)
                    //超过一周后，该礼包失效
                    if ((recommendMills ?: 0) > 7 * 24 * 60 * 60 * 1000) {
                        "当前已失效，请联系老师重新发送".showToastExt()
                    } else {
                        // If the extend data failed to parse, the click does nothing.
                        extendBean?.apply {
                            payCallback(this)
                        }
                    }
                }

                binding?.teacherLayout.doubleClickExt{
                    // The same action checked for the arrow is opened with the holder's context.
                    if (goIsShow)SuperIntentManage.openToAction(holder.context,cardBean.getSuperAction())
                }
            }
        }
    }
}
