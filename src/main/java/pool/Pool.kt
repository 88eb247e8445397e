package pool

/** A pool of reusable instances. */
interface Pool<T : Any> {
    /** An instance from the pool, or null when it is empty. */
    fun acquire(): T?

    /** Puts [instance] back; false when the pool is full. */
    fun release(instance: T): Boolean
}
