/*
 * A single no-argument callback, timeUp, for a listener to react to.
 */
package app.belmenia

interface TimeUpListener {
    fun timeUp()
}
