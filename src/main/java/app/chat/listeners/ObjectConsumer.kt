/*
 * Receives a value of type T; because T is contravariant, a consumer of a supertype also accepts
 * its subtypes.
 */
package app.chat.listeners

interface ObjectConsumer<in T> {
    fun consume(value: T)

    companion object {
        const val DEFAULT = 0
    }
}
