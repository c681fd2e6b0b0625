/*
 * Binds the topic details screen: it maps the inflated view tree into numbered slots, watches
 * eight LiveData slots from the fragment's view model and pushes their values into views. Most
 * changes arrive through onFieldChange or the variable setters, which set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose bits are set. Click and pull-to-refresh events come back through
 * onClick and onRefresh, keyed by source ids 1, 2 and 3. Invalidation, lifecycle owner, pending
 * checks and execution are all forwarded to the two included child bindings.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.kennyc.view.MultiStateView
import java.util.Date
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.ui.custom.CountdownTextView
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.ui.custom.PullToRefresh
import se.velrivik.pitch.ui.custom.comment.SendCommentView
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import se.velrivik.pitch.utils.FeatureFlags
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState
import se.velrivik.pitch.utils.setVisibilityAnimated
import se.velrivik.pitch.utils.showSoftInputDelayed
import app.binding.ItemBinding
import app.binder.FragmentBinder
import app.binding2.TextViewBindings
import app.callback.OnClickListener
import app.callback.OnRefreshCallback
import app.chat.listeners.LongCharSequenceListener
import app.chat.listeners.ViewBinder
import app.dialog.bottomsheet.applyItemBinding
import app.dialog.bottomsheet.applyItems
import app.match.TopicViewModel
import androidx.paging.PagedList
import app.state.EmptyState
import app.state.NullState
import app.state.ViewState
import app.state.showElementsList
import app.state.showViewState

/**
 * Each slot of bindings is cast to the view type the parent class expects; every cast is nullable,
 * so an empty slot passes null.
 */
