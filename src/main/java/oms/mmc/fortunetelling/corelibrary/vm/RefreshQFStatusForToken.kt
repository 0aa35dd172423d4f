/*
 * Delegates directly to refreshQFStatus and returns its Boolean result unchanged.
 */
package oms.mmc.fortunetelling.corelibrary.vm

internal suspend fun NewLoginVM.refreshQFStatusForToken(): Boolean {
    return refreshQFStatus()
}
