/*
 * Callback for an IM SDK user-info query that ignores both the returned list and any error.
 */
package oms.mmc.lib_im.vm

import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

class EmptyUserInfoCallback : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    override fun onSuccess(t: List<V2TIMUserFullInfo>?) {}

    override fun onError(code: Int, desc: String?) {}
}
