package app.chatroom

import com.talvavan.pay.model.RecordModel
import java.util.Calendar
import platform.app.base.mvp.view.IBaseSuperView

interface ChatFreeAskUserInfoView : IBaseSuperView {
    fun requestUserRecordListSuccess(list: MutableList<RecordModel>)
    fun chooseTimeSuccess(instance: Calendar, isKnowBirthdayTime: Boolean)
    fun chooseAreaSuccess(province: String, city: String, area: String)
}
