/*
 * Holds the full generic type of the category-list wrapper so Gson can parse it.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.ConversationCategoryData

class LoadCategoryListToken : TypeToken<BaseDataBean<List<ConversationCategoryData>>>()
