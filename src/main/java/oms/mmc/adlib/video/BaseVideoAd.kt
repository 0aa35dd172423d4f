package oms.mmc.adlib.video

import oms.mmc.adlib.BaseAdInfo

/** The base of one platform's rewarded video ad; BaseAdView counts its requests as video events. */
abstract class BaseVideoAd : BaseAdInfo() {

    override fun onDestroy() {}
}
