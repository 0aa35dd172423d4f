package oms.mmc.fortunetelling.corelibrary.vm

/**
 * A callback that accepts a nullable string and does nothing.
 */
private object EmptyStringCallback : (String?) -> Unit {

    override fun invoke(p1: String?) {
        //ignore
    }
}
