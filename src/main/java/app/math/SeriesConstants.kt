/*
 * Precomputes double-precision thresholds: the ULP of 1.0, its square and fourth roots, and their
 * reciprocals.
 */
package app.math

import kotlin.math.sqrt
import kotlin.math.ulp

object SeriesConstants {
    @JvmField
    val LN2 = kotlin.math.ln(2.0)
    /**
     * This is 2^-52, about 2.22e-16. The two bounds below come to about 1.49e-8 and 1.22e-4.
     */
    @JvmField
    val epsilon = 1.0.ulp
    @JvmField
    val taylor_2_bound = sqrt(epsilon)
    @JvmField
    val taylor_n_bound = sqrt(taylor_2_bound)
    @JvmField
    val upper_taylor_2_bound = 1 / taylor_2_bound
    @JvmField
    val upper_taylor_n_bound = 1 / taylor_n_bound
}
