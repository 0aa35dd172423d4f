/*
 * Captures BaseDataBean of OrderListData of CallPackageOrder as one runtime type, so Gson can
 * parse it despite erasure.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.CallPackageOrder
import oms.mmc.lib_im.bean.OrderListData

class CallPackageOrderListType : TypeToken<BaseDataBean<OrderListData<CallPackageOrder>>>()
