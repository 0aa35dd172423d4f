/*
 * Shows an archive-card chat message by reading the message's custom payload bytes as JSON in two
 * ways: as a card whose extend field holds a nested record, and as a flat record. Name, birthday,
 * gender and the known-hour flag are merged from the two, with the nested record taken first. The
 * same values fill both the other-party and the self layouts. Four click groups then report codes
 * 1 to 4 to clickCallback, each with one shared RecordDetailBean.
 */
package oms.mmc.lib_im.binder

import android.view.View
import app.databinding4.ImBinderChatMessageRecordBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.changeTextEmptyToOtherExt
import oms.mmc.fortunetelling.baselibrary.ext.dealClickMultiExt
import oms.mmc.fortunetelling.baselibrary.ext.jsonConvertBeanExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMCustomCardBean
import oms.mmc.lib_im.bean.IMCustomRecordBean
import oms.mmc.lib_im.bean.IMItemBean
import oms.mmc.lib_im.bean.IMMessageRecordOneBean

/**
 * 档案卡片消息
 */
class IMChatMessageRecordBinder(val clickCallback: (Int, RecordDetailBean?) -> Unit) :
    IMMessageBaseBinder<ImBinderChatMessageRecordBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.im_binder_chat_message_record
    }

    override fun onBindViewHolder(
        binding: ImBinderChatMessageRecordBinding?,
        bean: IMItemBean,
        holder: BaseViewHolder
    ) {
        val message = bean.message
        binding?.message = message
        binding?.timeStr = getTimeStr(holder.adapterPosition, bean)
        binding?.defaultIcon = getDefaultSexIcon(message.isSelf)
        // cardBean is only set and read inside the run block below; the inline run lets this val
        // be assigned there.
        val cardBean: IMCustomCardBean?
        val tempBean: IMMessageRecordOneBean? = message.customElem?.data?.run {
            val dataStr = String(this)
            cardBean = dataStr.jsonConvertBeanExt()
            cardBean?.extend?.toString()?.jsonConvertBeanExt<IMMessageRecordOneBean>()
        }

        // The same bytes are parsed a second time as a flat IMCustomRecordBean, which gives the
        // fallback values for each field below.
        val recordBean = message.customElem?.data?.run {
            val record = String(this).jsonConvertBeanExt<IMCustomRecordBean>()
            record
        }

        // Each field takes the nested record's value first and passes the flat record's value to
        // changeTextEmptyToOtherExt as the alternative.
        val name = tempBean?.name.changeTextEmptyToOtherExt(recordBean?.name)//姓名
        val birthday = tempBean?.birthday.changeTextEmptyToOtherExt(recordBean?.birthday)//出生时间
        val gender = tempBean?.gender.changeTextEmptyToOtherExt(recordBean?.gender)//性别

        // A non-empty nested default_hour wins and is true only for exactly "yes", so "no" or
        // "YES" give false; when it is null or empty, recordBean.defaultHour is used, else false.
        val hour = if (tempBean?.default_hour.isNullOrEmpty()) {
            recordBean?.defaultHour ?: false
        } else {
            tempBean?.default_hour == "yes"
        }//出生时间是否知道

        binding?.apply {
            //对方
            vATvRecordName.text = name
            // Any gender other than exactly "male", including null, gets the woman icons.
            vATvRecordName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (gender == "male") R.drawable.lj_sex_man else R.drawable.lj_sex_woman,
                0
            )
            // The merged birthday and hour flag are both given to strDateToUnKnowBirthday to build
            // the shown birthday text.
            vATvRecordBirthday.text = SuperDateManage.strDateToUnKnowBirthday(birthday, hour)
            vAIvRecordIcon.setImageResource(if (gender == "male") R.drawable.lj_default_circle_man else R.drawable.lj_default_circle_woman)

            //用户自己
            vATvSelfRecordName.text = name
            vATvSelfRecordName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (gender == "male") R.drawable.lj_sex_man else R.drawable.lj_sex_woman,
                0
            )
            vATvSelfRecordBirthday.text = SuperDateManage.strDateToUnKnowBirthday(birthday, hour)
            vAIvSelfRecordIcon.setImageResource(if (gender == "male") R.drawable.lj_default_circle_man else R.drawable.lj_default_circle_woman)

            // detailBean is null only when both parses gave nothing; otherwise null strings become
            // "", e.g. a missing gender is passed as "".
            val detailBean =
                if (tempBean == null && recordBean == null)
                    null
                else
                    RecordDetailBean(
                        name ?: "",
                        birthday ?: "",
                        gender ?: "",
                        hour
                    )


            // Each pair covers the user and self variants of one control, so both sides report the
            // same code: 1 for the card row, and 2 to 4 for the three power items.
            arrayListOf<View>(vLlRecordUser, vLlRecordSelf).dealClickMultiExt { _, _ ->
                clickCallback.invoke(1, detailBean)
            }
            arrayListOf<View>(vATvPowerUser1, vATvPowerSelf1).dealClickMultiExt { _, _ ->
                clickCallback.invoke(2, detailBean)
            }
            arrayListOf<View>(vATvPowerUser2, vATvPowerSelf2).dealClickMultiExt { _, _ ->
                clickCallback.invoke(3, detailBean)
            }
            arrayListOf<View>(vATvPowerUser3, vATvPowerSelf3).dealClickMultiExt { _, _ ->
                clickCallback.invoke(4, detailBean)
            }
        }
    }
}
