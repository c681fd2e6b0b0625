/*
 * Shows a single story inside a bottom sheet that opens expanded, and leaves the screen by
 * navigating up. The story is requested once in onCreate from the navigation arguments. Once the
 * binding exists, the view model's result and the sheet's state and slide offset are each observed
 * through handlers built with this fragment. When the view goes, the host activity's system UI is
 * restored.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ajansnaber.goztepe.R
import app.databinding.SingleStoryBinding
import app.match.StoryViewModel
import app.ui.handlers.SingleStoryFragmentArgs
import app.ui.handlers.ViewStateHost
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import se.velrivik.pitch.utils.BottomSheetSlideBridge
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import handlers.SingleStorySlideHandler
import app.ui.handlers.SingleStoryStatusHandler

class SingleStoryFragment : ImmersiveBindingFragment<ViewDataBinding>(R.layout.fragment_single_story), ViewStateHost {
    private val navArgs by navArgs<SingleStoryFragmentArgs>()
    val viewModel by viewModels<StoryViewModel>()
    override val stateOwner = MutableLiveData(0)

    override fun isSheetExpanded() = false

    override fun hasBinding() = false

    override fun collapseSheet() {
        findNavController().navigateUp()
    }

    /**
     * Expects the layout to inflate as SingleStoryBinding, or the cast throws.
     * BottomSheetBehavior.from also throws unless multiStateView sits in a CoordinatorLayout and
     * carries a bottom sheet behavior.
     */
    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as SingleStoryBinding
        val view = binding.multiStateView
        val behavior = BottomSheetBehavior.from(view)
        // Reuse the bridge of a custom behavior, otherwise wrap the plain one
        val bridge = (behavior as? CustomBottomSheetBehavior)?.slideBridge ?: BottomSheetSlideBridge(behavior)
        // This runs for each new view, so a recreated view also opens expanded and draggable.
        bridge.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bridge.behavior.isDraggable = true
        observeFragmentView(bridge.stateFlow, this, SingleStoryStatusHandler(this))
        observeFragmentView(bridge.slideOffsetFlow, this, SingleStorySlideHandler(bridge, this))
        observeFragmentView(viewModel.storyResult, this, StoryCollectionHandler(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, so a view rebuilt from the back
        // stack does not trigger a second load.
        viewModel.loadStory(navArgs.id, navArgs.storyItemId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? MainActivity)?.restoreSystemUi()
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }
}
