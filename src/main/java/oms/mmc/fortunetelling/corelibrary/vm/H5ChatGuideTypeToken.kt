/*
 * Captures the generic type BaseDataBean<ChatGuideBean> for Gson; the subclass keeps it past
 * erasure.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.centerservice.bean.ChatGuideBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class H5ChatGuideTypeToken : TypeToken<BaseDataBean<ChatGuideBean>>()
