package oms.mmc.mine.vip.center.detail

import net.http.lib.callback.StringCallback
import oms.mmc.fast.vm.model.Response

/**
 * 空回调
 */
internal class VipWealCallback : StringCallback() {
    /**
     * The result is ignored; the request is made only for its side effect.
     */
    override fun onSuccess(response: Response<String>) {}
}
