/*
 * Binds a chat screen layout to a fragment and its view model. Setting the fragment and changes in
 * three observed LiveData sources each set a bit in mDirtyFlags, and executeBindings reads and
 * clears those bits so it updates only the views they touch. Views come from a twelve-slot array
 * that mapBindings fills using the slot numbers in sIncludes and sViewsWithIds. An included
 * view-state binding is invalidated, checked, given the lifecycle owner and executed along with
 * this one. The two click callbacks report to onClick with ids 1 and 2, which map to back
 * navigation and a return to the feed.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImmutableBindingConfig
import app.chat.ChatBackToListEvent
import app.callback.ClickCallback
import app.livedata.single.SingleLiveEvent
import app.state.ViewState
import app.recycler.ChatOptionsMenu
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import de.hdodenhof.circleimageview.CircleImageView
import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setOptionsMenu
import se.velrivik.pitch.utils.setRecyclerItems

/**
 * Slots 11, 2, 1, 6, 4 and 3 of the array are passed to the superclass in the order it expects, so
 * a layout change that moves a view to another slot must be matched here and in sViewsWithIds.
 */
class SmaChatBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SmaChatBinding(
    bindingComponent,
    root,
    bindings[11] as FrameLayout,
    bindings[2] as CircleImageView,
    bindings[1] as AppCompatImageButton,
    bindings[6] as RecyclerView,
    bindings[4] as AppCompatImageView,
    bindings[3] as AppCompatTextView
), ClickCallback.Listener {
    // dirty flags: 0x1 contact, 0x2 reactions, 0x4 status, 0x8 fragment, 0x10 initial bind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Slot 0 of the array, the layout root; it is kept so its tag can be cleared in init.
     */
    @JvmField
    val rootLayout: FrameLayout

    /**
     * Binding of the included view_state layout in slot 7; its model is the current value of the
     * status LiveData.
     */
    @JvmField
    val viewStateBinding: ModelBindingBase

    /**
     * Built with id 1; onClick tracks a back-to-list event and then calls the activity's back
     * press.
     */
    @JvmField
    val contactClickCallback: ClickCallback
    /**
     * Built with id 2; onClick pops the navigation back stack to the feed destination.
     */
    @JvmField
    val sendClickCallback: ClickCallback

    /**
     * mapBindings walks the view tree from root and fills a 12-slot array, placing the included
     * layout and each listed id at the slot given in the companion tables.
     */
    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
    )

    /**
     * Tags are cleared and the callbacks created before invalidateAll, because the rebind it
     * requests attaches those callbacks to views.
     */
    init {
        // type checks for views with ids that are not kept as fields
        bindings[8] as AppBarLayout
        bindings[9] as ConstraintLayout
        bindings[10] as AppCompatTextView
        this.avatar.setTag(null)
        this.sendButton.setTag(null)
        this.messagesList.setTag(null)
        this.attachIcon.setTag(null)
        this.rootLayout = bindings[0] as FrameLayout
        this.rootLayout.setTag(null)
        val _view5: ConstraintLayout = bindings[5] as ConstraintLayout
        _view5.setTag(null)
        this.viewStateBinding = bindings[7] as ModelBindingBase
        setContainedBinding(this.viewStateBinding)
        this.title.setTag(null)
        // Tagging the root with this binding lets code holding only the view get the binding back.
        root.setTag(R.id.dataBinding, this)
        // listeners
        this.contactClickCallback = ClickCallback(this, 1)
        this.sendClickCallback = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * Only bit 0x10 is set, yet every mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c,
     * 0x18) includes it, so this one bit re-evaluates every expression.
     */
    override fun invalidateAll(): Unit {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        viewStateBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if any flag bit is set here or if the included binding has pending work
     * of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (viewStateBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only variable id 61 is accepted, and it returns false for any other id. Setting the fragment
     * sets 0x8, which every per-view mask includes, so a new fragment re-reads all three LiveData
     * sources and the adapter.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // variable id of "fragment"
            61 -> {
                this.fragment = variable as SMAChatFragment?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                notifyPropertyChanged(61)
                requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)

        viewStateBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 contact, 1 reactions, 2
     * status. A fieldId of 0 means the LiveData value changed, and returning true schedules a
     * rebind.
     */
    public override fun onFieldChange(localFieldId: Int, viewModel: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                viewModel as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                viewModel as androidx.lifecycle.MutableLiveData<*>?
                return onChangeViewModelReactions(fieldId)
            }
            2 -> {
                viewModel as SingleLiveEvent<*>?
                return onChangeViewModelStatus(fieldId)
            }
        }
        return false
    }

    /**
     * Marks the reactions bit so that only the list items are refreshed on the next pass.
     */
    fun onChangeViewModelReactions(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Marks the status bit so the next pass passes the new state to the included binding.
     */
    fun onChangeViewModelStatus(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Executes the data binding expressions with an attached User-Interface toolkit.
     */
    public override fun executeBindings(): Unit {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits and causes another pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val fragment = this.fragment
        var chatStepContactImageUrl: String? = null
        var chatStepContactName: String? = null
        var viewModelReactions: List<*>? = null
        var viewModelStatusGetValue: ViewState? = null
        var latestChatAdapterAdapter: ImmutableBindingConfig? = null
        // For example, if only reactions changed, dirtyFlags is 0x2. Masking with 0x1a gives a
        // non-zero result, so only the reactions block and setListItems run, and the contact,
        // status and adapter work is skipped.
        if ((dirtyFlags and 0x1fL) != 0L) {
            val viewModel = fragment?.viewModel
            if ((dirtyFlags and 0x19L) != 0L) {
                val viewModelChatState = viewModel?.contact
                // Registering again on each pass moves observation to the new LiveData when the
                // fragment or view model changes; a null fragment gives a null source here.
                updateLiveDataRegistration(0, viewModelChatState)
                // When the contact is null, both the image URL and the name stay null and are
                // still passed to the avatar and title below.
                val contact = viewModelChatState?.value as ChatStep.Contact?
                if (contact != null) {
                    chatStepContactImageUrl = contact.avatarUrl
                    chatStepContactName = contact.name
                }
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val viewModelReactionsLiveData = viewModel?.reactions
                updateLiveDataRegistration(1, viewModelReactionsLiveData)
                viewModelReactions = viewModelReactionsLiveData?.value as List<*>?
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                val viewModelStatus = viewModel?.state
                updateLiveDataRegistration(2, viewModelStatus)
                viewModelStatusGetValue = viewModelStatus?.value as ViewState?
            }
            // The adapter value is read only on a new fragment or on the initial bind; it has no
            // LiveData registration, so later changes to it do not trigger a rebind.
            if ((dirtyFlags and 0x18L) != 0L && fragment != null) {
                latestChatAdapterAdapter = fragment.chatAdapter.value
            }
        }
        val initialBind = dirtyFlags and 0x10L
        // A new options menu is created only on the initial bind, matching the one-time listener
        // setup below.
        val chatOptionsMenu: ChatOptionsMenu? = if (initialBind != 0L) ChatOptionsMenu() else null
        if ((dirtyFlags and 0x19L) != 0L) {
            val avatarView = this.avatar
            avatarView.loadImageWithOptions(
                chatStepContactImageUrl,
                AppCompatResources.getDrawable(avatarView.context, R.drawable.chat_opponent_placeholder),
                null, null, null, null, null
            )
            TextViewBindingAdapter.setText(this.title, chatStepContactName)
        }
        // Listeners and the options menu are attached once, and the same callback objects are
        // reused afterwards.
        if (initialBind != 0L) {
            this.sendButton.setOnClickListener(contactClickCallback)
            setOptionsMenu(this.messagesList, chatOptionsMenu)
            this.attachIcon.setOnClickListener(sendClickCallback)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            this.messagesList.setListItems(viewModelReactions)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            this.messagesList.setRecyclerItems(latestChatAdapterAdapter, null)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            viewStateBinding.setModel(viewModelStatusGetValue)
        }
        // The included binding runs its own pending expressions after its model has been set
        // above.
        executeBindingsOn(viewStateBinding)
    }

    /**
     * sourceId is the id passed to the ClickCallback constructor in init.
     */
    override fun onClick(sourceId: Int, callbackArg_0: View?): Unit {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val fragment = fragment
                if (fragment != null) {
                    val event = ChatBackToListEvent(fragment.chatId)
                    // A null value here throws before the event is tracked, so the back press
                    // below does not run in that case.
                    val analytics = androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    event.track(analytics)
                    fragment.activity?.onBackPressed()
                }
            }
            2 -> {
                // localize variables for thread safety
                val fragment = fragment
                if (fragment != null) {
                    // With inclusive set to false, popBackStack removes destinations above the
                    // feed and keeps the feed itself.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(R.id.feed, false)
                }
            }
        }
    }

    companion object  {
        /**
         * Sized to match the 12 slots. The view_state layout included inside slot 5 takes slot 7.
         */
        private val sIncludes : ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(12)
        @JvmField
        val sViewsWithIds : SparseIntArray
        init {
            sIncludes.setIncludes(5,
                arrayOf("view_state"),
                intArrayOf(7),
                intArrayOf(R.layout.view_state))
            // Views that have ids but no binding tags take slots 8 to 11. Slots 8 to 10 are only
            // type-checked in init, and slot 11 goes to the superclass.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.appBar, 8)
            sViewsWithIds.put(R.id.person_layout, 9)
            sViewsWithIds.put(R.id.subtitle, 10)
            sViewsWithIds.put(R.id.answers, 11)
        }
    }

}
