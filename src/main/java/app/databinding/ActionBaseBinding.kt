package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A series screen's binding (the series list and a single series): its toolbar and the fragment it binds. */
abstract class ActionBaseBinding(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    val toolbar: ConstraintLayout,
) : ViewDataBinding(component, root, localFieldCount) {
    @JvmField var fragment: Fragment? = null
}
