/*
 * A four-argument binding callback whose body is empty; the companion exposes one shared instance
 * for reuse.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.databinding.ViewDataBinding

class NoOpBindingHandler2 : Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(item1: ViewDataBinding, item2: Any?, p3: Int, p4: Int) {
        // Do nothing
    }

    companion object {
        val instance = NoOpBindingHandler2()
    }
}
