/*
 * Two no-argument callbacks, checkOut and checkGo, for a listener to implement.
 */
package app.belmenia

interface CheckInOutListener {
    fun checkOut()
    fun checkGo()
}
