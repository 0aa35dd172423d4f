/*
 * Captures the generic type of MasterCommentTagBean so Gson can parse tag responses.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken

import oms.mmc.app.chat_room.bean.MasterCommentTagBean

class MasterCommentTagTypeToken : TypeToken<MasterCommentTagBean>() {}
