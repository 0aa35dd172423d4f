package app.chatroom

/**
 * The chat home screen (ChatMasterMainFragment) as its presenter sees it.
 */
interface ChatMasterMainView : MainFragmentView
