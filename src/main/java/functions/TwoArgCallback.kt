package functions

/**
 * A two-parameter function type extending Function, called through its invoke operator.
 */
interface TwoArgCallback<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
