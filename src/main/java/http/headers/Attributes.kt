package http.headers

// Represents a key/value map that can be attached to an call.
internal interface Attributes {
    
    /**
     * null means no value is stored, since T : Any keeps stored values non-null.
     */
    operator fun <T : Any> get(key: AttributeKey<out T>): T?

    
    fun contains(key: AttributeKey<*>): Boolean

    // Retrieves the value associated with the given [key].
    // If the value associated with [key] or the key itself hasn't been registered,
    // an [IllegalStateException] exception is thrown.
    fun <T : Any> require(key: AttributeKey<T>): T {
        return get(key)
             ?: throw IllegalStateException("No instance for key ${key}")
    }

    // Adds the [value] associated with the specified [key].
    // If [key] is already present in the map the operation replaces existing value.
    operator fun <T : Any> set(key: AttributeKey<out T>, value: T)

    // Returns a read-only [List] of [AttributeKey].
    fun allKeys(): List<AttributeKey<*>>

    /**
     * The block runs only when no value is stored under key.
     */
    fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T) : T
}
