/*
 * Adapts a Kotlin function to an RxJava Consumer. Every value accepted, whatever a is, goes on to
 * action, and the result of action is dropped.
 */
package app.feed2

import se.velrivik.pitch.utils.FlowableLiveData

internal class ChannelConsumer(val a: Int, private val action: Function1<Any?, Any?>) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?) {
        when(a) {
            1 -> {
                UserSessionRepository.DEFAULT_FLAG
                action.invoke(t)
            }
            4 -> {
                FlowableLiveData.INITIAL_VALUE
                action.invoke(t)
            }
            else -> action.invoke(t)
        }
    }
}
