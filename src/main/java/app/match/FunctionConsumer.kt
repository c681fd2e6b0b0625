/*
 * Adapts one callback to both a task success listener and an Rx predicate; predicate use needs the
 * callback to return a Boolean.
 */
package app.match

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Predicate

class FunctionConsumer(private val callback: (t: Any?) -> Any?): OnSuccessListener<Any?>, Predicate<Any?>
{
    override fun onSuccess(result: Any?)
    {
        callback(result)
    }

    override fun test(t: Any): Boolean = callback(t) as Boolean
}
