package ch

import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Turns a failure of a request or of its data check into the code and message that the screens
 * show: a data check keeps the server's code and text, a network failure gets code -1 and the
 * network message, a cancelled call gets code 999 (shown to nobody).
 */
object ErrorParser {

    class ErrorInfo(val errorCode: Int, val errorMsg: String)

    private const val NETWORK_ERROR = "网络错误，请稍后重试"
    private const val DATA_ERROR = "请稍后再试"

    fun parse(e: Throwable?): ErrorInfo = when (e) {
        is DataCheckException -> ErrorInfo(e.code.toIntOrNull() ?: 1006, e.error)
        is CancellationException -> ErrorInfo(999, e.message ?: "")
        is IOException -> ErrorInfo(-1, NETWORK_ERROR)
        else -> ErrorInfo(1006, e?.message?.takeIf { it.isNotEmpty() } ?: DATA_ERROR)
    }
}
