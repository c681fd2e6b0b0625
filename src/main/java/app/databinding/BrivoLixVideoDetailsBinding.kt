/*
 * Binds a video details screen to its fragment, view model and the current user, and turns taps
 * and pull-to-refresh back into fragment and view-model calls. Each observed LiveData, the
 * fragment variable and a full rebind own one bit in mDirtyFlags. Change callbacks set those bits
 * and ask for a rebind. executeBindings then takes and clears the bits, re-reads only the sources
 * those bits cover, and writes only the views that depend on them. The callbacks made in the
 * constructor carry small ids, and onClick and onRefresh branch on those ids to reach the
 * fragment.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView

import com.kennyc.view.MultiStateView
import com.brivolix.amg_quaridex.AMGQuariDex

import java.util.Date

import androidx.paging.PagedList
import app.analytics.AbstractUserPropertySource
import app.callback.ClickListener
import app.callback.OnRefreshCallback
import app.binder.FragmentBinder
import dialog.PlayerOptionsDialog
import seriesevents.SeriesFeedLikeEvent
import app.binding.ItemBinding
import playback.PlayerOptionsEvent
import app.dialog.bottomsheet.applyItemBinding
import app.dialog.bottomsheet.applyItems
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.CountdownTextView
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.ui.custom.LikeButton
import se.velrivik.pitch.ui.custom.PullToRefresh
import se.velrivik.pitch.ui.custom.RoundCornersButton
import se.velrivik.pitch.ui.custom.comment.SendCommentView
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment
import se.velrivik.pitch.utils.isHideCommentsEnabled
import se.velrivik.pitch.utils.resetScrollListener
import se.velrivik.pitch.utils.setCountText
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState
import se.velrivik.pitch.utils.setVisibilityAnimated
import app.state.LoadingState
import app.state.ViewState
import app.state.NullState
import app.state.showViewState
import app.binding2.TextViewBindings as TextBindings

/**
 * Takes the 21-slot array built by mapBindings and hands the slots holding the named views to the
 * superclass. The numbered slots stay private as mboundView fields. The class is its own click
 * handler and refresh listener, so every callback it creates routes back into onClick or
 * onRefresh.
 */
class BrivoLixVideoDetailsBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : BrivoLixVideoDetailsFragmentBinding(
    bindingComponent,
    view,
    bindings[6] as AppCompatImageButton,
    bindings[17] as ElementsListView,
    bindings[8] as MediaRouteButton,
    bindings[5] as AppCompatImageView,
    bindings[15] as PullToRefresh,
    bindings[18] as SendCommentView,
    bindings[1] as MultiStateView,
    bindings[20] as AMGQuariDex
),
    ClickListener.ClickHandler,
    OnRefreshCallback.Listener {

    /**
     * mapBindings fills 21 slots using sIncludes and sViewsWithIds from the companion, so those
     * two tables must be ready before any instance is built.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds)
    )

    /**
     * The bit layout runs from 0x1 to 0x800 for the twelve LiveData registrations in the order
     * onFieldChange lists them, then 0x1000 for a new fragment and 0x2000 for a full rebind. The
     * starting value of -1 is replaced by invalidateAll at the end of init.
     */
    var mDirtyFlags: Long = -1L
    /**
     * These are bound views that have no public field on the superclass, each taken from the
     * bindings slot with the same number.
     */
    val mboundView10: LinearLayout
    val mboundView11: RoundCornersButton
    val mboundView12: LikeButton
    val mboundView13: RoundCornersButton
    val mboundView14: CountdownTextView
    val mboundView16: MultiStateView
    /**
     * Slot 19 is an included layout binding rather than a view. It gets its own fragment,
     * thumbnail and visibility here, and its pending work is run at the end of executeBindings.
     */
    val mboundView19: ThumbnailBinding
    val mboundView3: MultiStateView
    val mboundView4: ConstraintLayout
    val mboundView7: AppCompatImageButton
    val mboundView9: TextView

    // listeners
    val mCallback3: ClickListener
    /**
     * Ids 1 to 5 select a branch in onClick and id 6 reaches onRefresh. The listeners are created
     * once in init and attached only on a full rebind.
     */
    val mCallback4: ClickListener
    val mCallback1: ClickListener
    val mCallback5: ClickListener
    val mCallback2: ClickListener
    val mCallback6: OnRefreshCallback

    /**
     * Clears the tag on every bound view and registers the include as a contained binding. It then
     * stores this binding on the root view under the dataBinding id, where the data binding
     * library looks a binding up from its view.
     */
    init {
        optionsButton.tag = null
        elementsList.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        mboundView10 = bindings[10] as LinearLayout
        mboundView10.tag = null
        mboundView11 = bindings[11] as RoundCornersButton
        mboundView11.tag = null
        mboundView12 = bindings[12] as LikeButton
        mboundView12.tag = null
        mboundView13 = bindings[13] as RoundCornersButton
        mboundView13.tag = null
        mboundView14 = bindings[14] as CountdownTextView
        mboundView14.tag = null
        mboundView16 = bindings[16] as MultiStateView
        mboundView16.tag = null
        (bindings[2] as LinearLayout).tag = null
        mboundView19 = bindings[19] as ThumbnailBinding
        setContainedBinding(mboundView19)
        mboundView3 = bindings[3] as MultiStateView
        mboundView3.tag = null
        mboundView4 = bindings[4] as ConstraintLayout
        mboundView4.tag = null
        mboundView7 = bindings[7] as AppCompatImageButton
        mboundView7.tag = null
        mboundView9 = bindings[9] as TextView
        mboundView9.tag = null
        castButton.tag = null
        playButton.tag = null
        pullToRefresh.tag = null
        sendCommentView.tag = null
        multiStateView.tag = null
        // Only after this tag is set are the callbacks built and a first full rebind requested
        // through invalidateAll.
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this)
        mCallback3 = ClickListener(this, 3)
        mCallback4 = ClickListener(this, 4)
        mCallback1 = ClickListener(this, 1)
        mCallback5 = ClickListener(this, 5)
        mCallback2 = ClickListener(this, 2)
        mCallback6 = OnRefreshCallback(this, 6)
        invalidateAll()
    }

    /**
     * Runs one pass that refreshes only what the dirty bits cover. Each value is computed under
     * the same mask that later applies it, so the defaults below reach a view only when the source
     * itself is null or absent.
     */
    public override fun executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // The fragment is read once, so every branch in this pass uses the same instance even if
        // setVariable runs meanwhile.
        val fragment = streamFragment
        var videoState: ViewState? = null
        var canWatch = true
        var isFree = false
        var video: Video? = null
        var castButtonVisibility = View.VISIBLE
        var title: String? = null
        var elementsState: ViewState? = null
        var scrollToTop = false
        var elementsLoading = false
        var count = 0
        var elementPage: PagedList<*>? = null
        var playerState: ViewState? = null
        var elementsAdapter: ItemBinding<*>? = null
        var titleMissing = false
        var playButtonVisibility = View.VISIBLE
        var refreshEnabled = false
        var contentVisibility = View.VISIBLE
        var videoLoading = false
        var controlsVisibility = View.VISIBLE
        var largeThumbnailUrl: String? = null
        var insertedAt: Date? = null
        var likes = 0L
        var liked = false
        // Each low bit marks a changed observed source; 0x1000 a new fragment, 0x2000 a full rebind.
        if ((dirtyFlags and 0x3fbfL) != 0L) {
            // Each read re-registers the current LiveData instance under its local id. With a new
            // fragment (0x1000), observation moves to that fragment's objects and the old ones are
            // dropped.
            if ((dirtyFlags and 0x3001L) != 0L) {
                val playerStateData = fragment?.playerState
                updateLiveDataRegistration(0, playerStateData)
                playerState = playerStateData?.value
            }
            // The fragment's plain properties are not observed, so they are re-read only when the
            // fragment itself changes or on a full rebind.
            val fragmentFlags = dirtyFlags and 0x3000L
            if (fragmentFlags != 0L) {
                var showCastButton = false
                var refreshBlocked = false
                if (fragment != null) {
                    showCastButton = fragment.showCastButton
                    refreshBlocked = fragment.refreshBlocked
                    elementsAdapter = fragment.elementsAdapter
                }
                if (fragmentFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (showCastButton) 32768L else 16384L
                }
                castButtonVisibility = if (showCastButton) View.VISIBLE else View.GONE
                refreshEnabled = !refreshBlocked
            }
            val playingFlags = dirtyFlags and 0x3100L
            if (playingFlags != 0L) {
                val isPlaying = fragment?.isPlaying
                updateLiveDataRegistration(8, isPlaying)
                // safeUnbox turns a missing LiveData or a null value into false, so the play
                // button defaults to visible.
                val playing = safeUnbox(isPlaying?.value)
                if (playingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (playing) 131072L else 65536L
                }
                playButtonVisibility = if (playing) View.GONE else View.VISIBLE
            }
            // Every source in this group hangs off the fragment or its view model. None of them
            // includes bits 0x1, 0x40 or 0x100, which are handled elsewhere.
            if ((dirtyFlags and 0x3ebeL) != 0L) {
                val viewModel = fragment?.viewModel
                if ((dirtyFlags and 0x3004L) != 0L) {
                    val countData = viewModel?.commentCountLiveData
                    updateLiveDataRegistration(2, countData)
                    count = safeUnbox(countData?.value)
                }
                val controlsFlags = dirtyFlags and 0x3008L
                if (controlsFlags != 0L) {
                    val showControlsData = fragment?.showControls
                    updateLiveDataRegistration(3, showControlsData)
                    val showControls = safeUnbox(showControlsData?.value)
                    if (controlsFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (showControls) 134217728L else 67108864L
                    }
                    controlsVisibility = if (!showControls) View.GONE else View.VISIBLE
                }
                val videoStateFlags = dirtyFlags and 0x3010L
                if (videoStateFlags != 0L) {
                    val videoStateData = viewModel?.loadStateLiveData
                    updateLiveDataRegistration(4, videoStateData)
                    videoState = videoStateData?.value
                    // This is an identity check against the NullState object. Only that exact
                    // state counts as content, and any other state, including a loading one, hides
                    // mboundView10 further down.
                    val isContent = videoState === NullState
                    videoLoading = videoState is LoadingState
                    if (videoStateFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (isContent) 33554432L else 16777216L
                    }
                    if ((dirtyFlags and 0x3010L) != 0L) {
                        dirtyFlags = dirtyFlags or if (videoLoading) 536870912L else 268435456L
                    }
                    contentVisibility = if (isContent) View.VISIBLE else View.GONE
                }
                if ((dirtyFlags and 0x3020L) != 0L) {
                    val elementsData = viewModel?.commentsPagedList
                    updateLiveDataRegistration(5, elementsData)
                    elementPage = elementsData?.value
                }
                // The mask 0x3282 covers the liked and likes bits as well as the video bit. Both
                // of those LiveData hang off the video, so the video is re-read to reach the right
                // instances. For example, flags of 0x200 alone pass here, skip the 0x3082 and
                // 0x3080 branches, and reload only the like count.
                if ((dirtyFlags and 0x3282L) != 0L) {
                    val videoData = viewModel?.videoLiveData
                    updateLiveDataRegistration(7, videoData)
                    video = videoData?.value
                    if ((dirtyFlags and 0x3082L) != 0L) {
                        // The liked LiveData belongs to the current video, so registration 1
                        // follows whichever video is loaded.
                        val likedData = video?.isLiked()
                        updateLiveDataRegistration(1, likedData)
                        liked = safeUnbox(likedData?.value)
                    }
                    val videoFlags = dirtyFlags and 0x3080L
                    if (videoFlags != 0L) {
                        var paidContentType = false
                        // With a null video the title stays null and paidContentType stays false.
                        // The screen then treats the video as free, with its title hidden.
                        if (video != null) {
                            title = video.title
                            largeThumbnailUrl = video.largeThumbnailUrl
                            insertedAt = video.insertedAt
                            paidContentType = video.isPaidContentType
                        }
                        titleMissing = title == null
                        canWatch = true
                        isFree = !paidContentType
                        // The 0x400000 bit set for paid videos is the one that lets the isOwned
                        // lookup below run.
                        if (videoFlags != 0L) {
                            if (isFree) {
                                dirtyFlags = dirtyFlags or 0x800000L
                            } else {
                                dirtyFlags = dirtyFlags or 0x400000L
                            }
                        }
                    }
                    if ((dirtyFlags and 0x3280L) != 0L) {
                        val likesData = video?.likes
                        updateLiveDataRegistration(9, likesData)
                        likes = safeUnbox(likesData?.value)
                    }
                }
                if ((dirtyFlags and 0x3400L) != 0L) {
                    val elementsStateData = viewModel?.commentsUiState
                    updateLiveDataRegistration(10, elementsStateData)
                    elementsState = elementsStateData?.value
                    elementsLoading = elementsState is LoadingState
                }
                if ((dirtyFlags and 0x3800L) != 0L) {
                    val scrollToTopData = viewModel?.commentPostedSubject
                    updateLiveDataRegistration(11, scrollToTopData)
                    scrollToTop = safeUnbox(scrollToTopData?.value)
                }
            }
        }
        // The logged-in state comes from CurrentUser, not from the fragment. That is why bit 0x40
        // is left out of the mask above, and why this check and the matching view update use their
        // own mask, 0x2040.
        var loggedIn = false
        if ((dirtyFlags and 0x2040L) != 0L) {
            val loggedInData = CurrentUser.isLoggedIn
            updateLiveDataRegistration(6, loggedInData)
            loggedIn = safeUnbox(loggedInData?.value)
        }
        var restricted = false
        // The comment-hiding setting is read only on a full rebind, so later changes to it take
        // effect only after invalidateAll.
        if ((dirtyFlags and 0x2000L) != 0L) {
            restricted = isHideCommentsEnabled()
        }
        // isOwned is read only for a non-null paid video. Free or absent videos leave it false,
        // and in those cases it is never used.
        val isOwned = if ((dirtyFlags and 0x400000L) != 0L && video != null) video.isOwned else false
        // This stays null unless the video-state bits are dirty, and then it is written to
        // multiStateView under that same mask.
        var displayedVideoState: ViewState? = null
        if ((dirtyFlags and 0x3010L) != 0L) {
            // While the video is loading the content stays shown.
            displayedVideoState = if (videoLoading) NullState else videoState
        }
        val videoFlags = dirtyFlags and 0x3080L
        var paywallVisibility = View.VISIBLE
        var videoContainerVisibility = View.VISIBLE
        // Trace of the three cases. A free video keeps canWatch true, so the paywall is gone and
        // the player container is shown. A paid, owned video sets canWatch from isOwned, which is
        // true, with the same result. A paid, unowned video gets false, so the paywall include is
        // shown and mboundView4 is gone.
        if (videoFlags != 0L) {
            if (!isFree) {
                canWatch = isOwned
            }
            if (videoFlags != 0L) {
                dirtyFlags = if (canWatch) {
                    dirtyFlags or 0x80000L or 2097152L
                } else {
                    dirtyFlags or 0x40000L or 1048576L
                }
            }
            paywallVisibility = if (canWatch) View.GONE else View.VISIBLE
            videoContainerVisibility = if (canWatch) View.VISIBLE else View.GONE
        }
        // This block runs only on a full rebind. It attaches the listeners once and resets the
        // list's scroll listener. When comments are hidden, mboundView13 is gone and pullToRefresh
        // is hidden without animation.
        if ((dirtyFlags and 0x2000L) != 0L) {
            optionsButton.setOnClickListener(mCallback2)
            elementsList.resetScrollListener()
            elementsList.setHasFixedSize(false)
            mboundView11.setOnClickListener(mCallback4)
            mboundView12.setOnClickListener(mCallback5)
            mboundView13.setGoneState(restricted)
            mboundView7.setOnClickListener(mCallback3)
            playButton.setOnClickListener(mCallback1)
            pullToRefresh.setRefreshListener(mCallback6)
            pullToRefresh.setVisibilityAnimated(!restricted, false)
        }
        // The options button and mboundView7 share the showControls visibility and are both gone
        // when it is false.
        if ((dirtyFlags and 0x3008L) != 0L) {
            optionsButton.visibility = controlsVisibility
            mboundView7.visibility = controlsVisibility
        }
        // When the fragment changes, the list's item binding is applied here, before the paged
        // items at 0x3020 in the same pass. The include and sendCommentView are also handed the
        // new fragment.
        if ((dirtyFlags and 0x3000L) != 0L) {
            elementsList.applyItemBinding(elementsAdapter)
            mboundView19.setFragment(fragment)
            castButton.visibility = castButtonVisibility
            pullToRefresh.isEnabled = refreshEnabled
            FragmentBinder.bindFragment(sendCommentView, fragment)
        }
        if ((dirtyFlags and 0x3020L) != 0L) {
            elementsList.applyItems(elementPage)
        }
        // A true value scrolls the comment list to its first position, while false leaves the
        // scroll position unchanged. The same value scrolls again on every later pass that carries
        // bit 0x800.
        if ((dirtyFlags and 0x3800L) != 0L) {
            val view: RecyclerView = elementsList
            if (scrollToTop) {
                view.scrollToPosition(0)
            }
        }
        // The content section follows contentVisibility. multiStateView gets the state after the
        // loading-to-NullState swap made above.
        if ((dirtyFlags and 0x3010L) != 0L) {
            mboundView10.visibility = contentVisibility
            multiStateView.showViewState(displayedVideoState)
        }
        // The three like-button setters are split by source, so a change in the like count alone
        // does not reapply the liked or logged-in state.
        if ((dirtyFlags and 0x2040L) != 0L) {
            LikeButton.setLoggedIn(mboundView12, loggedIn)
        }
        if ((dirtyFlags and 0x3082L) != 0L) {
            LikeButton.setLiked(mboundView12, liked)
        }
        if ((dirtyFlags and 0x3280L) != 0L) {
            LikeButton.setLikeCount(mboundView12, likes)
        }
        if ((dirtyFlags and 0x3004L) != 0L) {
            mboundView13.setCountText(count.toLong())
        }
        // Every field derived from the video is applied together here: the countdown from
        // insertedAt, the thumbnail URL and paywall state on the include, the container visibility
        // and the title.
        if ((dirtyFlags and 0x3080L) != 0L) {
            se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown(mboundView14, insertedAt, null)
            mboundView19.setThumbnailUrl(largeThumbnailUrl)
            mboundView19.root.visibility = paywallVisibility
            mboundView4.visibility = videoContainerVisibility
            TextBindings.setText(mboundView9, title)
            mboundView9.setGoneState(titleMissing)
        }
        // The comments state drives both the comments MultiStateView and the refresh spinner,
        // which spins only while that state is a LoadingState.
        if ((dirtyFlags and 0x3400L) != 0L) {
            mboundView16.showViewState(elementsState)
            pullToRefresh.setRefreshingState(elementsLoading)
        }
        if ((dirtyFlags and 0x3001L) != 0L) {
            mboundView3.showViewState(playerState)
        }
        if ((dirtyFlags and 0x3100L) != 0L) {
            playButton.visibility = playButtonVisibility
        }
        // This runs the included layout's own pending bindings after the fragment, thumbnail and
        // visibility values have been pushed into it above.
        executeBindingsOn(mboundView19)
    }

    /**
     * Reports pending work when this binding has dirty bits or when the included thumbnail binding
     * does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView19.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only the full-rebind bit 0x2000, which every mask in executeBindings includes, so the
     * next pass recomputes and reapplies everything. It also invalidates the include and schedules
     * the pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8192L
        }
        mboundView19.invalidateAll()
        requestRebind()
    }

    /**
     * Maps a local registration id to its dirty bit. For every id, only a fieldId of 0, which is
     * the whole-value change that LiveData registrations report, marks anything. Other ids return
     * false, so no rebind follows.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> onChangeVideoLiked(fieldId)
            2 -> onChangeViewModelCount(fieldId)
            3 -> onChangeViewModelShowControls(fieldId)
            4 -> onChangeViewModelVideoState(fieldId)
            5 -> onChangeViewModelElements(fieldId)
            6 -> onChangeCurrentUserLoggedIn(fieldId)
            7 -> onChangeViewModelVideo(fieldId)
            8 -> onChangeFragmentIsPlaying(fieldId)
            9 -> onChangeVideoLikes(fieldId)
            10 -> onChangeViewModelElementsState(fieldId)
            11 -> onChangeViewModelScrollToTop(fieldId)
            else -> false
        }
    }

    /**
     * The include gets the same lifecycle owner, so its LiveData observers start and stop together
     * with this binding's observers.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView19.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The sourceId is the id given to each ClickListener in init. Every branch does nothing when
     * no fragment is set.
     */
    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val fragment = streamFragment
                if (fragment != null) {
                    val video = fragment.viewModel.videoLiveData.value
                    if (video != null) {
                        fragment.playVideo(video)
                    }
                }
            }
            // Any options dialog that is already open is dismissed before a new one is made, so
            // the fragment holds at most one. Its width is set to the screen width after show, and
            // an options event is then sent.
            2 -> {
                val fragment = streamFragment
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val previousDialog = fragment.optionsDialog
                        if (previousDialog != null) {
                            previousDialog.dismiss()
                        }
                        val player = (fragment.binding as BrivoLixVideoDetailsFragmentBinding).quariDex
                        val dialog = PlayerOptionsDialog(activity, player)
                        dialog.show()
                        dialog.window?.setLayout(activity.resources.displayMetrics.widthPixels, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
                        fragment.optionsDialog = dialog
                        val event: AbstractUserPropertySource = PlayerOptionsEvent
                        event.send(androidx.activity.u.h)
                    }
                }
            }
            // The back button on mboundView7 hands off to the activity's back handling.
            3 -> {
                val fragment = streamFragment
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                }
            }
            // Sharing needs a loaded video, and taps made before the video LiveData has a value
            // are ignored.
            4 -> {
                val fragment = streamFragment
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        val videoData = viewModel.videoLiveData
                        if (videoData != null) {
                            val video = videoData.value
                            if (video != null) {
                                video.onVideoShare(fragment.requireActivity())
                            }
                        }
                    }
                }
            }
            // Confirmed users toggle the like through the view model, and a series event is also
            // sent when the video belongs to a series. Other users instead get a message bubble
            // from the main activity.
            5 -> {
                val fragment = streamFragment
                if (fragment != null) {
                    if (CurrentUser.isConfirmed()) {
                        val video = fragment.viewModel.videoLiveData.value
                        if (video != null && video.hasSeries) {
                            val event: AbstractUserPropertySource = SeriesFeedLikeEvent
                            event.send(androidx.activity.u.h)
                        }
                        fragment.viewModel.toggleLike()
                    } else {
                        // Guests get a message placed above the comment bar.
                        var offset = 0
                        // A visibility of 0 is View.VISIBLE. The bubble is offset by the comment
                        // bar's measured height only while that bar is shown, and otherwise by 0.
                        if ((fragment.binding as BrivoLixVideoDetailsFragmentBinding).sendCommentView.visibility == 0) {
                            offset = (fragment.binding as BrivoLixVideoDetailsFragmentBinding).sendCommentView.measuredHeight
                        }
                        val activity = fragment.mainActivity
                        if (activity != null) {
                            activity.showChatBubble(
                                fragment.getString(com.ajansnaber.goztepe.R.string.guest_user_like_message),
                                offset,
                                2
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only variable id 61 is accepted. It stores the fragment, sets bit 0x1000 so every
     * fragment-derived value is recomputed, and schedules a rebind. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (61 == variableId) {
            streamFragment = variable as BrivoLixVideoDetailsFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            notifyPropertyChanged(61)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * Bit 0x40 refreshes only the like button's logged-in state.
     */
    fun onChangeCurrentUserLoggedIn(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x400 reloads the comments ViewState, which drives both mboundView16 and the refresh
     * spinner.
     */
    fun onChangeViewModelElementsState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    /**
     * Pull-to-refresh reaches here through mCallback6. Its only effect is to invalidate the
     * comments data source factory on the current view model.
     */
    override fun onRefresh() {
        val fragment = streamFragment
        if (fragment != null) {
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                viewModel.commentsDataSourceFactory.invalidate()
            }
        }
    }

    /**
     * Bit 0x4 updates the comment count shown on mboundView13.
     */
    fun onChangeViewModelCount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 hands the new comments page to the list.
     */
    fun onChangeViewModelElements(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x800 re-reads the comment-posted flag, which scrolls the list to the top when it is
     * true.
     */
    fun onChangeViewModelScrollToTop(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x10 recomputes both the content visibility and the state shown in multiStateView.
     */
    fun onChangeViewModelVideoState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 shows or hides the options and back buttons.
     */
    fun onChangeViewModelShowControls(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x80 re-reads the video and everything derived from it, and it also moves the liked and
     * likes registrations to the new video.
     */
    fun onChangeViewModelVideo(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x2 updates only the like button's liked state.
     */
    fun onChangeVideoLiked(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x200 updates only the like count.
     */
    fun onChangeVideoLikes(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x100 toggles the play button, which is gone while playing.
     */
    fun onChangeFragmentIsPlaying(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    /**
     * These tables are shared by every instance and filled once. Slot 2 includes the micropayments
     * player layout as binding 19, and the player view with the brivoLixPlayer id goes into slot
     * 20, which is handed to the superclass.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(21)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                2,
                arrayOf("layout_micropayments_player"),
                intArrayOf(19),
                intArrayOf(com.ajansnaber.goztepe.R.layout.layout_micropayments_player)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(com.ajansnaber.goztepe.R.id.brivoLixPlayer, 20)
        }
    }
}
