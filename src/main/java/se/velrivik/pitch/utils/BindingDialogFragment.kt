package se.velrivik.pitch.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog that inflates a data-binding layout and binds itself into it under instanceVariableId,
 * like BaseBindingBottomSheetFragment does for bottom sheets.
 */
abstract class BindingDialogFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutResId: Int,
) : DialogFragment() {

    private var mBinding: B? = null

    // data-binding variable id this dialog is bound to
    protected open val instanceVariableId: Int = 61

    protected val binding: B
        get() = mBinding ?: error("Fragment $this is ${lifecycle.currentState}")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<B>(inflater, layoutResId, container, false)
        mBinding = binding
        binding.lifecycleOwner = this
        binding.setVariable(instanceVariableId, this)
        onBindingCreated(binding, savedInstanceState)
        return binding.root
    }

    protected open fun onBindingCreated(binding: B, savedInstanceState: Bundle?) = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
