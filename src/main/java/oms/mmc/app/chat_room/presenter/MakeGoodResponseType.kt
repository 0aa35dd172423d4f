/*
 * Gson type token that carries the ChatMakeGoodBean type for the like-response converter.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken

import oms.mmc.app.chat_room.bean.ChatMakeGoodBean

class MakeGoodResponseType : TypeToken<ChatMakeGoodBean>()
