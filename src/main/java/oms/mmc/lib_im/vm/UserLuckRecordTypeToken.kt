/*
 * Captures BaseDataBean<UserLuckRecordData> as a full runtime Type for Gson parsing.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.UserLuckRecordData

class UserLuckRecordTypeToken : TypeToken<BaseDataBean<UserLuckRecordData>>()
