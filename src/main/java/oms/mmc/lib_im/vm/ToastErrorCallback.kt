/*
 * Serves as an IM callback that ignores success and shows the SDK's error description as a toast.
 */
package oms.mmc.lib_im.vm

import com.tencent.imsdk.v2.V2TIMCallback
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class ToastErrorCallback : V2TIMCallback {

    /**
     * Success needs no follow-up.
     */
    override fun onSuccess() {
    }

    override fun onError(code: Int, desc: String?) {
        desc.showToastExt()
    }
}
