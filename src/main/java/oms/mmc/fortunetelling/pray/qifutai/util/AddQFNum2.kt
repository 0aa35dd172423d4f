package oms.mmc.fortunetelling.pray.qifutai.util

import router.facade.ProviderManager

/**
 * A null result skips daily practice but still reaches the callback.
 */
internal class AddQFNum2(
    private val callback: ((Long?) -> Unit)?
) : (Long?) -> Unit {
    override fun invoke(result: Long?) {
        if (result != null) {
            // 将福德值加到每日修行
            ProviderManager.getInstance().meiRiXiuXingProvider.addFuDeZhi(result.toInt())
        }
        callback?.invoke(result)
    }
}
