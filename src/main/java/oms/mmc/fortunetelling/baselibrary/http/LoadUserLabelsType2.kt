package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Captures Labels? at runtime, since generic arguments are otherwise erased.
 */
class LoadUserLabelsType2 : TypeToken<Labels?>() {
}
