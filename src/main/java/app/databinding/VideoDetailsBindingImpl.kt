/*
 * Binds the video details screen's views to a VideoDetailsFragment and the LiveData it exposes,
 * and sends the screen's clicks and pull-to-refresh back to that fragment. Each observed source
 * and the fragment variable own one bit in dirtyFlags. onFieldChange, setVariable and
 * invalidateAll set those bits under the object lock. executeBindings takes a snapshot of the
 * bits, clears them, reads only the sources whose bits are set and pushes the results to the
 * views. LiveData sources are registered under local field ids 0 to 12, so their changes come back
 * through onFieldChange, and the included thumbnail binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package app.databinding

import app.binding2.TextViewBindings
import com.google.android.exoplayer2.source.ads.AdsLoader
import app.analytics.AbstractUserPropertySource as AnalyticsEvent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.u
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import app.dialog.bottomsheet.applyItems
import app.dialog.bottomsheet.applyItemBindingRegistry
import callback.OnClickListener
import callback.OnRefreshListener
import com.ajansnaber.goztepe.BR
import com.ajansnaber.goztepe.R
import com.android.billingclient.api.SkuDetails
import com.google.android.exoplayer2.ui.PlayerView
import com.kennyc.view.MultiStateView
import app.binder.FragmentBinder
import app.ui.dialog.VideoPlayerDialog
import app.binding.BindingConfig
import analytics.events.WidescreenEvent
import java.util.Date
import androidx.paging.PagedList
import app.purchase.PurchaseViewModel
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.ui.custom.CountdownTextView
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.ui.custom.LikeButton
import se.velrivik.pitch.ui.custom.PullToRefresh
import se.velrivik.pitch.ui.custom.RoundCornersButton
import se.velrivik.pitch.ui.custom.comment.SendCommentView
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment
import se.velrivik.pitch.utils.resetScrollListener
import se.velrivik.pitch.utils.setCountText
import se.velrivik.pitch.utils.setEnabledState
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState
import se.velrivik.pitch.utils.setVisibilityAnimated
import se.velrivik.pitch.utils.setupPlayer
import se.velrivik.pitch.utils.FeatureFlags
import se.velrivik.pitch.utils.RemoteConfig
import se.velrivik.pitch.utils.isSecureFlagSet
import se.velrivik.pitch.utils.setSecureFlagForDialog
import app.state.LoadingState
import app.state.showViewState
import app.state.ViewState
import app.state.ContentState
import seriesevents.SeriesFeedLikeEvent
import app.match.VideoCommentsViewModel

/**
 * Views arrive as a flat array from mapBindings, one slot per view position. The superclass
 * receives the slots it exposes as named properties: fullscreen button, elements list, media route
 * button, player, pull-to-refresh, comment bar and state view. This class keeps the other slots in
 * its own fields.
 */
class VideoDetailsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : VideoDetailsBinding3(
    bindingComponent,
    root,
    bindings[6] as AppCompatImageButton,
    bindings[16] as ElementsListView,
    bindings[19] as MediaRouteButton,
    bindings[4] as PlayerView,
    bindings[14] as PullToRefresh,
    bindings[17] as SendCommentView,
    bindings[1] as MultiStateView
), OnClickListener.Listener, OnRefreshListener.Listener {

    /**
     * mapBindings walks the root and fills 20 slots using the include table and the id table from
     * the companion object, so every slot number used in this class must match those tables.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 20, IDS, sViewsWithIds))

    /**
     * Bitmask of pending work. Bits 0x1 to 0x1000 follow local field ids 0 to 12: liked, sku
     * details, comment count, state, purchase hidden, comments state, player url, show controls,
     * comments, logged in, video, likes and scroll to top. Bit 0x2000 marks a new fragment
     * variable and 0x4000 a full invalidate. Bits from 0x8000 up are only set on the local copy
     * inside executeBindings.
     */
    var dirtyFlags: Long = -1L
    val shareButton: RoundCornersButton
    val likeButton: LikeButton
    val commentCountButton: RoundCornersButton
    val dateText: CountdownTextView
    val commentsStateView: MultiStateView
    /**
     * Binding of the included thumbnail layout in slot 18; setContainedBinding nests it so it
     * follows this binding's rebinds.
     */
    val micropaymentsPlayerBinding: ThumbnailBinding
    val playerContainer: ConstraintLayout
    val overlayImage: AppCompatImageView
    val backButton: AppCompatImageButton
    val titleText: TextView
    val contentLayout: LinearLayout
    /**
     * Each callback carries a source id that _internalCallbackOnClick or
     * _internalCallbackOnRefresh switches on: 1 overlay, 2 fullscreen, 3 back, 4 share, 5 like and
     * 6 refresh.
     */
    val overlayClickCallback: OnClickListener
    val fullscreenClickCallback: OnClickListener
    val likeClickCallback: OnClickListener
    val refreshCallback: OnRefreshListener
    val backClickCallback: OnClickListener
    val shareClickCallback: OnClickListener

    init {
        // Tags are cleared on the bound views once mapBindings has used them to locate the views,
        // and the root is then tagged with this binding so it can be looked up from the view.
        fullscreenButton.tag = null
        elementsList.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        shareButton = bindings[10] as RoundCornersButton
        shareButton.tag = null
        likeButton = bindings[11] as LikeButton
        likeButton.tag = null
        commentCountButton = bindings[12] as RoundCornersButton
        commentCountButton.tag = null
        dateText = bindings[13] as CountdownTextView
        dateText.tag = null
        commentsStateView = bindings[15] as MultiStateView
        commentsStateView.tag = null
        (bindings[2] as LinearLayout).tag = null
        micropaymentsPlayerBinding = bindings[18] as ThumbnailBinding
        setContainedBinding(micropaymentsPlayerBinding)
        playerContainer = bindings[3] as ConstraintLayout
        playerContainer.tag = null
        overlayImage = bindings[5] as AppCompatImageView
        overlayImage.tag = null
        backButton = bindings[7] as AppCompatImageButton
        backButton.tag = null
        titleText = bindings[8] as TextView
        titleText.tag = null
        contentLayout = bindings[9] as LinearLayout
        contentLayout.tag = null
        player.tag = null
        pullToRefresh.tag = null
        comment.tag = null
        stateView.tag = null
        root.setTag(R.id.dataBinding, this)
        // The ids given here must match the when branches below; for example, a tap on likeButton
        // arrives as sourceId 5.
        overlayClickCallback = OnClickListener(this, 1)
        fullscreenClickCallback = OnClickListener(this, 2)
        likeClickCallback = OnClickListener(this, 5)
        refreshCallback = OnRefreshListener(this, 6)
        backClickCallback = OnClickListener(this, 3)
        shareClickCallback = OnClickListener(this, 4)
        // Ends construction with a full invalidate, so the first executeBindings installs the
        // listeners and reads every source.
        invalidateAll()
    }

    /**
     * Assigns 0x4000 rather than ORing it in. Every section mask in executeBindings includes
     * 0x4000, so this one bit makes each section run. The included binding is invalidated too
     * before a rebind is requested.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4000L
        }
        micropaymentsPlayerBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if any bit is set here or if the included thumbnail binding has pending
     * bindings of its own; the lock is released before the child is asked.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return if (micropaymentsPlayerBinding.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Accepts only the fragment variable. Storing it sets bit 0x2000, which every
     * fragment-dependent mask (0x6xxx) includes, so a new fragment makes all of those sections
     * re-read their sources. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 61 is the id of the videoFragment variable
        if (61 == variableId) {
            videoFragment = variable as VideoDetailsFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The included binding gets the same owner, so its LiveData observers follow the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        micropaymentsPlayerBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Maps local field id n to dirty bit 1 shl n; for example, a change on field 3 (load state)
     * sets 0x8. Only whole-object notifications (BR._all) mark anything. Any other property id
     * returns false, so no rebind is scheduled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeSkuDetails(fieldId)
            2 -> return onChangeCommentCount(fieldId)
            3 -> return onChangeState(fieldId)
            4 -> return onChangePurchaseHidden(fieldId)
            5 -> return onChangeCommentsState(fieldId)
            6 -> return onChangePlayerUrl(fieldId)
            7 -> return onChangeShowControls(fieldId)
            8 -> return onChangeComments(fieldId)
            9 -> return onChangeLoggedIn(fieldId)
            10 -> return onChangeVideo(fieldId)
            11 -> return onChangeLikes(fieldId)
            12 -> return onChangeScrollToTop(fieldId)
        }
        return false
    }

    /**
     * Like each onChange method below, this marks one bit only for a BR._all notification and
     * returns whether it did. Here the bit is 0x200, which only the logged-in section (mask
     * 0x4200) reads.
     */
    fun onChangeLoggedIn(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        return true
    }

    /**
     * Bit 0x2 is read only by the price section (mask 0x6002).
     */
    fun onChangeSkuDetails(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Bit 0x20 drives both the comments state view and the refreshing indicator.
     */
    fun onChangeCommentsState(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
    }

    /**
     * Bit 0x4 feeds only the comment count button.
     */
    fun onChangeCommentCount(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Bit 0x100 makes the paged comments list be handed to the elements list again.
     */
    fun onChangeComments(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        return true
    }

    /**
     * Bit 0x1000 is the only source bit in mask 0x7000.
     */
    fun onChangeScrollToTop(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000L
        }
        return true
    }

    /**
     * Bit 0x8 drives both contentLayout visibility and the main state view.
     */
    fun onChangeState(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Bit 0x80 drives the visibility of the fullscreen and back buttons.
     */
    fun onChangeShowControls(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        return true
    }

    /**
     * Bit 0x400 appears in masks 0x6c01, 0x6401, 0x6400 and 0x6c00. A new video therefore also
     * re-reads its liked and likes LiveData.
     */
    fun onChangeVideo(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        return true
    }

    /**
     * Bit 0x800 refreshes only the like count.
     */
    fun onChangeLikes(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        return true
    }

    /**
     * Bit 0x40 re-runs player setup and the remote player key lookup.
     */
    fun onChangePlayerUrl(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        return true
    }

    /**
     * Bit 0x10 controls only the overlay image visibility.
     */
    fun onChangePurchaseHidden(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a change that arrives while binding
     * schedules a new pass instead of being lost. Values for sections that are not dirty keep
     * their defaults and are never applied, because each view update below is guarded by the same
     * mask as its read.
     */
    override fun executeBindings() {
        var flags: Long = 0
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        val fragment = videoFragment
        // The player key is read from remote config only when the player section will run: on a
        // fragment change, a full invalidate or a new player url.
        val playerKey: String? = if (flags and 0x6040L != 0L) {
            RemoteConfig.instance.getPlayerConfig()?.playerKey
        } else {
            null
        }
        // Reduced UI is checked only on a full invalidate, matching the one-time wiring section
        // that uses it.
        val reducedUi: Boolean = if (flags and 0x4000L != 0L) {
            FeatureFlags.isReducedUi()
        } else {
            false
        }
        var state: ViewState? = null
        var notPaid = false
        var video: Video? = null
        var comments: PagedList<*>? = null
        var largeThumbnailUrl: String? = null
        var stateLoading = false
        var commentsState: ViewState? = null
        var contentVisibility = View.VISIBLE
        var adsLoader: AdsLoader? = null
        var commentsLoading = false
        var refreshEnabled = false
        var price: String? = null
        var scrollToTop = false
        var liked = false
        var title: String? = null
        var titleMissing = false
        var elementsConfig: BindingConfig? = null
        var playerUrl: String? = null
        var controlsVisibility = View.VISIBLE
        var overlayVisibility = View.VISIBLE
        var likeCount = 0L
        var insertedAt: Date? = null
        var commentCount = 0
        // 0x7dff covers every source bit except 0x200 (logged in). For example, 0x200 and 0x7dff
        // is 0, so a change to the logged-in value alone skips all fragment-based reads.
        if (flags and 0x7dffL != 0L) {
            // refreshDisabled and elementsConfig are plain fragment properties, not LiveData, so
            // they are re-read only on a fragment change or a full invalidate. With no fragment,
            // refresh stays enabled.
            if (flags and 0x6000L != 0L) {
                val refreshDisabled: Boolean
                if (fragment != null) {
                    refreshDisabled = fragment.refreshDisabled
                    elementsConfig = fragment.elementsConfig
                } else {
                    refreshDisabled = false
                }
                refreshEnabled = !refreshDisabled
            }
            val purchaseHiddenDirty = flags and 0x6010L
            if (purchaseHiddenDirty != 0L) {
                val purchaseHiddenLiveData: LiveData<Boolean>? = fragment?.purchaseHidden
                // Attaches the observer to whichever LiveData the current fragment exposes, under
                // field id 4, so later emissions come back through onChangePurchaseHidden.
                updateLiveDataRegistration(4, purchaseHiddenLiveData)
                // safeUnbox turns a missing value into false, so the overlay stays visible until
                // the LiveData reports true.
                val purchaseHidden = ViewDataBinding.safeUnbox(purchaseHiddenLiveData?.value)
                if (purchaseHiddenDirty != 0L) {
                    // Bits 0x10000 and 0x8000 record the branch taken, on the local copy only.
                    flags = flags or (if (purchaseHidden) 0x10000L else 0x8000L)
                }
                overlayVisibility = if (purchaseHidden) View.GONE else View.VISIBLE
            }
            if (flags and 0x6002L != 0L) {
                // The price comes from the sku details of the fragment's purchase view model. With
                // no fragment or no details it stays null, and null is passed to the subtitle.
                val purchaseViewModel: PurchaseViewModel? = fragment?.castViewModel
                val skuDetailsLiveData: LiveData<SkuDetails?>? = purchaseViewModel?.skuDetails
                updateLiveDataRegistration(1, skuDetailsLiveData)
                val skuDetails: SkuDetails? = skuDetailsLiveData?.value
                price = skuDetails?.price
            }
            if (flags and 0x6040L != 0L) {
                val playerUrlLiveData: LiveData<String?>?
                if (fragment != null) {
                    // adsLoader is a plain property read alongside the player url and is used only
                    // by the player setup below.
                    adsLoader = fragment.adsLoader
                    playerUrlLiveData = fragment.playerUrl
                } else {
                    playerUrlLiveData = null
                }
                updateLiveDataRegistration(6, playerUrlLiveData)
                playerUrl = playerUrlLiveData?.value
            }
            // 0x7dad is the union of the view-model sources (liked, comment count, state, comments
            // state, show controls, comments, video, likes and scroll to top) plus 0x6000. Sku
            // details, purchase hidden and player url come from elsewhere and are handled above.
            if (flags and 0x7dadL != 0L) {
                val viewModel: VideoCommentsViewModel? = fragment?.viewModel
                if (flags and 0x6004L != 0L) {
                    val commentCountLiveData = viewModel?.commentCountLiveData
                    updateLiveDataRegistration(2, commentCountLiveData)
                    commentCount = ViewDataBinding.safeUnbox(commentCountLiveData?.value)
                }
                val stateDirty = flags and 0x6008L
                if (stateDirty != 0L) {
                    val stateLiveData = viewModel?.loadStateLiveData
                    updateLiveDataRegistration(3, stateLiveData)
                    state = stateLiveData?.value
                    // ContentState is compared by identity as a single object. A LoadingState
                    // value gives showContent false and stateLoading true.
                    val showContent = state === ContentState
                    stateLoading = state is LoadingState
                    if (stateDirty != 0L) {
                        flags = flags or (if (showContent) 0x1000000L else 0x800000L)
                    }
                    if (flags and 0x6008L != 0L) {
                        flags = flags or (if (stateLoading) 0x10000000L else 0x8000000L)
                    }
                    // Example: a loading state hides contentLayout (GONE) while stateView is
                    // handed ContentState below. Any other non-content state also hides
                    // contentLayout and is passed to stateView unchanged.
                    contentVisibility = if (!showContent) View.GONE else View.VISIBLE
                }
                if (flags and 0x6020L != 0L) {
                    val commentsStateLiveData = viewModel?.commentsUiState
                    updateLiveDataRegistration(5, commentsStateLiveData)
                    commentsState = commentsStateLiveData?.value
                    // commentsLoading drives the pull-to-refresh spinner, so a loading comments
                    // state shows the refreshing indicator.
                    commentsLoading = commentsState is LoadingState
                }
                val controlsDirty = flags and 0x6080L
                if (controlsDirty != 0L) {
                    val showControlsLiveData = viewModel?.showControls
                    updateLiveDataRegistration(7, showControlsLiveData)
                    // A missing show-controls value unboxes to false, which hides the fullscreen
                    // and back buttons.
                    val showControls = ViewDataBinding.safeUnbox(showControlsLiveData?.value)
                    if (controlsDirty != 0L) {
                        flags = flags or (if (showControls) 0x4000000L else 0x2000000L)
                    }
                    controlsVisibility = if (!showControls) View.GONE else View.VISIBLE
                }
                if (flags and 0x6100L != 0L) {
                    val commentsLiveData = viewModel?.commentsPagedList
                    updateLiveDataRegistration(8, commentsLiveData)
                    comments = commentsLiveData?.value
                }
                // This section also runs on liked and likes changes, because those LiveData live
                // on the video object and must be re-read from the current video.
                if (flags and 0x6c01L != 0L) {
                    val videoLiveData = viewModel?.videoLiveData
                    updateLiveDataRegistration(10, videoLiveData)
                    video = videoLiveData?.value
                    if (flags and 0x6401L != 0L) {
                        // isLiked() yields a LiveData on the video. It is registered under id 0,
                        // which onFieldChange handles inline.
                        val likedLiveData = video?.isLiked()
                        updateLiveDataRegistration(0, likedLiveData)
                        liked = ViewDataBinding.safeUnbox(likedLiveData?.value)
                    }
                    val videoDirty = flags and 0x6400L
                    if (videoDirty != 0L) {
                        val paidContentType: Boolean
                        if (video != null) {
                            title = video.title
                            largeThumbnailUrl = video.largeThumbnailUrl
                            insertedAt = video.insertedAt
                            paidContentType = video.isPaidContentType
                        } else {
                            paidContentType = false
                        }
                        // With a null video the title is null, so titleMissing is true and the
                        // title view is hidden. paidContentType defaults to false, so a missing
                        // video counts as not paid.
                        titleMissing = title == null
                        notPaid = !paidContentType
                        if (videoDirty != 0L) {
                            // 0x200000 marks a paid video, and the ownership check further down
                            // reads this bit.
                            flags = flags or (if (notPaid) 0x400000L else 0x200000L)
                        }
                    }
                    if (flags and 0x6c00L != 0L) {
                        // Likes are re-read on a new video (0x400) as well as on a likes change
                        // (0x800).
                        val likesLiveData = video?.likes
                        updateLiveDataRegistration(11, likesLiveData)
                        likeCount = ViewDataBinding.safeUnbox(likesLiveData?.value)
                    }
                }
                if (flags and 0x7000L != 0L) {
                    val scrollToTopLiveData = viewModel?.commentPostedSubject
                    updateLiveDataRegistration(12, scrollToTopLiveData)
                    scrollToTop = ViewDataBinding.safeUnbox(scrollToTopLiveData?.value)
                }
            }
        }
        var loggedIn = false
        // The login LiveData is global on CurrentUser rather than tied to the fragment, so it is
        // read only for its own bit or on a full invalidate.
        if (flags and 0x4200L != 0L) {
            val loggedInLiveData = CurrentUser.isLoggedIn
            updateLiveDataRegistration(9, loggedInLiveData)
            loggedIn = ViewDataBinding.safeUnbox(loggedInLiveData?.value)
        }
        var owned = false
        // Ownership is read only for paid videos, flagged by bit 0x200000 above; free videos are
        // forced to owned just below.
        if (flags and 0x200000L != 0L && video != null) {
            owned = video.isOwned
        }
        // while loading, the main state view keeps showing its content
        val displayedState: ViewState? = if (flags and 0x6008L != 0L) {
            if (stateLoading) ContentState else state
        } else {
            null
        }
        val videoDirty = flags and 0x6400L
        var thumbnailVisibility = View.VISIBLE
        var playerVisibility = View.VISIBLE
        // Example: a paid video that is not owned gives owned false, so thumbnailVisibility is
        // VISIBLE and playerVisibility is GONE. A free video forces owned true, which hides the
        // thumbnail and shows the player.
        if (videoDirty != 0L) {
            if (notPaid) {
                owned = true
            }
            if (videoDirty != 0L) {
                flags = if (owned) {
                    flags or 0x40000L or 0x100000L
                } else {
                    flags or 0x20000L or 0x80000L
                }
            }
            thumbnailVisibility = if (owned) View.GONE else View.VISIBLE
            playerVisibility = if (owned) View.VISIBLE else View.GONE
        }
        // One-time wiring on a full invalidate: click and refresh listeners, a scroll-listener
        // reset, and comment count button and pull-to-refresh visibility set from reduced UI.
        if (flags and 0x4000L != 0L) {
            fullscreenButton.setOnClickListener(fullscreenClickCallback)
            elementsList.resetScrollListener()
            elementsList.setHasFixedSize(false)
            shareButton.setOnClickListener(shareClickCallback)
            likeButton.setOnClickListener(likeClickCallback)
            commentCountButton.setGoneState(reducedUi)
            overlayImage.setOnClickListener(overlayClickCallback)
            backButton.setOnClickListener(backClickCallback)
            pullToRefresh.setRefreshListener(refreshCallback)
            pullToRefresh.setVisibilityAnimated(reducedUi, false)
        }
        if (flags and 0x6080L != 0L) {
            fullscreenButton.visibility = controlsVisibility
            backButton.visibility = controlsVisibility
        }
        // Fragment-dependent wiring: the item binding config, the fragment for the thumbnail
        // binding, the refresh enabled state and the comment bar's fragment.
        if (flags and 0x6000L != 0L) {
            elementsList.applyItemBindingRegistry(elementsConfig)
            micropaymentsPlayerBinding.setFragment(fragment)
            pullToRefresh.setEnabledState(refreshEnabled)
            FragmentBinder.bindFragment(comment, fragment)
        }
        if (flags and 0x6100L != 0L) {
            elementsList.applyItems(comments)
        }
        // This also runs on a fragment change or a full invalidate, so a value that is still true
        // at that time scrolls again; a false value leaves the position alone.
        if (flags and 0x7000L != 0L) {
            val view: RecyclerView = elementsList
            // back to the first item when requested
            if (scrollToTop) {
                view.scrollToPosition(0)
            }
        }
        if (flags and 0x4200L != 0L) {
            // Logged-in state, liked state and like count are each pushed to the like button under
            // their own mask, so one changing does not reapply the others.
            LikeButton.setLoggedIn(likeButton, loggedIn)
        }
        if (flags and 0x6401L != 0L) {
            LikeButton.setLiked(likeButton, liked)
        }
        if (flags and 0x6c00L != 0L) {
            LikeButton.setLikeCount(likeButton, likeCount)
        }
        if (flags and 0x6004L != 0L) {
            commentCountButton.setCountText(commentCount.toLong())
        }
        if (flags and 0x6400L != 0L) {
            // The countdown starts from the video's insertedAt, which is null when no video is
            // loaded.
            se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown(dateText, insertedAt, null)
            micropaymentsPlayerBinding.setThumbnailUrl(largeThumbnailUrl)
            // The thumbnail and the included layout's root both follow thumbnailVisibility, while
            // the player container takes the opposite value.
            micropaymentsPlayerBinding.thumbnail.visibility = thumbnailVisibility
            micropaymentsPlayerBinding.root.visibility = thumbnailVisibility
            playerContainer.visibility = playerVisibility
            TextViewBindings.setText(titleText, title)
            titleText.setGoneState(titleMissing)
        }
        if (flags and 0x6020L != 0L) {
            // The comments state view and the pull-to-refresh spinner both follow the comments
            // state.
            commentsStateView.showViewState(commentsState)
            pullToRefresh.setRefreshingState(commentsLoading)
        }
        if (flags and 0x6002L != 0L) {
            micropaymentsPlayerBinding.setSubtitle(price)
        }
        if (flags and 0x6010L != 0L) {
            overlayImage.visibility = overlayVisibility
        }
        if (flags and 0x6008L != 0L) {
            contentLayout.visibility = contentVisibility
            // stateView receives displayedState rather than the raw state, so a loading value
            // shows as ContentState.
            stateView.showViewState(displayedState)
        }
        if (flags and 0x6040L != 0L) {
            // Player setup runs whenever the url or the fragment changes. It receives the
            // fragment, the ads loader and the remote player key read at the top.
            player.setupPlayer(playerUrl, null, fragment, fragment, adsLoader, playerKey)
        }
        // The child binding runs last, after setFragment, setThumbnailUrl and setSubtitle have
        // given it new values in this pass.
        executeBindingsOn(micropaymentsPlayerBinding)
    }

    /**
     * Dispatches on the source id assigned in the constructor; every branch does nothing when the
     * fragment variable is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                // The overlay leads to the product flow only once a video has loaded.
                val fragment = videoFragment
                if (fragment != null) {
                    val video = fragment.viewModel.videoLiveData.value
                    if (video != null) {
                        fragment.onProductClicked()
                    }
                }
            }
            2 -> {
                val fragment = videoFragment
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        // Any open player dialog is dismissed and replaced, so
                        // fragment.playerDialog refers only to the newest one. The new dialog gets
                        // the binding's player view and copies the activity's secure flag, and a
                        // widescreen analytics event is sent afterwards.
                        fragment.playerDialog?.dismiss()
                        val playerView = (fragment.binding as VideoDetailsBinding3).player
                        val dialog = VideoPlayerDialog(activity, playerView)
                        dialog.show()
                        dialog.setSecureFlagForDialog(activity.isSecureFlagSet())
                        fragment.playerDialog = dialog
                        val event: AnalyticsEvent = WidescreenEvent()
                        event.send(u.h)
                    }
                }
            }
            3 -> {
                // The back button just delegates to the activity's back handling.
                val fragment: Fragment? = videoFragment
                if (fragment != null) {
                    val activity: ComponentActivity? = fragment.activity
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                }
            }
            4 -> {
                // Sharing needs the fragment, its view model, the video LiveData and a loaded
                // video; if any of these is missing, the tap does nothing.
                val fragment = videoFragment
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        val videoLiveData = viewModel.videoLiveData
                        if (videoLiveData != null) {
                            val video = videoLiveData.value
                            if (video != null) {
                                video.onVideoShare(fragment.requireActivity())
                            }
                        }
                    }
                }
            }
            5 -> {
                val fragment = videoFragment
                if (fragment != null) {
                    // Confirmed users toggle the like, with a series analytics event sent first
                    // when the video has a series. Everyone else gets a message bubble instead.
                    if (CurrentUser.isConfirmed()) {
                        val video = fragment.viewModel.videoLiveData.value
                        if (video != null && video.hasSeries) {
                            val event: AnalyticsEvent = SeriesFeedLikeEvent
                            event.send(u.h)
                        }
                        fragment.viewModel.toggleLike()
                    } else {
                        // guests get a message shown above the comment bar
                        var bottomOffset = 0
                        // Example: a visible comment bar with a measured height of 120 px gives an
                        // offset of 120; when the bar is not visible, the offset stays 0.
                        if ((fragment.binding as VideoDetailsBinding3).comment.visibility == View.VISIBLE) {
                            bottomOffset = (fragment.binding as VideoDetailsBinding3).comment.measuredHeight
                        }
                        // No bubble is shown when mainActivity is null.
                        val activity = fragment.mainActivity
                        if (activity != null) {
                            activity.showChatBubble(
                                fragment.getString(R.string.guest_user_like_message),
                                bottomOffset
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Refresh source id 6 arrives here. It invalidates only the comments data source factory; this
     * path does not reload the video.
     */
    override fun _internalCallbackOnRefresh() {
        val fragment = videoFragment
        if (fragment != null) {
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                viewModel.commentsDataSourceFactory.invalidate()
            }
        }
    }

    companion object {

        /**
         * Include table for 20 slots: the micropayments player layout is included inside the view
         * in slot 2, and its binding is placed in slot 18.
         */
        private val IDS: ViewDataBinding.IncludedLayouts
        /**
         * Views located by id rather than by tag; the media route button goes to slot 19, the last
         * slot.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            IDS = ViewDataBinding.IncludedLayouts(20)
            IDS.setIncludes(2, arrayOf("layout_micropayments_player"), intArrayOf(18), intArrayOf(R.layout.layout_micropayments_player))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.media_route_button, 19)
        }
    }
}
