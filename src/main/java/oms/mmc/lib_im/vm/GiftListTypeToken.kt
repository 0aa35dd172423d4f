/*
 * Subclassing TypeToken keeps the full generic type BaseDataBean<List<IMGiftBean>> at runtime, so
 * Gson can parse the wrapped gift list.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.IMGiftBean

class GiftListTypeToken : TypeToken<BaseDataBean<List<IMGiftBean>>>()
