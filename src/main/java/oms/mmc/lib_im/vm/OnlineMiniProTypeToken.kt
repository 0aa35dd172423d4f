/*
 * Captures the full generic wrapper type so that Gson can parse it despite erasure.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.centerservice.bean.OnlineMiniProBean
import oms.mmc.centerservice.manage.BaseOnlineBean

class OnlineMiniProTypeToken : TypeToken<BaseOnlineBean<OnlineMiniProBean>>()
