package app.state

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.BindingRecyclerAdapter
import app.databinding.ModelBindingBase
import com.kennyc.view.MultiStateView
import se.velrivik.pitch.ui.custom.ElementsListView

/**
 * Null and any other ViewState, including ContentState, show the content view.
 */
fun MultiStateView.showViewState(state: ViewState?) {
    state?.markSeen()
    setAnimateLayoutChanges(true)
    val targetState = when (state) {
        is EmptyState -> MultiStateView.ViewState.EMPTY
        is ErrorState -> MultiStateView.ViewState.ERROR
        is LoadingState -> MultiStateView.ViewState.LOADING
        else -> MultiStateView.ViewState.CONTENT
    }
    // A new state of the same non-content kind is bound to the view already shown.
    if (this.viewState != targetState || targetState != MultiStateView.ViewState.CONTENT) {
        var viewBinding: ModelBindingBase? = null
        if (targetState != MultiStateView.ViewState.CONTENT) {
            // Reuses a data-bound view already set for this state; inflates only if there is none.
            viewBinding = getView(targetState)?.let { DataBindingUtil.getBinding<ModelBindingBase>(it) }
            if (viewBinding == null) {
                viewBinding = ViewState.inflate(this)
                val view = viewBinding.root
                // MATCH_PARENT makes the state view fill the MultiStateView.
                val params = view.layoutParams ?: FrameLayout.LayoutParams(0, 0)
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
                // The old view for this state is removed first, so only one view per state stays
                // attached.
                setViewForState(view, targetState)
            }
        }
        // For CONTENT viewBinding is null, so only the displayed state changes.
        viewBinding?.model = state
        this.viewState = targetState
        // Bound now: a pass left for the next frame would show this view again over a state shown before it.
        viewBinding?.executePendingBindings()
    }
}

fun ElementsListView.showElementsList(state: ViewState?) {
    // With no state row to show, the list's own paged adapter (listDiffer, which applyItems fills) is put
    // back: the state's adapter installed below would otherwise keep hiding the list's items for good.
    if (state == null || state is ContentState) {
        if (adapter !== listDiffer) adapter = listDiffer
        return
    }
    // An existing BindingRecyclerAdapter is reused; otherwise a new one is installed. BINDING_SPEC
    // is added in both cases.
    val adapter = (adapter as? BindingRecyclerAdapter)?.also {
        it.itemBindingSet.addAll(arrayOf(ViewState.BINDING_SPEC))
    } ?: BindingRecyclerAdapter().also {
        it.itemBindingSet.addAll(arrayOf(ViewState.BINDING_SPEC))
        this.adapter = it
    }

    adapter.currentList.toMutableList().apply {
        removeAll(IsViewStatePredicate)
        // setItems runs only here, so for null or ContentState the adapter's list is left as it
        // was.
        if (state != null && state !is ContentState) {
            add(state)
            adapter.setItems(this)
        }
    }
}
