/*
 * RxJava Consumer that forwards every accepted item unchanged to the wrapped handler lambda.
 */
package app.feed2

class ActionConsumer(private val type: Int, private val handler: (T:Any?)->Unit) :
    io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any) {
        handler(t)
    }
}
