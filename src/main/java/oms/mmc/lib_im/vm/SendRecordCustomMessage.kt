/*
 * Packs one person's record into a JSON payload and sends it as a record message flagged false.
 */
package oms.mmc.lib_im.vm

import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.lib_im.bean.IMMessageRecordOneBean

/**
 * 发送八字信息
 */
fun IMChatRoomVM.sendRecordCustomMessage(item: RecordDetailBean){
    doUILaunch {
        val name = item.name
        val birthday = item.birthday
        val defaultHourStr = item.defaultHourStr()
        /**
         * 公历还是农历
         */
        val mSun = LJUserManage.getDefaultRecordCalendarType()
        /**
         * 时区Code
         */
        val country = LJUserManage.getDefaultRecordTimezone().toString()
        // The calendar type and timezone above come from LJUserManage defaults rather than from
        // item.
        val gender = item.gender
        val id = item.id
        val toJsonExt = IMMessageRecordOneBean(
            birthday,
            mSun,
            defaultHourStr,
            gender,
            name,
            id,
            country
        ).toJsonExt()
        // false marks this single-person payload, while the marriage sender passes true.
        sendRecordMessage(false, toJsonExt)
    }
}
