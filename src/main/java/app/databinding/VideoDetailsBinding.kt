/*
 * Binds the video details screen to its fragment's view model. The video's liked flag, like count
 * and insert time are observed LiveData, as are the comment count, comment list, load state,
 * comments UI state, a comment-posted event and the current user's shop state. Together they drive
 * the like and comment buttons, the countdown, the list and the state views. Observers and
 * setVariable only OR bits into mDirtyFlags and request a rebind; executeBindings takes and clears
 * those bits under the lock and recomputes only the groups whose bits are set. Share and like taps
 * and pull-to-refresh come back through onClick and onRefresh, which read the fragment at call
 * time.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.ajansnaber.goztepe.R
import com.kennyc.view.MultiStateView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.Date
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.CountdownTextView
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.ui.custom.LikeButton
import se.velrivik.pitch.ui.custom.PullToRefresh
import se.velrivik.pitch.ui.custom.RoundCornersButton
import se.velrivik.pitch.ui.custom.comment.SendCommentView
import se.velrivik.pitch.ui.fragment.YoutubeVideoDetailsFragment
import se.velrivik.pitch.utils.isHideCommentsEnabled
import se.velrivik.pitch.utils.setCountText
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setVisibilityAnimated
import app.binding.ItemBinding
import app.dialog.bottomsheet.applyItemBinding
import app.dialog.bottomsheet.applyItems
import se.velrivik.pitch.utils.resetScrollListener
import app.callback.ClickListener
import app.callback.OnRefreshCallback
import app.binder.FragmentBinder
import seriesevents.SeriesFeedLikeEvent
import app.livedata.single.SingleLiveEvent
import androidx.paging.PagedList
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import app.state.showViewState

/**
 * The parent receives mapped views 1, 7, 9, 10, 11 and 12, and views 0, 2, 3, 4, 5, 6 and 8 are
 * handled here, so each of the 13 mapped views is used exactly once.
 */
