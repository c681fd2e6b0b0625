/*
 * Base bottom sheet that inflates its layout through data binding and binds the fragment itself
 * into the layout's variable. The binding is exposed only between onCreateView and onDestroyView.
 * Subclasses do their view setup in onBindingCreated, which runs after the lifecycle owner and the
 * variable are set.
 */
package se.velrivik.pitch.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.handlers.BackPressHandler

abstract class BaseBindingBottomSheetFragment<B : ViewDataBinding>(
        @LayoutRes private val layoutResId: Int
) : BottomSheetDialogFragment(), BackPressHandler {

    private var mBinding: B? = null

    // data-binding variable id this fragment is bound to
    protected open val instanceVariableId: Int = 61

    /**
     * Throws, naming the lifecycle state, when read outside the view's lifetime; check hasBinding
     * first where that can happen.
     */
    protected val binding: B
        get() = mBinding ?: error("Fragment $this is ${lifecycle.currentState}")

    protected val hasBinding: Boolean
        get() = mBinding != null

    override fun doBeforeBackPressProcessing() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        mBinding?.setLifecycleOwner(this)
        mBinding?.setVariable(instanceVariableId, this)
        return if (mBinding != null) {
            onBindingCreated(mBinding!!, savedInstanceState)
            mBinding?.root
        } else {
            null
        }
    }

    protected open fun onBindingCreated(binding: B, savedInstanceState: Bundle?) = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, which can outlive its view, does not keep the old view tree.
        mBinding = null
    }

}
