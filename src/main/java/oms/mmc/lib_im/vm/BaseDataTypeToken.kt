/*
 * Captures BaseDataBean<Any> as a Gson TypeToken so generic parsing keeps its parameter.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

private class BaseDataTypeToken : TypeToken<BaseDataBean<Any>>()
