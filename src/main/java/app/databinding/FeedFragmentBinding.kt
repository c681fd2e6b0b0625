/*
 * Binds the feed screen layout to a fragment, its view models, app configuration and the
 * current-user flow, and redoes only the view updates whose inputs changed. Each observed LiveData
 * reports changes through onFieldChange, which sets one low bit in dirtyFlags. setFeedFragment
 * adds 0x80000 and invalidateAll sets 0x100000, and each of these requests a rebind.
 * executeBindings takes and clears the flags under the lock, reads each source whose mask matches,
 * derives visibility values, writes to the views, and then runs the five included child bindings.
 * Clicks and pull-to-refresh arrive through numbered listener objects that call back into onClick
 * and onRefresh, which act on the current fragment.
 */
package app.databinding

import app.binding2.TextViewBindings
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.ajansnaber.goztepe.R
import com.google.android.gms.ads.AdSize
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.kennyc.view.MultiStateView
import de.hdodenhof.circleimageview.CircleImageView
import app.dialog.bottomsheet.applyItemBinding
import app.dialog.bottomsheet.applyItemBindingRegistry
import app.dialog.bottomsheet.applyItems
import app.state.showViewState
import ads.WebViewAdContent
import listeners.ClickListener
import app.callback.OnRefreshCallback
import app.ui.handlers.ActionFeedToChatsList
import app.nav.args.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.googleads.webview.AdWebView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.ui.custom.PullToRefresh
import se.velrivik.pitch.ui.fragment.FeedFragment
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.navigateSafely
import se.velrivik.pitch.utils.setItemBinding
import se.velrivik.pitch.utils.setTabItems
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.TabSelectionListener
import se.velrivik.pitch.utils.applyItemAnimator
import se.velrivik.pitch.utils.loadBannerAd
import se.velrivik.pitch.utils.loadWebContent
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState
import se.velrivik.pitch.utils.setTransparentBackground
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.NavHostFragment

/**
 * Data binding for the feed fragment layout.
 */
