/*
 * Functional interface for a click that carries no data, so lambdas convert to it.
 */
package app.chat.listeners

fun interface ClickListener {
    fun onClick()

    companion object {
        const val DEFAULT = 0
    }
}
