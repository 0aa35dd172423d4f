/*
 * Gson TypeToken describing a nullable ContactStatus as the target type for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.ContactStatus

import com.google.gson.reflect.TypeToken

class ContactStatusType : TypeToken<ContactStatus?>()
