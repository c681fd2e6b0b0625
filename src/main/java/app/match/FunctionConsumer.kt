package app.match

import com.google.android.gms.tasks.OnSuccessListener

class FunctionConsumer(private val callback: (t: Any?) -> Any?): OnSuccessListener<Any?>, fw.k_2<Any?>
{
    override fun onSuccess(result: Any?)
    {
        callback(result)
    }

    /**
     * The callback must return a Boolean here, or the cast throws.
     */
    override fun test(t: Any?): Boolean = callback(t) as Boolean
}
