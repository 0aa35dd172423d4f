/*
 * Enumerates the phases a loading operation can be in, from idle to finished or failed.
 */
package oms.mmc.centerservice.status

enum class LoadingState {
    NONE,
    LOADING,
    SUCCESS,
    ERROR
}
