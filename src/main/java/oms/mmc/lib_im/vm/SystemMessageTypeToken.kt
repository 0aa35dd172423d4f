/*
 * Supplies Gson with the full generic type of the system-message response wrapper.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.SystemMessageData

class SystemMessageTypeToken : TypeToken<BaseDataBean<SystemMessageData>>()
