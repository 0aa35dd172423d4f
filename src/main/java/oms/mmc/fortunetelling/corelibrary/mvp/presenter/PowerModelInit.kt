/*
 * Function object that returns a new, empty HomeFortuneDayPowerBinder.Item on every invoke call.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayPowerBinder

object PowerModelInit : () -> HomeFortuneDayPowerBinder.Item {
    override fun invoke(): HomeFortuneDayPowerBinder.Item {
        return HomeFortuneDayPowerBinder.Item()
    }
}
