package se.velrivik.pitch.utils

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import screens.Screen

/**
 * A screen on a plain ViewDataBinding that names its analytics screen and loads its content each
 * time its view has been created and bound.
 */
abstract class BindingFragment(@LayoutRes layoutResId: Int) : BaseBindingFragment<ViewDataBinding>(layoutResId) {

    abstract fun getScreen(): Screen

    /** Loads what the screen shows; runs once the view is bound. */
    open fun loadContent() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadContent()
    }
}
