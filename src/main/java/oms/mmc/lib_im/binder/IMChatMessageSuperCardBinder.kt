/*
 * Renders an operations card message: JSON in the message's custom element is parsed into an
 * IMCustomCardBean, whose title and text fill the card. Its style key picks the background, text
 * colours and title end icon. The card is tappable only when SuperIntentManage.isCanGoCommonAction
 * accepts its action. A tap runs through openCardAction, where actionInterceptor first tries the
 * praise module and otherwise the general action is opened.
 */
package oms.mmc.lib_im.binder

import android.content.Context
import android.text.SpannableStringBuilder
import app.databinding4.ImBinderChatMessageSuperCardBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.bean.BaseIntentContent
import oms.mmc.fortunetelling.baselibrary.ext.changeTextEmptyToOtherExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.jsonConvertBeanExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundTintExt
import oms.mmc.fortunetelling.baselibrary.ext.setDrawableRightExt
import oms.mmc.fortunetelling.baselibrary.ext.stringToHtmlSpannedExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMCustomCardBean
import oms.mmc.lib_im.bean.IMItemBean

class IMChatMessageSuperCardBinder : IMMessageBaseBinder<ImBinderChatMessageSuperCardBinding>() {

    override fun getLayoutId(): Int = R.layout.im_binder_chat_message_super_card

    /**
     * 尝试打开好评模块
     */
    private fun actionInterceptor(context: Context, bean: IMItemBean,cardData:IMCustomCardBean?):Boolean{
        //优先用卡片action_data数据进行判断，判断不了再用卡片的actioncontent
        val action_action = if (!cardData?.action_data?.action.isNullOrEmpty()) {
            // When action_data.action is non-empty, only action_data.actioncontent is read, even
            // if that is empty; the top-level actioncontent is the fallback only when action_data
            // or its action is missing or empty.
            cardData?.action_data?.actioncontent
        } else {
            cardData?.actioncontent
        }
        val baseIntent = if (!action_action.isNullOrEmpty()) {
            // The chosen content is itself JSON; if it is missing, baseIntent stays null and the
            // check below yields false.
            action_action.jsonConvertBeanExt<BaseIntentContent>()
        } else {
            null
        }
        // 判断是否跳转好评引导模块
        val isCanGoHaoping =baseIntent?.modulename == ActionConstants.ACTION_USER_CHAT_HAOPING
        if (isCanGoHaoping){
            // The message ID is passed with the module name, so the opened module knows which chat
            // message triggered it.
            SuperIntentManage.openModule(context, ActionConstants.ACTION_USER_CHAT_HAOPING, bean.message.msgID)
            // Returning true tells openCardAction that the tap was handled, so the general action
            // is not also opened.
            return true
        }
        return  false
    }
    private fun openCardAction(context: Context, bean: IMItemBean,cardData:IMCustomCardBean?) {
        // A null card opens nothing.
        val cardBean = cardData ?: return
        if(actionInterceptor(context,bean,cardData)){
            return
        }
        //非好评走通用跳转逻辑
        SuperIntentManage.openToAction(context, cardBean.getSuperAction())
    }

