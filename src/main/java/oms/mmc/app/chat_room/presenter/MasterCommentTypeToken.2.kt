package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken

import oms.mmc.app.chat_room.bean.MasterCommentBean

/**
 * Subclassing keeps the generic type at runtime so the converter can parse MasterCommentBean.
 */
class MasterCommentTypeToken : TypeToken<MasterCommentBean>() {}
