package app.team.binding

import android.view.View
import se.velrivik.pitch.viewmodel.TeamTabViewModel

/**
 * The item is stored untyped and cast only on click, so a wrong type fails at click time rather
 * than at construction.
 */
class ClickListener(
    private val listener: (View, TeamTabViewModel.ShirtNumberPlayerList) -> Unit,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View) = listener(v, item as TeamTabViewModel.ShirtNumberPlayerList)
}
