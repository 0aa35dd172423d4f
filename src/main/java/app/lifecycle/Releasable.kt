package app.lifecycle

/**
 * A holder of resources that ReleaseListeners releases.
 */
fun interface Releasable {
    fun onRelease()
}
