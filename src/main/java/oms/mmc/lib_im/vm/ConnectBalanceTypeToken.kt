/*
 * Gives Gson the full `BaseDataBean<ConnectBalance>` type at runtime, which erasure would
 * otherwise drop.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.ConnectBalance

internal class ConnectBalanceTypeToken : TypeToken<BaseDataBean<ConnectBalance>>() {

}
