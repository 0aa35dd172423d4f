/*
 * Gson TypeToken that keeps BaseDataBean<Boolean> available at runtime for parsing replies.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

internal class SendRecommendBooleanType : TypeToken<BaseDataBean<Boolean>>()
