/*
 * Function object that returns a new, empty HomeHoroscopeQiFuTaiBinder.Item on every invoke call.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeQiFuTaiBinder

object QiFuTaiModelInit : () -> HomeHoroscopeQiFuTaiBinder.Item {
    override fun invoke(): HomeHoroscopeQiFuTaiBinder.Item {
        return HomeHoroscopeQiFuTaiBinder.Item()
    }
}
