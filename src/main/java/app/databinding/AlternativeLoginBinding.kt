/*
 * Binds the alternative login screen layout to its fragment. The back button navigates up. The
 * close button hides the keyboard and starts biometric authentication through the fragment's view
 * model. Setting the fragment or invalidating sets bits in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views they cover. The close button is shown only while the view model reports that PIN migration
 * is needed, and both click listeners route back into onClick with their source id, reading the
 * fragment at click time.
 */
package app.databinding

import androidx.navigation.fragment.NavHostFragment
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.callback.ClickListener
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.custom.pin.PinCodeTextView
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment
import se.velrivik.pitch.utils.hideKeyboardFromActivity

class AlternativeLoginBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : PinCodeBinding(
    bindingComponent,
    view,
    bindings[1] as ImageButton?,
    bindings[3] as ConstraintLayout?,
    bindings[0] as CoordinatorLayout?,
    bindings[6] as PinCodeTextView?,
    bindings[2] as ImageButton?
), ClickListener.ClickHandler {
    // 0x1: fragment changed, 0x2: full rebind
    var mDirtyFlags = -1L

    val mCallback2: ClickListener

    val mCallback1: ClickListener

    /**
     * Public entry point: maps the inflated view tree into seven slots, with sViewsWithIds placing
     * the views found by id at slots 3 to 6, before the private constructor casts them into the
     * base class.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            7,
            null, sViewsWithIds
        )
    )

    init {
        val textViewPinCodeTextViewImage = bindings[4] as ImageView?
        val textViewPinCodeTextViewTitle = bindings[5] as TextView?

        backButton.tag = null
        coordinator.tag = null

        closeButton.tag = null

        // Tagging the root with this binding lets it be looked up again from the view.
        view.setTag(R.id.dataBinding, this)

        mCallback2 = ClickListener(this, 2)
        mCallback1 = ClickListener(this, 1)
        // Sets the full-rebind bit so the first executeBindings attaches the listeners and applies
        // close button visibility.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 61 is handled; it stores the fragment, sets bit 0x1 and schedules a
        // rebind, while any other id returns false to say it was not consumed.
        if (61 == variableId) {
            fragment = variable as AlternativeLoginFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while bindings run sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val fragment = fragment
        var closeButtonVisibility = View.VISIBLE
        val dirtyFragment = dirtyFlags and 0x3L
        if (dirtyFragment != 0L) {
            // A null fragment or view model counts as no migration needed, which hides the close
            // button.
            val viewModel = if (fragment != null) fragment.biometricAuthViewModel else null
            val pinMigrationNeeded: Boolean =
                if (viewModel != null) viewModel.pinMigrationNeeded else false
            if (dirtyFragment != 0L) {
                dirtyFlags =
                    if (pinMigrationNeeded) dirtyFlags or 0x8L else dirtyFlags or 0x4L
            }
            if (!pinMigrationNeeded) {
                closeButtonVisibility = View.GONE
            }
        }
        // Listeners are fixed objects, so they are attached only on a full rebind. Example:
        // setVariable after startup leaves dirtyFlags at 0x1, so only the visibility line below
        // runs.
        if (dirtyFlags and 0x2L != 0L) {
            backButton.setOnClickListener(mCallback1)
            closeButton.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0x3L != 0L) {
            closeButton.visibility = closeButtonVisibility
        }
    }

    override fun onClick(
        sourceId: Int,
        view: View?
    ) {
        when (sourceId) {
            // Source 1 is the back button: hide the keyboard if the fragment still has an
            // activity, then navigate up; nothing happens without a fragment.
            1 -> {
                val fragment: Fragment? = fragment
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.hideKeyboardFromActivity()
                    }
                    NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
            // Source 2 is the close button, which starts authentication with the fragment's
            // biometric prompt and crypto object.
            2 -> {
                val fragment = fragment
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.hideKeyboardFromActivity()
                    }
                    val viewModel = fragment.biometricAuthViewModel
                    val prompt = fragment.biometricPrompt
                    viewModel.authenticate(prompt, fragment.cryptoObject)
                }
            }
        }
    }

    /**
     * Maps four view ids to slots 3 to 6 of the bindings array built by mapBindings.
     */
    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.constraint_layout, 3)
            sViewsWithIds.put(R.id.image, 4)
            sViewsWithIds.put(R.id.title, 5)
            sViewsWithIds.put(R.id.pin, 6)
        }
    }
}
