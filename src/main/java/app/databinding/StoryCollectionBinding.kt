/*
 * Binds one story collection to a card. The collection's own flags and item count set the
 * visibility and text of its views. Its title, its viewed flag and the view count of its first
 * unwatched item are observed LiveData. A tap on the card hands the collection to a listener.
 * Setters and LiveData observers only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and refreshes just the views
 * whose bits are set. onFieldChange maps each registration slot (0, 1, 2) to its own bit, so the
 * slot numbers passed to updateLiveDataRegistration must match it.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.ui.fragment.FeedFragment
import se.velrivik.pitch.utils.getFlagValue
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setLiveStyle
import se.velrivik.pitch.utils.setViewsText
import se.velrivik.pitch.utils.setVisibilityAnimated
import app.binding2.TextViewBindings
import app.callback.ClickListener
import app.chat.listeners.StoryItemListener
import app.ui.preferences.HideFeedViewsFlag

/**
 * The parent receives mapped views 2, 3, 4, 8 and 9, and views 0, 1, 5, 6 and 7 become fields
 * here, so each index from 0 to 9 is used exactly once.
 */
class StoryCollectionBinding private constructor(bindingComponent: DataBindingComponent?,
                         root: View, bindings : Array<Any?>)
    : SubscriptionOptionsBinding(bindingComponent, root,
            bindings[4] as MaterialButton, bindings[3] as MaterialButton
            , bindings[9] as LinearLayout, bindings[2] as LinearLayout,
            bindings[8] as MaterialButton,
            ), ClickListener.ClickHandler {
    /**
     * Pending-change bits are 0x1 title, 0x2 viewed, 0x4 views, 0x10 collection, 0x20 list
     * listener and 0x40 full rebind. Bits from 0x80 upward are only ever set on the local copy
     * inside executeBindings. The field starts at -1 (every bit set) until init calls
     * invalidateAll.
     */
    var mDirtyFlags : Long = -1L
    /** The bound variables: the collection (237), its list listener (174) and the feed screen (61). */
    var mCollection: Any? = null
    var mListFeedListener: Any? = null
    /**
     * setVariable stores this without setting a dirty bit or requesting a rebind, so assigning it
     * never refreshes any view.
     */
    var mFragment: Any? = null
    val cardView : MaterialCardView
    val thumbnailView : AppCompatImageView
    val titleView2 : TextView
    val countButton : MaterialButton
    val subtitleView2 : TextView
    val mCardClickListener : ClickListener

    /**
     * Clears the tags mapBindings used to find each view and tags the root with this binding so it
     * can be looked up from the view. It ends with invalidateAll so the first pass writes every
     * view.
     */
    init {
        (iconView as MaterialButton).setTag(null)
        cardView = bindings[0] as MaterialCardView
        cardView.setTag(null)
        thumbnailView = bindings[1] as AppCompatImageView
        thumbnailView.setTag(null)
        titleView2 = bindings[5] as TextView
        titleView2.setTag(null)
        countButton = bindings[6] as MaterialButton
        countButton.setTag(null)
        subtitleView2 = bindings[7] as TextView
        subtitleView2.setTag(null)
        (actionButton as MaterialButton).setTag(null)
        (subtitleView as LinearLayout).setTag(null)
        (valueView as MaterialButton).setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Source id 1; onClick ignores the id, so any source reaching it opens the collection.
        mCardClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Maps 10 views from the root; viewIdIndexes places the view with id states at index 9, which
     * the parent receives as a LinearLayout.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndexes)
    )

    /**
     * Every mask below includes 0x40, so after invalidateAll all values are computed and all views
     * are written. With a null collection, values fall back to false, null and 0, and the count
     * text becomes "0".
     */
    override fun executeBindings() {
        var dirtyFlagsLocal : Long = 0
        // Copying and clearing the bits under the lock means a change that arrives while binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0L
        }
        val collection = mCollection as StoryCollection?
        val initialBits = dirtyFlagsLocal and 0x40L
        var viewsVisibility : Int = 0
        if (initialBits != 0L) {
            // The flag is read only when 0x40 is set, so a later change to it shows only after
            // invalidateAll.
            val hideViews = getFlagValue(HideFeedViewsFlag) as Boolean
            // marks which branch of the condition was taken
            if (initialBits != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (hideViews) 256L else 128L
            }
            viewsVisibility = if (hideViews) View.GONE else View.VISIBLE
        }
        var live : Boolean = false
        var notPremium : Boolean = false
        var quantityString : String? = null
        var title : String? = null
        var views : Long = 0
        var alpha : Float = 0.0f
        var smallThumbnailUrl : String? = null
        var notLivestream : Boolean = false
        var itemCount : String? = null
        // 0x57 joins the title, viewed, views, collection and full-rebind bits. The listener bit
        // 0x20 is left out because only onClick reads the listener, so setting the listener alone
        // changes no view.
        if ((0x57L and dirtyFlagsLocal) != 0L) {
            val collectionChanged = dirtyFlagsLocal and 0x50L
            if (collectionChanged != 0L) {
                var premium = false
                var livestreamType = false
                var items : List<StoryItem>? = null
                if (collection != null) {
                    live = collection.isLive
                    premium = collection.isPremium
                    livestreamType = collection.isLivestreamType
                    items = collection.items
                }
                notPremium = !premium
                notLivestream = !livestreamType
                if (collectionChanged != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (notLivestream) 1024L else 512L
                }
                // A null collection or null item list counts as 0 items. Example: with 3 items the
                // count text is "3" and the plural form for 3 is taken from R.plurals.stories.
                val size = if (items != null) items.size else 0
                itemCount = size.toString()
                quantityString = subtitleView2.resources.getQuantityString(R.plurals.stories, size)
            }
            if ((dirtyFlagsLocal and 0x51L) != 0L) {
                val titleData = collection?.title
                // Slot 0 pairs with onFieldChange case 0 (bit 0x1); binding a new collection
                // re-points the slot at that collection's title.
                updateLiveDataRegistration(0, titleData)
                title = titleData?.value
            }
            if ((dirtyFlagsLocal and 0x54L) != 0L) {
                val firstUnwatchedItem = collection?.firstUnwatchedItem
                // The URL is taken only when the collection changed or a full rebind is pending,
                // which is the same condition under which the thumbnail is loaded below.
                if ((dirtyFlagsLocal and 0x50L) != 0L && firstUnwatchedItem != null) {
                    smallThumbnailUrl = firstUnwatchedItem.smallThumbnailUrl
                }
                val viewsData = firstUnwatchedItem?.views
                updateLiveDataRegistration(2, viewsData)
                // safeUnbox turns a null LiveData or a null value into 0.
                views = ViewDataBinding.safeUnbox(viewsData?.value)
            }
            val viewedBits = dirtyFlagsLocal and 0x52L
            if (viewedBits != 0L) {
                val viewedData = collection?.viewed
                updateLiveDataRegistration(1, viewedData)
                // A missing viewed value unboxes to false, so the thumbnail then stays fully
                // opaque.
                val viewed = ViewDataBinding.safeUnbox(viewedData?.value)
                if (viewedBits != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (viewed) 4096L else 2048L
                }
                alpha = if (viewed) 0.5f else 1.0f
            }
        }
        val collectionBits = dirtyFlagsLocal and 0x50L
        // showInfo is true only for a collection that is neither livestream type nor premium.
        // Example: a premium collection that is not livestream type gives notLivestream true and
        // notPremium false, so showInfo is false.
        val showInfo = if (collectionBits != 0L) (if (notLivestream) notPremium else false) else false
        // All views driven by the collection's own properties are written together whenever the
        // collection changed or a full rebind is pending.
        if (collectionBits != 0L) {
            (iconView as MaterialButton).setGoneState(notLivestream)
            setLiveStyle(iconView as MaterialButton, live)
            thumbnailView.loadImageWithOptions(smallThumbnailUrl, null, null, null, null, null, null)
            titleView2.setGoneState(live)
            TextViewBindings.setText(countButton, itemCount)
            countButton.setVisibilityAnimated(live, false)
            TextViewBindings.setText(subtitleView2, quantityString)
            subtitleView2.setVisibilityAnimated(live, false)
            (actionButton as MaterialButton).setGoneState(notPremium)
            (subtitleView as LinearLayout).setGoneState(showInfo)
        }
        // The click listener and the views visibility are applied only on a full rebind, because
        // mCardClickListener never changes and the hide flag is read only then.
        if ((0x40L and dirtyFlagsLocal) != 0L) {
            cardView.setOnClickListener(mCardClickListener)
            (valueView as MaterialButton).setVisibility(viewsVisibility)
        }
        // Runs when viewed or the collection changed, or on a full rebind; the alpha is 0.5 for
        // viewed and 1.0 otherwise.
        if ((0x52L and dirtyFlagsLocal) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            thumbnailView.setAlpha(alpha)
        }
        if ((dirtyFlagsLocal and 0x51L) != 0L) {
            TextViewBindings.setText(titleView2, title)
        }
        if ((dirtyFlagsLocal and 0x54L) != 0L) {
            // Updated when the first unwatched item's views LiveData fires, when the collection
            // changes, or on a full rebind.
            setViewsText(valueView as MaterialButton, views)
        }
    }
    /**
     * Returns true while any dirty bit is still set, that is, until executeBindings clears them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces the pending bits with 0x40 alone rather than ORing into them; nothing is lost,
     * because every view mask includes 0x40.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }
    /**
     * Only fieldId 0, a change of the whole observed LiveData, marks a bit. Any other fieldId, or
     * an unknown slot, returns false and so requests no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object` : Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                `object` as androidx.lifecycle.MutableLiveData<*>?
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                changed
            }
            1 -> {
                `object` as androidx.lifecycle.MutableLiveData<*>?
                onChangeLiveViewedLive(fieldId)
            }
            2 -> {
                `object` as androidx.lifecycle.MutableLiveData<*>?
                onChangeStoryCollectionPojoItemGetViews(fieldId)
            }
            else -> false
        }
    }
    fun onChangeLiveViewedLive(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }
    fun onChangeStoryCollectionPojoItemGetViews(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }
    /**
     * Ignores mSourceId. It does nothing until both the listener (id 174) and the collection (id
     * 237) have been set.
     */
    override fun onClick(mSourceId: Int, mCallbackArg0: View) {
                val listener = mListFeedListener as StoryItemListener?
                val collection = mCollection as StoryCollection?
                if (listener != null && collection != null) {
                    listener.onStoryItemSelected(collection, collection.firstUnwatchedItem)
                }
    }
    /**
     * Returns false for any id other than 61, 237 and 174; only 237 and 174 set dirty bits and
     * request a rebind.
     */
    override fun setVariable(variableId: Int, variable : Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            61 -> {
                mFragment = variable as FeedFragment?
            }
            237 -> {
                mCollection = variable as StoryCollection?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                notifyPropertyChanged(237)
                requestRebind()
            }
            174 -> {
                setListFeedListener(variable as StoryItemListener?)
            }
            else -> variableSet = false
        }
            return variableSet
    }
    /**
     * Sets bit 0x20 and rebinds even though no view reads the listener; the new listener takes
     * effect on the next click.
     */
    fun setListFeedListener(ListFeedListener: StoryItemListener?) {
        this.mListFeedListener = ListFeedListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(174)
        requestRebind()
    }
    companion object {
        @JvmField
        val viewIdIndexes : SparseIntArray = SparseIntArray()
        init {
            // Only this view is placed by id; index 9 matches bindings[9] in the constructor.
            viewIdIndexes.put(R.id.states, 9)
        }

    }
}
