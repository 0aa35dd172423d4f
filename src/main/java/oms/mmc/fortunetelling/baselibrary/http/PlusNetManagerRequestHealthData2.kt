package oms.mmc.fortunetelling.baselibrary.http

/**
 * A singleton string callback whose invoke ignores its argument and does nothing.
 */
object PlusNetManagerRequestHealthData2 : (String) -> Unit {

    override fun invoke(value: String) {
    }
}
