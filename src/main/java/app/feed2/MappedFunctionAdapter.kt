/*
 * Adapts one function to an Rx Function, an Rx Predicate and a Tasks success listener, each
 * delegating to it.
 */
package app.feed2

import com.google.android.gms.tasks.OnSuccessListener

class MappedFunctionAdapter(
    val kind: Int,
    private val mapper: (Any?) -> Any?
) : io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.Predicate<Any>, OnSuccessListener<Any?> {
    override fun apply(t: Any): Any? {
        return mapper(t)
    }

    override fun onSuccess(t: Any?) {
        mapper(t)
    }

    override fun test(t: Any): Boolean {
        // A non-Boolean result makes this cast throw.
        return mapper(t) as Boolean
    }
}
