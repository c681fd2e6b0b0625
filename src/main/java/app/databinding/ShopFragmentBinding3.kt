/*
 * Binds the shop screen's layout to a fragment and its view model. A fragment set through
 * setVariable supplies LiveData, observable lists and adapters, and executeBindings pushes their
 * values into the tabs, two recycler views, the swipe refresh, the scroll view and six included
 * layouts. Each source is watched under a numbered local field, and onFieldChange with the
 * onChange methods turns a change into a bit in mDirtyFlags; executeBindings takes and clears
 * those bits under the lock, then recomputes only the values whose masks match. Higher bits, set
 * only inside one pass, record which branch of a chained visibility decision was taken, so later
 * steps read just the sources that branch needs. Clicks, scroll and refresh events come back
 * through listener objects carrying a source id and are routed to the fragment or its view model.
 */
package app.databinding

import app.binding.ItemBinding
import android.content.Intent
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.view.updatePadding
import callbacks.ActionCallback
import callbacks.ClickListener
import app.callback.OnRefreshCallback
import app.callback.ViewTextListener
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import app.chat.listeners.ObjectConsumer
import se.velrivik.pitch.model.entities.response.JerseyPlayer
import kotlin.jvm.internal.Ref
import app.callbacks.NotificationPermissionChecker
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.model.entities.response.shop.CartState
import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import se.velrivik.pitch.ui.fragment.shop.ShopToCartAction
import se.velrivik.pitch.ui.fragment.shop.RefreshOnTrueHandler
import se.velrivik.pitch.ui.fragment.shop.ShopFragment
import se.velrivik.pitch.ui.fragment.shop.HelpBottomSheetDialog
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.TabSelectionListeners
import se.velrivik.pitch.utils.setBottomMargin
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setItemBinding
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setMargins
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState
import se.velrivik.pitch.utils.setTabItems
import se.velrivik.pitch.utils.ScrollListenerRemover
import se.velrivik.pitch.utils.ScrollBottomListener
import se.velrivik.pitch.utils.ObservableList
import se.velrivik.pitch.utils.NotificationIntents
import se.velrivik.pitch.utils.TabSelectionListener
import se.velrivik.pitch.utils.recyclerview.NonScrollableGridLayoutManager
import app.shop.RefreshThenCallback
import app.shop.ShopViewModel
import se.velrivik.pitch.utils.AppEvents

/**
 * Implements the four callback interfaces itself, so every listener object created in the
 * constructor calls back into this instance with its own source id.
 */
class ShopFragmentBinding3 : ShopFragmentBinding2, OnRefreshCallback.Listener, ViewTextListener.TextCallback, ClickListener.ClickHandler, ActionCallback.Handler {
    
    /**
     * Bit set of pending work, read and written only under synchronized(this). Bits 0x1 to 0x10000
     * are the watched local fields, 0x20000 is a new fragment, and 0x40000 is a full invalidation.
     * Bits above 0x40000 appear only in the local copy inside executeBindings.
     */
    var mDirtyFlags: Long = -1L

    val coordinator: CoordinatorLayout
    val cartFloating: AbstractPriceBinding
    val bannerContainer: LinearLayout
    val toolbarBinding: ClickableBinding
    val premiumOnlyBanner: ShopCartBaseBinding
    val jerseyCustomization: JerseyEditBinding
    val placeholder: PremiumOnlyBaseBinding
    
    /**
     * Listener wrappers. Their second constructor argument is the source id that onRefresh,
     * onListCallback, onClickAction and onClick switch on.
     */
    val categoryTabListener: OnRefreshCallback
    val scrollEndListener: ViewTextListener
    val cartClickListener: ClickListener
    val shopClickListener: ClickListener
    val jerseyClickListener: ActionCallback
    val premiumClickListener: ActionCallback
    val retryClickListener: ClickListener
    val scrollListener: ViewTextListener
    val placeholderClickListener: ActionCallback
    val premiumBannerListener: ActionCallback
    val customizationClickListener: ClickListener
    /**
     * The tab listener currently attached to categoryTabs, kept so the next pass can remove it
     * before adding a replacement.
     */
    private var tabSelectionListener: TabSelectionListener? = null
    
