/*
 * Captures BaseDataBean of OrderListData of QuickOrder as one runtime type for Gson parsing.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.OrderListData
import oms.mmc.lib_im.bean.QuickOrder

class QuickOrderListType : TypeToken<BaseDataBean<OrderListData<QuickOrder>>>()
