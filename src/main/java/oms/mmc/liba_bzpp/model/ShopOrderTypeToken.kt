/*
 * Subclasses Gson's TypeToken to capture BzShopResult's generic type at runtime.
 */
package oms.mmc.liba_bzpp.model

import com.google.gson.reflect.TypeToken
import oms.mmc.liba_bzpp.bean.BzShopResult

private class ShopOrderTypeToken:TypeToken<BzShopResult>()
