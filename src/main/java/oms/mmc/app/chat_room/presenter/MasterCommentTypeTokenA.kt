/*
 * Captures the generic type of MasterCommentBean so Gson can parse comment-list responses.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken

import oms.mmc.app.chat_room.bean.MasterCommentBean

class MasterCommentTypeTokenA : TypeToken<MasterCommentBean>() {}
