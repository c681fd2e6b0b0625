/*
 * Binds the post-premium onboarding screen to its fragment: a message list, a continue button and
 * an included profile card. Setting the fragment marks bit 4 and invalidateAll marks bit 8. Two
 * LiveData registrations, the loading state in slot 0 and the messages in slot 1, mark bits 1 and
 * 2 through onFieldChange. executeBindings reruns only the groups whose mask meets a set bit, then
 * runs the included binding so the card refreshes in the same pass. Pending checks, full
 * invalidation and the lifecycle owner are all passed on to the included binding.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingConfig
import app.callback.ClickCallback
import app.converters.LoginStep
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.custom.RoundCornersButton
import se.velrivik.pitch.ui.fragment.onboarding.v2.PostPremiumFragment
import se.velrivik.pitch.utils.setDivider
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setRecyclerItems

class PostPremiumFragmentBinding private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any>
) : PostPremiumBinding(component, view, bindings[1] as FrameLayout, bindings[2] as RecyclerView, bindings[3] as RoundCornersButton), ClickCallback.Listener {

    /**
     * Bits: 1 loading changed, 2 messages changed, 4 fragment set, 8 full refresh. The init
     * block's invalidateAll replaces -1 with 8, which meets every mask read in executeBindings.
     */
    var dirtyFlags = -1L

    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        /**
         * Five slots in all; the include tells mapBindings that view 1 holds a profile_card layout
         * whose binding lands in slot 4.
         */
        private val INCLUDES = ViewDataBinding.IncludedLayouts(5)


        init {
            INCLUDES.setIncludes(1, arrayOf("profile_card"), intArrayOf(4), intArrayOf(R.layout.profile_card))
        }
    }

    val includedBinding: SignUpFormBinding
    val callback: ClickCallback

    init {
        container.tag = null
        recyclerView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // This must be assigned before invalidateAll below, which also invalidates the included
        // binding.
        includedBinding = bindings[4] as SignUpFormBinding
        setContainedBinding(includedBinding)
        continueButton.tag = null
        view.setTag(R.id.dataBinding, this)
        // Source id 1 comes back to onClick, which ignores it because the continue button is the
        // only click source.
        this.callback = ClickCallback(this, 1)
        invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, null))

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var bindingConfig: BindingConfig? = null
        var buttonVisibility = View.VISIBLE
        var items: List<Any>? = null
        var dialogFragment = this.fragment
        var isLoading = false

        if (dirtyFlags and 15L != 0L) {
            // The adapter config is reread only when the fragment changed or on a full refresh
            // (mask 12 is 4 or 8).
            if (dirtyFlags and 12L != 0L && dialogFragment != null) {
                bindingConfig = dialogFragment.concatAdapter as BindingConfig
            }
            if (dirtyFlags and 13L != 0L) {
                val loadingLiveData: LiveData<*>? = dialogFragment?.isLoading
                // Slot 0 observes the loading LiveData. Its changes come back through
                // onFieldChange index 0 and set bit 1, which is in mask 13, so this block reruns.
                updateLiveDataRegistration(0, loadingLiveData)
                isLoading = ViewDataBinding.safeUnbox(loadingLiveData?.value as Boolean?)
                if (dirtyFlags and 13L != 0L) {
                    if (isLoading) {
                        dirtyFlags = dirtyFlags or 32
                    } else {
                        dirtyFlags = dirtyFlags or 16
                    }
                }
                // The button is shown while loading is true and hidden otherwise, so with no
                // fragment or a null value it is hidden.
                if (isLoading) {
                    buttonVisibility = View.VISIBLE
                } else {
                    buttonVisibility = View.GONE
                }
            }
            if (dirtyFlags and 14L != 0L) {
                val messagesLiveData = dialogFragment?.messagesLiveData as LiveData<*>?
                updateLiveDataRegistration(1, messagesLiveData)
                if (messagesLiveData != null) {
                    @Suppress("UNCHECKED_CAST")
                    items = messagesLiveData.value as List<Any>?
                }
            }
        }
        if (dirtyFlags and 13L != 0L) {
            // While loading, the list is also moved to its end before the button visibility is
            // applied.
            if (isLoading) {
                val layoutManager = this.recyclerView.layoutManager
                if (layoutManager != null) {
                    // The index is one less than the item count. With no items the index is -1 and
                    // nothing scrolls.
                    val lastPosition = layoutManager.itemCount - 1
                    if (lastPosition >= 0) {
                        this.recyclerView.smoothScrollToPosition(lastPosition)
                    }
                }
            }
            this.continueButton.visibility = buttonVisibility
        }
        if (dirtyFlags and 14L != 0L) {
            this.recyclerView.setListItems(items)
        }
        if (dirtyFlags and 12L != 0L) {
            this.recyclerView.setRecyclerItems(bindingConfig, null)
        }
        // One-time setup: it runs only on a full refresh (bit 8), not when just the fragment or
        // the data changes.
        if (dirtyFlags and 8L != 0L) {
            this.recyclerView.setDivider(null)
            this.continueButton.setOnClickListener(this.callback)
        }
        // Runs the included card's pending bindings last, in the same pass as the parent views.
        executeBindingsOn(this.includedBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        // The parent also reports pending work when only the included card is dirty.
        if (this.includedBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8
        }
        this.includedBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(index: Int, `object`: Any?, fieldId: Int): Boolean = when (index) {
        // Slot 0 is the loading LiveData and slot 1 the messages LiveData from executeBindings.
        // Each handler marks its bit only for fieldId 0 and returns true so the binding schedules
        // a rebind.
        0 -> onChangeFragmentConcatAdapter(`object`, fieldId)
        1 -> onChangeFragmentIsLoading(fieldId)
        else -> false
    }

    private fun onChangeFragmentConcatAdapter(value: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // Forwards the owner so the included card's LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner)
        this.includedBinding.setLifecycleOwner(lifecycleOwner)
    }

    fun onChangeFragmentIsLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }


    override fun onClick(sourceId: Int, view: View?) {
        // With no fragment bound a click does nothing; otherwise it selects the onboarding variant
        // on the fragment's premium view model.
        val dialogFragment = this.fragment
        if (dialogFragment != null) {
            dialogFragment.premiumViewModel.selectVariant(LoginStep.ONBOARDING)
        }

    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        // Id 61 is the fragment variable. Setting it marks bit 4, which meets masks 12, 13 and 14,
        // so all three fragment values are reread.
        61 -> {
            this.fragment = variable as PostPremiumFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            this.notifyPropertyChanged(61)
            requestRebind()
            true
        }
        else -> {
            false
        }
    }
}
