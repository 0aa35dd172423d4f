/*
 * A pool of reusable instances: acquire may return null, and release returns whether the pool took
 * the instance.
 */
package app.pool

interface ObjectPool<T> {

	fun acquire(): T?
	fun release(instance: T): Boolean
}
