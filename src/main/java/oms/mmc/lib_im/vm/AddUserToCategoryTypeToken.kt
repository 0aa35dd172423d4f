/*
 * Captures BaseDataBean<Boolean> as a full generic type for Gson.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class AddUserToCategoryTypeToken : TypeToken<BaseDataBean<Boolean>>(){}
