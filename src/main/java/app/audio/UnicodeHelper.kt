package app.audio

/**
 * Turns the backslash-u (four hex digits) escapes of a chat server message into their characters (written from its
 * caller, ChatRoomPresenter's warning toast); other text is kept as it is, and null gives "".
 */
object UnicodeHelper {

    private val escape = Regex("\\\\u([0-9a-fA-F]{4})")

    fun unicodeToChinaStr(text: String?): String {
        if (text == null) return ""
        return escape.replace(text) { it.groupValues[1].toInt(16).toChar().toString() }
    }
}
