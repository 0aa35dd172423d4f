/*
 * Function object that returns a new, empty HomeFortuneDayQianBinder.Item on every invoke call.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayQianBinder

object QianModelInit : () -> HomeFortuneDayQianBinder.Item {
    override fun invoke(): HomeFortuneDayQianBinder.Item {
        return HomeFortuneDayQianBinder.Item()
    }
}
