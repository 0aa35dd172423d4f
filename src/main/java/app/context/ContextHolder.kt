/*
 * Single shared holder for a Context. The context must be assigned before it is read, because
 * reading it while unset throws.
 */
package app.context

import android.content.Context

internal class ContextHolder {
    lateinit var context: Context

    companion object {
        private val INSTANCE = ContextHolder()

        @JvmStatic
        fun getInstance(): ContextHolder {
            return INSTANCE
        }
    }
}
