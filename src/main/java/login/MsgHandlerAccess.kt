package login

import app.login.MsgHandler

/** The app's login state holder, as the Kotlin callers name it. */
val msgHandler: MsgHandler
    get() = MsgHandler.getMsgHandler()
