/*
 * Binds a comment-entry row to a CommentHandler and to the shop state in CurrentUser. The row
 * holds an emoji list, a text input, a send button and an onboarding button. setCommentHandler,
 * invalidateAll and the LiveData callbacks in onFieldChange each OR a bit into mDirtyFlags.
 * executeBindings then takes and clears those bits under the lock and updates only the views those
 * bits affect. The four callback objects send input events back into this class by source id:
 * keyboard actions go to onEditorAction, typing to onTextChanged and button taps to onClick.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.transition.TransitionManager
import app.callback.ClickCallback
import app.callback.ActionClickListener
import app.callback.BindingTextListener
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.comment.CommentHandler
import se.velrivik.pitch.ui.custom.EmojiList
import se.velrivik.pitch.utils.setClearOnEditorAction
import se.velrivik.pitch.utils.setEditorActionListener
import se.velrivik.pitch.utils.setTextWatcher

class CommentInputBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    CommentInputBinding(
        bindingComponent,
        root,
        bindings[1] as EmojiList,
        bindings[2] as AppCompatEditText,
        bindings[0] as ConstraintLayout,
        bindings[3] as MaterialButton
    ),
    BindingTextListener.Listener, ClickCallback.Listener, ActionClickListener.Listener {

    /**
     * Pending work as bits: 1 for sending state changed, 2 for shop state changed, 4 for handler
     * replaced and 8 for full rebind. It starts at -1, with every bit set, until the init block's
     * invalidateAll replaces it with 8.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val onboardingButton: MaterialButton

    @JvmField
    val mCallback2: BindingTextListener

    @JvmField
    val mCallback4: ClickCallback

    @JvmField
    val mCallback1: ActionClickListener

    @JvmField
    val mCallback3: ClickCallback

    init {
        emojiList.setTag(null)
        commentInput.setTag(null)
        commentLayout.setTag(null)
        onboardingButton = bindings[4] as MaterialButton
        onboardingButton.setTag(null)
        sendButton.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Each callback carries the source id that the dispatch methods receive: 1 for editor
        // action, 2 for text change, 3 for the send button and 4 for the onboarding button. They
        // are built before invalidateAll, so the first pass, run with bit 8, has them to attach.
        mCallback2 = BindingTextListener(this, 2)
        mCallback4 = ClickCallback(this, 4)
        mCallback1 = ActionClickListener(this, 1)
        mCallback3 = ClickCallback(this, 3)
        invalidateAll()
    }

    /**
     * mapBindings collects the root's views into an array of size 5, and the primary constructor
     * casts indexes 0 to 4 of that array.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
    )

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Reading and clearing the bits inside the lock means a change that arrives during this
        // pass sets new bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val commentHandler = this.commentHandler
        var commentVisibility = View.VISIBLE
        val inputEnabled: Boolean
        // Mask 0xd is bits 1, 4 and 8, so a change in sending state, a new handler or a full
        // rebind re-registers isCurrentlySending as watched field 0. safeUnbox turns a null value
        // into false, so with no handler or no value yet the input comes out enabled.
        if (dirtyFlags and 0xdL != 0L) {
            val currentlySending: LiveData<Boolean>? = commentHandler?.isCurrentlySending
            updateLiveDataRegistration(0, currentlySending)
            inputEnabled = safeUnbox(!safeUnbox(currentlySending?.value))
        } else {
            inputEnabled = false
        }
        // Mask 0xa is bits 2 and 8. A shop state of false hides the emoji list and input and shows
        // the onboarding button. A state of true does the reverse, and a null state unboxes to
        // false.
        val shopStateFlags = dirtyFlags and 0xaL
        val onboardingVisibility: Int
        if (shopStateFlags != 0L) {
            val shopStateData = CurrentUser.shopStateFlow
            updateLiveDataRegistration(1, shopStateData)
            val shopState: Boolean = safeUnbox(shopStateData?.value)
            if (shopStateFlags != 0L) {
                dirtyFlags = if (shopState) {
                    dirtyFlags or 0x20L or 128L
                } else {
                    dirtyFlags or 0x10L or 64L
                }
            }
            onboardingVisibility = if (shopState) View.GONE else View.VISIBLE
            if (!shopState) {
                commentVisibility = View.GONE
            }
        } else {
            onboardingVisibility = View.VISIBLE
        }
        // When this block is skipped, the default visibilities set above never reach the views.
        if (dirtyFlags and 0xaL != 0L) {
            emojiList.setVisibility(commentVisibility)
            commentInput.setVisibility(commentVisibility)
            onboardingButton.setVisibility(onboardingVisibility)
        }
        // Listeners are attached only on a full rebind (bit 8), so later passes leave them in
        // place.
        if (dirtyFlags and 8L != 0L) {
            commentInput.setClearOnEditorAction()
            commentInput.setEditorActionListener(mCallback1)
            commentInput.setTextWatcher(mCallback2)
            onboardingButton.setOnClickListener(mCallback4)
            sendButton.setOnClickListener(mCallback3)
        }
        if (dirtyFlags and 0xdL != 0L) {
            commentInput.setEnabled(inputEnabled)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        // Bit 8 alone is enough here because every block's mask in executeBindings includes it.
        synchronized(this) { mDirtyFlags = 8L }
        requestRebind()
    }

    /**
     * Local id 0 is the sending LiveData and id 1 is the shop state flow, as registered in
     * executeBindings. Only fieldId 0 counts as a change; anything else returns false, so no
     * rebind follows.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onCurrentUserChanged(fieldId)
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Id 3 (send button) fires IME_ACTION_SEND on the input, so a tap takes the same editor-action
     * route as the keyboard's send key. Id 4 (onboarding button) calls onOpenOnboarding only when
     * a handler is set.
     */
    override fun onClick(sourceId: Int, view: View?) {
        if (sourceId != 3) {
            if (sourceId == 4) {
                val commentHandler: CommentHandler? = this.commentHandler
                if (commentHandler != null) {
                    commentHandler.onOpenOnboarding()
                }
            }
        } else {
            val input: TextView? = commentInput
            if (input != null) {
                input.onEditorAction(EditorInfo.IME_ACTION_SEND)
            }
        }
    }

    /**
     * Only variable id 114 is accepted, and it goes to setCommentHandler.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (114 == variableId) {
            setCommentHandler(variable as CommentHandler?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onEditorAction(sourceId: Int, text: CharSequence) {
        // With no handler set, the submitted text is dropped.
        val commentHandler: CommentHandler? = this.commentHandler
        if (commentHandler != null) {
            text.toString()
            commentHandler.onWriteComment(text.toString())
        }
    }

    // Hides the send button with a transition while the input is empty
    override fun onTextChanged(sourceId: Int, text: CharSequence) {
        val isEmpty = text.length == 0
        val view: View = sendButton
        // The transition has to begin before the visibility change so the parent can animate it.
        // The send button's parent must be a ViewGroup, or the cast fails.
        TransitionManager.beginDelayedTransition(view.parent as ViewGroup, null)
        view.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
    }

    override fun setCommentHandler(commentHandler: CommentHandler?) {
        this.commentHandler = commentHandler
        synchronized(this) {
            // Bit 4 makes the next pass watch the new handler's isCurrentlySending instead of the
            // old handler's.
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(114)
        requestRebind()
    }

    /**
     * Handles watched field 1, the shop state flow. Bit 2 lies only in mask 0xa, so the next pass
     * updates visibility and leaves the input's enabled state alone.
     */
    fun onCurrentUserChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }
}
