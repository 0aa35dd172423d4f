package oms.mmc.fast.vm.model

/**
 * Result of one HTTP call: the parsed body or the exception, plus the server's code (core) and
 * message.
 */
class Response<T>(data: T? = null, var exception: Throwable? = null) {
    var body: T? = data
    var core: Int = -1
    var msg: String? = null

    val data: T?
        get() = body

    fun isSuccess(): Boolean = exception == null && body != null
}
