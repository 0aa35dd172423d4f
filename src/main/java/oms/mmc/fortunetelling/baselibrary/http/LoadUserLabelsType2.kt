/*
 * Captures IMUserLabels, imported here as Labels, as a Gson TypeToken for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.IMUserLabels as Labels
import com.google.gson.reflect.TypeToken

class LoadUserLabelsType2 : TypeToken<Labels?>() {
}
