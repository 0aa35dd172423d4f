/*
 * Declares an empty view model that only inherits what BaseSuperXViewModel provides.
 */
package oms.mmc.liba_power.xzpp.model

import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel

class XzPPDefaultViewModel : BaseSuperXViewModel() {
}
