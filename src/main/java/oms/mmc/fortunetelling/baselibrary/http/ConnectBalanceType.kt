/*
 * Gson TypeToken describing a nullable ConnectBalance as the target type for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.ConnectBalance

import com.google.gson.reflect.TypeToken

class ConnectBalanceType : TypeToken<ConnectBalance?>()
