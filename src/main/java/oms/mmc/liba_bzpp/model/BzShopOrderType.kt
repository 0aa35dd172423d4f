/*
 * Gson type token that captures the BzShopResult type for parsing.
 */
package oms.mmc.liba_bzpp.model

import com.google.gson.reflect.TypeToken
import oms.mmc.liba_bzpp.bean.BzShopResult

class BzShopOrderType : TypeToken<BzShopResult>()