    override fun onBindViewHolder(binding: ImBinderChatMessageSuperCardBinding?, bean: IMItemBean, holder: BaseViewHolder) {
        val message = bean.message
        binding?.message = message
        // The time label is derived from the current adapter position, so it is recomputed on
        // every bind.
        binding?.timeStr = getTimeStr(holder.bindingAdapterPosition, bean)
        binding?.defaultIcon= getDefaultSexIcon(message.isSelf)

        // 处理相关玩法
        dealInvolved(binding?.tvInvolved, bean)

        //运营卡片
        val carBean = message.customElem?.data?.let {
            // A card whose JSON is missing or fails to parse is shown blank in the default look,
            // with no tap action.
            String(it).jsonConvertBeanExt<IMCustomCardBean>()
        }

        (carBean ?: IMCustomCardBean()).let { cardData ->
            //温馨提示文字
            val textSpannabel = SpannableStringBuilder()
            // Example: a card with text_html "<b>Hi</b>" shows bold "Hi"; with text_html empty it
            // shows getSuperContent(), or nothing when that is null.
            if (cardData.text_html.isNullOrEmpty()) {
                textSpannabel.append(cardData.getSuperContent() ?: "")
            } else {
                textSpannabel.append(cardData.text_html.orEmpty().stringToHtmlSpannedExt())
            }
            //标题
            binding?.vATvTitle?.text = cardData.title
            binding?.vATvDes?.text = textSpannabel

            // The style key comes from style_type, with type supplied through
            // changeTextEmptyToOtherExt.
            val cardType = cardData.style_type.changeTextEmptyToOtherExt(cardData.type)
            // Every branch sets the background, its tint and both text colours, so a recycled view
            // never keeps the previous card's look. The value of the when is the arrow drawable
            // for the title.
            val cardTitleEndDrawalbeRes = when (cardType) {
                "recommend", "black" ->{
                    // 设置背景
                    binding?.vClPackageDetail?.setBackgroundResource(R.drawable.im_shape_package_recommend)
                    // The recommend background drawable is used with a transparent tint.
                    binding?.vClPackageDetail?.setBackgroundTintExt(getColorForResExt(R.color.transparent))
                    // 设置文本颜色
                    binding?.vATvTitle?.setTextColor(getColorForResExt(R.color.white))
                    binding?.vATvDes?.setTextColor(getColorForResExt(R.color.white))
                    R.drawable.lj_service_right_circle_gray2
                }
                "red" -> {
                    // 设置背景
                    binding?.vClPackageDetail?.setBackgroundResource(R.drawable.lj_service_shape_bg_white_12dp)
                    binding?.vClPackageDetail?.setBackgroundTintExt("#AC4A3B".parseColorExt())
                    // 设置文本颜色
                    binding?.vATvTitle?.setTextColor(getColorForResExt(R.color.white))
                    binding?.vATvDes?.setTextColor(getColorForResExt(R.color.white))
                    R.drawable.lj_service_right_circle_gray2
                }
                "blue" ->{
                    // 设置背景
                    binding?.vClPackageDetail?.setBackgroundResource(R.drawable.lj_service_shape_bg_white_12dp)
                    binding?.vClPackageDetail?.setBackgroundTintExt("#6589A7".parseColorExt())
                    // 设置文本颜色
                    binding?.vATvTitle?.setTextColor(getColorForResExt(R.color.white))
                    binding?.vATvDes?.setTextColor(getColorForResExt(R.color.white))
                    R.drawable.lj_service_right_circle_gray
                }
                else -> {
                    // 设置背景
                    binding?.vClPackageDetail?.setBackgroundResource(R.drawable.lj_service_shape_bg_white_12dp)
                    binding?.vClPackageDetail?.setBackgroundTintExt(getColorForResExt(R.color.white))
                    // 设置文本颜色
                    binding?.vATvTitle?.setTextColor("#35373F".parseColorExt() ?: 0)
                    binding?.vATvDes?.setTextColor(
                            // 设置文本颜色
                            "#5C5E6D".parseColorExt() ?: 0
                    )
                    R.drawable.lj_service_right_circle_gray
                }
            }

            // Evaluated once per bind and captured by the click handler below, so the arrow and
            // the tap behaviour always agree.
            val isCanGo = SuperIntentManage.isCanGoCommonAction(cardData.getSuperAction())

            // Cards whose action cannot be opened get 0 instead of an arrow resource.
            val cardLocalIcon = if(isCanGo) cardTitleEndDrawalbeRes else 0
            binding?.vATvTitle.setDrawableRightExt(cardLocalIcon)

            // The handler is set again on each bind, replacing the closure left from the card that
            // last used this view.
            binding?.vClPackageDetail.doubleClickExt {
                if (isCanGo){
                    openCardAction(holder.context, bean, cardData)
                }
            }
        }
    }
}
