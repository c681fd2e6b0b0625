/*
 * Binds the create-topic layout to a CreateTopicFragment. The binding observes the view model's
 * dismissableErrors LiveData and, on each binding pass, shows or hides the progress bar and sets
 * the enabled state of the title and message inputs from that boolean. Pending work is kept as
 * bits in mDirtyFlags: 1 for the LiveData, 2 for the fragment and 4 for a full invalidate.
 * setFragment, the change callback and invalidateAll only set bits; executeBindings later reads
 * and clears all of them in one step. The constructor maps the inflated views into an array, and
 * the init block picks out the bound views and ends with invalidateAll, so the first pass binds
 * everything.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.CreateTopicFragment
import se.velrivik.pitch.utils.setEnabledState

class CreateTopicBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : CreateTopicBinding(
    bindingComponent,
    view,
    os[2] as AppCompatEditText?,
    os[1] as AppCompatEditText?,
    os[4] as Toolbar?,
    os[8] as TextView?
) {
    /**
     * Starts with every bit set, but the init block replaces it through invalidateAll before any
     * pass runs.
     */
    var mDirtyFlags: Long = -1
    val progressBar: ContentLoadingProgressBar


    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets its bit again and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var androidXFragmentAppCreateTopicCreateTopicFragmentF: CreateTopicFragment? = fragment
        var androidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrors: LiveData<*>? =
            null
        var androidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrorsGetValue = false
        var androidXDatabindingViewDataBindingSafeUnboxAndroidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrorsGetValue =
            false
        // 7 is 1|2|4, so a LiveData change, a new fragment or a full invalidate all lead to
        // reloading the value.
        if (java.lang.Long.compare(
                dirtyFlags and 7,
                0
            ) != 0
        ) {
            // With no fragment or view model the LiveData stays null, and registering null in slot
            // 0 drops any earlier observer.
            if (androidXFragmentAppCreateTopicCreateTopicFragmentF != null) {
                androidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrors =
                    androidXFragmentAppCreateTopicCreateTopicFragmentF.viewModel?.dismissableErrors
            }
            // Slot 0 must match the case handled in onFieldChange.
            updateLiveDataRegistration(0, androidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrors)
            // safeUnbox turns a null Boolean into false. For example, a null value gives false
            // here and true for the inverted value below, so the bar is hidden and both inputs get
            // true.
            androidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrorsGetValue =
                androidx.databinding.ViewDataBinding.safeUnbox(if (androidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrors != null) androidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrors.value as Boolean? else null)
            androidXDatabindingViewDataBindingSafeUnboxAndroidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrorsGetValue =
                androidx.databinding.ViewDataBinding.safeUnbox(!androidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrorsGetValue)
        }
        // batch finished
        if (java.lang.Long.compare(
                dirtyFlags and 7,
                0
            ) != 0
        ) {
            // post defers show or hide to the view's message queue instead of running it inside
            // the binding pass.
            if (androidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrorsGetValue) {
                progressBar.post { progressBar.show() }
            } else {
                progressBar.post { progressBar.hide() }
            }
            // Both inputs get the inverse of the value that drives the progress bar.
            titleInput.setEnabledState(androidXDatabindingViewDataBindingSafeUnboxAndroidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrorsGetValue)
            messageInput.setEnabledState(androidXDatabindingViewDataBindingSafeUnboxAndroidXFragmentAppCreateTopicCreateTopicFragmentFViewModelDismissableErrorsGetValue)
        }
    }

    /**
     * Reports only this binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 lies inside mask 7, so the next pass reloads and applies everything.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        androidXFragmentAppCreateTopicCreateTopicFragmentF: Any?,
        fieldId: Int
    ): Boolean {
        // Local id 0 is the only registered observable; any other id is ignored and returns false.
        when (localFieldId) {
            0 -> return onChangeViewModelDismissableErrors(androidXFragmentAppCreateTopicCreateTopicFragmentF as LiveData<*>?, fieldId)
        }
        return false
    }
    private fun onChangeViewModelDismissableErrors(androidXFragmentAppCreateTopicCreateTopicFragmentF: LiveData<*>?, fieldId: Int): Boolean {
        // Only a whole-object change (BR._all) marks bit 1; returning true lets the base class
        // schedule a rebind.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variableValue: Any?): Boolean  {
        var variableSet = true
        // Variable id 61 is the only one accepted; other ids return false so the caller can tell
        // the variable was not set.
        if (61 == variableId) {
            setFragment(variableValue as CreateTopicFragment?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * Stores the fragment, marks bit 2, notifies listeners of id 61 and requests a rebind.
     */
    fun setFragment(Fragment: CreateTopicFragment?) {
        this.fragment = Fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(61)
        super.requestRebind()
    }

    companion object {
        /**
         * Maps ids of views that have no bound field to array slots 4 to 8; mapBindings fills the
         * other slots.
         */
        val viewIds: SparseIntArray = SparseIntArray()
        init {
            viewIds.put(R.id.toolbar, 4)
            viewIds.put(R.id.container, 5)
            viewIds.put(com.facebook.stetho.R.id.title, 6)
            viewIds.put(R.id.message, 7)
            viewIds.put(com.ajansnaber.goztepe.R.id.warning, 8)
        }
    }

    /**
     * Nine slots, with no included layouts.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds)) {
    }

    init {
        // views without a bound field are only type-checked
        os[5] as ConstraintLayout?
        os[7] as TextInputLayout?
        os[6] as TextInputLayout?
        val loading = os[0] as LinearLayout
        // Clears the tags on the bound views after they are mapped.
        loading.tag = null
        progressBar = os[3] as ContentLoadingProgressBar
        progressBar.tag = null
        titleInput.tag = null
        messageInput.tag = null
        // Stores this binding on the root view under R.id.dataBinding so the binding can be found
        // from the view.
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // Called last, after progressBar has been assigned, because the pass this requests uses
        // it.
        invalidateAll()
    }
}
