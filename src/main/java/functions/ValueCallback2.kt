package functions

/**
 * A one-argument fun interface, so a lambda can be converted to it.
 */
fun interface ValueCallback2<P1, R> : Function<R> {
    operator fun invoke(p1: P1): R
}
