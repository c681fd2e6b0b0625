package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.ui.fragment.series.SeriesListFragment

/** The series list screen's binding: its toolbar and the fragment it binds. */
abstract class ActionBaseBinding(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    val toolbar: ConstraintLayout,
) : ViewDataBinding(component, root, localFieldCount) {
    var fragment: SeriesListFragment? = null
}
