/*
 * Gson TypeToken subclass that captures the BaseIntentContent type for parsing.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import com.google.gson.reflect.TypeToken

import oms.mmc.fortunetelling.baselibrary.bean.BaseIntentContent

class BaseIntentContentToken : TypeToken<BaseIntentContent>()
