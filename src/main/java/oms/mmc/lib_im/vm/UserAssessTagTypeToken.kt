/*
 * Lets Gson keep the generic type when parsing wrapped assessment tag lists.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.UserAssessTagBean

class UserAssessTagTypeToken : TypeToken<BaseDataBean<List<UserAssessTagBean>>>()
