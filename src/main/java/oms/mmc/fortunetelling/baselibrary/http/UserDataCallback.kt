/*
 * Adapts request results to a two-argument callback: failures pass null plus HttpErrorUtil's
 * message, successes pass the body's data and error fields.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import app.http.callback.d_2
import app.http3.a_2
import xd.o_2

class UserDataCallback(val callback: o_2) : d_2() {
    override fun onError(response: a_2<*>) {
        super.onError(response)
        val errorInfo = HttpErrorUtil.getErrorInfo(response)
        callback.invoke(null, errorInfo?.msg)
    }

    override fun onSuccess(response: a_2<*>?) {
        // The body must be a BaseDataBean or null; a body of any other type makes the cast throw.
        callback.invoke(
            (response?.body() as BaseDataBean<*>?)?.data,
            (response?.body() as BaseDataBean<*>?)?.error
        )
    }
}
