/*
 * Captures HomeToolCardBean as a Gson TypeToken for typed JSON deserialization.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.corelibrary.bean.HomeToolCardBean

class HomeToolCardTypeToken : TypeToken<HomeToolCardBean>()
