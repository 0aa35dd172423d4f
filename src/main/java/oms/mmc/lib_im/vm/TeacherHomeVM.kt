package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel

/**
 * State shared by the teacher home screen and its tab fragments: the conversation tab reports the
 * system messages' unread count here, and the home screen shows it on that tab.
 */
class TeacherHomeVM : BaseSuperXViewModel() {

    val systemUnreadCount = MutableLiveData(0)

    fun onSystemMessageUnReadCountChange(count: Int) {
        systemUnreadCount.value = count
    }
}
