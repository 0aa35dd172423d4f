/*
 * Captures BaseDataBean<Boolean> as a Gson type for parsing remove-user responses.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class RemoveUserTypeToken : TypeToken<BaseDataBean<Boolean>>()
