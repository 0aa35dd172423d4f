/*
 * Gson TypeToken capturing a nullable list of nullable SystemMessageBean.SystemList entries.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class SystemMessageType: TypeToken<List<SystemMessageBean.SystemList?>?>() {
}
