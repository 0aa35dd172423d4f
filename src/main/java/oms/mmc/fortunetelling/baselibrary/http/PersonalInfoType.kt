/*
 * Gson TypeToken describing a nullable PersonalInfo.DataBean as the target type for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class PersonalInfoType : TypeToken<PersonalInfo.DataBean?>()
