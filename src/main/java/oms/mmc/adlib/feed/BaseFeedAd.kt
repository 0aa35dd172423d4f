/*
 * Base class for feed ads, with a shared close-type constant and an empty destroy.
 */
package oms.mmc.adlib.feed

import oms.mmc.adlib.BaseAdInfo

abstract class BaseFeedAd : BaseAdInfo() {

    companion object {
        const val FEED_AD_TYPE_CLOSE = 10
    }

    override fun onDestroy() {}

}
