/*
 * Base bottom sheet dialog fragment for a data-binding layout named by layoutId. onCreate applies
 * the custom bottom sheet theme, then onCreateView inflates the layout, ties it to the view
 * lifecycle, passes the fragment itself to the binding and returns the root.
 */
package app.dialog.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BindingBottomSheetFragment<B : ViewDataBinding>(
    @LayoutRes val layoutId: Int
) : BottomSheetDialogFragment() {

    /**
     * Null until onCreateView has run.
     */
    var binding: B? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.CustomBottomSheetDialogTheme)
    }

    final override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, parent, false, null)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setVariable(61, this)
        return binding?.root
    }
}
