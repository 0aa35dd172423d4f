/*
 * Gson TypeToken capturing a nullable list of nullable OrderListInfo entries.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class OrderListType : TypeToken<List<OrderListInfo?>?>()
