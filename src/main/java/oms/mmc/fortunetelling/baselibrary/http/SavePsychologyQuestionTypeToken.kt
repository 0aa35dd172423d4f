/*
 * Gson type token that fixes the parsed result type to String.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class SavePsychologyQuestionTypeToken : TypeToken<String>()
