/*
 * A Gson TypeToken subclass that fixes the captured type to Any.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class ToolAnswerBookTypeToken : TypeToken<Any>()
