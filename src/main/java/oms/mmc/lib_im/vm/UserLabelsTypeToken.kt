/*
 * TypeToken subclass that keeps the generic type BaseDataBean<IMUserLabels?> available at runtime
 * for Gson parsing.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.IMUserLabels

class UserLabelsTypeToken : TypeToken<BaseDataBean<IMUserLabels?>>()
