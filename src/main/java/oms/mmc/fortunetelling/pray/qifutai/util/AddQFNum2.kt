package oms.mmc.fortunetelling.pray.qifutai.util

import router.facade.ProviderManager

/**
 * A null result skips daily practice but still reaches the callback. The result is the god's new
 * merit total; daily practice gets only qfNum, the merit just added.
 */
internal class AddQFNum2(
    private val qfNum: Long,
    private val callback: ((Long?) -> Unit)?
) : (Long?) -> Unit {
    override fun invoke(result: Long?) {
        if (result != null) {
            // 将本次加的福德值加到每日修行
            ProviderManager.getInstance().meiRiXiuXingProvider.addFuDeZhi(qfNum.toInt())
        }
        callback?.invoke(result)
    }
}