class FragmentTopicDetailsBinding private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : TopicDetailsBinding(
        bindingComponent, root,
        bindings[20] as FrameLayout?,
        bindings[13] as MaterialButton?,
        bindings[15] as ElementsListView?,
        bindings[12] as FrameLayout?,
        bindings[23] as View?,
        bindings[24] as View?,
        bindings[22] as AppBarLayout?,
        bindings[5] as ImageView?,
        bindings[7] as AppCompatImageView?,
        bindings[11] as TextView?,
        bindings[8] as PullToRefresh?,
        bindings[16] as SendCommentView?,
        bindings[6] as CountdownTextView?,
        bindings[10] as TextView?,
        bindings[19] as Toolbar?,
        bindings[4] as TextView?)
        , OnClickListener.Listener, OnRefreshCallback.Listener {

    // Dirty flags: bits 0-7 track the observed LiveData, 0x100 the feeds, 0x400 the fragment, 0x1000 a full rebind.
    var mDirtyFlags: Long = -1L
    /**
     * Shown or hidden with animation depending on whether the topic detail state is anything other
     * than NullState.
     */
    val layoutTagsContainer: LinearLayout
    /**
     * Child binding in slot 17, taken from the include inside slot 12; it receives the current
     * feed in each feed-related pass.
     */
    val includeCountersContainer: CountersBinding?
    val layoutTopicDetails: LinearLayout
    /**
     * Child binding in slot 18, taken from the include inside slot 14; its model is the fragment's
     * emptyStateConfig.
     */
    val viewState: ModelBindingBase?
    val textInitials: TextView
    /**
     * Gone unless admin badges are enabled and the feed's user is an admin.
     */
    val viewImageAdd: ImageView
    /**
     * Switches between its states according to the topic detail ViewState.
     */
    val viewStateContainer: MultiStateView
    /**
     * Source ids 3 and 1 let onClick tell the send button's clicks from the back button's.
     */
    val callback98: OnClickListener
    val callback99: OnClickListener
    /**
     * Refresh callback with source id 2; its events reach onRefresh.
     */
    val callback97: OnRefreshCallback

    /**
     * mapBindings walks root and fills 25 slots, placing included layouts through sIncludes and
     * id-only views through sViewsWithIds; the primary constructor then casts them.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds))

    init {
        // Each bound view's tag is cleared here, removing the marker that mapBindings used to find
        // it.
        buttonSend.setTag(null)
        commentsList.setTag(null)
        emptyContainer.setTag(null)
        avatar.setTag(null)
        backButton.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        layoutTagsContainer = bindings[1] as LinearLayout
        layoutTagsContainer.setTag(null)
        // setContainedBinding links the child to this binding so it is treated as part of it.
        includeCountersContainer = bindings[17] as CountersBinding?
        if (includeCountersContainer != null) {
            setContainedBinding(includeCountersContainer)
        }
        layoutTopicDetails = bindings[14] as LinearLayout
        layoutTopicDetails.setTag(null)
        viewState = bindings[18] as ModelBindingBase?
        if (viewState != null) {
            setContainedBinding(viewState)
        }
        textInitials = bindings[2] as TextView
        textInitials.setTag(null)
        viewImageAdd = bindings[3] as ImageView
        viewImageAdd.setTag(null)
        viewStateContainer = bindings[9] as MultiStateView
        viewStateContainer.setTag(null)
        subtitleText.setTag(null)
        refreshLayout.setTag(null)
        commentInput.setTag(null)
        countdownText.setTag(null)
        titleText.setTag(null)
        textAuthorName.setTag(null)
        // Tagging the root with this binding lets the binding be looked up from the view later.
        root.setTag(R.id.dataBinding, this)
        // listeners
        callback98 = OnClickListener(this, 3)
        callback99 = OnClickListener(this, 1)
        callback97 = OnRefreshCallback(this, 2)
        // Sets only the full-rebind bit and schedules the first pass, so the initial -1 in
        // mDirtyFlags is replaced before any binding runs.
        invalidateAll()
    }

    public override fun executeBindings() {
        // The pending bits are taken and reset as one step; a change flagged while this pass runs
        // sets fresh bits and leads to another pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fragment = mFragment
        val adminBadgeEnabled: Boolean
        val adminBadgeDisabled: Boolean
        val verifiedBadgeDisabled: Boolean
        // Mask 0x1401 covers the feed LiveData (bit 0x1), a new fragment (0x400) and a full rebind
        // (0x1000); any of them re-reads the badge flags. A null badges object counts as both
        // badges disabled.
        if ((dirtyFlags and 0x1401L) != 0L) {
            val badges = FeatureFlags.instance.getBadges()
            val verifiedBadgeEnabled: Boolean
            if (badges != null) {
                adminBadgeEnabled = badges.isAdminBadgeEnabled()
                verifiedBadgeEnabled = badges.isVerifiedBadgeEnabled()
            } else {
                verifiedBadgeEnabled = false
                adminBadgeEnabled = false
            }
            if ((dirtyFlags and 0x800000L) != 0L) {
                if (adminBadgeEnabled) {
                    dirtyFlags = dirtyFlags or 0x10000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x8000000L
                }
            }
            adminBadgeDisabled = !adminBadgeEnabled
            verifiedBadgeDisabled = !verifiedBadgeEnabled
            if ((dirtyFlags and 0x1401L) != 0L) {
                // The high bits added from here on live only in the local copy. They record which
                // branch was taken so later steps know which values they need; for example, admin
                // badge disabled sets 0x100000 and enabled sets 0x80000.
                dirtyFlags = dirtyFlags or if (adminBadgeDisabled) 1048576L else 524288L
            }
            if ((dirtyFlags and 0x1401L) != 0L) {
                dirtyFlags = dirtyFlags or if (verifiedBadgeDisabled) 65536L else 32768L
            }
        } else {
            verifiedBadgeDisabled = false
            adminBadgeEnabled = false
            adminBadgeDisabled = false
        }
        var initialsMissing: Boolean
        var title: String?
        var commentAdapter: ItemBinding<*>?
        var emptyStateConfig: EmptyState?
        var fullName: String?
        var commentsEmpty: Boolean
        var commentIcon: Drawable?
        var refreshing: Boolean
        var text: String?
        var hasComments: Boolean
        var viewModel: TopicViewModel?
        var insertedAt: Date?
        var fullNameFirstLetters: String?
        var user: User?
        var topicState: ViewState?
        var feedLiveData: LiveData<Feed>?
        var showTagsContainer: Boolean
        var feed: Feed?
        var commentsState: ViewState?
        var pagingState: PagedList<*>?
        if ((dirtyFlags and 0x14ffL) != 0L) {
            // Adapter and empty-state config are read from the fragment only when the fragment
            // changed or on a full rebind.
            if ((dirtyFlags and 0x1400L) != 0L && fragment != null) {
                emptyStateConfig = fragment.emptyStateConfig
                commentAdapter = fragment.commentAdapter
            } else {
                commentAdapter = null
                emptyStateConfig = null
            }
            viewModel = fragment?.commentViewModel
            if ((dirtyFlags and 0x1453L) != 0L) {
                feedLiveData = viewModel?.feedTopicLive
                // Registering under slot 0 makes later changes to this LiveData reach
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, feedLiveData)
                feed = feedLiveData?.value
                if ((dirtyFlags and 0x1403L) != 0L) {
                    // The title is itself a LiveData on the feed. It is registered under slot 1
                    // and read again when either the feed or the title changes (mask 0x1403).
                    val titleLiveData = feed?.title
                    updateLiveDataRegistration(1, titleLiveData)
                    title = titleLiveData?.value
                } else {
                    title = null
                }
                val feedFlags = dirtyFlags and 0x1401L
                if (feedFlags != 0L) {
                    val commented: Boolean
                    if (feed != null) {
                        user = feed.user
                        commented = feed.commented
                        insertedAt = feed.insertedAt
                    } else {
                        user = null
                        commented = false
                        insertedAt = null
                    }
                    if (feedFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (commented) 16384L else 8192L
                    }
                    if (user != null) {
                        fullName = user.fullName
                        fullNameFirstLetters = user.fullNameFirstLetters
                    } else {
                        fullName = null
                        fullNameFirstLetters = null
                    }
                    // A null feed counts as not commented, so it gets the outline icon.
                    if (commented) {
                        commentIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonSend.context, R.drawable.ic_comment)
                    } else {
                        commentIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonSend.context, R.drawable.ic_comment_outline)
                    }
                    // Null initials, which includes a null user or feed, mark the initials as
                    // missing; that later forces textInitials to be gone.
                    initialsMissing = fullNameFirstLetters == null
                    if ((dirtyFlags and 0x1401L) != 0L) {
                        if (initialsMissing) {
                            dirtyFlags = dirtyFlags or 0x1000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x800000L
                        }
                    }
                } else {
                    commentIcon = null
                    initialsMissing = false
                    user = null
                    fullName = null
                    insertedAt = null
                    fullNameFirstLetters = null
                }
                if ((dirtyFlags and 0x1411L) != 0L) {
                    val textLiveData = feed?.text
                    updateLiveDataRegistration(4, textLiveData)
                    text = textLiveData?.value
                } else {
                    text = null
                }
                if ((dirtyFlags and 0x1441L) != 0L) {
                    val commentsCountLiveData = feed?.commentsCount
                    updateLiveDataRegistration(6, commentsCountLiveData)
                    // safeUnbox turns a null count into 0, so a missing value gives hasComments
                    // false, while a count of 3 gives true.
                    hasComments = ViewDataBinding.safeUnbox(commentsCountLiveData?.value) > 0L
                } else {
                    hasComments = false
                }
            } else {
                commentIcon = null
                initialsMissing = false
                text = null
                feedLiveData = null
                title = null
                feed = null
                user = null
                fullName = null
                insertedAt = null
                fullNameFirstLetters = null
                hasComments = false
            }
            if ((dirtyFlags and 0x1404L) != 0L) {
                val topicStateLiveData = viewModel?.topicDetail
                updateLiveDataRegistration(2, topicStateLiveData)
                topicState = topicStateLiveData?.value
                // Any state other than NullState shows the tags container, including the null from
                // an unset LiveData.
                showTagsContainer = topicState !is NullState
            } else {
                topicState = null
                showTagsContainer = false
            }
            if ((dirtyFlags and 0x1408L) != 0L) {
                val pagingLiveData = viewModel?.commentPages
                updateLiveDataRegistration(3, pagingLiveData)
                pagingState = pagingLiveData?.value
            } else {
                pagingState = null
            }
            if ((dirtyFlags and 0x1420L) != 0L) {
                val refreshingLiveData = viewModel?.commentsLoading
                updateLiveDataRegistration(5, refreshingLiveData)
                // A null loading value unboxes to false, so the refresh indicator stops.
                refreshing = ViewDataBinding.safeUnbox(refreshingLiveData?.value)
            } else {
                refreshing = false
            }
            val commentsFlags = dirtyFlags and 0x1480L
            if (commentsFlags != 0L) {
                val commentsStateLiveData = viewModel?.topicsPaged
                updateLiveDataRegistration(7, commentsStateLiveData)
                commentsState = commentsStateLiveData?.value
                // Only an EmptyState counts as empty; the branch taken is recorded as 0x4000000 or
                // 0x2000000.
                commentsEmpty = commentsState is EmptyState
                if (commentsFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (commentsEmpty) 67108864L else 33554432L
                }
            } else {
                commentsEmpty = false
                commentsState = null
            }
        } else {
            topicState = null
            showTagsContainer = false
            commentIcon = null
            pagingState = null
            fullName = null
            commentsEmpty = false
            insertedAt = null
            fullNameFirstLetters = null
            commentAdapter = null
            emptyStateConfig = null
            viewModel = null
            feedLiveData = null
            commentsState = null
            feed = null
            user = null
            refreshing = false
            text = null
            initialsMissing = false
            hasComments = false
            title = null
        }
        val userIsAdmin: Boolean
        var hideAdminBadge: Boolean
        // Mask 0x10088000 is reached only through the local branch bits: admin badge enabled
        // together with 0x800000 (0x10000000), admin badge not disabled (0x80000) or verified
        // badge not disabled (0x8000). The user is read again from the fragment's view model so
        // the admin and null-user checks have a value even when the earlier feed block was
        // skipped.
        if ((dirtyFlags and 0x10088000L) != 0L) {
            val currentViewModel = if (fragment != null) fragment.commentViewModel else viewModel
            if (currentViewModel != null) {
                feedLiveData = currentViewModel.feedTopicLive
            }
            // Slot 0 is registered again with the same feed LiveData, keeping the observer that
            // sets bit 0x1.
            updateLiveDataRegistration(0, feedLiveData)
            if (feedLiveData != null) {
                feed = feedLiveData.value
            }
            if (feed != null) {
                user = feed.user
            }
            if ((0x10000000L and dirtyFlags) != 0L && user != null) {
                userIsAdmin = user.isAdmin
            } else {
                userIsAdmin = false
            }
            if ((dirtyFlags and 0x88000L) != 0L) {
                hideAdminBadge = user == null
            } else {
                hideAdminBadge = false
            }
        } else {
            userIsAdmin = false
            hideAdminBadge = false
        }
        // The empty state is passed on only when the comments are empty; for any other state
        // showElementsList receives null.
        val emptyCommentsState = if ((dirtyFlags and 0x1480L) == 0L || !commentsEmpty) null else commentsState as EmptyState?
        val badgeFlags = dirtyFlags and 0x1401L
        val hideVerifiedBadge: Boolean
        // The verified badge is hidden when verified badges are disabled or the user is null, and
        // the admin badge is forced hidden when admin badges are disabled. For example,
        // getBadges() returning null disables both, so both icons end up gone for any user.
        if (badgeFlags != 0L) {
            if (verifiedBadgeDisabled) {
                hideVerifiedBadge = true
            } else {
                hideVerifiedBadge = hideAdminBadge
            }
            if (adminBadgeDisabled) {
                hideAdminBadge = true
            }
            if (badgeFlags != 0L) {
                if (hideVerifiedBadge) {
                    dirtyFlags = dirtyFlags or 0x400000L
                } else {
                    dirtyFlags = dirtyFlags or 0x200000L
                }
            }
            if ((dirtyFlags and 0x1401L) != 0L) {
                if (hideAdminBadge) {
                    dirtyFlags = dirtyFlags or 0x40000L
                } else {
                    dirtyFlags = dirtyFlags or 0x20000L
                }
            }
        } else {
            hideVerifiedBadge = false
            hideAdminBadge = false
        }
        // Initials are hidden for an admin user only on the 0x800000 path with admin badges
        // enabled; missing initials hide them in every case.
        var hideInitials = if ((dirtyFlags and 0x800000L) != 0L && adminBadgeEnabled) userIsAdmin else false
        val bindFlags = dirtyFlags and 0x1401L
        if (bindFlags != 0L) {
            if (initialsMissing) {
                hideInitials = true
            }
        } else {
            hideInitials = false
        }
        // For a null user, notAdmin falls back to userIsAdmin, which is false then, so notAdmin is
        // true; notVerified is also true for a null user.
        val notAdmin = if ((dirtyFlags and 0x20000L) != 0L) !(if (user != null) user.isAdmin else userIsAdmin) else false
        val notVerified = if ((dirtyFlags and 0x200000L) != 0L) !(if (user != null) user.isVerified else false) else false
        val adminIconGone: Boolean
        val verifiedIconGone: Boolean
        if (bindFlags != 0L) {
            // Example: with badges enabled and a user who is an admin but not verified,
            // hideAdminBadge and notAdmin are false, so viewImageAdd stays visible; notVerified is
            // true, so verifiedIconGone is true and avatar is gone.
            adminIconGone = if (hideAdminBadge) true else notAdmin
            verifiedIconGone = if (hideVerifiedBadge) true else notVerified
        } else {
            verifiedIconGone = false
            adminIconGone = false
        }
        // Listeners and all-caps are applied only on a full rebind because they never depend on
        // data; setAllCaps runs only on SDK 14 and above.
        if ((dirtyFlags and 0x1000L) != 0L) {
            buttonSend.setOnClickListener(callback98)
            backButton.setOnClickListener(callback99)
            refreshLayout.setRefreshListener(callback97)
            if (ViewDataBinding.getBuildSdkInt() >= 14) {
                textAuthorName.setAllCaps(true)
            }
        }
        // All feed-derived views update together whenever the feed, the fragment or a full rebind
        // is flagged; the countdown is set from the feed's insertedAt.
        if (bindFlags != 0L) {
            buttonSend.icon = commentIcon
            avatar.setGoneState(verifiedIconGone)
            includeCountersContainer!!.setCounters(feed)
            textInitials.setGoneState(hideInitials)
            TextViewBindings.setText(textInitials, fullNameFirstLetters)
            viewImageAdd.setGoneState(adminIconGone)
            se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown(countdownText, insertedAt, null)
            TextViewBindings.setText(textAuthorName, fullName)
        }
        // Adapter, empty-state model and comment input all follow the fragment variable.
        if ((dirtyFlags and 0x1400L) != 0L) {
            commentsList.applyItemBinding(commentAdapter)
            viewState!!.setModel(emptyStateConfig)
            FragmentBinder.bindFragment(commentInput, fragment)
        }
        if ((dirtyFlags and 0x1408L) != 0L) {
            commentsList.applyItems(pagingState)
        }
        if ((dirtyFlags and 0x1480L) != 0L) {
            commentsList.showElementsList(emptyCommentsState)
        }
        if ((dirtyFlags and 0x1404L) != 0L) {
            layoutTagsContainer.setVisibilityAnimated(showTagsContainer, false)
            viewStateContainer.showViewState(topicState)
        }
        // A topic with comments hides layoutTopicDetails; with no comments or a null count it is
        // shown.
        if ((dirtyFlags and 0x1441L) != 0L) {
            layoutTopicDetails.setGoneState(hasComments)
        }
        if ((dirtyFlags and 0x1411L) != 0L) {
            TextViewBindings.setText(subtitleText, text)
        }
        if ((dirtyFlags and 0x1420L) != 0L) {
            refreshLayout.setRefreshingState(refreshing)
        }
        if ((dirtyFlags and 0x1403L) != 0L) {
            TextViewBindings.setText(titleText, title)
        }
        // Child bindings run on every pass, after this binding's own views, so their pending
        // changes are flushed too.
        executeBindingsOn(includeCountersContainer!!)
        executeBindingsOn(viewState!!)
    }

    /**
     * Reports pending work if this binding or either included binding has bits left; this
     * binding's own flags are checked under the lock first.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includeCountersContainer!!.hasPendingBindings()) {
            return true
        }
        if (viewState!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x1000 alone reaches every section, because each 0x14xx mask and the listener check
            // contain it; the high branch bits then follow from it during the pass.
            mDirtyFlags = 4096L
        }
        includeCountersContainer!!.invalidateAll()
        viewState!!.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and each slot sets one low
     * bit: slot 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8, 4 sets 0x10, 5 sets 0x20, 6 sets
     * 0x40 and 7 sets 0x80. Only fieldId 0 counts as a change; any other field or slot returns
     * false and sets nothing.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                return onChangeTitle(fieldId)
            }
            2 -> {
                return onChangeState(fieldId)
            }
            3 -> {
                return onChangeReactions(fieldId)
            }
            4 -> {
                return onChangeBody(fieldId)
            }
            5 -> {
                return onChangeLoading(fieldId)
            }
            6 -> {
                return onChangeCommentsCount(fieldId)
            }
            7 -> {
                return onChangeMedia(fieldId)
            }
            else -> return false
        }
    }

    /**
     * Forwarded so the included bindings observe their own LiveData with the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includeCountersContainer!!.setLifecycleOwner(lifecycleOwner)
        viewState!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Source 1 comes from the back button: when both feeds and fragment are set, it hands the
     * clicked view and the current feed to feeds.bind, and does nothing if the view model or feed
     * is null. Source 3 comes from the send button and calls showSoftInputDelayed on the
     * fragment's binding root.
     */
    override fun onClick(sourceId: Int, callbackArg0: View?) {
        if (sourceId != 1) {
            if (sourceId == 3) {
                val fragment = mFragment
                if (fragment != null) {
                    val root = (fragment.binding as TopicDetailsBinding).root
                    root.showSoftInputDelayed()
                }
            }
        } else {
            val fragment = mFragment
            val feeds = mFeeds
            if (feeds != null && fragment != null) {
                val viewModel = fragment.commentViewModel
                if (viewModel != null) {
                    val feedLiveData = viewModel.feedTopicLive
                    val feed = feedLiveData?.value
                    if (feed != null) {
                        feeds.bind(callbackArg0!!, feed)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (179 == variableId) {
            setFeeds(variable as ViewBinder<Feed>?)
        } else if (169 == variableId) {
            mCommentListener = variable as LongCharSequenceListener?
        } else if (61 == variableId) {
            mFragment = variable as TopicDetailsFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            if (152 != variableId) {
                return false
            }
            mPinnedFeeds = variable as ViewBinder<Feed>?
        }
        return true
    }

    /**
     * Stores the value without setting a dirty bit or requesting a rebind.
     */
    override fun setPinnedFeeds(pinnedFeeds: ViewBinder<Feed>?) {
        mPinnedFeeds = pinnedFeeds
    }

    override fun setCommentListener(commentListener: LongCharSequenceListener?) {
        mCommentListener = commentListener
    }

    /**
     * Pull-to-refresh calls loadTopic with the view model's own topicId and false; with no
     * fragment or no view model it does nothing.
     */
    override fun onRefresh() {
        val fragment = mFragment
        if (fragment != null) {
            val viewModel = fragment.commentViewModel
            if (viewModel != null) {
                viewModel.loadTopic(viewModel.topicId, false)
            }
        }
    }

    /**
     * Sets 0x100, notifies listeners of id 179 and schedules a pass; mFeeds itself is read when
     * onClick runs.
     */
    override fun setFeeds(feeds: ViewBinder<Feed>?) {
        mFeeds = feeds
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(179)
        requestRebind()
    }

    /**
     * Slot 3, the commentPages LiveData, sets 0x8 so the next pass calls applyItems.
     */
    fun onChangeReactions(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Slot 7, the topicsPaged LiveData, sets 0x80 so the next pass checks again whether the
     * comments are empty.
     */
    fun onChangeMedia(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    /**
     * Slot 5, the commentsLoading LiveData, sets 0x20 so the next pass updates the refresh
     * indicator.
     */
    fun onChangeLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Slot 2, the topicDetail LiveData, sets 0x4 so the next pass updates the tags container and
     * the state view.
     */
    fun onChangeState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Slot 6, the feed's comment count, sets 0x40 so the next pass updates the visibility of
     * layoutTopicDetails.
     */
    fun onChangeCommentsCount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Slot 4, the feed's text, sets 0x10 so the next pass updates the subtitle.
     */
    fun onChangeBody(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Slot 1, the feed's title, sets 0x2 so the next pass updates the title text.
     */
    fun onChangeTitle(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    companion object {

        /**
         * The 25 slots match the count given to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(25)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The include inside slot 12 lands in slot 17 and the one inside slot 14 in slot 18;
            // init takes both as child bindings.
            sIncludes.setIncludes(12, arrayOf("include_counters_container"), intArrayOf(17), intArrayOf(R.layout.include_counters_container))
            sIncludes.setIncludes(14, arrayOf("view_state"), intArrayOf(18), intArrayOf(R.layout.view_state))
            sViewsWithIds = SparseIntArray()
            // Views found only by id go into slots 19 to 24, and the constructor reads the toolbar
            // and avatar from slots 19 and 20.
            sViewsWithIds.put(com.ajansnaber.goztepe.R.id.toolbar, 19)
            sViewsWithIds.put(com.ajansnaber.goztepe.R.id.avatar, 20)
            sViewsWithIds.put(R.id.time_dot, 21)
            sViewsWithIds.put(R.id.fake_app_bar, 22)
            sViewsWithIds.put(R.id.divider_1, 23)
            sViewsWithIds.put(R.id.divider_2, 24)
        }
    }
}
