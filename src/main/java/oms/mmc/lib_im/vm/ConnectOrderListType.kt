/*
 * Captures BaseDataBean of OrderListData of ConnectOrder as one runtime type for Gson parsing.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.ConnectOrder
import oms.mmc.lib_im.bean.OrderListData

class ConnectOrderListType : TypeToken<BaseDataBean<OrderListData<ConnectOrder>>>()
