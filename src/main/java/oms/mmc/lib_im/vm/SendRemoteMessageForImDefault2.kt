/*
 * Subclassing TypeToken keeps the generic BaseDataBean<Any?>? type available at runtime.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class SendRemoteMessageForImDefault2 : TypeToken<BaseDataBean<Any?>?>()
