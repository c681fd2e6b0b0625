/*
 * Adapts a Kotlin function to an RxJava Consumer. Every accepted value goes to action whatever a
 * is, and the result is dropped.
 */
package app.feed2

internal class FeedEventConsumer(private val a: Int, private val action: Function1<Any?, Any?>) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?) {
        when(a) {
            2 -> {
                UserSessionRepository.DEFAULT_FLAG
                action.invoke(t)
            }
            else -> action.invoke(t)
        }
    }
}
