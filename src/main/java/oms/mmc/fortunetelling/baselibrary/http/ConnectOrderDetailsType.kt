/*
 * Gson TypeToken describing a nullable ConnectOrderDetails, the alias imported here, for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.ConnectOrderDetailsData as ConnectOrderDetails
import com.google.gson.reflect.TypeToken

class ConnectOrderDetailsType : TypeToken<ConnectOrderDetails?>()
