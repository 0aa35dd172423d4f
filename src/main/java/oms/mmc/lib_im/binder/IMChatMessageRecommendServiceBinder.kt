/*
 * Binds a chat message whose custom element carries a JSON card into a recommend-service card. The
 * raw bytes are decoded as UTF-8 and parsed into a card bean, and the card's extend field is
 * parsed again into a service bean. If either parse fails, that bean stays null. The card's
 * is_teacher flag chooses which of two parallel layouts, user or teacher, is visible, and both
 * receive the same title, subtitle, icon and description. Taps on the user layout check the
 * message's age before opening the card action or passing the service bean to payCallback, while
 * taps on the teacher layout only open the action.
 */
package oms.mmc.lib_im.binder

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import app.databinding4.ChatRecommendServiceBinding
import app.multitype.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.text.Charsets
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.isVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.stringToHtmlSpannedExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMCustomCardBean
import oms.mmc.lib_im.bean.IMCustomExtendServiceBean
import oms.mmc.lib_im.bean.IMItemBean

/**
 *---------------------
 *页面：聊天的卡片样式
 *---------------------
 */
class IMChatMessageRecommendServiceBinder(val payCallback:(extendBean: IMCustomExtendServiceBean)->Unit = {}) :
    IMMessageBaseBinder<ChatRecommendServiceBinding>(){

    override fun getLayoutId(): Int = R.layout.im_binder_chat_message_recommend_service

    // Fills the shared time, avatar and involved fields first, then renders the card only when
    // both the custom element and the parsed card bean are non-null.
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(binding: ChatRecommendServiceBinding?, item: IMItemBean, holder: BaseViewHolder ) {
        val message = item.message
            //相关变量的赋值
        binding?.message = message
        binding?.timeStr = getTimeStr(holder.bindingAdapterPosition, item)
        binding?.defaultIcon = getDefaultSexIcon(message.isSelf)
        dealInvolved(binding?.tvInvolved,item)
        val customElem = message.customElem
        if(customElem!=null){
            // A null data array leaves decodeCustom null, so the card parse below is skipped.
            val decodeCustom = customElem.data?.let { String(it, Charsets.UTF_8) }
            val gson = Gson()
            var itemCardBean: IMCustomCardBean? = null
            if (decodeCustom?.isNotEmpty() == true){
                try {
                    // Parse errors are swallowed, so a malformed payload leaves itemCardBean null
                    // and the whole card block is skipped.
                    itemCardBean = gson.fromJson(decodeCustom, object : TypeToken<IMCustomCardBean>() {}.type)
                }catch (e: Exception) {
                }
            }
            if(itemCardBean !=null){
                // Extend is turned back into text with toString and parsed a second time; an empty
                // or unparsable result leaves extendBean null.
                val extend = itemCardBean.extend?.toString()
                var extendBean : IMCustomExtendServiceBean? = null
                if(extend?.isNotEmpty() == true){
                    try {
                        extendBean = gson.fromJson(extend, object : TypeToken<IMCustomExtendServiceBean>() {}.type)
                    }catch (e: Exception) {
                    }
                }
                // Only the exact string "1" selects the teacher layout; any other value, including
                // null, shows the user layout.
                val isTeacher = itemCardBean.is_teacher == "1"
                binding?.userLayout.visibleOrGoneExt(!isTeacher)
                binding?.teacherLayout.visibleOrGoneExt(isTeacher)
                binding?.titleUserView?.text = itemCardBean.title
                binding?.titleTeacherView?.text = itemCardBean.title
                binding?.subTitleUserView?.text = extendBean?.name
                binding?.subTitleTeacherView?.text = extendBean?.name
                binding?.subTitleUserView?.isVisibleForTextExt()
                binding?.subTitleTeacherView?.isVisibleForTextExt()

                val icon = extendBean?.icon
                binding?.tagIconUserView.visibleOrGoneExt(!icon.isNullOrEmpty())
                binding?.tagIconTeacherView.visibleOrGoneExt(!icon.isNullOrEmpty())
                SuperImageManage.loadImg(icon, binding?.tagIconUserView)
                SuperImageManage.loadImg(icon, binding?.tagIconTeacherView)

                val spanBuilder = SpannableStringBuilder()
                val textHtml = itemCardBean.text_html
                // HTML text takes priority; otherwise the plain content is used, or an empty
                // string when that is null too.
                if(textHtml.isNullOrEmpty()){
                    spanBuilder.append(itemCardBean.getSuperContent() ?: "")
                }else{
                    spanBuilder.append(textHtml.stringToHtmlSpannedExt())
                }
                binding?.descUserView?.text = spanBuilder
                binding?.descTeacherView?.text = spanBuilder
                //执行跳转的地址
                val isCanGoAction = SuperIntentManage.isCanGoCommonAction(itemCardBean.getSuperAction())
                binding?.goIconTeacherView.visibleOrGoneExt(isCanGoAction)
                binding?.userLayout.doubleClickExt {
                    // The timestamp is treated as seconds and scaled to milliseconds before being
                    // formatted and measured against now.
                    val currentStamp = message.timestamp * 1000
                    val distanceTime = SuperDateManage.strDateDistanceNowMills(
                        SuperDateManage.longToStr(currentStamp.toLong(),SuperDateManage.DATE_FORMAT_TYPE_1),
                        SuperDateManage.DATE_FORMAT_TYPE_1
                    )
                    // The limit is 7×24×60×60×1000 = 604,800,000 ms. A message sent 8 days ago
                    // gives about 691,200,000, which is over the limit, so the user sees the toast
                    // and nothing opens. A null distance counts as 0 and passes.
                    if((distanceTime?.toLong() ?: 0L) > 7 * 24 * 60 * 60 * 1000L){
                        showToastExt("当前已失效，请联系老师重新发送")
                        return@doubleClickExt
                    }
                    if(isCanGoAction){
                        SuperIntentManage.openToAction(holder.context, itemCardBean.getSuperAction())
                    }else{
                        // With no usable action, the tap pays only when extendBean parsed;
                        // otherwise it does nothing.
                        extendBean?.let { bean-> payCallback.invoke(bean) }
                    }
                }
                // Unlike the user layout, this handler has no expiry check and no payment
                // fallback.
                binding?.teacherLayout.doubleClickExt {
                    if(isCanGoAction){
                        SuperIntentManage.openToAction(holder.context, itemCardBean.getSuperAction())
                    }
                }
            }
        }
    }

}