class FeedFragmentBinding private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        os: Array<out Any?>,
) : FeedFragmentBinding3(bindingComponent, root,
        os[26] as AppBarLayout, os[17] as AdWebView, os[5] as CircleImageView, os[19] as ElementsListView, os[7] as TabLayout, os[3] as MaterialButton, os[11] as ElementsListView, os[13] as ElementsListView, os[9] as PullToRefresh, os[2] as TextView), ClickListener.ClickHandler, OnRefreshCallback.Listener {

    /**
     * Maps the inflated view tree into a 27-slot array using the static sIncludes and
     * sViewsWithIds tables, then passes it to the primary constructor. The primary constructor and
     * init pick views out by fixed index, so every cast slot must agree with those tables.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
            bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds))

    /**
     * Bit set of pending changes, read and written only inside synchronized(this). It starts as -1
     * (all bits set), but the invalidateAll call at the end of init replaces it with 0x100000. Bit
     * n for n from 0 to 18 belongs to local field id n of updateLiveDataRegistration and
     * onFieldChange. Higher bits are ORed into the local copy inside executeBindings as branch
     * markers.
     */
    var dirtyFlags: Long = -1L
    val headerLayout: ConstraintLayout
    /**
     * Included banner binding in slot 20. lowerBanner sits in slot 23, and sIncludes places both
     * under the same container in slot 10. Each one is driven by its own LiveData: topAdBanner for
     * this one, bottomAdBanner for the lower one.
     */
    val upperBanner: AdBannerBinding2
    val lowerBanner: AdBannerBinding2
    val upperAdFrame: FrameLayout
    val seriesStateView: MultiStateView
    /**
     * Included series-list binding in slot 21. It is fed the series items, the paged callback and
     * the click handler from the fragment.
     */
    val seriesList: SeriesListBinding3
    val carouselList: FeedFragmentBinding2
    val lowerAdFrame: FrameLayout
    val stateFrame: FrameLayout
    /**
     * Included view_state binding in slot 24. Each time bit 4 is dirty, it receives the current
     * feedState value through setModel.
     */
    val viewState: ModelBindingBase
    val chatsLayout: ConstraintLayout
    val unreadCountText: TextView
    val recyclerView: RecyclerView
    /**
     * Each listener carries the source id it was built with: 5 for refresh, and 3, 4, 1 and 2 for
     * the four clicks. onClick has branches only for ids 3 and 4, so ids 1 and 2 pass through its
     * when without any action.
     */
    val refreshListener: OnRefreshCallback
    val premiumClickListener: ClickListener
    val chatsClickListener: ClickListener
    val headerClickListener: ClickListener
    val headerTextClickListener: ClickListener
    /**
     * Holds the listener currently attached to tabLayout. When the fragment changes, the old
     * listener is removed before its replacement is added, so listeners do not stack up across
     * fragments.
     */
    private var tabSelectionListener: TabSelectionListener? = null

    /**
     * Clears the view tags that mapBindings used to locate views and registers each included
     * binding as a child. It then tags the root with this binding and builds the callback
     * listeners.
     */
    init {
        // The toolbar in slot 25 is cast but not kept. The cast only checks the slot's type.
        os[25] as Toolbar
        adWebView.setTag(null)
        chatsImage.setTag(null)
        feedList.setTag(null)
        tabLayout.setTag(null)
        premiumButton.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        headerLayout = os[1] as ConstraintLayout
        headerLayout.setTag(null)
        (os[10] as LinearLayout).setTag(null)
        upperBanner = os[20] as AdBannerBinding2
        setContainedBinding(upperBanner)
        lowerBanner = os[23] as AdBannerBinding2
        setContainedBinding(lowerBanner)
        upperAdFrame = os[12] as FrameLayout
        upperAdFrame.setTag(null)
        seriesStateView = os[14] as MultiStateView
        seriesStateView.setTag(null)
        seriesList = os[21] as SeriesListBinding3
        setContainedBinding(seriesList)
        (os[15] as MultiStateView).setTag(null)
        carouselList = os[22] as FeedFragmentBinding2
        setContainedBinding(carouselList)
        lowerAdFrame = os[16] as FrameLayout
        lowerAdFrame.setTag(null)
        stateFrame = os[18] as FrameLayout
        stateFrame.setTag(null)
        viewState = os[24] as ModelBindingBase
        setContainedBinding(viewState)
        chatsLayout = os[4] as ConstraintLayout
        chatsLayout.setTag(null)
        unreadCountText = os[6] as TextView
        unreadCountText.setTag(null)
        recyclerView = os[8] as RecyclerView
        recyclerView.setTag(null)
        matchesList.setTag(null)
        contentList.setTag(null)
        pullToRefresh.setTag(null)
        headerText.setTag(null)
        // Storing the binding under R.id.dataBinding on the root lets code that holds only the
        // root view retrieve this binding.
        root.setTag(R.id.dataBinding, this)
        refreshListener = OnRefreshCallback(this, 5)
        premiumClickListener = ClickListener(this, 3)
        chatsClickListener = ClickListener(this, 4)
        headerClickListener = ClickListener(this, 1)
        headerTextClickListener = ClickListener(this, 2)
        // Runs last, after every field is assigned, because it requests the first rebind and that
        // rebind touches all views and listeners.
        invalidateAll()
    }

    /**
     * Takes a snapshot of the dirty bits and gathers every value whose mask intersects them,
     * deriving visibility values along the way. It then applies each value to its views under the
     * same mask and finishes by executing the child bindings. A value that was not read in this
     * pass keeps its default, but it is also not applied, because the read and the write share a
     * mask.
     */
    public override fun executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives during this
        // pass sets a fresh bit and triggers a later pass instead of being cleared unseen.
        var dirty = 0L
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val fragment = this.feedFragment
        // 0x100000 marks a full rebind, 0x80000 a new fragment.
        var tabsEnabled = false
        var bannerAdsGone = false
        var upperAdUnitId: String? = null
        var lowerAdUnitId: String? = null
        // AppConfig is read only on a full rebind. Nothing here observes it, so a config change
        // reaches the views only after invalidateAll.
        val tabSettings = if ((dirty and 0x100000L) != 0L) {
            val config = AppConfig
            val features = config.features
            val adUnits = config.adUnits
            val settings = AppConfig.tabSettings
            val bannerAdsEnabled = features?.bannerAdsEnabled ?: false
            if (adUnits != null) {
                lowerAdUnitId = adUnits.lowerAdUnitId
                upperAdUnitId = adUnits.upperAdUnitId
            }
            tabsEnabled = settings?.tabsEnabled ?: false
            // The branch bit records tabsEnabled. 0x4000000000 means tabs are enabled, and only
            // then does the tabsVisible step read tabsHidden.
            dirty = dirty or (if (tabsEnabled) 0x4000000000L else 0x2000000000L)
            bannerAdsGone = !bannerAdsEnabled
            settings
        } else {
            null
        }
        var webViewAdGone = false
        var chatsEnabled = false
        // The mask 0x1a0000 is the full rebind bit, the fragment bit and the hasChats bit
        // (0x20000).
        if ((dirty and 0x1a0000L) != 0L) {
            val features = AppConfig.features
            // webViewAdGone is computed only on a full rebind and applied only in the full-rebind
            // block below, so the false default never reaches a view.
            webViewAdGone = if ((dirty and 0x100000L) != 0L) !(features?.webViewAdEnabled ?: false) else false
            chatsEnabled = features?.chatsEnabled ?: false
            if ((dirty and 0x3a0000L) != 0L) {
                dirty = dirty or (if (chatsEnabled) 0x40000000L else 0x20000000L)
            }
        }

        // The fragment's callbacks are read only when the fragment was replaced or on a full
        // rebind. The block that applies them uses the same mask 0x180000.
        val fragmentDirty = (dirty and 0x180000L) != 0L
        val tabSelectedHandler = if (fragmentDirty) fragment?.genderTabListener else null
        val matchCallback = if (fragmentDirty) fragment?.pinnedMatchBinding else null
        val bannerClickHandler = if (fragmentDirty) fragment?.bannerClickListener else null
        val recyclerCallback = if (fragmentDirty) fragment?.storyCollectionBinding else null
        val seriesClickHandler = if (fragmentDirty) fragment?.seriesListClickListener else null
        val elementsBindCallback = if (fragmentDirty) fragment?.elementsBindCallback else null
        val contentCallback = if (fragmentDirty) fragment?.articleBinder else null
        val seriesCallback = if (fragmentDirty) fragment?.seriesBinding else null
        val pagingCallback = if (fragmentDirty) fragment?.bindingConfig else null
        // This mask also includes bit 0, so the tab items are set again whenever the filter list
        // changes.
        val filterCallback = if ((dirty and 0x180001L) != 0L) fragment?.headerBinding else null

        // The mask 0x1d9edf covers bits 0–4, 6, 7, 9–12, 15, 16 and 18, plus the fragment and
        // full-rebind bits. These are all the viewModel-backed slots, along with bit 19, for which
        // no onChange handler sets anything. It leaves out the chats slots (5, 8, 13), the user
        // slot (14) and hasChats (17).
        val viewModel = if ((dirty and 0x1d9edfL) != 0L) fragment?.viewModel else null
        val filters = if ((dirty and 0x180001L) != 0L) {
            val data = if (viewModel != null) {
                // Builds three tab labels (all, man, woman) from string resources. Each pass
                // creates a new MutableLiveData and registers it in slot 0, which replaces
                // whatever was registered there before.
                val items = arrayOf(
                        TabItem<Any?>(null, viewModel.getApplication<android.app.Application>().getString(R.string.all), null),
                        TabItem<Any?>(null, viewModel.getApplication<android.app.Application>().getString(R.string.filter_man), null),
                        TabItem<Any?>(null, viewModel.getApplication<android.app.Application>().getString(R.string.filter_woman), null))
                MutableLiveData(listOf(*items))
            } else {
                null
            }
            updateLiveDataRegistration(0, data)
            data?.value
        } else {
            null
        }
        var seriesVisibility = View.VISIBLE
        if ((dirty and 0x180002L) != 0L) {
            val data = viewModel?.seriesVisible
            updateLiveDataRegistration(1, data)
            // safeUnbox turns a null value into false, so a missing seriesVisible value hides the
            // series view (GONE).
            val visible = ViewDataBinding.safeUnbox(data?.value)
            dirty = dirty or (if (visible) 0x4000000L else 0x2000000L)
            seriesVisibility = if (!visible) View.GONE else View.VISIBLE
        }
        var upperBannerGone = false
        val upperBannerItem = if ((dirty and 0x180004L) != 0L) {
            val data = viewModel?.topAdBanner
            updateLiveDataRegistration(2, data)
            val banner = data?.value
            // A null topAdBanner value hides the upper banner's root. For example, null gives
            // upperBannerGone true and the view becomes GONE.
            upperBannerGone = banner == null
            banner
        } else {
            null
        }
        var lowerBannerGone = false
        val lowerBannerItem = if ((dirty and 0x180008L) != 0L) {
            val data = viewModel?.bottomAdBanner
            updateLiveDataRegistration(3, data)
            val banner = data?.value
            lowerBannerGone = banner == null
            banner
        } else {
            null
        }
        val stateValue = if ((dirty and 0x180010L) != 0L) {
            val data = viewModel?.feedState
            updateLiveDataRegistration(4, data)
            data?.value
        } else {
            null
        }
        val matchItems = if ((dirty and 0x180040L) != 0L) {
            val data = viewModel?.refreshTimer
            updateLiveDataRegistration(6, data)
            data?.value
        } else {
            null
        }
        val refreshing = if ((dirty and 0x180080L) != 0L) {
            val data = viewModel?.loadingState
            updateLiveDataRegistration(7, data)
            // A null loadingState unboxes to false, so the refresh indicator is switched off.
            ViewDataBinding.safeUnbox(data?.value)
        } else {
            false
        }
        val seriesItems = if ((dirty and 0x180200L) != 0L) {
            val data = viewModel?.series
            updateLiveDataRegistration(9, data)
            data?.value
        } else {
            null
        }
        val contentData = if ((dirty and 0x180400L) != 0L) {
            val data = viewModel?.contentPagingData
            updateLiveDataRegistration(10, data)
            data?.value
        } else {
            null
        }
        val recyclerItems = if ((dirty and 0x180800L) != 0L) {
            val data = viewModel?.statsPair
            updateLiveDataRegistration(11, data)
            data?.value
        } else {
            null
        }
        var notAllTypes = false
        val selectedType = if ((dirty and 0x181000L) != 0L) {
            val data = viewModel?.typeState
            updateLiveDataRegistration(12, data)
            val type = data?.value
            // A null type also counts as "not ALL". Branch bit 0x400000000 marks this case so the
            // contentListGone step can use it.
            notAllTypes = type != Type.ALL
            dirty = dirty or (if (notAllTypes) 0x400000000L else 0x200000000L)
            type
        } else {
            null
        }
        val feedData = if ((dirty and 0x188000L) != 0L) {
            val data = viewModel?.pinnedMatches
            updateLiveDataRegistration(15, data)
            data?.value
        } else {
            null
        }
        val webViewAdValue = if ((dirty and 0x190000L) != 0L) {
            val data = viewModel?.primaryAdState
            updateLiveDataRegistration(16, data)
            data?.value
        } else {
            null
        }
        val seriesStateValue = if ((dirty and 0x1c0000L) != 0L) {
            val data = viewModel?.seriesState
            updateLiveDataRegistration(18, data)
            data?.value
        } else {
            null
        }

        // Mask 0x182120 covers the three chats slots (5, 8, 13) plus the fragment and full-rebind
        // bits.
        val chatsViewModel = if ((dirty and 0x182120L) != 0L) fragment?.chatsViewModel else null
        val unreadText = if ((dirty and 0x180020L) != 0L) {
            val data = chatsViewModel?.unreadBadge
            updateLiveDataRegistration(5, data)
            data?.value
        } else {
            null
        }
        var unreadVisibility = View.VISIBLE
        if ((dirty and 0x180100L) != 0L) {
            val data = chatsViewModel?.unreadCount
            updateLiveDataRegistration(8, data)
            // A null count unboxes to 0, which hides the badge. For example, a count of 3 gives
            // hasUnread true and VISIBLE, while 0 gives GONE.
            val hasUnread = ViewDataBinding.safeUnbox(data?.value) > 0L
            dirty = dirty or (if (hasUnread) 0x1000000000L else 0x800000000L)
            unreadVisibility = if (!hasUnread) View.GONE else View.VISIBLE
        }
        val chatsImageUrl = if ((dirty and 0x182000L) != 0L) {
            val data = chatsViewModel?.avatarUrl
            updateLiveDataRegistration(13, data)
            data?.value
        } else {
            null
        }

        var canAccessPremiumContent = false
        if ((dirty and 0x1a4000L) != 0L) {
            // The user flow is registered as slot 14 like any other LiveData, so user changes set
            // bit 0x4000 through onChangeUser.
            val data = CurrentUser.currentUserFlow
            updateLiveDataRegistration(14, data)
            val user = data?.value
            canAccessPremiumContent = user?.canAccessPremiumContent ?: false
            // Bit 0x200000 marks a user without premium access. The next block then reads
            // chatsEnabled again, so chats visibility can be worked out even when the feature
            // flags were not read above.
            dirty = dirty or (if (canAccessPremiumContent) 0x400000L else 0x200000L)
        }
        if ((dirty and 0x200000L) != 0L) {
            val features = AppConfig.features
            if (features != null) {
                chatsEnabled = features.chatsEnabled
            }
            if ((dirty and 0x3a0000L) != 0L) {
                dirty = dirty or (if (chatsEnabled) 0x40000000L else 0x20000000L)
            }
        }
        // The content list is hidden only when this pass read the type and the type is neither ALL
        // nor VIDEO. For example, ALL gives false, VIDEO gives false, and any other non-null type
        // gives true. A null type also gives true here, because null differs from both ALL and
        // VIDEO.
        var contentListGone = (dirty and 0x400000000L) != 0L && selectedType != Type.VIDEO
        // tabsHidden is consulted only when the tabsEnabled branch bit is set. A null setting
        // counts as not hidden.
        var tabsVisible = if ((dirty and 0x4000000000L) != 0L) !(tabSettings?.tabsHidden ?: false) else false
        if ((dirty and 0x181000L) == 0L || !notAllTypes) {
            contentListGone = false
        }
        var tabsVisibility = View.VISIBLE
        if ((dirty and 0x100000L) != 0L) {
            if (!tabsEnabled) {
                tabsVisible = false
            }
            // Example: with tabsEnabled true and tabsHidden null, tabsVisible is true and the tabs
            // are VISIBLE. With tabsEnabled false, the tabs are GONE whatever tabsHidden says.
            dirty = dirty or (if (tabsVisible) 0x100000000L else 0x80000000L)
            tabsVisibility = if (!tabsVisible) View.GONE else View.VISIBLE
        }
        // 0x40000000 is set only when chats are enabled, so hasChats is observed only in that
        // case. Otherwise chatsShown stays false.
        var chatsShown = if ((dirty and 0x40000000L) != 0L) {
            // hasChats is registered in slot 17 only on this path. While chats are disabled, its
            // changes are therefore not observed.
            val chats = if (fragment != null) fragment.chatsViewModel else chatsViewModel
            val data = chats?.hasChats
            updateLiveDataRegistration(17, data)
            ViewDataBinding.safeUnbox(data?.value)
        } else {
            false
        }
        var chatsVisibility = View.VISIBLE
        // The mask 0x3a0000 adds the no-premium branch bit to the chats bits, so a change of user
        // state can also refresh chatsShown.
        if ((dirty and 0x3a0000L) != 0L) {
            if (!chatsEnabled) {
                chatsShown = false
            }
            if ((dirty and 0x1a0000L) != 0L) {
                dirty = dirty or (if (chatsShown) 0x10000000L else 0x8000000L)
            }
            // Example: chatsEnabled true and hasChats true give VISIBLE. chatsEnabled false forces
            // chatsShown to false, which gives GONE.
            chatsVisibility = if ((dirty and 0x1a0000L) != 0L && !chatsShown) View.GONE else View.VISIBLE
        } else {
            chatsShown = false
        }
        var premiumButtonVisibility = View.VISIBLE
        if ((dirty and 0x1a4000L) != 0L) {
            // The premium button hides when premium content is unlocked or the chats entry is shown.
            if (canAccessPremiumContent) {
                chatsShown = true
            }
            dirty = dirty or (if (chatsShown) 0x1000000L else 0x800000L)
            // Example: a user without premium access, with chats enabled and hasChats true, gets
            // chatsShown true and the button is GONE. The same user with hasChats false sees the
            // button.
            premiumButtonVisibility = if (chatsShown) View.GONE else View.VISIBLE
        }

        // Setup that runs only on a full rebind: click and refresh listeners, item animators,
        // fixed-size hints, and banner ad loads with a fixed AdSize for each frame. Because the
        // loads sit in this block, each invalidateAll starts them again.
        if ((dirty and 0x100000L) != 0L) {
            adWebView.setTransparentBackground()
            adWebView.setGoneState(webViewAdGone)
            chatsImage.setOnClickListener(chatsClickListener)
            val view = feedList
            val animator = DefaultItemAnimator()
            animator.setChangeDuration(0L)
            view.applyItemAnimator(animator)
            tabLayout.visibility = tabsVisibility
            premiumButton.setOnClickListener(premiumClickListener)
            headerLayout.setOnClickListener(headerClickListener)
            upperAdFrame.setGoneState(bannerAdsGone)
            upperAdFrame.loadBannerAd(upperAdUnitId, AdSize.BANNER)
            lowerAdFrame.setGoneState(bannerAdsGone)
            lowerAdFrame.loadBannerAd(lowerAdUnitId, AdSize.MEDIUM_RECTANGLE)
            matchesList.setHasFixedSize(false)
            matchesList.applyItemAnimator(null)
            contentList.setHasFixedSize(true)
            contentList.applyItemAnimator(null)
            pullToRefresh.setRefreshListener(refreshListener)
            headerText.setOnClickListener(headerTextClickListener)
        }
        if ((dirty and 0x190000L) != 0L) {
            // The safe cast sends null to loadWebContent for any state that is not a WebViewAd.
            adWebView.loadWebContent(webViewAdValue as? WebViewAdContent.WebViewAd)
        }
        if ((dirty and 0x182000L) != 0L) {
            val view = chatsImage
            // The URL may be null. The same ic_club_logo drawable is passed for both drawable
            // arguments.
            view.loadImageWithOptions(chatsImageUrl,
                    AppCompatResources.getDrawable(view.context, R.drawable.ic_club_logo),
                    AppCompatResources.getDrawable(chatsImage.context, R.drawable.ic_club_logo))
        }
        if ((dirty and 0x180000L) != 0L) {
            feedList.elementsBindCallback = elementsBindCallback
            feedList.applyItemBindingRegistry(pagingCallback)
            // The old listener must come off before the new one is added, otherwise a tab
            // selection would also reach a handler from a replaced fragment.
            tabSelectionListener?.let { tabLayout.removeOnTabSelectedListener(it) }
            tabSelectionListener = TabSelectionListener(tabSelectedHandler).also { tabLayout.addOnTabSelectedListener(it) }
            upperBanner.setBanners(bannerClickHandler)
            lowerBanner.setBanners(bannerClickHandler)
            seriesList.setSeriesPaged(seriesCallback)
            seriesList.setSeriesState(seriesClickHandler)
            carouselList.setFragment(fragment)
            recyclerView.setItemBinding(recyclerCallback)
            matchesList.applyItemBinding(matchCallback)
            contentList.applyItemBinding(contentCallback)
        }
        if ((dirty and 0x188000L) != 0L) {
            feedList.applyItems(feedData)
        }
        if ((dirty and 0x180001L) != 0L) {
            // Tabs are set only when the fragment supplies a headerBinding. A null filter list
            // becomes an empty one.
            filterCallback?.let { tabLayout.setTabItems(filters.orEmpty(), it) }
        }
        if ((dirty and 0x1a4000L) != 0L) {
            premiumButton.visibility = premiumButtonVisibility
        }
        if ((dirty and 0x180004L) != 0L) {
            upperBanner.root.setGoneState(upperBannerGone)
            upperBanner.setBanner(upperBannerItem)
        }
        if ((dirty and 0x180008L) != 0L) {
            lowerBanner.root.setGoneState(lowerBannerGone)
            lowerBanner.setBanner(lowerBannerItem)
        }
        if ((dirty and 0x1c0000L) != 0L) {
            seriesStateView.showViewState(seriesStateValue)
        }
        if ((dirty and 0x180002L) != 0L) {
            seriesStateView.visibility = seriesVisibility
        }
        if ((dirty and 0x180200L) != 0L) {
            seriesList.setSeriesList(seriesItems)
        }
        if ((dirty and 0x180010L) != 0L) {
            viewState.setModel(stateValue)
        }
        if ((dirty and 0x1a0000L) != 0L) {
            chatsLayout.visibility = chatsVisibility
        }
        if ((dirty and 0x180020L) != 0L) {
            TextViewBindings.setText(unreadCountText, unreadText)
        }
        if ((dirty and 0x180100L) != 0L) {
            unreadCountText.visibility = unreadVisibility
        }
        if ((dirty and 0x180800L) != 0L) {
            recyclerView.setListItems(recyclerItems)
        }
        if ((dirty and 0x180040L) != 0L) {
            matchesList.applyItems(matchItems)
        }
        if ((dirty and 0x181000L) != 0L) {
            contentList.setGoneState(contentListGone)
        }
        if ((dirty and 0x180400L) != 0L) {
            contentList.applyItems(contentData)
        }
        if ((dirty and 0x180080L) != 0L) {
            pullToRefresh.setRefreshingState(refreshing)
        }
        // The child bindings run after this binding has set their variables and data, so the
        // values set above take effect in the same pass.
        executeBindingsOn(upperBanner)
        executeBindingsOn(seriesList)
        executeBindingsOn(carouselList)
        executeBindingsOn(lowerBanner)
        executeBindingsOn(viewState)
    }

    /**
     * Reports pending work if this binding's flags are non-zero or if any of the five children has
     * pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (upperBanner.hasPendingBindings()) {
            return true
        }
        if (seriesList.hasPendingBindings()) {
            return true
        }
        if (carouselList.hasPendingBindings()) {
            return true
        }
        if (lowerBanner.hasPendingBindings()) {
            return true
        }
        if (viewState.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with the single full-rebind bit rather than ORing it in. Because
     * executeBindings tests the full-rebind bit in every mask, this one bit is enough to make
     * every block run. It also invalidates each child before requesting the rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1048576L
        }
        upperBanner.invalidateAll()
        seriesList.invalidateAll()
        carouselList.invalidateAll()
        lowerBanner.invalidateAll()
        viewState.invalidateAll()
        requestRebind()
    }

    /**
     * The localFieldId is the slot used in updateLiveDataRegistration. Only fieldId 0, the
     * whole-value change, marks the source dirty. Each slot sets bit number slot; for example,
     * slot 12 (typeState) sets 0x1000. The return value says whether a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the filter-label LiveData built inside executeBindings, and it is handled
            // inline here.
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeSeriesVisible(fieldId)
            2 -> return onChangeUpperBanner(fieldId)
            3 -> return onChangeLowerBanner(fieldId)
            4 -> return onChangeViewState(fieldId)
            5 -> return onChangeUnreadCountText(fieldId)
            6 -> return onChangeMatches(fieldId)
            7 -> return onChangeRefreshing(fieldId)
            8 -> return onChangeUnreadCount(fieldId)
            9 -> return onChangeSeries(fieldId)
            10 -> return onChangeContentPagingData(fieldId)
            11 -> return onChangeRecyclerItems(fieldId)
            12 -> return onChangeSelectedType(fieldId)
            13 -> return onChangeChatsImageUrl(fieldId)
            14 -> return onChangeUser(fieldId)
            15 -> return onChangeFeedPagingData(fieldId)
            16 -> return onChangeWebViewAd(fieldId)
            17 -> return onChangeChatsAvailable(fieldId)
            18 -> return onChangeSeriesState(fieldId)
            else -> return false
        }
    }

    /**
     * Passes the owner on so that LiveData observed by the included bindings follows the same
     * lifecycle as this binding's own sources.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        upperBanner.setLifecycleOwner(lifecycleOwner)
        seriesList.setLifecycleOwner(lifecycleOwner)
        carouselList.setLifecycleOwner(lifecycleOwner)
        lowerBanner.setLifecycleOwner(lifecycleOwner)
        viewState.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Id 3 is the premium button. An unconfirmed user gets the registration message through the
     * main activity, and a confirmed user is navigated to the premium screen with the FEED source.
     * Id 4 is the chats image and navigates to the chats list with -1L. Both ids do nothing while
     * no fragment is set.
     */
    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            3 -> {
                val fragment = this.feedFragment
                if (fragment != null) {
                    if (!CurrentUser.isConfirmed()) {
                        val activity = fragment.mainActivity
                        if (activity != null) {
                            activity.showChatBubble(
                                    fragment.getString(R.string.guest_user_finish_registration), 0, 6)
                        }
                    } else {
                        val navController = NavHostFragment.findNavController(fragment)
                        val premiumPath = SubscriptionSourceView.FEED
                        with(ActionGlobalGoPremium(premiumPath)) { navController.navigateSafely(actionId, arguments) }
                    }
                }
            }
            4 -> {
                val fragment = this.feedFragment
                if (fragment != null) {
                    with(ActionFeedToChatsList(-1L)) { NavHostFragment.findNavController(fragment)
                            .navigateSafely(actionId, arguments) }
                }
            }
        }
    }

    /**
     * Accepts only variable id 61, the fragment, and returns false for any other id so the caller
     * knows it was not handled.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (61 == variableId) {
            setFeedFragment(value as FeedFragment?)
            return true
        }
        return false
    }

    /**
     * ORs in 0x80000 and requests a rebind. That bit makes executeBindings read the new fragment's
     * callbacks and view models and attach them to the views.
     */
    override fun setFeedFragment(fragment: FeedFragment?) {
        this.feedFragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80000L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    /**
     * Bit 0x4000 drives the premium-access reading and, through it, premium button visibility.
     */
    fun onChangeUser(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000L
                return true
            }
        }
        return false
    }

    /**
     * Triggered by pullToRefresh through the listener with id 5. It does nothing while no fragment
     * is set. The spinner then follows loadingState through bit 0x80.
     */
    override fun onRefresh() {
        val fragment = this.feedFragment
        if (fragment != null) {
            fragment.viewModel.refresh()
        }
    }

    /**
     * Bit 0x20000 falls inside the chats masks 0x1a0000 and 0x3a0000, so chatsLayout visibility is
     * recomputed.
     */
    fun onChangeChatsAvailable(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x2000 reloads the chats image from avatarUrl.
     */
    fun onChangeChatsImageUrl(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x100 recomputes the unread badge's visibility. The badge text has its own bit, 0x20.
     */
    fun onChangeUnreadCount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    fun onChangeUnreadCountText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8000 passes the pinned-match items to feedList.
     */
    fun onChangeFeedPagingData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x10000 reloads the web view ad content.
     */
    fun onChangeWebViewAd(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10000L
                return true
            }
        }
        return false
    }

    fun onChangeRecyclerItems(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
                return true
            }
        }
        return false
    }

    fun onChangeUpperBanner(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onChangeRefreshing(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    fun onChangeMatches(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    fun onChangeLowerBanner(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x200 passes the series items to the included series list.
     */
    fun onChangeSeries(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    fun onChangeSeriesState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40000L
                return true
            }
        }
        return false
    }

    fun onChangeSeriesVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onChangeViewState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onChangeContentPagingData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x1000 recomputes whether the content list is hidden for the selected type.
     */
    fun onChangeSelectedType(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000L
                return true
            }
        }
        return false
    }

    companion object {

        /**
         * The include and id tables are static and shared by every instance. They must be filled
         * before the secondary constructor's mapBindings call uses them.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(27)

        val sViewsWithIds: SparseIntArray

        init {
            // The container in slot 10 holds two item_banner includes, mapped to slots 20 and 23.
            // The other includes map the series list, carousel list and view state into slots 21,
            // 22 and 24.
            sIncludes.setIncludes(10, arrayOf("item_banner", "item_banner"), intArrayOf(20, 23), intArrayOf(R.layout.item_banner, R.layout.item_banner))
            sIncludes.setIncludes(14, arrayOf("layout_series_list"), intArrayOf(21), intArrayOf(R.layout.layout_series_list))
            sIncludes.setIncludes(15, arrayOf("layout_carousel_list"), intArrayOf(22), intArrayOf(R.layout.layout_carousel_list))
            sIncludes.setIncludes(18, arrayOf("view_state"), intArrayOf(24), intArrayOf(R.layout.view_state))
            sViewsWithIds = SparseIntArray()
            // The toolbar and app bar are located only by id, in slots 25 and 26.
            sViewsWithIds.put(com.ajansnaber.goztepe.R.id.toolbar, 25)
            sViewsWithIds.put(com.ajansnaber.goztepe.R.id.app_bar_layout, 26)
        }
    }
}
