package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * The base of several small bindings (the series screens, a single image, an ad web view, a plain list...): the one view
 * each maps beside its root (itemValue: the series toolbar, the image, the web view...), the fragment it binds, and the
 * value set on it (dataHolder).
 */
abstract class ActionBaseBinding(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val itemValue: View,
) : ViewDataBinding(component, root, localFieldCount) {
    @JvmField var fragment: Fragment? = null
    @JvmField var dataHolder: Any? = null
}
