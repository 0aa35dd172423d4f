package oms.mmc.app.chat_room.presenter

import com.google.gson.reflect.TypeToken
import oms.mmc.app.chat_room.bean.MasterCommentBean

//3.导师  个人状态  导师评论
class MasterCommentBeanType : TypeToken<MasterCommentBean?>()
