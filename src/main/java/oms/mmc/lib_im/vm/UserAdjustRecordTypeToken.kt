/*
 * Captures BaseDataBean<UserAdjustRecordData> as a runtime Type through TypeToken subclassing.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.UserAdjustRecordData

public class UserAdjustRecordTypeToken : TypeToken<BaseDataBean<UserAdjustRecordData>>()
