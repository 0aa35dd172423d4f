/*
 * Supplies Gson with the full generic type of a response wrapper whose data is a Boolean.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class BooleanDataBeanTypeToken : TypeToken<BaseDataBean<Boolean>>()
