package se.velrivik.pitch.utils

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.state.ViewState

/**
 * A screen whose layout shows one ViewState (loading, error, empty or content) in its state view;
 * the screen posts the state to stateLiveData and the layout binds it.
 */
abstract class StateBindingFragment<B : ViewDataBinding>(
    @LayoutRes layoutResId: Int,
) : BaseBindingFragment<B>(layoutResId) {

    val stateLiveData = MutableLiveData<ViewState>()
}
