/*
 * Captures UserSurplusDuration as a Gson TypeToken so a response parses into that class.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.UserSurplusDuration

import com.google.gson.reflect.TypeToken

class GetUserSurplusDurationType2 : TypeToken<UserSurplusDuration?>() {
}
