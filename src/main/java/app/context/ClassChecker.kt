/*
 * Reports whether a class name resolves through Class.forName, returning false when the lookup
 * throws an Exception.
 */
package app.context

object ClassChecker {
    @JvmStatic
    fun hasClassName(name: String) = try {
        Class.forName(name)
        true
    } catch (_: Exception) {
        false
    }
}
