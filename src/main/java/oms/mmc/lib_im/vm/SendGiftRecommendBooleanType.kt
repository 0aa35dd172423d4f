/*
 * Gson TypeToken that keeps BaseDataBean<Boolean> at runtime for parsing the reply.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

internal class SendGiftRecommendBooleanType : TypeToken<BaseDataBean<Boolean>>()
