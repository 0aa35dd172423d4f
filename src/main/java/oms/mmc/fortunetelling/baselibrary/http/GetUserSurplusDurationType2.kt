package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Keeps UserSurplusDuration? as a runtime type for Gson deserialization of responses.
 */
class GetUserSurplusDurationType2 : TypeToken<UserSurplusDuration?>() {
}
