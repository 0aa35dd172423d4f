/*
 * Function object that returns a new, empty DayDreamItem on every invoke call.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.DayDreamAdapter

object DreamModelInit : () -> DayDreamAdapter.DayDreamItem {
    override fun invoke(): DayDreamAdapter.DayDreamItem {
        return DayDreamAdapter.DayDreamItem()
    }
}
