package oms.mmc.fortunetelling.pray.qifutai.util

internal class AddPropGodToDB2(
    private val finishCallback: (() -> Unit)?
) : (Boolean) -> Unit {
    /**
     * Ignores its Boolean argument and only calls the finish callback when present.
     */
    override fun invoke(result: Boolean) {
        finishCallback?.invoke()
    }
}
