package app.pool

open class SimplePool<T>(maxSize: Int) :
	ObjectPool<T> {

	// Storage for the pool instances.
	private val elements: Array<Any?>

	// Current index of the pool.
	private var size = 0

	init {
		// Zero or negative capacity fails here with IllegalArgumentException.
		require(maxSize > 0) { "The max pool size must be > 0" }
		elements = arrayOfNulls(maxSize)
	}

	// Checks whether an instance is in the pool.
	// @param instance The instance.
	// @return True if the instance is in the pool.
	private operator fun contains(instance: T): Boolean {
		for (i in 0 until size) {
			if (elements[i] === instance) {
				return true
			}
		}
		return false
	}

	// {@inheritDoc}
	override fun acquire(): T? = if (size > 0) {
		// Pool is LIFO: the last released instance is acquired first, and its slot is cleared so
		// the array holds no stale reference.
		val index = size - 1
		elements[index]
			.also { elements[index] = null }
			.also { size-- } as T
	}
	else {
		null
	}

	// {@inheritDoc}
	override fun release(instance: T): Boolean {
		// Release rejects an instance already held, compared by identity, so one object is never
		// handed out twice.
		check(instance !in this) { "Already in the pool!" }
		// When the pool is full the instance is not stored and false is returned; the caller keeps
		// it.
		return if (size < elements.size) {
			elements[size] = instance
			size++
			true
		}
		else {
			false
		}
	}
}
