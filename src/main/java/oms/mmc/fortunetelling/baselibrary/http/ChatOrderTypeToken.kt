/*
 * Gson TypeToken describing MMCBaseBean<ChatOrderBean>, so the chat order payload parses with its
 * full type.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class ChatOrderTypeToken: TypeToken<MMCBaseBean<ChatOrderBean>>()
