/*
 * Captures the full generic type BaseDataBean<ImUserInfo> through Gson's TypeToken, since type
 * erasure would otherwise lose it.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.ImUserInfo

internal class UserInfoTypeToken : TypeToken<BaseDataBean<ImUserInfo>>() { }
