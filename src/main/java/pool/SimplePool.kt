/*
 * Keeps up to maxPoolSize instances in a fixed array as a stack. release pushes an instance and
 * acquire pops the most recently released one. Slots from 0 to size-1 hold pooled instances and
 * all later slots are null.
 */
package pool

open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {

    @JvmField
    val items: Array<Any?>
    @JvmField
    var size: Int = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any>(maxPoolSize)
    }

    override fun release(instance: T): Boolean {
        // The identity scan makes a second release of the same instance throw
        // IllegalStateException.
        check(!isInPool(instance)) { "Already in the pool!" }
        return if (size < items.size) {
            items[size] = instance
            size++
            true
        } else {
            // When the pool is full the instance is not kept, and the caller learns this from
            // false.
            false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex] as T
            // Clearing the slot keeps the pool from holding a reference to an instance that has
            // been handed out.
            items[lastPooledIndex] = null
            size--
            instance
        } else {
            null
        }
    }

    fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
