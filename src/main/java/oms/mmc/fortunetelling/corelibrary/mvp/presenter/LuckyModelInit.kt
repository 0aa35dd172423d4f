/*
 * Function object that returns a new, empty HomeFortuneDayLuckyBinder.Item on every invoke call.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayLuckyBinder

object LuckyModelInit : () -> HomeFortuneDayLuckyBinder.Item {
    override fun invoke(): HomeFortuneDayLuckyBinder.Item {
        return HomeFortuneDayLuckyBinder.Item()
    }
}
