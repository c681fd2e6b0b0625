package app.feed2

import com.google.android.gms.tasks.OnSuccessListener

class MappedFunctionAdapter(
    val kind: Int,
    private val mapper: (Any?) -> Any?
) : fw.i_2<Any?, Any?>, fw.k_2<Any?>, OnSuccessListener<Any?> {
    override fun apply(t: Any?): Any? {
        return mapper(t)
    }

    override fun onSuccess(t: Any?) {
        mapper(t)
    }

    override fun test(t: Any?): Boolean {
        // A null or non-Boolean mapper result throws ClassCastException here.
        return mapper(t) as Boolean
    }
}
