/*
 * Gives Gson the reflected StarFortuneBean type for parsing the fortune response body.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.corelibrary.bean.StarFortuneBean

internal class StarFortuneBeanTypeToken : TypeToken<StarFortuneBean?>() {

}
