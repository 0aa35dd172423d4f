/*
 * Carries the full `BaseDataBean<String>` generic type to Gson at runtime despite erasure.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

internal class CreateConnectRoomTypeToken : TypeToken<BaseDataBean<String>>() {
}
