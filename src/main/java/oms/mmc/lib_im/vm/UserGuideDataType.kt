/*
 * A Gson type token for a BaseDataBean that wraps a list of strings.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class UserGuideDataType : TypeToken<BaseDataBean<List<String>>>()
