/*
 * Captures Balance as a Gson TypeToken so a response parses into that class.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class GetUserBalanceType2:TypeToken<Balance?>()
{
}
