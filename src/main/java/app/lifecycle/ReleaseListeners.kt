/*
 * Holds Releasable objects and releases them in reverse order of registration; entries stay
 * registered after onRelease.
 */
package app.lifecycle

/**
 * 释放监听器
 */
class ReleaseListeners {

    private val listeners = ArrayList<Releasable>()

    fun addListener(listener: Releasable) {
        listeners.add(listener)
    }

    fun onRelease() {
        // Walking the indices backwards releases the most recently added listener first.
        for (i in listeners.indices.reversed()) {
            listeners[i].onRelease()
        }
    }

    fun removeListener(listener: Releasable) {
        listeners.remove(listener)
    }

}
