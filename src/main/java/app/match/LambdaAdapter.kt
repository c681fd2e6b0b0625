/*
 * Adapts one Kotlin lambda to both an Rx Predicate and a Play Services success listener. onSuccess
 * calls the lambda and discards its result. test casts the result to Boolean for every kind value,
 * so a lambda that returns something else throws.
 */
package app.match

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Predicate

class LambdaAdapter(
    private val kind: Int,
    private val lambda: Function1<Any?, Any?>
) : Predicate<Any?>, OnSuccessListener<Any?> {
    override fun onSuccess(value: Any?) {
        lambda(value)
    }

    override fun test(value: Any): Boolean {
        return when (kind) {
            0 -> lambda(value) as Boolean
            1 -> lambda(value) as Boolean
            else -> lambda(value) as Boolean
        }
    }
}
