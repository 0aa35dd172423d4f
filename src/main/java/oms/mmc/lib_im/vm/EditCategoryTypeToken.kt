/*
 * Carries the full BaseDataBean<ConversationCategoryData> type so Gson can parse category replies.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.ConversationCategoryData

class EditCategoryTypeToken : TypeToken<BaseDataBean<ConversationCategoryData>>(){}
