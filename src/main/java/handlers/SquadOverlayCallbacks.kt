package handlers

import android.view.View
import app.databinding.SquadBinding
import se.velrivik.pitch.ui.fragment.SquadFragment

// The ends of the squad screen's sort-sheet fade-out (SquadFragment.hideOverlays): each hides the
// view its animation faded out, the reverse of the fade-in that SquadBinding2 starts.

class OverlayFadeOutCallback(private val fragment: SquadFragment) : () -> Unit {
    override fun invoke() {
        (fragment.binding as SquadBinding).topDivider.visibility = View.GONE
    }
}

class SecondOverlayFadeOutCallback(private val fragment: SquadFragment) : () -> Unit {
    override fun invoke() {
        (fragment.binding as SquadBinding).bottomDivider.visibility = View.GONE
    }
}

class SortOptionsHideCallback(private val fragment: SquadFragment) : () -> Unit {
    override fun invoke() {
        (fragment.binding as SquadBinding).substitutesList.visibility = View.GONE
    }
}
