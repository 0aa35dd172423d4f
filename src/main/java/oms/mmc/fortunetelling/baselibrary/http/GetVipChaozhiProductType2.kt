/*
 * Captures ProductBean as a Gson TypeToken so a response parses into that class.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class GetVipChaozhiProductType2 : TypeToken<ProductBean?>() {
}
