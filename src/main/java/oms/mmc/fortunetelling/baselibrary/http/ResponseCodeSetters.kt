package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.fast.vm.model.Response

/**
 * The setter forms of Response's code and message that CheckAskOrderHttp and CheckH5AskHttp call
 * (Response is a Kotlin class, so its properties have no callable setCore/setMsg members).
 */
fun <T> Response<T>.setCore(code: Int) {
    core = code
}

fun <T> Response<T>.setMsg(message: String?) {
    msg = message
}
