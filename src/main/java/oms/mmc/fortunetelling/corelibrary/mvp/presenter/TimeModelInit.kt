/*
 * Function object that returns a new, empty FortuneDayTimeAdapter.Item on every invoke call.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.FortuneDayTimeAdapter

object TimeModelInit : () -> FortuneDayTimeAdapter.Item {
    override fun invoke(): FortuneDayTimeAdapter.Item {
        return FortuneDayTimeAdapter.Item()
    }
}
