/*
 * Makes the stories sheet draggable only while the received flag is false. It takes the bottom
 * sheet behavior of the state view and uses the slideBridge of a CustomBottomSheetBehavior, or
 * wraps the behavior in a new BottomSheetSlideBridge. It then sets isDraggable on that bridge's
 * customBehavior when one exists.
 */
package app.ui.handlers

import app.databinding.PagerStateBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import se.velrivik.pitch.ui.fragment.StoriesListFragment
import se.velrivik.pitch.utils.BottomSheetSlideBridge

class StoriesSheetVisibilityHandler(private val fragment: StoriesListFragment) : Function1<@ParameterName("isVisible") Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        val binding = fragment.binding as PagerStateBinding
        val behavior = BottomSheetBehavior.from(binding.stateView)
        val state = (behavior as? CustomBottomSheetBehavior)?.slideBridge ?: BottomSheetSlideBridge(behavior)
        state.customBehavior?.isDraggable = !isVisible
    }
}
