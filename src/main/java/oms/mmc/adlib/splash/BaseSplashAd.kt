package oms.mmc.adlib.splash

import oms.mmc.adlib.BaseAdInfo

/** The base of one platform's splash (launch) ad; BaseAdView counts its requests as splash events. */
abstract class BaseSplashAd : BaseAdInfo() {

    override fun onDestroy() {}
}
