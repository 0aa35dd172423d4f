/*
 * Builds a JSON payload for a two-person marriage record and sends it as a record message, all
 * inside doUILaunch.
 */
package oms.mmc.lib_im.vm

import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.lib_im.bean.IMMessageRecordTwoBean

/**
 * 发送婚盘信息的消息
 */
fun IMChatRoomVM.sendMarriageRecordCustomMessage(item: MarriageRecordDetailBean) {
    doUILaunch {
        // Values prefixed m are read from the female fields, and values prefixed f from the male
        // fields.
        val mName = item.femaleName
        val mBirthday = item.femaleBirthday
        val mHour = item.femaleDefaultHourStr()
        /**
         * 公历还是农历
         */
        val mSun = LJUserManage.getDefaultRecordCalendarType()
        val mCountryId = LJUserManage.getDefaultRecordTimezone().toString()

        val fName = item.maleName
        val fBirthday = item.maleBirthday
        val fHour = item.maleDefaultHourStr()

        // Both people get the same default calendar type and timezone from LJUserManage, not
        // values taken from item.
        val fSun = LJUserManage.getDefaultRecordCalendarType()
        val fCountryId = LJUserManage.getDefaultRecordTimezone().toString()
        val toJsonExt = IMMessageRecordTwoBean(
            mBirthday,
            mSun,
            mHour,
            mName,
            mCountryId,
            fBirthday,
            fSun,
            fHour,
            fName,
            fCountryId,
            item.id,
        ).toJsonExt()
        // true marks this two-person payload, while the single-record sender passes false.
        sendRecordMessage(true, toJsonExt)
    }
}
