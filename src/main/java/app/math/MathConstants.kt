/*
 * Re-exports kotlin.math E and PI as this package's compile-time constants.
 */
package app.math

public const val E = kotlin.math.E
public const val PI = kotlin.math.PI
