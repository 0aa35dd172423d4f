/*
 * Captures RemarkData, imported here as Remake, as a Gson TypeToken for response parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.RemarkData as Remake
import com.google.gson.reflect.TypeToken

class GetUserRemarkType2 : TypeToken<Remake?>() {
}
