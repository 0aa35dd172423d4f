/*
 * Gson TypeToken capturing a nullable list of nullable FastReplyItem entries.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.FastReply as FastReplyItem
import com.google.gson.reflect.TypeToken

class FastReplyListType : TypeToken<List<FastReplyItem?>?>()
