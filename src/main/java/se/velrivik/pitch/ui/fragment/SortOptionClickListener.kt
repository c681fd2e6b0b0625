package se.velrivik.pitch.ui.fragment

import android.view.View
import se.velrivik.pitch.model.entities.request.PlayersOrder

/** A tapped sort option of the squad screen: the list is sorted by it and the sheet closes. */
class SortOptionClickListener(private val fragment: SquadFragment) : (View, PlayersOrder) -> Unit {
    override fun invoke(view: View, order: PlayersOrder) {
        with(fragment.viewModel) {
            pendingRefresh = orderSubject.value != order
            orderSubject.onNext(order)
        }
        fragment.hideOverlays()
    }
}
