/*
 * Keeps a feed detail screen in step with its fragment and view model. Each observed LiveData gets
 * a numbered slot and a dirty bit. Change callbacks set those bits, and executeBindings reads only
 * the sources whose masks overlap the pending bits, then pushes the values into the toolbar, the
 * like and comment buttons, the element list, the state view and the web view. The fragment
 * variable (0x800) and the full-rebind bit (0x1000) appear in every mask, so setting either one
 * refreshes everything that depends on them. Clicks and pull-to-refresh come back through numbered
 * callbacks and are routed to the fragment, its activity or its view model.
 */
package app.databinding

import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binder.FragmentBinder
import app.binding.BindingConfig
import app.match.FeedViewModel3
import app.dialog.bottomsheet.applyItems
import app.dialog.bottomsheet.applyItemBindingRegistry
import androidx.paging.PagedList
import share.ShareHelper
import app.state.ViewState
import app.state.ContentState
import app.state.showViewState
import app.style.applyBackgroundColor
import app.style.applyToolbarColor
import app.callback.ClickListener
import app.callback.OnRefreshCallback
import com.ajansnaber.goztepe.R
import com.kennyc.view.MultiStateView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.ui.custom.LikeButton
import se.velrivik.pitch.ui.custom.RoundCornersButton
import se.velrivik.pitch.ui.custom.comment.SendCommentView
import se.velrivik.pitch.ui.fragment.RemoteResourceFragment
import se.velrivik.pitch.utils.AppConfigProvider
import se.velrivik.pitch.utils.enableDomStorage
import se.velrivik.pitch.utils.enableJavaScript
import se.velrivik.pitch.utils.isHideCommentsEnabled
import se.velrivik.pitch.utils.loadUrlWithHeaders
import se.velrivik.pitch.utils.setCountText
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setNavigationClickListener
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState

/**
 * The private constructor receives the mapped view array. Indices 8, 1 and 3 go to the superclass
 * as comment view, toolbar and web view, and init casts the remaining indices, so the index order
 * must match the layout's binding tags.
 */
class FeedDetailBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : RemoteResourceBinding(
    bindingComponent,
    view,
    bindings[8] as SendCommentView,
    bindings[1] as Toolbar,
    bindings[3] as WebView
), OnRefreshCallback.Listener, ClickListener.ClickHandler {

    // Pending-change bits, one per observed field and variable; 0x1000 requests a full rebind.
    var dirtyFlags: Long = -1L
    val multiStateView: MultiStateView
    val swipeRefreshLayout: SwipeRefreshLayout
    val shareButton: RoundCornersButton
    val likeButton: LikeButton
    val commentsButton: RoundCornersButton
    val elementsListView: ElementsListView
    val refreshCallback: OnRefreshCallback
    val shareClickCallback: ClickListener
    val likeClickCallback: ClickListener
    val navigationClickCallback: ClickListener

    /**
     * Maps the nine tagged views of the inflated layout into the array that the private
     * constructor consumes.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 9, null, null)
    )

    /**
     * Clears the tags that data binding used to locate each view, tags the root with this binding,
     * creates the callbacks and schedules the first bind.
     */
    init {
        this.multiStateView = bindings[0] as MultiStateView
        this.multiStateView.tag = null
        this.swipeRefreshLayout = bindings[2] as SwipeRefreshLayout
        this.swipeRefreshLayout.tag = null
        this.shareButton = bindings[4] as RoundCornersButton
        this.shareButton.tag = null
        this.likeButton = bindings[5] as LikeButton
        this.likeButton.tag = null
        this.commentsButton = bindings[6] as RoundCornersButton
        this.commentsButton.tag = null
        this.elementsListView = bindings[7] as ElementsListView
        this.elementsListView.tag = null
        this.commentView.tag = null
        this.toolbar.tag = null
        this.webView.tag = null
        view.setTag(R.id.dataBinding, this)
        // The second argument is the source id that comes back to onRefresh or onClick: 2 is
        // refresh, 3 is share, 4 is like and 1 is navigation.
        refreshCallback = OnRefreshCallback(this, 2)
        shareClickCallback = ClickListener(this, 3)
        likeClickCallback = ClickListener(this, 4)
        navigationClickCallback = ClickListener(this, 1)
        // Must run last because it sets bit 0x1000, so the first executeBindings reads every
        // source and attaches every listener.
        invalidateAll()
    }

    override fun executeBindings() {
        // Takes the pending bits and clears them under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        var flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val fragment = this.fragment
        var backgroundColor = 0
        var viewModel: FeedViewModel3? = null
        var items: PagedList<*>? = null
        var itemsMissing = false
        var liked = false
        var refreshing = false
        var viewState: ViewState? = null
        var redirectedUrl: String? = null
        var title: String? = null
        var commentsCount = 0L
        var likes = 0L
        var headers: Map<String, String>? = null
        var toolbarColor = 0
        var elementsHandler: BindingConfig? = null
        var viewStateData: LiveData<ViewState>? = null
        // 0x1ff7 covers every bit except 0x8. The logged-in flag comes from CurrentUser rather
        // than the fragment, so it alone skips this block.
        if ((flags and 0x1ff7L) != 0L) {
            if ((flags and 0x1802L) != 0L) {
                val toolbarColorData = fragment?.toolbarColor
                // Each slot number passed to updateLiveDataRegistration is the localFieldId that
                // onFieldChange later receives. Registering again swaps the observer when the
                // fragment hands out a different LiveData.
                updateLiveDataRegistration(1, toolbarColorData)
                // safeUnbox turns a missing value into 0, so an unset color is applied as 0.
                toolbarColor = ViewDataBinding.safeUnbox(toolbarColorData?.value)
            }
            if ((flags and 0x1a10L) != 0L) {
                val webViewModel = fragment?.webViewModel
                val headersData = webViewModel?.authHeaders
                updateLiveDataRegistration(4, headersData)
                headers = headersData?.value
            }
            if ((flags and 0x1840L) != 0L) {
                val backgroundColorData = fragment?.backgroundColor
                updateLiveDataRegistration(6, backgroundColorData)
                backgroundColor = ViewDataBinding.safeUnbox(backgroundColorData?.value)
            }
            // elementsHandler is a plain property that is never observed, so it is re-read only
            // when the fragment changes or on a full rebind.
            if ((flags and 0x1800L) != 0L && fragment != null) {
                elementsHandler = fragment.elementsHandler
            }
            if ((flags and 0x1fb5L) != 0L) {
                // 0x1fb5 is the union of every bit whose value comes through the view model:
                // title, view state, headers, items, liked, likes, feed, comment count, plus the
                // fragment and rebind bits.
                viewModel = fragment?.viewModel
                if ((flags and 0x1804L) != 0L) {
                    viewStateData = viewModel?.combinedState
                    updateLiveDataRegistration(2, viewStateData)
                    viewState = viewStateData?.value
                    // Only LoadingState turns the spinner on. Any other state, or null, turns it
                    // off.
                    refreshing = viewState is app.state.LoadingState
                }
                // The list is re-read when the list, the view state, the fragment or the rebind
                // bit is set. Its presence decides which state the state view shows.
                val itemsFlags = flags and 0x1824L
                if (itemsFlags != 0L) {
                    val itemsData = viewModel?.pagedList
                    updateLiveDataRegistration(5, itemsData)
                    items = itemsData?.value
                    itemsMissing = items == null
                    if (itemsFlags != 0L) {
                        // Marks whether the view model's state has to be read below.
                        flags = if (itemsMissing) {
                            flags or 0x4000L
                        } else {
                            flags or 0x2000L
                        }
                    }
                }
                // The feed bit 0x200 is part of every feed-field mask. When feedLive emits a new
                // Feed, its title, liked, likes and commentsCount LiveData are different objects
                // and have to be registered again.
                if ((flags and 0x1f91L) != 0L) {
                    val feedData = viewModel?.feedLive
                    updateLiveDataRegistration(9, feedData)
                    val feed = feedData?.value
                    if ((flags and 0x1a01L) != 0L) {
                        val titleData = feed?.title
                        updateLiveDataRegistration(0, titleData)
                        title = titleData?.value
                    }
                    if ((flags and 0x1a80L) != 0L) {
                        val likedData = feed?.liked
                        updateLiveDataRegistration(7, likedData)
                        liked = ViewDataBinding.safeUnbox(likedData?.value)
                    }
                    if ((flags and 0x1b00L) != 0L) {
                        val likesData = feed?.likes
                        updateLiveDataRegistration(8, likesData)
                        likes = ViewDataBinding.safeUnbox(likesData?.value)
                    }
                    if ((flags and 0x1a10L) != 0L && feed != null) {
                        // When the feed is null, url stays null and that null reaches
                        // loadUrlWithHeaders.
                        redirectedUrl = feed.url
                    }
                    if ((flags and 0x1e00L) != 0L) {
                        val commentsCountData = feed?.commentsCount
                        updateLiveDataRegistration(10, commentsCountData)
                        commentsCount = ViewDataBinding.safeUnbox(commentsCountData?.value)
                    }
                }
            }
        }
        val loggedInFlags = flags and 0x1008L
        val loggedIn: Boolean
        if (loggedInFlags != 0L) {
            val loggedInData = CurrentUser.isLoggedIn
            updateLiveDataRegistration(3, loggedInData)
            // A null login value unboxes to false, so the like button treats the user as logged
            // out.
            loggedIn = ViewDataBinding.safeUnbox(loggedInData?.value)
        } else {
            loggedIn = false
        }
        val rebindFlags = flags and 0x1000L
        val commentsEnabled: Boolean
        if (rebindFlags != 0L) {
            // The hide-comments setting is read only on a full rebind, which is the only time
            // setGoneState below is applied.
            commentsEnabled = !isHideCommentsEnabled()
        } else {
            commentsEnabled = false
        }
        val webFlags = flags and 0x1a10L
        var webSettingsEnabled = false
        if (webFlags != 0L) {
            // The web settings flag is read from app config on every web-related pass. A missing
            // settings object leaves it false.
            val webSettings = AppConfigProvider.config.getWebSettings()
            if (webSettings != null) {
                webSettingsEnabled = webSettings.enabled
            }
        }
        // Bit 0x4000 is set when the list is null. The state view must then show combinedState
        // even if only the list bit 0x20 changed and the block above never read it, so the state
        // is read again and slot 2 is registered again.
        if ((flags and 0x4000L) != 0L) {
            if (viewModel != null) {
                viewStateData = viewModel.combinedState
            }
            updateLiveDataRegistration(2, viewStateData)
            if (viewStateData != null) {
                viewState = viewStateData.value
            }
        }
        val stateFlags = flags and 0x1824L
        // Example: list null and combinedState is LoadingState, so the loading screen shows. Once
        // the list arrives, ContentState shows even while combinedState still reports loading.
        val state: ViewState? = if (stateFlags != 0L) {
            if (itemsMissing) viewState else ContentState
        } else {
            null
        }
        if ((flags and 0x1840L) != 0L) {
            applyBackgroundColor(multiStateView, backgroundColor)
        }
        if (stateFlags != 0L) {
            multiStateView.showViewState(state)
        }
        if ((flags and 0x1804L) != 0L) {
            swipeRefreshLayout.setRefreshingState(refreshing)
        }
        // Listeners and the web view's JavaScript and DOM storage are set up only on a full
        // rebind, because the callback objects never change.
        if (rebindFlags != 0L) {
            swipeRefreshLayout.setRefreshListener(refreshCallback)
            shareButton.setOnClickListener(shareClickCallback)
            likeButton.setOnClickListener(likeClickCallback)
            commentsButton.setGoneState(!commentsEnabled)
            toolbar.setNavigationClickListener(navigationClickCallback)
            webView.enableJavaScript()
            webView.enableDomStorage()
        }
        if (loggedInFlags != 0L) {
            // Login, liked and like count go to the like button through separate setters, each
            // guarded by its own mask, so one change does not reapply the others.
            LikeButton.setLoggedIn(likeButton, loggedIn)
        }
        if ((flags and 0x1a80L) != 0L) {
            LikeButton.setLiked(likeButton, liked)
        }
        if ((flags and 0x1b00L) != 0L) {
            LikeButton.setLikeCount(likeButton, likes)
        }
        if ((flags and 0x1e00L) != 0L) {
            commentsButton.setCountText(commentsCount)
        }
        // 0x1820 leaves out the view-state bit, so a change to the state alone does not resubmit
        // the list.
        if ((flags and 0x1820L) != 0L) {
            elementsListView.applyItems(items)
        }
        if ((flags and 0x1800L) != 0L) {
            elementsListView.applyItemBindingRegistry(elementsHandler)
            // The element registry and the comment view's fragment both depend only on the
            // fragment, so they are rebound only when it changes or on a full rebind.
            FragmentBinder.bindFragment(commentView, fragment)
        }
        if ((flags and 0x1802L) != 0L) {
            applyToolbarColor(toolbar, toolbarColor)
        }
        if ((flags and 0x1a01L) != 0L) {
            toolbar.title = title
        }
        if (webFlags != 0L) {
            // The page reloads whenever the feed, headers, fragment or rebind bit is set, using
            // the current url, the settings flag and the headers together.
            webView.loadUrlWithHeaders(redirectedUrl, webSettingsEnabled, headers)
        }
    }

    /**
     * Returns true until executeBindings has cleared every pending bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the pending bits rather than adding to them. 0x1000 is in every mask, so no other
     * bit is needed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4096L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot number used at registration. Slot 0 (title) is handled inline and
     * the other slots go to their own handlers.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> onChangeToolbarColor(fieldId)
            2 -> onChangeViewState(fieldId)
            3 -> onChangeLoggedIn(fieldId)
            4 -> onChangeHeaders(fieldId)
            5 -> onChangeItems(fieldId)
            6 -> onChangeBackgroundColor(fieldId)
            7 -> onChangeLiked(fieldId)
            8 -> onChangeLikes(fieldId)
            9 -> onChangeFeed(fieldId)
            10 -> onChangeCommentsCount(fieldId)
            else -> false
        }
    }

    /**
     * Routes by the callback id given in init: 1 goes back, 3 shares and 4 likes. Any other id is
     * ignored.
     */
    override fun onClick(sourceId: Int, view: View) {
        if (sourceId != 1) {
            if (sourceId != 3) {
                if (sourceId == 4) {
                    val fragment = this.fragment
                    if (fragment != null) {
                        val likeHandler = fragment.likeClickListener
                        if (likeHandler != null) {
                            val viewModel = fragment.viewModel
                            if (viewModel != null) {
                                val feed = viewModel.feedLive
                                if (feed != null) {
                                    // The like handler is called only once a feed value has
                                    // loaded. Otherwise the click is dropped.
                                    likeHandler.bind(view, feed.value ?: return)
                                }
                            }
                        }
                    }
                }
            } else {
                val fragment = this.fragment
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        val feed = viewModel.feedLive
                        if (feed != null) {
                            // With no loaded feed there is nothing to share, so the click returns
                            // without action.
                            val value = feed.value as Feed? ?: return
                            val context = view.context
                            ShareHelper.shareFeed(context, value, null)
                        }
                    }
                }
            }
        } else {
            val fragment = this.fragment
            if (fragment != null) {
                val activity = fragment.activity
                if (activity != null) {
                    // The navigation icon acts as system back on the fragment's activity, if the
                    // fragment is still attached to one.
                    activity.onBackPressed()
                }
            }
        }
    }

    /**
     * Variable id 61 is the fragment. Setting it marks bit 0x800, notifies observers and schedules
     * a rebind. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (61 == variableId) {
            this.fragment = variable as RemoteResourceFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            notifyPropertyChanged(61)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Each onChange handler sets its slot's bit only for fieldId 0, meaning the whole value
     * changed, and returns true so a rebind is scheduled. Other field ids return false.
     */
    fun onChangeLoggedIn(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    fun onChangeBackgroundColor(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Invalidates the comments data source before reloading the feed, so comments and feed refresh
     * together. Does nothing until both the fragment and its view model exist.
     */
    override fun onRefresh() {
        val fragment = this.fragment
        if (fragment != null) {
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                viewModel.commentsFactory.invalidate()
                viewModel.loadFeed()
            }
        }
    }

    /**
     * Bit 0x20 drives both the list submission and the choice between ContentState and
     * combinedState.
     */
    fun onChangeItems(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x200 causes every field of the feed, and the web page, to be read again.
     */
    fun onChangeFeed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    fun onChangeCommentsCount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    fun onChangeLiked(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    fun onChangeLikes(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    fun onChangeViewState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onChangeToolbarColor(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x10 reloads the web page with the new headers.
     */
    fun onChangeHeaders(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }
}
