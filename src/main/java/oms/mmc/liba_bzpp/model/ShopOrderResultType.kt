/*
 * A concrete TypeToken subclass that captures BzShopResult's type for Gson deserialization.
 */
package oms.mmc.liba_bzpp.model

import com.google.gson.reflect.TypeToken
import oms.mmc.liba_bzpp.bean.BzShopResult

class ShopOrderResultType : TypeToken<BzShopResult>()
