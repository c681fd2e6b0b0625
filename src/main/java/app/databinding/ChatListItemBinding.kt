/*
 * Binds one chat row to a Chat value and an ItemClickListener<Chat>. setVariable stores either one
 * and sets a dirty bit. executeBindings then copies the chat's title, avatar URL, message, date
 * and unread count into the row, hiding the counter or date when absent. Clicks on the row root
 * and on the message text both report the bound chat to the listener, which is read at click time.
 * Nothing is observed, since onFieldChange always returns false, so the row updates only when its
 * variables are set again.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding2.TextViewBindings
import app.callback.OnClickListener
import app.chat.listeners.ItemClickListener
import com.ajansnaber.goztepe.R
import com.github.curioustechizen.ago.RelativeTimeTextView
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date
import se.velrivik.pitch.model.entities.chat.Chat
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.setHtmlText

class ChatListItemBinding private constructor(component: DataBindingComponent?, root: View, os: Array<Any?>)
        : BaseItemBinding(component, root, os[8] as Barrier, os[2] as AppCompatTextView, os[7] as Barrier,
                os[1] as CircleImageView, os[9] as View, os[4] as RelativeTimeTextView, os[5] as AppCompatTextView),
        OnClickListener.Handler {
    // Bit 0: chat, bit 1: item click listener, bit 2: initial bind
    var dirtyFlag: Long = -1L
    val pentecote: ConstraintLayout
    val quad: AppCompatTextView
    val rootClickListener: OnClickListener
    val messageView: OnClickListener
    @JvmField var itemClickListener: ItemClickListener<Chat>? = null

    /**
     * mapBindings gathers 10 views with no included layouts. The three barriers and the separator
     * are located by id at indices 6–9, and the rest by tag.
     */
    public constructor(root: View, component: DataBindingComponent?) : this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds)) {
    }

    /**
     * Clears the mapping tags on the bound views and registers this binding on the root under
     * R.id.dataBinding. invalidateAll then sets the initial-bind bit.
     */
    init {
        tertiaryView.setTag(null)
        (fifthView as View).setTag(null)
        this.pentecote = os[0] as ConstraintLayout
        pentecote.setTag(null)
        this.quad = os[3] as AppCompatTextView
        quad.setTag(null)
        (seventhView as View).setTag(null)
        quaternaryView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Source ids 1 (row root) and 2 (message text) are matched in onClick.
        this.rootClickListener = OnClickListener(this, 1)
        this.messageView = OnClickListener(this, 2)
        invalidateAll()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlag != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces the -1 initial flag with bit 2 (4), which both masks in executeBindings include.
     * The first pass therefore fills every view and attaches the click listeners.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlag = 4L
        }
        requestRebind()
    }

    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 87 stores the chat and sets bit 0, and id 148 goes through setItemClickListener. Any
     * other id is rejected with false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (87 == variableId) {
            viewModel = variable as Chat?
            synchronized(this) {
                dirtyFlag = dirtyFlag or 1L
            }
            notifyPropertyChanged(87)
            requestRebind()
            return true
        } else if (148 == variableId) {
            @Suppress("UNCHECKED_CAST")
            setItemClickListener(variable as ItemClickListener<Chat>?)
            return true
        } else {
            return false
        }
    }

    /**
     * Sets bit 1, which no mask in executeBindings covers (2 and 5 is 0), so the pass changes no
     * views. The listener only matters when onClick reads the field.
     */
    fun setItemClickListener(listener: ItemClickListener<Chat>?) {
        itemClickListener = listener
        synchronized(this) {
            dirtyFlag = dirtyFlag or 2L
        }
        notifyPropertyChanged(148)
        requestRebind()
    }

    /**
     * Both sources deliver the same bound chat. With no listener nothing happens, and with a null
     * chat the elvis return exits before onItemClick is called.
     */
    public override fun onClick(sourceId: Int, view: View) {
        if (sourceId == 1) {
            val chat: Chat? = viewModel as Chat?
            val listener: ItemClickListener<Chat>? = itemClickListener
            if (listener != null) {
                listener.onItemClick(chat ?: return)
                return
            }
            return
        } else if (sourceId == 2) {
            val chat2: Chat? = viewModel as Chat?
            val listener2: ItemClickListener<Chat>? = itemClickListener
            if (listener2 != null) {
                listener2.onItemClick(chat2 ?: return)
                return
            }
            return
        } else {
            return
        }
    }

    /**
     * Snapshots and clears dirtyFlag under the lock. Mask 5 is bit 0 (chat) plus bit 2 (initial),
     * so a new chat or the first pass refreshes every text, image and visibility.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = dirtyFlag
            dirtyFlag = 0L
            flags
        }
        val chat: Chat? = viewModel as Chat?
        var dateVisibility = View.VISIBLE
        val chatFlags = dirtyFlags and 5L
        var displayedTitle: String? = null
        var displayedAvatarUrl: String? = null
        var displayedMessage: String? = null
        var counterVisibility = View.VISIBLE
        var displayedDate: Date? = null
        var displayedUnreadCount: String? = null
        if (chatFlags != 0L) {
            var shouldShowCounter = false
            // A null chat leaves every value null and shouldShowCounter false, so the counter and
            // the date both end up INVISIBLE.
            if (chat != null) {
                shouldShowCounter = chat.shouldShowCounter()
                displayedTitle = chat.displayedTitle
                displayedAvatarUrl = chat.displayedAvatarUrl
                displayedUnreadCount = chat.displayedUnreadCount
                displayedDate = chat.displayedDate
                displayedMessage = chat.displayedMessage
            }
            if (chatFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (shouldShowCounter) 16L else 8L)
            }
            // INVISIBLE rather than GONE keeps the counter's space in the layout.
            counterVisibility = if (shouldShowCounter) View.VISIBLE else View.INVISIBLE
            val dateMissing = displayedDate == null
            if ((dirtyFlags and 5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (dateMissing) 64L else 32L)
            }
            if (dateMissing) {
                dateVisibility = View.INVISIBLE
            }
        }
        if ((dirtyFlags and 5L) != 0L) {
            TextViewBindings.setTextIfChanged(tertiaryView, displayedTitle)
            val avatarView = fifthView as CircleImageView
            // The placeholder drawable fills two drawable arguments of loadImageWithOptions, and
            // the remaining options are null.
            avatarView.loadImageWithOptions(displayedAvatarUrl,
                    ContextCompat.getDrawable(avatarView.context, R.drawable.ic_team_logo_placeholder),
                    ContextCompat.getDrawable(avatarView.context, R.drawable.ic_team_logo_placeholder), null, null, null,
                    null)
            quad.setHtmlText(displayedMessage, null)
            val dateView = seventhView as RelativeTimeTextView
            // The reference time is only updated for a non-null date. Otherwise the view keeps its
            // previous time but is hidden by dateVisibility.
            if (displayedDate != null) {
                dateView.setReferenceTime(displayedDate.time)
            }
            dateView.visibility = dateVisibility
            TextViewBindings.setTextIfChanged(quaternaryView, displayedUnreadCount)
            quaternaryView.visibility = counterVisibility
        }
        // Click listeners are attached only on the initial bind, since the listener objects are
        // fixed.
        if ((dirtyFlags and 4L) != 0L) {
            pentecote.setOnClickListener(rootClickListener)
            quad.setOnClickListener(messageView)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.avatar_barrier, 6)
            sViewsWithIds.put(R.id.date_barrier, 7)
            sViewsWithIds.put(R.id.bottom_barrier, 8)
            sViewsWithIds.put(R.id.separator, 9)
        }
    }
}