class VideoDetailsBinding private constructor(bindingComponent: DataBindingComponent?,
                      root: View, bindings : Array<Any?>)
    : YoutubeVideoDetailsBinding(bindingComponent, root,
            bindings[9] as ElementsListView, bindings[12] as FrameLayout
            , bindings[7] as PullToRefresh, bindings[10] as SendCommentView,
            bindings[1] as MultiStateView, bindings[11] as YouTubePlayerView,
            ), OnRefreshCallback.Listener, ClickListener.ClickHandler {
    /**
     * Pending bits by slot are 0x1 liked, 0x2 comment count, 0x4 load state, 0x8 comment paged
     * list, 0x10 shop state, 0x20 video, 0x40 likes, 0x80 comments UI state and 0x100 comment
     * posted. Bit 0x200 marks a new fragment and 0x400 a full rebind. Bits from 0x800 upward are
     * set only on the local copy in executeBindings. The field starts at -1 until invalidateAll
     * runs in init.
     */
    var mDirtyFlags : Long = -1L
    val statusContainer : LinearLayout
    val shareButton : RoundCornersButton
    val likeButton : LikeButton
    val commentsButton : RoundCornersButton
    val countdownView : CountdownTextView
    val commentsStateView : MultiStateView
    val mRefreshCallback : OnRefreshCallback
    val mShareClickListener : ClickListener
    val mLikeClickListener : ClickListener

    /**
     * Clears the view tags used for mapping, tags the root with this binding and creates the
     * listeners with their source ids. It ends with invalidateAll so the first pass binds
     * everything.
     */
    init {
        elementsList.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        statusContainer = bindings[2] as LinearLayout
        statusContainer.setTag(null)
        shareButton = bindings[3] as RoundCornersButton
        shareButton.setTag(null)
        likeButton = bindings[4] as LikeButton
        likeButton.setTag(null)
        commentsButton = bindings[5] as RoundCornersButton
        commentsButton.setTag(null)
        countdownView = bindings[6] as CountdownTextView
        countdownView.setTag(null)
        commentsStateView = bindings[8] as MultiStateView
        commentsStateView.setTag(null)
        refresh.setTag(null)
        comments.setTag(null)
        stateView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Source id 3 goes to onRefresh. Ids 1 and 2 are the share and like cases in handleClick, so
        // these numbers must stay in step with it.
        mRefreshCallback = OnRefreshCallback(this, 3)
        mShareClickListener = ClickListener(this, 1)
        mLikeClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Maps 13 views; viewIdIndexes puts the player view at index 11 and the fullscreen holder at
     * index 12, matching the casts passed to the parent.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdIndexes)
    )

    /**
     * Every view-model mask includes both 0x400 and 0x200, so a full rebind or a new fragment
     * recomputes every value. A null fragment gives a null view model, so each slot is
     * re-registered with null and the values fall back to null, false or 0.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal : Long = 0
        var likesCount : Long = 0
        // Copying and clearing under the lock lets a change arriving during binding set a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags
            likesCount = 0L
            mDirtyFlags = 0L
        }
        val fragment = mFragment
        var adapter : ItemBinding<*>? = null
        var isLoading : Boolean = false
        var statusVisibility : Int = 0
        var pagedList : PagedList<*>? = null
        var isLiked : Boolean = false
        var scrollToTop : Boolean = false
        var loadState : ViewState? = null
        var commentsLoading : Boolean = false
        var commentsUiState : ViewState? = null
        var insertedAt : Date? = null
        var commentCount : Int = 0
        // 0x7ef covers every bit except the shop state (0x10), which is not read through the view
        // model and is handled separately below.
        if ((dirtyFlagsLocal and 0x7efL) != 0L) {
            // The adapter is fetched only for a new fragment or a full rebind; otherwise it stays
            // null, and it is also not applied then, because the apply below uses the same 0x600
            // mask.
            adapter = if ((dirtyFlagsLocal and 0x600L) != 0L && fragment != null) fragment.feedAdapter else null
            val viewModel = fragment?.viewModel
            if ((dirtyFlagsLocal and 0x602L) != 0L) {
                val commentCountData = viewModel?.commentCountLiveData
                // Slot 1 pairs with onFieldChange case 1 (bit 0x2); each slot number used here
                // must match its case there.
                updateLiveDataRegistration(1, commentCountData)
                commentCount = ViewDataBinding.safeUnbox(commentCountData?.value)
            }
            val loadStateDirty = dirtyFlagsLocal and 0x604L
            if (loadStateDirty != 0L) {
                val loadStateData = viewModel?.loadStateLiveData
                updateLiveDataRegistration(2, loadStateData)
                loadState = loadStateData?.value
                val isNullState = loadState === NullState
                // Example: a LoadingState value gives isNullState false and isLoading true, so the
                // status container is hidden and stateView receives NullState below. A NullState
                // value makes the container visible.
                isLoading = loadState is LoadingState
                // marks which branch of each condition was taken
                if (loadStateDirty != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (isNullState) 4096L else 2048L
                }
                if ((dirtyFlagsLocal and 0x604L) != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (isLoading) 16384L else 8192L
                }
                statusVisibility = if (!isNullState) View.GONE else View.VISIBLE
            }
            if ((dirtyFlagsLocal and 0x608L) != 0L) {
                val pagedListData = viewModel?.commentsPagedList
                updateLiveDataRegistration(3, pagedListData)
                pagedList = pagedListData?.value
            }
            // 0x661 joins the video bit with the liked and likes bits. Those two LiveData hang off
            // the current video, so a new video re-points slots 0 and 6 at its own fields. A
            // like-count change (0x40) re-reads the video but leaves the liked registration alone,
            // since 0x621 excludes 0x40.
            if ((dirtyFlagsLocal and 0x661L) != 0L) {
                val videoData = viewModel?.videoLiveData
                updateLiveDataRegistration(5, videoData)
                val video = videoData?.value
                if ((dirtyFlagsLocal and 0x621L) != 0L) {
                    val liked = video?.isLiked()
                    updateLiveDataRegistration(0, liked)
                    isLiked = ViewDataBinding.safeUnbox(liked?.value)
                }
                if ((dirtyFlagsLocal and 0x660L) != 0L) {
                    val likes = video?.likes
                    updateLiveDataRegistration(6, likes)
                    likesCount = ViewDataBinding.safeUnbox(likes?.value)
                } else {
                    likesCount = 0L
                }
                // insertedAt is taken only when the video changed or on a full rebind, matching
                // the 0x620 mask under which the countdown is written.
                if ((dirtyFlagsLocal and 0x620L) != 0L && video != null) {
                    insertedAt = video.insertedAt
                }
            }
            if ((dirtyFlagsLocal and 0x680L) != 0L) {
                val uiStateData = viewModel?.commentsUiState
                updateLiveDataRegistration(7, uiStateData)
                commentsUiState = uiStateData?.value
                // commentsLoading drives refresh.isRefreshing below, so the refresh spinner
                // follows the comments UI state.
                commentsLoading = commentsUiState is LoadingState
            }
            if ((dirtyFlagsLocal and 0x700L) != 0L) {
                val commentPosted = viewModel?.commentPostedSubject
                updateLiveDataRegistration(8, commentPosted)
                // A null event or a null value unboxes to false, so no scroll happens.
                scrollToTop = ViewDataBinding.safeUnbox(commentPosted?.value)
            }
        }
        val shopStateBits = dirtyFlagsLocal and 0x410L
        var likeEnabled : Boolean = false
        if (shopStateBits != 0L) {
            // The shop state is read from CurrentUser rather than from the fragment, so its 0x410
            // mask leaves out 0x200 and a new fragment does not re-read it. Slot 4 maps to bit
            // 0x10.
            val shopState = CurrentUser.shopStateFlow
            updateLiveDataRegistration(4, shopState)
            likeEnabled = ViewDataBinding.safeUnbox(shopState?.value)
        }
        val initialBits = dirtyFlagsLocal and 0x400L
        var commentsEnabled : Boolean = false
        // This setting is read only on a full rebind, so a later change to it shows only after
        // invalidateAll.
        if (initialBits != 0L) {
            commentsEnabled = !isHideCommentsEnabled()
        }
        val loadStateBits = dirtyFlagsLocal and 0x604L
        // The load-state view never shows loading: a loading value is replaced by NullState and
        // other values pass through. With no load-state bit pending, the value is null, and it is
        // then not applied.
        val shownLoadState = if (loadStateBits != 0L) (if (isLoading) NullState else loadState) else null
        // Runs before applyItems, so on a full rebind the item binding is in place before the
        // paged list is set.
        if ((dirtyFlagsLocal and 0x600L) != 0L) {
            elementsList.applyItemBinding(adapter)
            FragmentBinder.bindFragment(comments, fragment)
        }
        if ((dirtyFlagsLocal and 0x608L) != 0L) {
            elementsList.applyItems(pagedList)
        }
        // Listeners are attached only on a full rebind because the listener objects never change.
        // commentsEnabled sets both the comments button state and the refresh view's visibility.
        if (initialBits != 0L) {
            elementsList.resetScrollListener()
            elementsList.setHasFixedSize(false)
            shareButton.setOnClickListener(mShareClickListener)
            likeButton.setOnClickListener(mLikeClickListener)
            commentsButton.setGoneState(commentsEnabled)
            refresh.setRefreshListener(mRefreshCallback)
            refresh.setVisibilityAnimated(commentsEnabled, false)
        }
        if ((dirtyFlagsLocal and 0x700L) != 0L) {
            // jump back to the top after a comment was posted
            val view : RecyclerView = elementsList
            if (scrollToTop) {
                view.scrollToPosition(0)
            }
        }
        // statusContainer is visible only while the load state is exactly NullState.
        if (loadStateBits != 0L) {
            statusContainer.setVisibility(statusVisibility)
            stateView.showViewState(shownLoadState)
        }
        if (shopStateBits != 0L) {
            // Refreshed only when the shop state changed or on a full rebind.
            LikeButton.setLoggedIn(likeButton, likeEnabled)
        }
        if ((0x621L and dirtyFlagsLocal) != 0L) {
            LikeButton.setLiked(likeButton, isLiked)
        }
        if ((0x660L and dirtyFlagsLocal) != 0L) {
            LikeButton.setLikeCount(likeButton, likesCount)
        }
        if ((dirtyFlagsLocal and 0x602L) != 0L) {
            // The Int comment count is widened to Long for setCountText.
            commentsButton.setCountText(commentCount.toLong())
        }
        if ((0x620L and dirtyFlagsLocal) != 0L) {
            // A null video leaves insertedAt null, and that null is what the countdown receives.
            CountdownTextView.setCountdown(countdownView, insertedAt, null)
        }
        if ((dirtyFlagsLocal and 0x680L) != 0L) {
            commentsStateView.showViewState(commentsUiState)
            refresh.isRefreshing = commentsLoading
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
     * Replaces the pending bits with 0x400 alone; every mask includes 0x400, so a full pass still
     * follows.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }
    /**
     * Each slot maps to one bit, and only fieldId 0 counts. An unknown slot returns false, so no
     * rebind is requested.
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
                `object` as LiveData<*>?
                onChangeVideoCommentsViewModelCommentCount(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                onChangeViewStatesLoadingStateLocalFxdVideoCommentsviewmodelloadstatelivedatagetvalueinstanceGetInstance(fieldId)
            }
            3 -> {
                `object` as LiveData<*>?
                onChangeVideoCommentsViewModelCommentsPagedList(fieldId)
            }
            4 -> {
                `object` as LiveData<*>?
                onChangeVideoDetailsViewShopShop(fieldId)
            }
            5 -> {
                `object` as LiveData<*>?
                onChangeVideoViewLiveData(fieldId)
            }
            6 -> {
                `object` as androidx.lifecycle.MutableLiveData<*>?
                onChangeVideoVideoViewModelGetLikes(fieldId)
            }
            7 -> {
                `object` as LiveData<*>?
                onChangeVideoCommentsViewModelCommentsUiState(fieldId)
            }
            8 -> {
                `object` as SingleLiveEvent<*>?
                onChangeVideoCommentsViewModelCommentPostedSubject(fieldId)
            }
            else -> false
        }
    }
    /**
     * Each onChange method from here down sets its slot's bit only for fieldId 0 and returns
     * whether it did so. In order, the bits are 0x2, 0x4, 0x8, 0x10, 0x20, 0x40, 0x80 and 0x100.
     */
    fun onChangeVideoCommentsViewModelCommentCount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }
    fun onChangeViewStatesLoadingStateLocalFxdVideoCommentsviewmodelloadstatelivedatagetvalueinstanceGetInstance(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }
    fun onChangeVideoCommentsViewModelCommentsPagedList(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }
    fun onChangeVideoDetailsViewShopShop(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }
    fun onChangeVideoViewLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }
    fun onChangeVideoVideoViewModelGetLikes(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }
    fun onChangeVideoCommentsViewModelCommentsUiState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }
    fun onChangeVideoCommentsViewModelCommentPostedSubject(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
                return true
            }
        }
        return false
    }
    /**
     * Reached through mRefreshCallback (source id 3); it does nothing until a fragment is set.
     */
    override fun onRefresh() {
        val fragment = mFragment
        if (fragment != null) {
            fragment.viewModel.commentsDataSourceFactory.invalidate()
        }
    }
    /**
     * Source id 1 shares the current video. Source id 2 toggles the like for a confirmed user,
     * first tracking an event when the video has a series, and shows a guest message otherwise.
     * Any other id does nothing.
     */
    override fun onClick(mSourceId: Int, mCallbackArg0: View) {
        var bottomOffset = 0
        if (mSourceId != 1) {
            if (mSourceId == 2) {
                val fragment = mFragment
                if (fragment != null) {
                    // Unconfirmed users never reach toggleLike; they get the chat bubble instead.
                    if (CurrentUser.isConfirmed()) {
                        val video = fragment.viewModel.videoLiveData.value
                        if (video != null && video.hasSeries) {
                            val event = SeriesFeedLikeEvent
                            val context = androidx.activity.u.h
                                ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                            event.track(context)
                        }
                        fragment.viewModel.toggleLike()
                    } else {
                        // keep the message above the comment input when it is shown
                        if ((fragment.binding as YoutubeVideoDetailsBinding).comments.visibility == View.VISIBLE) {
                            // Example: with the comment input visible and measured at 120 px tall,
                            // the bubble gets an offset of 120; when the input is hidden the
                            // offset stays 0.
                            bottomOffset = (fragment.binding as YoutubeVideoDetailsBinding).comments.measuredHeight
                        }
                        // No bubble is shown when the fragment has no main activity.
                        val activity = fragment.mainActivity
                        if (activity != null) {
                            activity.showChatBubble(
                                    fragment.getString(R.string.guest_user_like_message), bottomOffset, 2)
                        }
                    }
                }
            }
        } else {
            val fragment = mFragment
            if (fragment != null) {
                // Nothing is shared until the video LiveData holds a value.
                val videoData = fragment.viewModel.videoLiveData
                if (videoData != null) {
                    val video = videoData.value
                    if (video != null) {
                        video.onVideoShare(fragment.requireActivity())
                    }
                }
            }
        }
    }
    /**
     * Only id 61 is accepted. It sets 0x200, which every view-model mask includes, so a new
     * fragment re-registers all of the view-model LiveData on the next pass.
     */
    override fun setVariable(variableId: Int, variable : Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            61 -> {
                mFragment = variable as YoutubeVideoDetailsFragment?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                notifyPropertyChanged(61)
                requestRebind()
            }
            else -> variableSet = false
        }
            return variableSet
    }
    companion object {
        @JvmField
        val viewIdIndexes : SparseIntArray = SparseIntArray()
        init{
            // Only the player and the fullscreen holder are placed by id; their indexes match
            // bindings[11] and bindings[12] in the constructor.
            viewIdIndexes.put(R.id.youtubePlayer, 11)
            viewIdIndexes.put(R.id.fullscreenHolder, 12)
        }

    }
}
