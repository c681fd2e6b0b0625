/*
 * Adapts a Kotlin function to an RxJava Consumer so it receives each emitted item, null included;
 * the return value of action is dropped.
 */
package app.billing

class SettingConsumer(private val selector: Int, private val action: Function1<Any?, Any?>) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?) {
        // Every branch makes the same call, so selector changes nothing.
        when (selector) {
            0 -> action.invoke(t)
            1 -> action.invoke(t)
            2 -> action.invoke(t)
            3 -> action.invoke(t)
            4 -> action.invoke(t)
            5 -> action.invoke(t)
            6 -> action.invoke(t)
            7 -> action.invoke(t)
            8 -> action.invoke(t)
            9 -> action.invoke(t)
            else -> action.invoke(t)
        }
    }
}
