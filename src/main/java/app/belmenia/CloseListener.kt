/*
 * Reports the outcome of a close action through separate failure and success callbacks.
 */
package app.belmenia

interface CloseListener {
    fun closeFail()
    fun closeSuccess()
}
