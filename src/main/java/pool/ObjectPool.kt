/*
 * A fixed-capacity stack of reusable objects: 256 slots by default, or a given size that must be
 * positive. acquire pops the most recently released instance, or returns null when the pool is
 * empty. release pushes an instance, and silently drops it when the pool is full. releaseChecked
 * first scans for the same instance by identity and throws if it is already pooled, then returns
 * false when full. No method takes a lock.
 */
package pool

open class ObjectPool<T : Any>
private constructor(private val pool: Array<Any?>) {
    var size: Int = 0

    constructor() : this(arrayOfNulls<Any?>(256))

    constructor(maxPoolSize: Int) : this(
        arrayOfNulls<Any?>(
            if (maxPoolSize > 0) maxPoolSize else throw IllegalArgumentException("The max pool size must be > 0")
        )
    )

    open fun acquire(): T? {
        val count = size
        if (count > 0) {
            val index: Int = count - 1

                val result = pool[index] as T
                // Clearing the slot means the pool no longer holds a reference to an object it has
                // handed out.
                pool[index] = null
                size--
                return result

        }
        return null
    }

    open fun release(instance: T) {
        val count = size
        // When size equals capacity, the instance is not stored and nothing signals this.
        if (count < pool.size) {
            pool[count] = instance
            size++
        }
    }

    open fun releaseChecked(instance: T): Boolean {
        run releaseChecked@{
            // The identity scan covers only the filled slots 0 until size, so each checked release
            // costs time in proportion to how many objects are pooled.
            for (i in 0 until size) {
                if (pool[i] === instance) {
                    throw IllegalStateException("Already in the pool!")
                }
            }
        }

        val count = size
        return if (count < pool.size) {
            pool[count] = instance
            size++
            true
        } else {
            false
        }
    }
}
