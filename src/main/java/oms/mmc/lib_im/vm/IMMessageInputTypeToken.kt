/*
 * Gson type token so JSON can be parsed into IMMessageInputBean.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.lib_im.bean.IMMessageInputBean

class IMMessageInputTypeToken : TypeToken<IMMessageInputBean>()
