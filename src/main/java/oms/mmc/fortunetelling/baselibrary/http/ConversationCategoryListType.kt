/*
 * Gson TypeToken capturing List<ConversationCategoryItem?>?, the imported alias, so that JSON
 * arrays can be parsed.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.ConversationCategoryData as ConversationCategoryItem
import com.google.gson.reflect.TypeToken

class ConversationCategoryListType : TypeToken<List<ConversationCategoryItem?>?>()
