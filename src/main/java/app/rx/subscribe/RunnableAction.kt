/*
 * Adapts a Kotlin () -> Unit to an RxJava Action, calling it on run.
 */
package app.rx.subscribe

import io.reactivex.functions.Action

@PublishedApi
internal class RunnableAction(private val action: () -> Unit) : Action {

    override fun run() {
        action()
    }
}
