package app.profile

import com.google.android.material.appbar.AppBarLayout

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

internal class ProfileAppBarListener(
    private val fragment: ProfileFragment
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(
        layout: AppBarLayout,
        i: Int
    ) {
        // The app bar counts as expanded only at offset 0
        val expanded = i == 0
        // State changes only on a real transition, so repeated offsets while scrolling don't
        // re-run applyStatusBar.
        if (fragment.isExpandedAppBar != expanded) {
            fragment.isExpandedAppBar = expanded
            fragment.applyStatusBar()
        }
    }
}
