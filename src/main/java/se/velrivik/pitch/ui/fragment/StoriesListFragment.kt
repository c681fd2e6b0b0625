/*
 * Shows story collections as pages in a pager, with the system bars hidden while the pager is
 * shown. Paged data and the sheet's UI state come from StatusViewModel and are pushed into the
 * adapter and the state view by observer handlers. A runnable runs once when the view is bound,
 * and a page-change callback is registered. The back and collapse actions step one page backward
 * or forward, wrapping around at both ends. Every page change made through selectPage is mirrored
 * into stateOwner. Anything still queued on the main-thread handler is removed when the view goes
 * away.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PagerStateBinding
import app.match.StatusViewModel
import app.ui.handlers.StateViewRenderer
import app.ui.handlers.StoriesListVisibilityHandler
import app.ui.handlers.StoriesPageChangeCallback
import app.ui.handlers.ViewStateHost
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import se.velrivik.pitch.utils.BottomSheetSlideBridge
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.adapter.FragmentPagedAdapter
import se.velrivik.pitch.utils.observeFragmentView

class StoriesListFragment :
        ImmersiveBindingFragment<ViewDataBinding>(R.layout.fragment_stories_list),
        ViewStateHost {

    /**
     * Created on first access and scoped to this fragment, so every observer below shares one
     * StatusViewModel.
     */
    private val viewModel: StatusViewModel by lazy { ViewModelProvider(this).get(StatusViewModel::class.java) }
    /**
     * Main-looper handler that the auto-advance and pending runnables may be posted to;
     * onDestroyView clears both from it.
     */
    val handler = Handler(Looper.getMainLooper())
    var autoAdvanceTask: StoriesScrollRunnable? = null
    var pendingRunnable: Runnable? = null
    override fun isSheetExpanded() = true
    override fun hasBinding() = hasBinding
    override val isImmersive: Boolean = true
    override val stateOwner = MutableLiveData<Int>()


    override fun updateSystemBars() {
        if (!hasBinding) return
        // A null adapter, or a position outside 0 until itemCount, falls back to entering
        // immersive mode.
        val adapter = (binding as PagerStateBinding).pager.adapter as? StoriesListAdapter
        val fragment = if (adapter != null) {
            val pos = (binding as PagerStateBinding).pager.currentItem
            // Only pages the adapter has already created are found in its fragments table; a
            // missing page yields null.
            if (pos >= 0 && pos < adapter.itemCount) adapter.fragments.get(pos, null) else null
        } else {
            null
        }
        val storyFragment = fragment as? StoryFragment
        (activity as? MainActivity)?.apply {
            // A restored StoryFragment gets the normal system UI back; any other page hides the
            // bars.
            if (storyFragment != null && storyFragment.wasRestored) restoreSystemUi() else enterImmersiveMode()
        }
    }

    var args: StoriesListFragmentArgs? = null

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as PagerStateBinding
        args = arguments?.let { StoriesListFragmentArgs.fromBundle(it) }
        val adapter = StoriesListAdapter(this)
        binding.pager.adapter = adapter

        observeFragmentView(viewModel.state, this, StoriesListItemHandler(adapter))
        observeFragmentView(viewModel.uiState, this, StateViewRenderer(binding))
        // run() is called directly once, so the first step happens during binding rather than
        // after a delay.
        autoAdvanceTask = StoriesScrollRunnable(adapter, this)
        autoAdvanceTask?.run()
        // Reuse the custom behavior's bridge when there is one, otherwise wrap the plain behavior
        val sheetBridge = BottomSheetBehavior.from(binding.stateView).let {
            (it as? CustomBottomSheetBehavior)?.slideBridge ?: BottomSheetSlideBridge(it)
        }
        with (sheetBridge.behavior)
        {
            // The sheet starts expanded and can be dragged; its state changes then reach
            // StoriesListVisibilityHandler through the bridge's stateFlow.
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = true
        }
        observeFragmentView(sheetBridge.stateFlow, this, StoriesListVisibilityHandler(this))
        binding.pager.registerOnPageChangeCallback(StoriesPageChangeCallback(this))
    }

    override fun onBackPressed() {
        if (!hasBinding) return
        val pager = (binding as PagerStateBinding).pager
        // At the first page this wraps to the last page. For example, with 5 pages, page 0 gives
        // prevPage 4 and page 3 gives prevPage 2. A missing adapter aborts the call.
        val pageCount = if (pager.currentItem == 0) pager.adapter?.itemCount ?: return else pager.currentItem
        val prevPage = pageCount - 1
        selectPage(prevPage, true)
    }

    override fun collapseSheet() {
        if (!hasBinding) return
        val pager = (binding as PagerStateBinding).pager
        // From the last page this wraps to the first page. For example, with 5 pages, page 4 gives
        // 0 and page 1 gives 2.
        val nextPage = if (pager.currentItem < (pager.adapter?.itemCount ?: 0) - 1) pager.currentItem + 1 else 0
        selectPage(nextPage, true)
    }

    fun selectPage(n: Int, smoothScroll: Boolean) {
        (binding as PagerStateBinding).pager.setCurrentItem(n, smoothScroll)
        // postValue delivers on the main thread later, so observers of stateOwner see the new page
        // after this call returns.
        stateOwner.postValue(n)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both runnables must be removed, or a queued one could run against a destroyed binding.
        autoAdvanceTask?.let { handler.removeCallbacks(it) }
        autoAdvanceTask = null
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = null
        (activity as? MainActivity)?.restoreSystemUi()
    }

    /**
     * Pages are matched by id, so a collection whose content changed keeps its page slot and is
     * only rebound.
     */
    class StoriesDiffCallback : DiffUtil.ItemCallback<StoryCollection>() {
        override fun areItemsTheSame(oldItem: StoryCollection, newItem: StoryCollection)
                = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: StoryCollection, newItem: StoryCollection)
                = oldItem == newItem
    }

    inner class StoriesListAdapter(fragment: Fragment) :
            FragmentPagedAdapter<StoryCollection>(fragment, StoriesDiffCallback()) {
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            // Nested scrolling is turned off so the pager's inner list does not take part in
            // nested scroll with the bottom sheet.
            ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        }

        /**
         * Each page is a new StoryFragment that gets the collection, the fixed value -1L and its
         * pager position.
         */
        override fun createPage(item: StoryCollection, position: Int): Fragment =
            StoryFragment.newInstance(item, -1L, position)
    }

    companion object { const val INITIAL_PAGE = 0 }
}
