/*
 * Binds a feed card layout to a Feed and its comment state. Setters and LiveData change callbacks
 * set bits in dirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, then writes only the view properties whose inputs changed. Besides the feed, the inputs
 * are a tags LiveData that drives highlighting in the comment editor, a comments-enabled flag
 * combined with the logged-in state, an item binding for the comments list, and listeners for
 * clicks and typed text. An included counters binding gets the feed, the lifecycle owner,
 * invalidation and pending-binding checks passed on from this one.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.custom.CountdownTextView
import se.velrivik.pitch.utils.setClearOnEditorAction
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setItemBinding
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setTextWatcher
import se.velrivik.pitch.utils.setTextWithLinks
import se.velrivik.pitch.utils.SpanHighlightWatcher
import app.binding.ItemBinding
import app.callback.ClickCallback
import app.callback.BindingTextListener
import app.chat.listeners.LongCharSequenceListener
import app.chat.listeners.ViewBinder
import java.util.Date

/**
 * The private constructor takes the flat array from mapBindings and casts each index to a view
 * type for the superclass. The indices used here, in init and in the companion's include and
 * sparse-id tables must agree.
 */
class FeedCardBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FeedDetailBinding2(
    bindingComponent, root, bindings[6] as MaterialButton,
    bindings[10] as RecyclerView,
    bindings[2] as MaterialCardView,
    bindings[12] as CountersBinding, bindings[13] as View,
    bindings[7] as View,
    bindings[4] as AppCompatTextView,
    bindings[0] as MaterialCardView,
    bindings[5] as CountdownTextView,
    bindings[3] as TextView,
    bindings[9] as MaterialButton
), ClickCallback.Listener, BindingTextListener.Listener {

    /**
     * Bitmask of inputs that need re-reading, guarded by synchronized(this). The input bits are
     * 0x1 tags, 0x2 logged in, 0x4 latest comments, 0x8 counters, 0x10 title, 0x20 text, 0x40
     * feed, 0x80 comments enabled, 0x100 feed action, 0x400 comments item binding and 0x800 text
     * listener. 0x1000 means rebind everything. It starts with all bits set, but init replaces
     * that with 0x1000.
     */
    @JvmField
    var dirtyFlags: Long = -0x1L
    @JvmField
    val mboundView1: AppCompatEditText
    @JvmField
    val mboundView3: TextView
    /**
     * The click callbacks carry ids 1, 2 and 3, which onClick switches on, and the text listener
     * carries id 4. They are attached to views only during a full rebind.
     */
    @JvmField
    val mCallback5: ClickCallback
    @JvmField
    val mCallback6: ClickCallback
    @JvmField
    val mCallback7: ClickCallback
    @JvmField
    val mCallback9: BindingTextListener

    /**
     * Builds a 14-slot bindings array, filling index 12 from the include in slot 1 and index 13
     * from the divider id.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        mapBindings(
            bindingComponent, root,
            NUM_BINDINGS, INCLUDES, SPARSE_VIEW_IDS
        )
    )

    /**
     * Clears the tags left on the bound views and sets the root tag. The callbacks are created
     * before invalidateAll, so the first executeBindings scheduled by requestRebind finds them
     * ready to attach.
     */
    init {
        this.icon.setTag(null)
        this.mContainer.setTag(null)
        this.cardView.setTag(null)
        // Makes the counters binding a child of this binding.
        setContainedBinding(this.mCountersBinding)
        this.separator.setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        this.mboundView1 = bindings[11] as AppCompatEditText
        this.mboundView1.setTag(null)
        this.mboundView3 = bindings[8] as TextView
        this.mboundView3.setTag(null)
        this.bodyText.setTag(null)
        this.rootCard.setTag(null)
        this.timeView.setTag(null)
        this.titleView.setTag(null)
        this.mSecondaryButton.setTag(null)
        setRootTag(root)
        mCallback5 = ClickCallback(this, 1)
        mCallback6 = ClickCallback(this, 2)
        mCallback7 = ClickCallback(this, 3)
        mCallback9 = BindingTextListener(this, 4)
        invalidateAll()
    }

    /**
     * The flags are snapshotted and cleared under the lock, so changes that arrive during this
     * pass set fresh bits for the next one. Bits from 0x2000 up are OR-ed only into the local
     * copy. They record which side of a boolean was taken, so later blocks know which values they
     * must read.
     */
    public override fun executeBindings() {
        var longRead: Long = 0

        synchronized(this) {
            longRead = dirtyFlags
            dirtyFlags = 0
        }

        val entity = mFeed
        val enabled = mCommentEnabled
        val livedataStringRead = mTagsLiveData
        val comments = mComments
        var latestComments: LiveData<List<Comment>?>? = null
        var list2: List<Comment>? = null
        var drawableRead: Drawable? = null
        var stringRead4: String? = null
        var stringRead2: String? = null
        var dateRead: Date? = null

        // Every mask includes 0x1000, so a full invalidation recomputes each value. 0x1074 covers
        // the feed and its three LiveData fields.
        if ((longRead and 0x1074L) != 0L) {
            if ((longRead and 0x1044L) != 0L) {
                latestComments = if (entity != null) entity.latestComments else null
                // Slot 2 is re-registered on the current feed's LiveData each pass, so a newly set
                // feed's list is observed in place of the old one.
                updateLiveDataRegistration(2, latestComments)
                list2 = if (latestComments != null) latestComments.value else null
            }

            if ((longRead and 0x1040L) != 0L) {
                var boolRead2 = false
                if (entity != null) {
                    dateRead = entity.insertedAt
                    boolRead2 = entity.commented
                }

                // commented picks the filled comment icon or the outline one.
                if (boolRead2) {
                    longRead = longRead or 0x10000L
                } else {
                    longRead = longRead or 0x8000L
                }

                drawableRead = if (boolRead2) AppCompatResources.getDrawable(
                    this.icon.context,
                    R.drawable.ic_comment
                ) else AppCompatResources.getDrawable(
                    this.icon.context,
                    R.drawable.ic_comment_outline
                )
            }

            if ((longRead and 0x1050L) != 0L) {
                val title = if (entity != null) entity.title else null
                updateLiveDataRegistration(4, title)
                stringRead4 = if (title != null) title.value else null
            }

            if ((longRead and 0x1060L) != 0L) {
                val text = if (entity != null) entity.text else null
                updateLiveDataRegistration(5, text)
                stringRead2 = if (text != null) text.value else null
            }
        }

        var commentDisabled = false
        // Example: with only 0x80 set after comments are switched off, both inner masks match.
        // 0x20000 and 0x4000 are recorded, so the logged-in read is skipped and the comment views
        // are hidden.
        if ((longRead and 0x10c6L) != 0L) {
            if ((longRead and 0x1082L) != 0L) {
                if (enabled) {
                    longRead = longRead or 0x40000L
                } else {
                    longRead = longRead or 0x20000L
                }
            }

            if ((longRead and 0x10c4L) != 0L) {
                commentDisabled = !enabled
                if (commentDisabled) {
                    longRead = longRead or 0x4000L
                } else {
                    longRead = longRead or 0x2000L
                }
            }
        }

        // Tags are read only when slot 0 is dirty or on a full rebind; in that case the watcher
        // block below runs as well.
        val livedataStringJavaLangStringReadList =
            if ((longRead and 0x1001L) != 0L && livedataStringRead != null) livedataStringRead.value else null

        var booleanRead3 = false
        // The latest list's emptiness matters only while comments are enabled. A null list counts
        // as not empty, so the views stay shown.
        if ((longRead and 0x2000L) != 0L) {
            if (entity != null) {
                latestComments = entity.latestComments
            }
            updateLiveDataRegistration(2, latestComments)
            if (latestComments != null) {
                list2 = latestComments.value
            }
            booleanRead3 = if (list2 != null) list2.isEmpty() else false
        }

        var boolRead1 = false
        // The logged-in LiveData is observed only while comments are enabled. A null value unboxes
        // to false.
        if ((longRead and 0x40000L) != 0L) {
            val loggedIn = CurrentUser.isLoggedIn
            updateLiveDataRegistration(1, loggedIn)
            boolRead1 = safeUnbox(if (loggedIn != null) loggedIn.value else null)
        }

        // Result: the separator, mboundView3 and the secondary button get true when comments are
        // disabled, or when the latest list is present and empty.
        if ((longRead and 0x10c4L) != 0L) {
            if (commentDisabled) {
                booleanRead3 = true
            }
        } else {
            booleanRead3 = false
        }

        var integer2 = 0
        // Editor visibility is 8 (View.GONE) unless comments are enabled and the user is logged
        // in, in which case it is 0 (View.VISIBLE).
        if ((longRead and 0x1082L) != 0L) {
            if (!enabled) {
                boolRead1 = false
            }
            if (boolRead1) {
                longRead = longRead or 0x100000L
            } else {
                longRead = longRead or 0x80000L
            }
            integer2 = if (!boolRead1) 8 else 0
        }

        // Listeners and fixed settings are set only on a full rebind, because only invalidateAll
        // sets 0x1000.
        if ((longRead and 0x1000L) != 0L) {
            this.icon.setOnClickListener(mCallback6)
            this.mContainer.setHasFixedSize(false)
            this.cardView.setOnClickListener(mCallback5)
            this.mboundView1.setClearOnEditorAction()
            this.mboundView1.setTextWatcher(mCallback9)
            this.mSecondaryButton.setOnClickListener(mCallback7)
        }

        if ((longRead and 0x1040L) != 0L) {
            this.icon.setIcon(drawableRead)
            // The counters binding receives the whole feed. Its own views update when
            // executeBindingsOn runs at the end of this pass.
            mCountersBinding.setCounters(entity)
            se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown(this.timeView, dateRead, null)
        }

        // The comment item binding is applied on a full rebind or after setComments.
        if ((longRead and 0x1400L) != 0L) {
            this.mContainer.setItemBinding(comments)
        }

        if ((longRead and 0x1044L) != 0L) {
            this.mContainer.setListItems(list2)
        }

        if ((longRead and 0x10c4L) != 0L) {
            this.separator.setGoneState(booleanRead3)
            this.mboundView3.setGoneState(booleanRead3)
            this.mSecondaryButton.setGoneState(booleanRead3)
        }

        if ((longRead and 0x1082L) != 0L) {
            this.mboundView1.setVisibility(integer2)
        }

        if ((longRead and 0x1001L) != 0L) {
            // swap the watcher stored in the view tag for one with the new words
            val text = this.mboundView1
            // The watcher is kept in a view tag so the next pass can remove it. Without that step,
            // each change of tags would stack another watcher on the field.
            val tag = text.getTag(R.id.tag_words_watcher)
            val watcher = if (tag is TextWatcher) tag else null
            if (watcher != null) {
                text.removeTextChangedListener(watcher)
            }
            val wordsWatcher = SpanHighlightWatcher(text, livedataStringJavaLangStringReadList)
            text.addTextChangedListener(wordsWatcher)
            text.setTag(R.id.tag_words_watcher, wordsWatcher)
            // Calling afterTextChanged once applies the new words to text already in the field,
            // not only to later edits.
            wordsWatcher.afterTextChanged(text.text)
        }

        if ((longRead and 0x1060L) != 0L) {
            (this.bodyText as AppCompatTextView).setTextWithLinks(stringRead2, false)
        }

        if ((longRead and 0x1050L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, stringRead4)
        }

        // Runs the child's pending bindings after this pass, so it sees the feed set above.
        executeBindingsOn(mCountersBinding)
    }

    /**
     * Bindings are pending if any own bit is set or the counters binding has pending work. The
     * lock covers only the read of this binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (mCountersBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces all bits with 0x1000 instead of OR-ing, since that bit is part of every mask. The
     * child binding is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1000
        }
        mCountersBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Slot numbers match the first argument of updateLiveDataRegistration and the dirty bits: 0
     * tags to 0x1, 1 logged in to 0x2, 2 latest comments to 0x4, 3 counters to 0x8, 4 title to
     * 0x10 and 5 text to 0x20. Only fieldId 0 marks a slot dirty; any other field id returns
     * false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1
                        changed = true
                    }
                }
                return changed
            }

            1 -> return onChangeLoggedIn(fieldId)

            2 -> return onChangeLatestComments(fieldId)

            3 -> return onChangeCountersBinding(fieldId)

            4 -> return onChangeTitle(fieldId)

            5 -> return onChangeFeedText(fieldId)

            else -> return false
        }
    }

    /**
     * Hands the owner to the counters binding, so its LiveData is observed under the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mCountersBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Ids 1, 2 and 3 come from the card, the icon and the secondary button. Each branch passes the
     * clicked view and the current feed to mFeedAction. A click does nothing when no action is
     * set. When an action is set, mFeed must be non-null, because feed!! throws otherwise.
     */
    override fun onClick(callbackArg_0: Int, view: View?) {
        when (callbackArg_0) {
            1 -> {
                val feed = mFeed
                val feedAction = mFeedAction

                if (feedAction != null) {
                    feedAction.bind(view!!, feed!!)
                }
            }

            2 -> {
                val feed = mFeed
                val feedAction = mFeedAction

                if (feedAction != null) {
                    feedAction.bind(view!!, feed!!)
                }
            }

            3 -> {
                val feed = mFeed
                val feedAction = mFeedAction

                if (feedAction != null) {
                    feedAction.bind(view!!, feed!!)
                }
            }
        }
    }

    /**
     * Maps variable ids to fields. Id 87 is handled inline with the same dirty bit, notify and
     * rebind steps the setters use. Id 152 is only stored, with no dirty bit and no rebind.
     * Unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true

        when (variableId) {
            87 -> {
                this.mFeed = variable as Feed?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40
                }
                notifyPropertyChanged(87)
                requestRebind()
            }

            32 ->
                setCommentEnabled(variable as Boolean)

            13 ->
                setTagsLiveData(variable as LiveData<List<String>>?)

            125 ->
                setFeedAction(variable as ViewBinder<Feed>?)

            152 ->
                this.mFeedSecondary = variable as ViewBinder<Feed>?

            30 ->
                setComments(variable as ItemBinding<Comment>?)

            169 -> {
                setFeedLiveData(variable as LongCharSequenceListener?)
            }

            else -> variableSet = false
        }

        return variableSet
    }

    /**
     * Forwards each edit along with the feed's id. The edit is dropped when either the feed or the
     * listener is null.
     */
    override fun onTextChanged(callbackArg_0: Int, input: CharSequence?) {
        val feed = mFeed
        val onInputChanged = mFeedLiveData

        if (onInputChanged != null && feed != null) {
            onInputChanged.onLongCharSequence(feed.id, input)
        }
    }

    /**
     * The five onChange helpers share one pattern: fieldId 0 means the observed value itself
     * changed, so the helper sets its own bit and returns true.
     */
    fun onChangeCountersBinding(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
                return true
            }
        }
        return false
    }

    fun onChangeLoggedIn(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
                return true
            }
        }
        return false
    }

    fun onChangeLatestComments(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
                return true
            }
        }
        return false
    }

    fun onChangeFeedText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20
                return true
            }
        }
        return false
    }

    fun onChangeTitle(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
                return true
            }
        }
        return false
    }

    /**
     * Registers the new LiveData in slot 0 first, which replaces the observer held on the previous
     * one, then stores it and marks 0x1.
     */
    fun setTagsLiveData(TagsLiveData: LiveData<List<String>>?) {
        updateLiveDataRegistration(0, TagsLiveData)

        this.mTagsLiveData = TagsLiveData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    fun setComments(comments: ItemBinding<Comment>?) {
        this.mComments = comments
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400
        }
        notifyPropertyChanged(30)
        requestRebind()
    }

    /**
     * 0x80 feeds the comment visibility masks 0x10c6, 0x1082 and 0x10c4.
     */
    fun setCommentEnabled(commentEnabled: Boolean) {
        this.mCommentEnabled = commentEnabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80
        }
        notifyPropertyChanged(32)
        requestRebind()
    }

    fun setFeedAction(feedAction: ViewBinder<Feed>?) {
        this.mFeedAction = feedAction
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100
        }
        notifyPropertyChanged(125)
        requestRebind()
    }

    /**
     * Like 0x100 for the feed action, 0x800 matches no mask in executeBindings. The listener is
     * read when onTextChanged is called.
     */
    fun setFeedLiveData(FeedLiveData: LongCharSequenceListener?) {
        this.mFeedLiveData = FeedLiveData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800
        }
        notifyPropertyChanged(169)
        requestRebind()
    }

    /**
     * NUM_BINDINGS sets the size of the bindings array. INCLUDES places the
     * include_counters_container layout's binding, hosted by slot 1, at index 12. SPARSE_VIEW_IDS
     * places the divider, looked up by its id, at index 13.
     */
    companion object {

        private const val NUM_BINDINGS: Int = 14

        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(NUM_BINDINGS)

        @JvmField
        val SPARSE_VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            INCLUDES.setIncludes(
                1, arrayOf<String?>("include_counters_container"), intArrayOf(12), intArrayOf(
                    R.layout.include_counters_container
                )
            )

            SPARSE_VIEW_IDS.put(com.ajansnaber.goztepe.R.id.divider, 13)
        }
    }
}
