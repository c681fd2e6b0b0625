/*
 * Binds a StoryFragment to the stories screen: a player view, a web view, the app bar, a bottom
 * sheet, the promo texts and a content flipper. Setting the fragment marks bit 0x800, and
 * `invalidateAll` marks 0x1000. `executeBindings` then reads the fragment's and its
 * `storyViewModel`'s LiveData. It registers each one in a numbered slot so that `onFieldChange`
 * can turn later emissions into dirty bits. Within a pass, the code first computes values under
 * bit masks, then derives extra high bits from those values, and only then writes the views.
 * `mDirtyFlags` is shared across all of this under `synchronized(this)`.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.binding2.TextViewBindings
import app.binding2.ViewBindingAdapters
import callbacks.ClickListener
import com.ajansnaber.goztepe.R
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.handlers.StoryViewLookup as StoryPlayerMapper
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader as PlaybackHelper
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.ui.custom.AppCompatWebView
import se.velrivik.pitch.ui.custom.BottomSheetLinearLayout
import se.velrivik.pitch.ui.fragment.StoryFragment
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.enableJavaScript
import se.velrivik.pitch.utils.loadUrlWithHeaders
import se.velrivik.pitch.utils.setNavigationClickListener
import se.velrivik.pitch.utils.setNavigationIconTint
import se.velrivik.pitch.utils.setupPlayer
import app.match.StoryViewModel2

/**
 * Binding for the stories screen, driven by a single StoryFragment variable. It owns four included
 * bindings: playerControls, errorLayout, toolbarLayout and controlsLayout. Lifecycle, fragment,
 * invalidation and pending state are all forwarded to them.
 */
class StoriesFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) :
    MatchVideoBinding(
        bindingComponent,
        view,
        bindings[3] as ViewFlipper,
        bindings[14] as LinearLayout,
        bindings[12] as ConstraintFragmentBinding,
        bindings[11] as ElementsFragmentBinding,
        bindings[2] as PlayerView,
        bindings[13] as DialogButtonsBinding,
        bindings[10] as PlayerVideoBinding,
        bindings[9] as AppCompatWebView,
        bindings[7] as AppBarLayout,
        bindings[4] as BottomSheetLinearLayout
    ), ClickListener.ClickHandler {

    /**
     * `mapBindings` fills 15 slots, using `sIncludes` for the included layouts and `sViewsWithIds`
     * for the header view.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds)
    )

    /**
     * Collapses the bottom sheet held by the fragment's own binding. When no fragment is set, the
     * click does nothing.
     */
    override fun onClick(sourcePosition: Int, view: View?) {
        val fragment = this.fragment
        if (fragment != null) {
            BottomSheetBehavior.from((fragment.binding as MatchVideoBinding).bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.playerControls.lifecycleOwner = lifecycleOwner
        this.errorLayout.lifecycleOwner = lifecycleOwner
        this.toolbarLayout.lifecycleOwner = lifecycleOwner
        this.controlsLayout.lifecycleOwner = lifecycleOwner
    }

    /**
     * Holds -1 until init's `invalidateAll` sets 0x1000. Bits 0x1 to 0x400 come from observed
     * slots, 0x800 from the fragment and 0x1000 from full invalidation.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Becomes the toolbar's navigation listener during the 0x1000 setup, so a navigation tap
     * reaches `onClick` and collapses the sheet.
     */
    val myClickHandler: ClickListener
    val promoContainer: FrameLayout
    val promoTitleView: AppCompatTextView
    val promoSubtitleView: AppCompatTextView
    val toolbar: Toolbar

    init {
        this.contentFlipper.setTag(null)
        val introBinding: ViewDataBinding? = this.toolbarLayout
        if (introBinding != null) {
            // Registering each included binding as contained lets its pending state and lifecycle
            // be managed with this binding.
            setContainedBinding(introBinding)
        }
        val livestreamBinding: ViewDataBinding? = this.errorLayout
        if (livestreamBinding != null) {
            setContainedBinding(livestreamBinding)
        }
        (bindings[0] as CoordinatorLayout).setTag(null)
        this.promoContainer = bindings[1] as FrameLayout
        this.promoContainer.setTag(null)
        this.promoTitleView = bindings[5] as AppCompatTextView
        this.promoTitleView.setTag(null)
        this.promoSubtitleView = bindings[6] as AppCompatTextView
        this.promoSubtitleView.setTag(null)
        this.toolbar = bindings[8] as Toolbar
        this.toolbar.setTag(null)
        this.playerView.setTag(null)
        val premiumBinding: ViewDataBinding? = this.controlsLayout
        if (premiumBinding != null) {
            setContainedBinding(premiumBinding)
        }
        val storiesBinding: ViewDataBinding? = this.playerControls
        if (storiesBinding != null) {
            setContainedBinding(storiesBinding)
        }
        this.webView.setTag(null)
        this.appBar.setTag(null)
        this.bottomSheet.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The 1 is handed back as sourcePosition to onClick.
        myClickHandler = ClickListener(this, 1)
        // Runs after `myClickHandler` is assigned, because the first pass hands it to the toolbar.
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The snapshot and clear happen under the lock, so bits set by observers during the pass
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val fragment = this.fragment
        var viewLifecycleOwner: LifecycleOwner? = null
        var playlistUrl: String? = null
        var appBarStateValue = 0
        var viewModel: StoryViewModel2? = null
        var currentItem: StoryItem? = null
        var promoTitle: String? = null
        var promoTitleIsNull = false
        var subtitleVisibility = View.VISIBLE
        var collectionIsNull = false
        var playerState: com.google.android.exoplayer2.ui.PlayerControlView? = null
        var promoSubtitle: String? = null
        var webUrl: String? = null
        var playbackHelper: PlaybackHelper? = null
        var currentItemLiveData: LiveData<*>? = null
        var bottomSheetVisibility = View.VISIBLE
        // 0x1d1f is the union of every read mask below, so a pass with none of those bits skips
        // all LiveData reads.
        if ((dirtyFlags and 0x1d1fL) != 0L) {
            if ((dirtyFlags and 0x1805L) != 0L) {
                var playerLiveData: LiveData<*>? = null
                var playingStoryLiveData: LiveData<*>? = null
                if (fragment != null) {
                    // `map` builds a new LiveData on every pass, and registering it in slot 0
                    // replaces whatever that slot observed before.
                    playerLiveData = fragment.storyViewModel.currentItem.map(
                        StoryPlayerMapper(fragment)
                    )
                    playingStoryLiveData = fragment.playingStory
                    playbackHelper = fragment.playbackHelper.value as PlaybackHelper?
                    viewLifecycleOwner = fragment.viewLifecycleOwner
                }
                // If the fragment is null, each registration is given null, which stops observing
                // that slot.
                updateLiveDataRegistration(0, playerLiveData)
                updateLiveDataRegistration(2, playingStoryLiveData)
                if (playerLiveData != null) {
                    playerState = playerLiveData.value as com.google.android.exoplayer2.ui.PlayerControlView?
                }
                var playingStory: Nullable2<*>? = null
                if (playingStoryLiveData != null) {
                    playingStory = playingStoryLiveData.value as Nullable2<*>?
                }
                var story: StoryItem? = null
                if (playingStory != null) {
                    story = playingStory.value as StoryItem?
                }
                // A null at any step (the LiveData, its `Nullable2` wrapper, or the story) leaves
                // the playlist URL null.
                playlistUrl = if (story != null) story.availablePlaylistUrl else null
            }
            if ((dirtyFlags and 0x1802L) != 0L) {
                var appBarStateLiveData: LiveData<*>? = null
                if (fragment != null) {
                    appBarStateLiveData = fragment.appBarState
                }
                updateLiveDataRegistration(1, appBarStateLiveData)
                // `safeUnbox` turns a missing state into 0.
                appBarStateValue = ViewDataBinding.safeUnbox(
                    if (appBarStateLiveData != null) appBarStateLiveData.value as Int? else null
                )
            }
            if ((dirtyFlags and 0x1808L) != 0L) {
                var webUrlLiveData: LiveData<*>? = null
                if (fragment != null) {
                    // The fragment's `webUrl` holds a LiveData of its own, and that inner LiveData
                    // is what slot 3 observes.
                    webUrlLiveData = fragment.webUrl.value as LiveData<*>?
                }
                updateLiveDataRegistration(3, webUrlLiveData)
                if (webUrlLiveData != null) {
                    webUrl = webUrlLiveData.value as String?
                }
            }
            // Covers the promo (0x1810), bottom sheet (0x1900) and collection (0x1c10) masks, all
            // of which need the view model.
            if ((dirtyFlags and 0x1d10L) != 0L) {
                if (fragment != null) {
                    viewModel = fragment.storyViewModel
                }
                val promoDirty = dirtyFlags and 0x1810L
                if (promoDirty != 0L) {
                    if (viewModel != null) {
                        currentItemLiveData = viewModel.currentItem
                    }
                    updateLiveDataRegistration(4, currentItemLiveData)
                    if (currentItemLiveData != null) {
                        currentItem = currentItemLiveData.value as StoryItem?
                    }
                    if (currentItem != null) {
                        promoTitle = currentItem.promoTitle
                        promoSubtitle = currentItem.promoSubtitle
                    }
                    promoTitleIsNull = promoTitle == null
                    val hasPromoSubtitle = promoSubtitle != null
                    if (promoDirty != 0L) {
                        if (promoTitleIsNull) {
                            // Derived bits: 0x400000 means there is no promo title and 0x200000
                            // means there is one. The later promo-text step depends on them.
                            dirtyFlags = dirtyFlags or 0x400000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x200000L
                        }
                    }
                    if ((dirtyFlags and 0x1810L) != 0L) {
                        dirtyFlags = dirtyFlags or if (hasPromoSubtitle) 0x100000L else 0x80000L
                    }
                    // For example, a subtitle of null hides the subtitle view, while any non-null
                    // subtitle, even an empty one, shows it.
                    subtitleVisibility = if (hasPromoSubtitle) View.VISIBLE else View.GONE
                }
                val bottomSheetDirty = dirtyFlags and 0x1900L
                if (bottomSheetDirty != 0L) {
                    var showBottomSheet: LiveData<*>? = null
                    if (viewModel != null) {
                        showBottomSheet = viewModel.sheetVisible
                    }
                    // The default is GONE, so only a `sheetVisible` value of true shows the sheet;
                    // a missing value unboxes to false.
                    bottomSheetVisibility = View.GONE
                    updateLiveDataRegistration(8, showBottomSheet)
                    val bottomSheetShown = ViewDataBinding.safeUnbox(
                        if (showBottomSheet != null) showBottomSheet.value as Boolean? else null
                    )
                    if (bottomSheetDirty != 0L) {
                        dirtyFlags = dirtyFlags or if (bottomSheetShown) 0x10000L else 0x8000L
                    }
                    if (bottomSheetShown) {
                        bottomSheetVisibility = View.VISIBLE
                    }
                }
                val collectionDirty = dirtyFlags and 0x1c10L
                if (collectionDirty != 0L) {
                    var collection: LiveData<*>? = null
                    if (viewModel != null) {
                        collection = viewModel.storyCollectionLive
                    }
                    updateLiveDataRegistration(10, collection)
                    // Counts as null when the view model, the LiveData or its value is missing.
                    collectionIsNull = (if (collection != null) collection.value as StoryCollection? else null) == null
                    if (collectionDirty != 0L) {
                        if (collectionIsNull) {
                            // 0x4000 marks no collection and 0x2000 marks a collection present.
                            // The livestream check runs only on 0x2000.
                            dirtyFlags = dirtyFlags or 0x4000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x2000L
                        }
                    }
                }
            }
        }
        var playerKey: String? = null
        if ((dirtyFlags and 0x1805L) != 0L) {
            // The player key is refreshed whenever the player block is dirty.
            val playerSettings = AppFlavor.instance.playerSettings()
            if (playerSettings != null) {
                playerKey = playerSettings.playerKey
            }
        }
        var isLivestream = false
        var promoText: String? = null
        // The 0x400000 and 0x2000 bits are set only inside the view-model block, so `viewModel` is
        // already assigned whenever this block runs.
        if ((dirtyFlags and 0x402000L) != 0L) {
            if (viewModel != null) {
                currentItemLiveData = viewModel.currentItem
            }
            updateLiveDataRegistration(4, currentItemLiveData)
            if (currentItemLiveData != null) {
                currentItem = currentItemLiveData.value as StoryItem?
            }
            val livestreamDirty = dirtyFlags and 0x2000L
            if (livestreamDirty != 0L) {
                var type: StoryType? = null
                if (currentItem != null) {
                    type = currentItem.type
                }
                isLivestream = type == StoryType.LIVESTREAM
                if (livestreamDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (isLivestream) 0x40000L else 0x20000L
                }
            }
            // If there is no promo title, the promo link takes its place. For example, a null
            // title with a link "x" shows "x".
            promoText = if ((dirtyFlags and 0x400000L) != 0L && currentItem != null) currentItem.promoLink else null
        }
        val collectionDirty = dirtyFlags and 0x1c10L
        // 2 when there is no collection, 1 for a livestream item, else 0
        val displayedChild = if (collectionDirty != 0L) (if (collectionIsNull) 2 else if (isLivestream) 1 else 0) else 0
        val promoDirty = dirtyFlags and 0x1810L
        if (promoDirty != 0L) {
            // A non-null title always wins over the link.
            if (!promoTitleIsNull) {
                promoText = promoTitle
            }
        } else {
            promoText = null
        }
        if (collectionDirty != 0L) {
            this.contentFlipper.setDisplayedChild(displayedChild)
        }
        // The four included bindings receive the fragment only when it changes or on a full
        // invalidation.
        if ((dirtyFlags and 0x1800L) != 0L) {
            this.toolbarLayout.setHost(fragment)
            this.errorLayout.setViewModel(fragment)
            this.controlsLayout.setFragment(fragment)
            this.playerControls.setPlayerFragment(fragment)
        }
        if (promoDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.promoTitleView, promoText)
            TextViewBindings.setTextIfChanged(this.promoSubtitleView, promoSubtitle)
            this.promoSubtitleView.visibility = subtitleVisibility
        }
        // One-time setup that runs only after `invalidateAll`. It needs the bottom sheet to have a
        // `LayoutTransition`, because `layoutTransition` is dereferenced directly.
        if ((0x1000L and dirtyFlags) != 0L) {
            val toolbar = this.toolbar
            toolbar.setNavigationIconTint(
                ViewDataBinding.getColorFromResource(toolbar, R.color.navigation_button_tint)
            )
            this.toolbar.setNavigationClickListener(myClickHandler)
            this.webView.enableJavaScript()
            val group: ViewGroup = this.bottomSheet
            group.layoutTransition.setAnimateParentHierarchy(false)
        }
        if ((dirtyFlags and 0x1805L) != 0L) {
            // Runs when the fragment, the mapped current item or the playing story changes, or on
            // full invalidation.
            this.playerView.setupPlayer(playlistUrl, playerState, viewLifecycleOwner, fragment, playbackHelper, playerKey)
        }
        if ((dirtyFlags and 0x1808L) != 0L) {
            this.webView.loadUrlWithHeaders(webUrl, false, null)
        }
        if ((dirtyFlags and 0x1802L) != 0L) {
            // The app bar receives 0 when no state is available.
            ViewBindingAdapters.setIntState(this.appBar, appBarStateValue)
        }
        if ((dirtyFlags and 0x1900L) != 0L) {
            this.bottomSheet.visibility = bottomSheetVisibility
        }
        // Included bindings run after this binding's own views, and they run on every pass.
        executeBindingsOn(this.playerControls)
        executeBindingsOn(this.errorLayout)
        executeBindingsOn(this.toolbarLayout)
        executeBindingsOn(this.controlsLayout)
    }

    /**
     * Pending bindings exist if this binding has any bit set or any included binding has pending
     * work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.playerControls.hasPendingBindings()) return true
        if (this.errorLayout.hasPendingBindings()) return true
        if (this.toolbarLayout.hasPendingBindings()) return true
        return if (this.controlsLayout.hasPendingBindings()) true else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x1000 replaces all pending bits, but every read mask includes 0x1000, so
            // the next pass recomputes everything.
            this.mDirtyFlags = 0x1000L
        }
        this.playerControls.invalidateAll()
        this.errorLayout.invalidateAll()
        this.toolbarLayout.invalidateAll()
        this.controlsLayout.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        // Each slot maps to one dirty bit, and only `fieldId` 0, a change of the whole observed
        // value, marks it. Slot 0 (the mapped current item) sets 0x1, which falls in the player
        // mask 0x1805.
        when (localFieldId) {
            0 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                obj as androidx.lifecycle.MutableLiveData<*>?
                return onChangeFragmentLiveData(fieldId)
            }
            2 -> {
                obj as androidx.lifecycle.MediatorLiveData<*>?
                return onChangeToolbarState(fieldId)
            }
            3 -> {
                obj as LiveData<*>?
                return onChangeStoryPlaylist(fieldId)
            }
            4 -> {
                obj as LiveData<*>?
                return onChangeStoryItem(fieldId)
            }
            5 -> {
                obj as ElementsFragmentBinding?
                return onChangePromoState(fieldId)
            }
            6 -> {
                obj as ConstraintFragmentBinding?
                return onChangeStoryCollection(fieldId)
            }
            7 -> {
                obj as PlayerVideoBinding?
                return onChangeViewModelState(fieldId)
            }
            8 -> {
                obj as LiveData<*>?
                return onChangeLiveStreamState(fieldId)
            }
            9 -> {
                obj as DialogButtonsBinding?
                return onChangeProgressState(fieldId)
            }
            10 -> {
                obj as LiveData<*>?
                return onChangeViewModelCollection(fieldId)
            }
        }
        return false
    }

    /**
     * Slot 2, the fragment's playing story, sets 0x4, which falls in the player mask 0x1805.
     */
    fun onChangeToolbarState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Slot 4, the current story item, sets 0x10, which re-runs the promo and collection blocks.
     */
    fun onChangeStoryItem(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Slot 10, the view model's story collection, sets 0x400, which falls in the collection mask
     * 0x1c10.
     */
    fun onChangeViewModelCollection(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    /**
     * Slot 8, the view model's sheet visibility, sets 0x100, which falls in the bottom-sheet mask
     * 0x1900.
     */
    fun onChangeLiveStreamState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    /**
     * Slot 3, the inner web URL LiveData, sets 0x8, which falls in the web mask 0x1808.
     */
    fun onChangeStoryPlaylist(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Slot 1, the fragment's app bar state, sets 0x2, which falls in the app bar mask 0x1802.
     */
    fun onChangeFragmentLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Slot 6 sets 0x40.
     */
    fun onChangeStoryCollection(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Slot 5 sets 0x20.
     */
    fun onChangePromoState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Slot 9 sets 0x200.
     */
    fun onChangeProgressState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    /**
     * Slot 7 sets 0x80.
     */
    fun onChangeViewModelState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 61 is accepted. Its bit, 0x800, appears in every read mask, so a new
        // fragment re-runs every block.
        if (61 == variableId) {
            fragment = variable as StoryFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * Included layouts fill slots 12 and 13 inside the view at slot 1, and slots 10 and 11
         * inside the view at slot 3. These match the casts passed to the superclass.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(15)
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(1, arrayOf("view_intro_overlay", "view_premium_overlay"), intArrayOf(12, 13), intArrayOf(R.layout.view_intro_overlay, R.layout.view_premium_overlay))
            sIncludes.setIncludes(3, arrayOf("fragment_stories", "fragment_livestream"), intArrayOf(10, 11), intArrayOf(R.layout.fragment_stories, R.layout.fragment_livestream))
            sViewsWithIds = SparseIntArray()
            // The header view fills slot 14, which becomes the `LinearLayout` passed to the
            // superclass.
            sViewsWithIds.put(R.id.header, 14)
        }
    }
}
