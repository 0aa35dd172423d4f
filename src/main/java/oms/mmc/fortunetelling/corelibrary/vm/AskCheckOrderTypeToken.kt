/*
 * Captures the generic type BaseDataBean<AskCheckOrderBean> so Gson can parse that nested type
 * despite erasure.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.centerservice.bean.AskCheckOrderBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class AskCheckOrderTypeToken : TypeToken<BaseDataBean<AskCheckOrderBean>>()
