package app.rx.subscribe

import fw.a_2

/**
 * Adapts a Kotlin lambda to a_2 for calls that require that type.
 */
@PublishedApi
internal class RunnableAction(private val action: () -> Unit) : a_2 {

    override fun run() {
        action()
    }
}
