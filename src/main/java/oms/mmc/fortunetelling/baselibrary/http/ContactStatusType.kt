package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a single nullable ContactStatus object.
 */
class ContactStatusType : TypeToken<ContactStatus?>()
