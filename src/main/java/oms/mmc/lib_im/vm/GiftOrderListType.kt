/*
 * Captures BaseDataBean of OrderListData of GiftOrder as one runtime type for Gson parsing.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.GiftOrder
import oms.mmc.lib_im.bean.OrderListData

class GiftOrderListType : TypeToken<BaseDataBean<OrderListData<GiftOrder>>>()
