/*
 * Gson type token that captures the BzShopBean type for parsing.
 */
package oms.mmc.liba_bzpp.model

import com.google.gson.reflect.TypeToken
import oms.mmc.liba_bzpp.bean.BzShopBean

class BzShopBeanType : TypeToken<BzShopBean>()
