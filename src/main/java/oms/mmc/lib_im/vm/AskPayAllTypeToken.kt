/*
 * Keeps the full generic envelope type of ask-pay data for Gson.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.centerservice.bean.AskPayAllBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class AskPayAllTypeToken : TypeToken<BaseDataBean<AskPayAllBean>>()