    /**
     * mapBindings walks the inflated view tree into a 17-slot array. Included layouts land at the
     * indices given in sIncludes, and appBar and the divider land at 15 and 16 through
     * sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : 
        this(bindingComponent, view, 
             mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds))
    
    /**
     * Each cast index must match the slot assigned in the companion object. For example, 14 is the
     * floating cart include, 9 the premium banner and 11 to 13 the three includes inside the
     * LinearLayout at slot 5; a mismatch fails here with a ClassCastException.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : 
        super(component, view,
              os[15] as AppBarLayout,
              os[6] as TabLayout,
              os[16] as View,
              os[9] as ToggleClickBinding,
              os[4] as NestedScrollView,
              os[8] as RecyclerView,
              os[7] as RecyclerView,
              os[3] as SwipeRefreshLayout,
              os[2] as Toolbar) {
        
        // Tags that mapBindings used to find these views are cleared, leaving each view's tag free
        // for other code.
        categoryTabs.tag = null

        coordinator = os[0] as CoordinatorLayout
        coordinator?.tag = null
        
        cartFloating = os[14] as AbstractPriceBinding
        // Registering an include as contained ties its lifecycle owner and rebinds to this
        // binding; hasPendingBindings and invalidateAll also cover it.
        setContainedBinding(cartFloating)
        
        bannerContainer = os[1] as LinearLayout
        bannerContainer?.tag = null
        
        toolbarBinding = os[10] as ClickableBinding
        setContainedBinding(toolbarBinding)

        (os[5] as LinearLayout).tag = null
        
        premiumOnlyBanner = os[11] as ShopCartBaseBinding
        setContainedBinding(premiumOnlyBanner)
        
        jerseyCustomization = os[12] as JerseyEditBinding
        setContainedBinding(jerseyCustomization)
        
        placeholder = os[13] as PremiumOnlyBaseBinding
        setContainedBinding(placeholder)

        // premiumBanner is the include passed to the superclass from slot 9, so it is registered
        // here rather than assigned.
        setContainedBinding(premiumBanner)
        
        scrollView.tag = null
        recyclerView?.tag = null
        recyclerViewFeatured?.tag = null
        swipeRefresh.tag = null
        toolbar.tag = null
        
        // Lets the binding be looked up again from its root view.
        view.setTag(R.id.dataBinding, this)
        
        // Ids 4, 5 and 6 go to onRefresh and onListCallback, ids 7 to 10 go to onClickAction, and
        // ids 1, 2, 3 and 11 go to onClick.
        categoryTabListener = OnRefreshCallback(this, 4)
        scrollEndListener = ViewTextListener(this, 5)
        cartClickListener = ClickListener(this, 2)
        shopClickListener = ClickListener(this, 3)
        jerseyClickListener = ActionCallback(this, 8)
        premiumClickListener = ActionCallback(this, 9)
        retryClickListener = ClickListener(this, 1)
        scrollListener = ViewTextListener(this, 6)
        placeholderClickListener = ActionCallback(this, 10)
        premiumBannerListener = ActionCallback(this, 7)
        customizationClickListener = ClickListener(this, 11)
        
        // Sets 0x40000 and schedules the first pass. That pass is what runs the one-time wiring
        // guarded by 0x40000 in executeBindings.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear under the lock: a change arriving while this pass runs sets a fresh
        // bit and causes another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The fragment is read once, so every value in this pass comes from the same instance,
        // possibly null.
        val shopFragment = fragment

        var categoriesEmpty = false
        var jerseyAvailable = false
        var tabsMissing = false
        var cartState: CartState? = null
        var notificationPromptEnabled = false
        var categories: ObservableList<ShopCategory>? = null
        var selectedTab = 0
        var nestedScrollingEnabled = false
        var refreshing = false
        var hideJersey = false
        var lifecycleOwner: LifecycleOwner? = null
        var productsBottomInset = 0
        var tabs: ObservableList<TabItem<ShopCategory>>? = null
        var hasCart = false
        var categoriesAdapter: ItemBinding<*>? = null
        var jerseyModel: ObjectConsumer<JerseyPlayer>? = null
        var tabSelectedCallback: TabSelectionListeners? = null
        var productsAdapter: ItemBinding<*>? = null
        var childFragmentManager: FragmentManager? = null
        var tabsAdapter: ItemBinding<*>? = null
        var cartHidden = false
        var rootBottomInset = 0
        var viewModel: ShopViewModel? = null
        var productsLiveData: LiveData<out List<*>>? = null
        var products: List<*>? = null

        // 0x7ff7f covers bits 0x1 to 0x40000 except 0x80. When none is set, all locals keep their
        // defaults of false, 0 and null.
        if ((0x7ff7fL and dirtyFlags) != 0L) {
            // Each field mask is its own bit plus 0x20000 and 0x40000. For example, 0x60001 =
            // 0x40000 | 0x20000 | 0x1, so the bottom inset is reread when it changes, when the
            // fragment changes, or on invalidateAll.
            if ((dirtyFlags and 0x60001L) != 0L) {
                val bottomInsetData = if (shopFragment != null) shopFragment.bottomInset else null
                // Observes the LiveData as local field 0, so a later change reaches onFieldChange
                // with localFieldId 0. Passing null drops the old observation when the fragment is
                // gone.
                updateLiveDataRegistration(0, bottomInsetData)
                // safeUnbox turns a null value into 0 (or false for booleans), so a missing
                // fragment gives zero bottom padding.
                rootBottomInset = safeUnbox(bottomInsetData?.value)
            }
            if ((dirtyFlags and 0x60004L) != 0L) {
                val productsInsetData = if (shopFragment != null) shopFragment.productsBottomInset else null
                updateLiveDataRegistration(2, productsInsetData)
                productsBottomInset = safeUnbox(productsInsetData?.value)
            }
            // These are plain properties with no observation, so they change only when a new
            // fragment is set or on invalidateAll.
            if ((dirtyFlags and 0x60000L) != 0L && shopFragment != null) {
                productsAdapter = shopFragment.productsAdapter
                categoriesAdapter = shopFragment.categoriesAdapter
                tabSelectedCallback = shopFragment.tabSelectedCallback
                childFragmentManager = shopFragment.childFragmentManager
                jerseyModel = shopFragment.jerseyModel
            }
            if ((dirtyFlags and 0x60020L) != 0L) {
                val lifecycleOwnerData = if (shopFragment != null) shopFragment.viewLifecycleOwnerLiveData else null
                updateLiveDataRegistration(5, lifecycleOwnerData)
                lifecycleOwner = lifecycleOwnerData?.value
            }
            if ((dirtyFlags and 0x60400L) != 0L && shopFragment != null) {
                tabsAdapter = shopFragment.tabsAdapter
            }
            if ((dirtyFlags and 0x62000L) != 0L) {
                val nestedScrollingData = if (shopFragment != null) shopFragment.nestedScrollingEnabled else null
                updateLiveDataRegistration(13, nestedScrollingData)
                nestedScrollingEnabled = safeUnbox(nestedScrollingData?.value)
            }
            // 0x7df5a holds every field bit read from the view model: 0x2, 0x8, 0x10, 0x40, 0x100
            // to 0x1000 and 0x4000 to 0x10000, plus the fragment and invalidate bits.
            if ((dirtyFlags and 0x7df5aL) != 0L) {
                viewModel = if (shopFragment != null) shopFragment.shopViewModel else null
                if ((dirtyFlags and 0x60002L) != 0L) {
                    categories = viewModel?.subCategories
                    // The sub-category list is an observable list, so it is watched with
                    // updateRegistration rather than as LiveData. A null list counts as empty on
                    // the next line.
                    updateRegistration(1, categories)
                    categoriesEmpty = (categories?.size ?: 0) == 0
                }
                if ((dirtyFlags and 0x60008L) != 0L) {
                    productsLiveData = viewModel?.products
                    updateLiveDataRegistration(3, productsLiveData)
                    products = productsLiveData?.value
                }
                if ((dirtyFlags and 0x60010L) != 0L) {
                    val refreshingData = viewModel?.isLoading
                    updateLiveDataRegistration(4, refreshingData)
                    refreshing = safeUnbox(refreshingData?.value)
                }
                // The selected category id drives the jersey, placeholder and premium-only views.
                // 0x7c048 covers those sources: products, the id itself, the user, both loading
                // registrations, the connection state, the fragment and invalidate.
                if ((dirtyFlags and 0x7c048L) != 0L) {
                    val jerseyStateData = viewModel?.selectedCategoryId
                    updateLiveDataRegistration(6, jerseyStateData)
                    val jerseyState = safeUnbox(jerseyStateData?.value)
                    // A null id unboxes to 0. That gives hideJersey true (0 is not -2) and
                    // jerseyAvailable true (0 is not -3).
                    hideJersey = if ((dirtyFlags and 0x60040L) != 0L) jerseyState != -2 else false
                    jerseyAvailable = jerseyState != -3
                    if ((dirtyFlags and 0x68048L) != 0L) {
                        // Records the branch: 0x400000000 when the jersey is available,
                        // 0x200000000 otherwise. Only the latter makes the pass read the product
                        // count for the placeholder.
                        dirtyFlags = if (jerseyAvailable) dirtyFlags or 0x400000000L else dirtyFlags or 0x200000000L
                    }
                    if ((dirtyFlags and 0x7c048L) != 0L) {
                        // Second branch record for the premium-only decision: 0x2000000000 (not
                        // available) later makes the pass read the user and the connection state.
                        dirtyFlags = if (jerseyAvailable) dirtyFlags or 0x4000000000L else dirtyFlags or 0x2000000000L
                    }
                }
                if ((dirtyFlags and 0x60100L) != 0L) {
                    val cartHiddenData = viewModel?.isRefreshing
                    // The isRefreshing value is used only to hide the floating cart.
                    updateLiveDataRegistration(8, cartHiddenData)
                    cartHidden = safeUnbox(cartHiddenData?.value)
                }
                if ((dirtyFlags and 0x60200L) != 0L) {
                    val selectedTabData = viewModel?.scrollIndex
                    updateLiveDataRegistration(9, selectedTabData)
                    // The scroll index selects a tab further down; null becomes tab 0.
                    selectedTab = safeUnbox(selectedTabData?.value)
                }
                val tabsFlags = dirtyFlags and 0x60400L
                var tabItems: ObservableList<TabItem<ShopCategory>>? = null
                if (tabsFlags != 0L) {
                    tabItems = viewModel?.categories
                    updateRegistration(10, tabItems)
                    // A null tab list sets 0x1000000000 and a present one sets 0x800000000. Only
                    // the present case goes on to test for emptiness.
                    tabsMissing = tabItems == null
                    if (tabsFlags != 0L) {
                        dirtyFlags = if (tabsMissing) dirtyFlags or 0x1000000000L else dirtyFlags or 0x800000000L
                    }
                }
                tabs = tabItems
                val cartFlags = dirtyFlags and 0x60800L
                if (cartFlags != 0L) {
                    val cartStateData = viewModel?.cartState
                    updateLiveDataRegistration(11, cartStateData)
                    cartState = cartStateData?.value
                    // A present cart state sets 0x1000000 (count needed) and 0x40000000 (total
                    // needed). A null one sets 0x800000 and 0x20000000, which no later step reads,
                    // so count and total stay 0.
                    hasCart = cartState != null
                    if (cartFlags != 0L) {
                        dirtyFlags = if (hasCart) dirtyFlags or 0x1000000L or 0x40000000L else dirtyFlags or 0x800000L or 0x20000000L
                    }
                }
                val promptFlags = dirtyFlags and 0x65000L
                if (promptFlags != 0L) {
                    val promptData = viewModel?.notificationPromptEnabled
                    updateLiveDataRegistration(12, promptData)
                    // An enabled prompt sets 0x10000000, which makes the pass read the user to
                    // decide whether the prompt shows.
                    notificationPromptEnabled = safeUnbox(promptData?.value)
                    if (promptFlags != 0L) {
                        dirtyFlags = if (notificationPromptEnabled) dirtyFlags or 0x10000000L else dirtyFlags or 0x8000000L
                    }
                }
            }
        }
        // Evaluated only when the tab list was present. Otherwise tabsMissing already decides
        // hiding.
        val tabsEmpty = if ((dirtyFlags and 0x800000000L) != 0L && tabs != null) tabs.isEmpty() else false
        var cartSize = 0
        if ((dirtyFlags and 0x1000000L) != 0L) {
            val cartProducts: List<CartProduct>? = cartState?.products
            cartSize = cartProducts?.size ?: 0
        }
        var hasContent = false
        var productsSize = 0
        // Runs only when the jersey is unavailable. It refetches the view model and products and
        // re-registers field 3 so the product list stays observed on this path too.
        if ((dirtyFlags and 0x200000000L) != 0L) {
            if (shopFragment != null) {
                viewModel = shopFragment.shopViewModel
            }
            if (viewModel != null) {
                productsLiveData = viewModel.products
            }
            updateLiveDataRegistration(3, productsLiveData)
            if (productsLiveData != null) {
                products = productsLiveData.value
            }
            productsSize = products?.size ?: 0
            // Example: 0 products gives hasContent false, so the placeholder may show; 3 products
            // gives true.
            hasContent = productsSize != 0
        }
        // Net total comes from the cart only when a cart exists; otherwise 0.0f.
        var netTotal = if ((dirtyFlags and 0x40000000L) != 0L && cartState != null) cartState.netTotal else 0.0f
        var showNotificationPrompt = false
        var goldMember = false
        // 0x2010000000 = 0x2000000000 (jersey unavailable) | 0x10000000 (prompt enabled). The
        // current-user flow is observed as field 14 only on those paths.
        if ((dirtyFlags and 0x2010000000L) != 0L) {
            val userData = CurrentUser.currentUserFlow
            updateLiveDataRegistration(14, userData)
            val user: User? = userData?.value
            // A null user or a false notificationsMuted both give showNotificationPrompt true.
            showNotificationPrompt = if ((dirtyFlags and 0x10000000L) != 0L) !(user?.notificationsMuted ?: false) else false
            val goldFlags = dirtyFlags and 0x2000000000L
            if (goldFlags != 0L) {
                goldMember = user?.isGoldMember ?: false
                if (goldFlags != 0L) {
                    // Gold members set 0x4000000, which later makes the pass observe
                    // connectionState; others set 0x2000000.
                    dirtyFlags = if (goldMember) dirtyFlags or 0x4000000L else dirtyFlags or 0x2000000L
                }
            }
        }
        // Without a cart the floating cart shows no count or total.
        if ((dirtyFlags and 0x60800L) != 0L) {
            if (!hasCart) {
                cartSize = 0
            }
            if (!hasCart) {
                netTotal = 0.0f
            }
        } else {
            cartSize = 0
            netTotal = 0.0f
        }
        // The prompt shows only when its masks matched in this pass and the view model enables it.
        if ((dirtyFlags and 0x65000L) == 0L || !notificationPromptEnabled) {
            showNotificationPrompt = false
        }
        // An available jersey counts as content. Otherwise hasContent is the product check above.
        // The result is recorded as 0x100000000 (content) or 0x80000000 (none); only 0x80000000
        // leads to reading isLoading.
        val placeholderFlags = dirtyFlags and 0x68048L
        if (placeholderFlags != 0L) {
            if (jerseyAvailable) {
                hasContent = true
            }
            if (placeholderFlags != 0L) {
                dirtyFlags = if (hasContent) dirtyFlags or 0x100000000L else dirtyFlags or 0x80000000L
            }
        } else {
            hasContent = false
        }
        // Tabs hide when the list is null or empty; with no tab bits in this pass the value stays
        // false but is not applied.
        val hideTabs = if ((dirtyFlags and 0x60400L) != 0L) (if (tabsMissing) true else tabsEmpty) else false
        var refreshingData: LiveData<Boolean>? = null
        var refreshingValue: Boolean? = null
        var memberContent = false
        var refreshingFlag = false
        // 0x84000000 = 0x80000000 (no content) | 0x4000000 (gold member). isLoading is registered
        // as a second field, 15, separate from field 4, because this path depends on different
        // bits.
        if ((dirtyFlags and 0x84000000L) != 0L) {
            viewModel = if (shopFragment != null) shopFragment.shopViewModel else viewModel
            if ((dirtyFlags and 0x80000000L) != 0L) {
                refreshingData = viewModel?.isLoading
                updateLiveDataRegistration(15, refreshingData)
                refreshingValue = refreshingData?.value
                refreshingFlag = safeUnbox(refreshingValue)
            }
            // The connection state is observed as field 16 only for gold members; other users
            // never register it.
            if ((dirtyFlags and 0x4000000L) != 0L) {
                val memberContentData = viewModel?.connectionState
                updateLiveDataRegistration(16, memberContentData)
                memberContent = safeUnbox(memberContentData?.value)
            }
        }
        // Member content counts only on the jersey-unavailable path for a gold member; every other
        // case clears it here.
        if ((dirtyFlags and 0x2000000000L) == 0L || !goldMember) {
            memberContent = false
        }
        // Example: jersey unavailable, 0 products and isLoading false gives hidePlaceholder false,
        // so the placeholder shows. If isLoading is true, it stays hidden.
        val hidePlaceholder = if ((dirtyFlags and 0x68048L) != 0L) (if (hasContent) true else refreshingFlag) else false
        val bannerFlags = dirtyFlags and 0x7c048L
        // An available jersey forces memberContent true. The result is recorded as 0x400000 or
        // 0x200000; only 0x200000 rereads the loading state below.
        if (bannerFlags != 0L) {
            if (jerseyAvailable) {
                memberContent = true
            }
            if (bannerFlags != 0L) {
                dirtyFlags = if (memberContent) dirtyFlags or 0x400000L else dirtyFlags or 0x200000L
            }
        } else {
            memberContent = false
        }
        if ((dirtyFlags and 0x200000L) != 0L) {
            if (viewModel != null) {
                refreshingData = viewModel.isLoading
            }
            updateLiveDataRegistration(15, refreshingData)
            // When the view model gives no LiveData, the value read earlier from field 15 is
            // reused; null unboxes to false.
            refreshingFlag = safeUnbox(if (refreshingData != null) refreshingData.value else refreshingValue)
        }
        val hideFlags = dirtyFlags and 0x7c048L
        // Member content also counts as "busy" for the premium-only banner. The result is recorded
        // as 0x100000 (hide) or 0x80000 (decide by the product count).
        if (hideFlags != 0L) {
            if (memberContent) {
                refreshingFlag = true
            }
            if (hideFlags != 0L) {
                dirtyFlags = if (refreshingFlag) dirtyFlags or 0x100000L else dirtyFlags or 0x80000L
            }
        } else {
            refreshingFlag = false
        }
        var hidePremiumOnly = false
        // Reads products again on this path only. If the list is null, it falls back to the count
        // taken earlier, so null products with productsSize 0 hide the banner.
        if ((dirtyFlags and 0x80000L) != 0L) {
            if (viewModel != null) {
                productsLiveData = viewModel.products
            }
            updateLiveDataRegistration(3, productsLiveData)
            if (productsLiveData != null) {
                products = productsLiveData.value
            }
            hidePremiumOnly = (if (products != null) products.size else productsSize) == 0
        }
        val premiumOnlyFlags = dirtyFlags and 0x7c048L
        // Net effect: the premium-only banner hides when the jersey is available, a gold member's
        // connection state is true, loading is on, or there are no products.
        if (premiumOnlyFlags != 0L) {
            if (refreshingFlag) {
                hidePremiumOnly = true
            }
        } else {
            hidePremiumOnly = false
        }
        // UI writes start here, after every value is settled. Each block is gated by the same mask
        // that computed its value, so unchanged views are left alone.
        if ((dirtyFlags and 0x60400L) != 0L) {
            categoryTabs.setGoneState(hideTabs)
            if (tabs != null && tabsAdapter != null) categoryTabs.setTabItems(tabs, tabsAdapter)
        }
        if ((dirtyFlags and 0x60000L) != 0L) {
            // Removing the previous listener first keeps exactly one tab listener attached across
            // repeated fragment changes.
            tabSelectionListener?.let { categoryTabs.removeOnTabSelectedListener(it) }
            tabSelectionListener = TabSelectionListener(tabSelectedCallback).also { categoryTabs.addOnTabSelectedListener(it) }
            // The jersey include gets the child fragment manager, the view model and the players
            // source each time the fragment changes or on invalidateAll.
            jerseyCustomization.setFragmentManager(childFragmentManager)
            jerseyCustomization.setViewModel(viewModel)
            jerseyCustomization.setPlayers(jerseyModel)
            recyclerView.setItemBinding(productsAdapter)
            recyclerViewFeatured.setItemBinding(categoriesAdapter)
        }
        if ((0x60200L and dirtyFlags) != 0L) {
            val tabLayout = categoryTabs
            // getTabAt gives null when the tabs are not built yet or the index is out of range. A
            // selected tab clears any remembered position; an unresolved 0 with nothing remembered
            // stores nothing.
            val tab = tabLayout.getTabAt(selectedTab)
            if (tab != null) {
                tab.select()
                tabLayout.setTag(R.id.tag_selected_position, null)
            } else if (selectedTab != 0 || tabLayout.getTag(R.id.tag_selected_position) != null) {
                // Remember the position until the tab exists.
                tabLayout.setTag(R.id.tag_selected_position, selectedTab)
            }
        }
        if ((dirtyFlags and 0x60001L) != 0L) {
            // Bottom padding on the root follows the fragment's bottom inset, 0 when it is null.
            coordinator.updatePadding(bottom = rootBottomInset)
        }
        if ((0x60100L and dirtyFlags) != 0L) {
            // The floating cart is hidden while the view model reports isRefreshing as true.
            cartFloating.root.setGoneState(cartHidden)
        }
        if ((dirtyFlags and 0x60800L) != 0L) {
            // Without a cart both calls receive 0 and 0.0f, cleared earlier in this pass.
            cartFloating.setCount(cartSize)
            cartFloating.setScale(netTotal)
        }
        // 0x40000 is set only by invalidateAll, so this wiring runs on the first pass and after
        // each full invalidation, never on ordinary field changes.
        if ((0x40000L and dirtyFlags) != 0L) {
            cartFloating.setClickListener(customizationClickListener)
            val container: View = bannerContainer
            // Passes the toolbar height dimension as the second argument and null for the other
            // three.
            container.setMargins(null,
                container.resources.getDimension(R.dimen.toolbar_height), null, null)
            toolbarBinding.setClickListener(shopClickListener)
            premiumOnlyBanner.setSecondaryModel(premiumBannerListener)
            premiumOnlyBanner.setPrimaryModel(jerseyClickListener)
            placeholder.setEmailState(premiumClickListener)
            placeholder.setPasswordState(placeholderClickListener)
            premiumBanner.setEnabled(false)
            premiumBanner.setOnPrimaryClickListener(retryClickListener)
            premiumBanner.setOnSecondaryClickListener(cartClickListener)
            recyclerView.setHasFixedSize(false)
            recyclerViewFeatured.setHasFixedSize(false)
            // A pull on swipeRefresh reaches onRefresh through the listener with source id 4.
            swipeRefresh.setRefreshListener(categoryTabListener)
        }
        if (premiumOnlyFlags != 0L) {
            premiumOnlyBanner.root.setGoneState(hidePremiumOnly)
        }
        if ((0x60040L and dirtyFlags) != 0L) {
            jerseyCustomization.root.setGoneState(hideJersey)
        }
        if ((dirtyFlags and 0x68048L) != 0L) {
            placeholder.root.setGoneState(hidePlaceholder)
        }
        if ((dirtyFlags and 0x65000L) != 0L) {
            placeholder.setRememberMe(showNotificationPrompt)
        }
        // Any pass with 0x60020 set needs a non-null view lifecycle owner, including the first
        // pass after invalidateAll and any pass after a new fragment; otherwise it throws.
        if ((dirtyFlags and 0x60020L) != 0L) {
            val view: NestedScrollView = scrollView
            val onScrolledToEnd = scrollListener
            val onScrolledBack = scrollEndListener
            if (lifecycleOwner == null) {
                throw IllegalStateException("Lifecycle owner is required to avoid memory leak")
            }
            // Replace the scroll listener kept in the view's tag with a new one.
            val listenerRef = Ref.ObjectRef<ViewTreeObserver.OnScrollChangedListener?>()
            // The previous listener is kept in the view tag, so a repeated pass detaches it
            // instead of stacking another on the view tree observer.
            val tag = view.getTag(R.id.tag_on_scroll_listener)
            val previous = if (tag is ViewTreeObserver.OnScrollChangedListener) tag else null
            listenerRef.element = previous
            if (previous != null) {
                view.viewTreeObserver.removeOnScrollChangedListener(listenerRef.element)
            }
            // Scrolling to the end fires scrollListener (id 6) and scrolling back fires
            // scrollEndListener (id 5).
            listenerRef.element = ScrollBottomListener(view, onScrolledToEnd, onScrolledBack)
            view.viewTreeObserver.addOnScrollChangedListener(listenerRef.element)
            view.setTag(R.id.tag_on_scroll_listener, listenerRef.element)
            // The Ref holder, the view and the owner are handed to a lifecycle observer added to
            // the owner's lifecycle.
            lifecycleOwner.lifecycle.addObserver(ScrollListenerRemover(view, listenerRef, lifecycleOwner))
        }
        if ((dirtyFlags and 0x60004L) != 0L) {
            recyclerView.setBottomMargin(productsBottomInset)
        }
        // Nested scrolling on a view is set only on API 21 and above.
        if ((dirtyFlags and 0x62000L) != 0L && getBuildSdkInt() >= 21) {
            recyclerView.isNestedScrollingEnabled = nestedScrollingEnabled
        }
        if ((dirtyFlags and 0x60008L) != 0L) {
            recyclerView.setListItems(products)
        }
        if ((dirtyFlags and 0x60002L) != 0L) {
            recyclerViewFeatured.setGoneState(categoriesEmpty)
            // Featured categories hide when the list is null or empty, and still receive the list.
            recyclerViewFeatured.setListItems(categories)
        }
        if ((dirtyFlags and 0x60010L) != 0L) {
            swipeRefresh.setRefreshingState(refreshing)
        }
        // Included layouts run after this binding has pushed its values into them, so they render
        // the values set in this same pass. They run through executeBindingsOn: their own
        // executePendingBindings hands back to this (containing) binding, which is executing and
        // would only request another frame's rebind, every frame.
        executeBindingsOn(premiumBanner)
        executeBindingsOn(toolbarBinding)
        executeBindingsOn(premiumOnlyBanner)
        executeBindingsOn(jerseyCustomization)
        executeBindingsOn(placeholder)
        executeBindingsOn(cartFloating)
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the six includes does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (premiumBanner.hasPendingBindings()) {
            return true
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        if (premiumOnlyBanner.hasPendingBindings()) {
            return true
        }
        if (jerseyCustomization.hasPendingBindings()) {
            return true
        }
        if (placeholder.hasPendingBindings()) {
            return true
        }
        if (cartFloating.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: all field bits are replaced by 0x40000, which every mask in
            // executeBindings contains, so the next pass recomputes everything.
            mDirtyFlags = 262144L
        }
        premiumBanner.invalidateAll()
        toolbarBinding.invalidateAll()
        premiumOnlyBanner.invalidateAll()
        jerseyCustomization.invalidateAll()
        placeholder.invalidateAll()
        cartFloating.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Only
     * fieldId 0 marks anything dirty. Returning true requests a rebind; unknown slots return
     * false.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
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
            1 -> onChangeCategories(fieldId)
            2 -> onChangeProductsBottomInset(fieldId)
            3 -> onChangeProducts(fieldId)
            4 -> onChangeRefreshing(fieldId)
            5 -> onChangeLifecycleOwner(fieldId)
            6 -> onChangeJerseyState(fieldId)
            7 -> onChangePremiumBanner(fieldId)
            8 -> onChangeCartHidden(fieldId)
            9 -> onChangeSelectedTab(fieldId)
            10 -> onChangeTabs(fieldId)
            11 -> onChangeCartState(fieldId)
            12 -> onChangeNotificationPrompt(fieldId)
            13 -> onChangeNestedScrolling(fieldId)
            14 -> onChangeUser(fieldId)
            15 -> onChangeRefreshingState(fieldId)
            16 -> onChangeMemberContent(fieldId)
            else -> false
        }
    }

    /**
     * Ids 7 and 9 open premium, id 8 marks the premium-only banner closed in the repository, and
     * id 10 handles notification permission; other ids do nothing.
     */
    override fun onClickAction(sourceId: Int) {
        when (sourceId) {
            7 -> {
                val shopFragment = fragment
                if (shopFragment != null) {
                    shopFragment.openPremium()
                }
            }
            8 -> {
                val shopFragment = fragment
                if (shopFragment != null) {
                    shopFragment.shopViewModel.repository.premiumOnlyBannerClosed.value = true
                }
            }
            9 -> {
                val shopFragment = fragment
                if (shopFragment != null) {
                    shopFragment.openPremium()
                }
            }
            10 -> {
                val shopFragment = fragment
                if (shopFragment != null) {
                    // On API 33 and above the runtime notification permission is requested. Below
                    // that, a missing permission opens the system settings; otherwise
                    // notifications are unmuted through the view model.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        shopFragment.requestNotificationPermission(RefreshOnTrueHandler(shopFragment), true)
                    } else {
                        val context = shopFragment.requireContext()
                        if (!NotificationPermissionChecker(context).isPermissionGranted()) {
                            val settingsContext = shopFragment.requireContext()
                            val intent = NotificationIntents.settingsIntent(settingsContext)
                            // Needed because startActivity is called on a Context that need not be
                            // an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            settingsContext.startActivity(intent)
                        } else {
                            shopFragment.shopViewModel.updateMuteNotifications(false, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Id 5 resets the fragment's loading state. Id 6 turns nested scrolling on, which feeds back
     * through field 13 into the 0x62000 branch, and enables scrolling on the grid layout manager
     * when present.
     */
    override fun onListCallback(sourceId: Int) {
        if (sourceId != 5) {
            if (sourceId == 6) {
                val shopFragment = fragment
                if (shopFragment != null) {
                    shopFragment.nestedScrollingEnabled.value = true
                    val manager: NonScrollableGridLayoutManager? = shopFragment.gridLayoutManager
                    if (manager != null) {
                        manager.scrollEnabled = true
                    }
                }
            }
        } else {
            val shopFragment = fragment
            if (shopFragment != null) {
                shopFragment.resetLoadingState()
            }
        }
    }

    /**
     * Forwarded to every include so their own LiveData observers use the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        premiumBanner.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
        premiumOnlyBanner.setLifecycleOwner(lifecycleOwner)
        jerseyCustomization.setLifecycleOwner(lifecycleOwner)
        placeholder.setLifecycleOwner(lifecycleOwner)
        cartFloating.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Id 1 opens premium, id 2 collapses the app bar with animation, id 3 shows the help sheet
     * when the fragment has a context, and id 11 starts the cart flow; other ids do nothing.
     */
    override fun onClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 11) {
                        val shopFragment = fragment
                        if (shopFragment != null) {
                            val viewModel = shopFragment.shopViewModel
                            val openCart = ShopToCartAction(shopFragment)
                            // Guests only trigger loginRequired. Users needing confirmation go
                            // through AppEvents.runIfEnabled with a refresh-then-open callback,
                            // and everyone else opens the cart directly.
                            if (CurrentUser.isGuest()) {
                                viewModel.loginRequired.postValue(null)
                            } else if (CurrentUser.requiresConfirmation()) {
                                AppEvents.runIfEnabled(RefreshThenCallback(viewModel, openCart))
                            } else {
                                openCart.invoke()
                            }
                        }
                    }
                } else {
                    val shopFragment = fragment
                    if (shopFragment != null) {
                        val context = shopFragment.context
                        if (context != null) {
                            HelpBottomSheetDialog(context).show()
                        }
                    }
                }
            } else {
                val shopFragment = fragment
                if (shopFragment != null) {
                    (shopFragment.binding as ShopFragmentBinding2).appBar.setExpanded(false, true)
                }
            }
        } else {
            val shopFragment = fragment
            if (shopFragment != null) {
                shopFragment.openPremium()
            }
        }
    }

    /**
     * Variable 61 is the fragment; null is accepted, while any other type fails the cast. Setting
     * it raises 0x20000, so every fragment-derived value is reread. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (61 == variableId) {
            fragment = variable as ShopFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * A user change sets 0x4000, which is part of the prompt mask 0x65000 and the jersey mask
     * 0x7c048.
     */
    fun onChangeUser(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
                return true
            }
        }
        return false
    }

    /**
     * A cart state change sets 0x800 and refreshes the floating cart's count and total.
     */
    fun onChangeCartState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
                return true
            }
        }
        return false
    }

    /**
     * Source id 4, from the swipe refresh, asks the view model to refresh; with no fragment set
     * nothing happens.
     */
    override fun onRefresh() {
        val shopFragment = fragment
        if (shopFragment != null) {
            shopFragment.shopViewModel.refresh()
        }
    }

    /**
     * Field 4 is isLoading as shown by the swipe refresh indicator.
     */
    fun onChangeRefreshing(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Field 15 is the same isLoading source registered for the placeholder and premium-only
     * decisions; 0x8000 is in both 0x68048 and 0x7c048.
     */
    fun onChangeRefreshingState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
                return true
            }
        }
        return false
    }

    /**
     * Drives only the floating cart's visibility.
     */
    fun onChangeCartHidden(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    /**
     * Field 10 is the observable tab list; a change rebinds the tab items and their visibility.
     */
    fun onChangeTabs(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    /**
     * A new scroll index reselects the matching tab or remembers it until the tab exists.
     */
    fun onChangeSelectedTab(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    /**
     * 0x40 feeds the jersey, placeholder and premium-only decisions, since it appears in 0x60040,
     * 0x68048 and 0x7c048.
     */
    fun onChangeJerseyState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Product changes refresh the list and, through 0x68048 and 0x7c048, the placeholder and
     * premium-only visibility.
     */
    fun onChangeProducts(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Field 1 is an observable list registered with updateRegistration, unlike the LiveData
     * fields.
     */
    fun onChangeCategories(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * 0x1000 is part of 0x65000, which recomputes whether the prompt in the placeholder shows.
     */
    fun onChangeNotificationPrompt(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
                return true
            }
        }
        return false
    }

    /**
     * Field 16, the connection state, is registered only for gold members on the
     * jersey-unavailable path.
     */
    fun onChangeMemberContent(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
                return true
            }
        }
        return false
    }

    /**
     * Bottom margin of the product list follows this inset.
     */
    fun onChangeProductsBottomInset(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Field 13 is set to true by the scroll-end callback, id 6.
     */
    fun onChangeNestedScrolling(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
                return true
            }
        }
        return false
    }

    /**
     * A new view lifecycle owner sets 0x20 and replaces the scroll listener.
     */
    fun onChangeLifecycleOwner(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    fun onChangePremiumBanner(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * One slot per entry of the 17-slot view array. setIncludes takes the index of the parent
         * view, the layout names, the target slots and the layout ids; for example, parent slot 5
         * receives three includes at slots 11, 12 and 13.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(17)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(0, arrayOf("view_cart_floating_layout"), intArrayOf(14), intArrayOf(R.layout.view_cart_floating_layout))
            sIncludes.setIncludes(1, arrayOf("include_shop_premium_banner"), intArrayOf(9), intArrayOf(R.layout.include_shop_premium_banner))
            sIncludes.setIncludes(2, arrayOf("item_shop_toolbar"), intArrayOf(10), intArrayOf(R.layout.item_shop_toolbar))
            sIncludes.setIncludes(5, arrayOf("shop_premium_only_banner", "shop_jersey_customization", "shop_premium_only_placeholder"), intArrayOf(11, 12, 13), intArrayOf(R.layout.shop_premium_only_banner, R.layout.shop_jersey_customization, R.layout.shop_premium_only_placeholder))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.appBar, 15)
            sViewsWithIds.put(R.id.main_categories_divider, 16)
        }
    }
}
