/*
 * Opens the URL that the power route service builds from the marriage record. When that service is
 * null, openUrl receives null instead of a URL.
 */
package oms.mmc.lib_im.vm

import android.app.Activity
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

internal class TeacherChatVmOnGridMenuClick4(
    private val activity: Activity
) : (MarriageRecordDetailBean) -> Unit {
    override fun invoke(marriageRecord: MarriageRecordDetailBean) {
        SuperIntentManage.openUrl(activity, ARouteServices.aRouteServiceForPower?.getXZPDUrl(marriageRecord))
    }
}
