/*
 * Gson TypeToken that gives converters the full runtime type of MasterCommentBean.
 */
package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken

import oms.mmc.app.chat_room.bean.MasterCommentBean

class MasterCommentTypeToken : TypeToken<MasterCommentBean>()
