/*
 * Captures BaseDataBean with a nullable Any payload as one runtime type for Gson.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class SendConfirmTypeToken : TypeToken<BaseDataBean<Any?>>()
