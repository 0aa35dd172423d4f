/*
 * Function object that returns a new, empty HomeFortuneDayFortuneBinder.Item on every invoke call.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayFortuneBinder

object FortuneModelInit : () -> HomeFortuneDayFortuneBinder.Item {
    override fun invoke(): HomeFortuneDayFortuneBinder.Item {
        return HomeFortuneDayFortuneBinder.Item()
    }
}
