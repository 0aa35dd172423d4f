package app.chatroom

import oms.mmc.app.chat_room.bean.CommentData
import oms.mmc.app.chat_room.bean.CommentTagData
import platform.app.base.mvp.view.IBaseSuperView

interface MoreCommentView : IBaseSuperView {
    fun requestCommentSuccess(commentTagData: CommentTagData?, commentData: CommentData?)
}
