/*
 * Binds a chat card that shows a male and a female archive (names and birthdays), filling the same
 * values into both the peer and the self layouts. The customElem bytes are parsed twice: once as
 * an IMCustomCardBean whose extend holds an IMMessageRecordTwoBean, and once directly as an
 * IMCustomDoubleRecordBean. The nested record is preferred field by field, and the flat record
 * fills the gaps. The merged values also build the MarriageRecordDetailBean that clickCallback
 * receives when either container is tapped.
 */
package oms.mmc.lib_im.binder

import app.multitype.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding4.DoubleRecordChatMessageBinding
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.changeTextEmptyToOtherExt
import oms.mmc.fortunetelling.baselibrary.ext.dealClickMultiExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMCustomCardBean
import oms.mmc.lib_im.bean.IMCustomDoubleRecordBean
import oms.mmc.lib_im.bean.IMItemBean
import oms.mmc.lib_im.bean.IMMessageRecordTwoBean

/**
 * 两人档案
 */
class IMChatMessageDoubleRecordBinder(
    val clickCallback: (MarriageRecordDetailBean?) -> Unit = { }
) : IMMessageBaseBinder<DoubleRecordChatMessageBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.im_binder_chat_message_double_record
    }

    override fun onBindViewHolder(
        binding: DoubleRecordChatMessageBinding?,
        bean: IMItemBean,
        holder: BaseViewHolder
    ) {
        val message = bean.message
        binding?.message = message
        binding?.timeStr = getTimeStr(holder.adapterPosition, bean)
        binding?.defaultIcon = getDefaultSexIcon(message.isSelf)
        // This is a two-level parse. extend is turned back into a string with toString() and
        // parsed again, and an empty or malformed string at either level yields null rather than
        // an exception.
        val iMMessageRecordTwoBean: IMMessageRecordTwoBean? =
            // 自定义的json拆包异常捕获
            message.customElem?.data?.let {
                val sting = String(it)
                val first = if (sting.isNotEmpty()) {
                    try {
                        Gson().fromJson<IMCustomCardBean?>(
                            sting,
                            object : TypeToken<IMCustomCardBean>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                } else null
                val second = first?.extend?.toString()?.let {
                    if (it.isNotEmpty()) {
                        try {
                            Gson().fromJson<IMMessageRecordTwoBean?>(
                                it, object : TypeToken<IMMessageRecordTwoBean>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                }
                second
            }

        // The same bytes are parsed as a flat record. Gson ignores unknown fields by default, so
        // both parses may succeed on a single payload.
        val imCustomRecordBean: IMCustomDoubleRecordBean?
                = message.customElem?.data?.let {
            val str = String(it)
            val bean = if (str.isNotEmpty()) {
                try {
                    Gson().fromJson<IMCustomDoubleRecordBean?>(
                        str, object : TypeToken<IMCustomDoubleRecordBean>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
            } else null
            bean
        }

        // Each text field starts from the nested record's value, and the flat record's value is
        // passed to changeTextEmptyToOtherExt as the alternative.
        val maleName = iMMessageRecordTwoBean?.male_name.changeTextEmptyToOtherExt(
            imCustomRecordBean?.maleName
        )
        val femaleName = iMMessageRecordTwoBean?.female_name.changeTextEmptyToOtherExt(
            imCustomRecordBean?.femaleName
        )
        val maleBirthDay = iMMessageRecordTwoBean?.male_birthday.changeTextEmptyToOtherExt(
            imCustomRecordBean?.maleBirthday
        )
        val femaleBirthDay = iMMessageRecordTwoBean?.female_birthday.changeTextEmptyToOtherExt(
            imCustomRecordBean?.femaleBirthday
        )
        // For the default-hour flags, a nested string of "yes" means true and any other non-empty
        // string means false. Only a null or empty string falls back to the flat boolean, which
        // itself defaults to false. For example, male_default_hour "no" gives false even when
        // maleDefaultHour is true.
        val isHourMale =
            if (iMMessageRecordTwoBean?.male_default_hour.isNullOrEmpty())
                imCustomRecordBean?.maleDefaultHour ?: false
            else iMMessageRecordTwoBean?.male_default_hour == "yes"
        val isHourFemale =
            if (iMMessageRecordTwoBean?.female_default_hour.isNullOrEmpty())
                imCustomRecordBean?.femaleDefaultHour ?: false
            else iMMessageRecordTwoBean?.female_default_hour == "yes"

        binding?.run {
            vATvTime.text = getTimeStr(holder.adapterPosition, bean)
            vATvMaleRecordName.text = maleName
            vATvMaleRecordBirthday.text =
                SuperDateManage.strDateToUnKnowBirthday(maleBirthDay, isHourMale)
            vATvFemaleRecordName.text = femaleName
            vATvFemaleRecordBirthday.text =
                SuperDateManage.strDateToUnKnowBirthday(femaleBirthDay, isHourFemale)

            // The self layout repeats the peer layout's values, so whichever side is visible shows
            // the same record.
            vATvSelfMaleRecordName.text = maleName
            vATvSelfMaleRecordBirthday.text = SuperDateManage.strDateToUnKnowBirthday(maleBirthDay, isHourMale)
            vATvSelfFemaleRecordName.text = femaleName
            vATvSelfFemaleRecordBirthday.text =
                SuperDateManage.strDateToUnKnowBirthday(femaleBirthDay, isHourFemale)
            // data is null only when both parses failed. record_id comes only from the nested
            // record, so a payload that parses only as the flat record gives a null id.
            val data = if (iMMessageRecordTwoBean != null || imCustomRecordBean != null)
                MarriageRecordDetailBean(
                    maleName.orEmpty(),
                    maleBirthDay.orEmpty(),
                    isHourMale,
                    femaleName.orEmpty(),
                    femaleBirthDay.orEmpty(),
                    isHourFemale,
                    iMMessageRecordTwoBean?.record_id
                ) else null
            // Both containers send the same data to clickCallback.
            arrayListOf(vLlRecordUser, vLlRecordSelf).dealClickMultiExt { _, _ ->
                clickCallback(data)
            }
        }
    }
}
