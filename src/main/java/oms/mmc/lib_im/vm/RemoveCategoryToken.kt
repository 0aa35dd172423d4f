/*
 * Gives Gson the full generic type of a Boolean result wrapper.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class RemoveCategoryToken : TypeToken<BaseDataBean<Boolean>>()
