/*
 * A singleton (String) -> Unit function object whose invoke does nothing.
 */
package oms.mmc.fortunetelling.baselibrary.http

internal object MBTITestDetailCallback : (String) -> Unit {
    override fun invoke(value: String) {

    }
}
