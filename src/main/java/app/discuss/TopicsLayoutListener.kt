/*
 * On each call, registers a new ScrollOnLayoutListener on the elements list's view tree observer,
 * handing it that observer, the binding and the fragment.
 */
package app.discuss

import app.databinding.DiscussFragmentBinding
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

class TopicsLayoutListener(
    private val binding: DiscussFragmentBinding,
    private val fragment: DiscussFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val observer = binding.elementsList.viewTreeObserver
        observer.addOnGlobalLayoutListener(ScrollOnLayoutListener(observer, binding, fragment))
    }
}
