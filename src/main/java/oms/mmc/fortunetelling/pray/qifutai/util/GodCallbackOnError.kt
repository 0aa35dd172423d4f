/*
 * Forwards a god list to an optional callback after a failed request. A null list comes with the
 * response's error message, or a generic one if none can be read, and a non-null list comes with
 * no message. With no callback, nothing runs.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import com.lzy.okgo.utils.HttpErrorUtil
import app.http3.ApiResponse
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.dramevex.plug.R

private class GodCallbackOnError(
    private val callback: ((List<God?>?, String?) -> Unit)?,
    private val response: ApiResponse<String>
) : (List<God?>?) -> Unit {
    override fun invoke(p1: List<God?>?) {
        callback ?: return
        callback.invoke(
            p1,
            if (p1 == null) {
                HttpErrorUtil.getErrorInfo(response)?.msg
                    ?: getStringForResExt(R.string.dramevex_data_error)
            } else null
        )
    }
}
