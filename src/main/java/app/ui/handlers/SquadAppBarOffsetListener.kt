package app.ui.handlers

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import se.velrivik.pitch.ui.fragment.SquadFragment

/**
 * Listener for [AppBarLayout] offset changes that updates the squad view model when the app bar collapses or expands
 */
class SquadAppBarOffsetListener(val fragment: SquadFragment) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appbar: AppBarLayout, verticalOffset: Int) {
        // The bar is fully collapsed when the offset's magnitude reaches its height, for example
        // an offset of -200 on a 200px bar.
        if (abs(verticalOffset) >= appbar.height) {
            val viewModel = fragment.viewModel
            val order = fragment.viewModel.orderLiveData.value?.getTitle(fragment.requireContext())?.toString().orEmpty()
            viewModel.isLoading.value = false
            viewModel.searchQuery.value = order

        } else {
            // Any partial expansion marks the squad as loading again.
            fragment.viewModel.isLoading.value = true
        }
    }
}
