/*
 * Shop screen that binds a product grid, category chips and category tabs to an activity-scoped
 * ShopViewModel and reacts to that model's event streams. On each binding it applies window
 * insets, installs a fresh grid layout manager and the scroll listener, subscribes handlers to the
 * model's streams, then asks the model to select a category. A tab selection goes through
 * onCategorySelected, which updates the selected category, rebuilds the subcategory list and posts
 * the remembered subcategory index. A keyboard height provider feeds isRefreshing from
 * onCreateView until onDestroyView. onViewCreated measures the height left for the grid.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import analytics2.ViewEvent as Screen
import counter.CountListener
import com.ajansnaber.goztepe.BR
import com.ajansnaber.goztepe.R
import app.databinding.MainActivityBinding
import app.databinding.ShopFragmentBinding2
import keyboard.KeyboardHeightProvider
import app.chat.listeners.ClickAdapter
import app.chat.listeners.ItemClickAdapter
import app.chat.listeners.ObjectConsumerAdapter
import app.chat.listeners.ViewClickBinder
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.shop.GSSLoginState
import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.IgnoreIntArgument
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.TabSelectionListeners
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.recyclerview.NonScrollableGridLayoutManager
import app.shop.ShopViewModel
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import se.velrivik.pitch.model.entities.response.JerseyPlayer

class ShopFragment : ImmersiveBindingFragment<ViewDataBinding>(R.layout.shop_fragment) {

    override val statusBarColor: Int get() = R.color.statusBarColor
    override val isLightStatusBar: Boolean get() = false
    override val analyticsScreen: Screen get() = Screen.StoreView

    /**
     * Scoped to the activity, so the model and its state outlive this fragment's view and are
     * shared with other fragments of the same activity.
     */
    val shopViewModel: ShopViewModel by activityViewModels()
    /**
     * Stays 0 until onViewCreated measures it.
     */
    var availableHeight = 0
    val addToCartCallback: AddToCartCallback by lazy { AddToCartCallback(AddToCartResultHandler(this)) }
    /**
     * On first access it posts the current availableHeight as its start value, so reading it
     * before onViewCreated starts it at 0. After that, the products list drives it through
     * ListSizeObserver, which gets the mediator and this fragment.
     */
    val productsBottomInset by lazy {
        MediatorLiveData<Int>().apply { postValue(availableHeight) }.also {
            shopViewModel.products.also { liveData ->
                val observer = ListSizeObserver(it, this)
                it.addSource(liveData, observer::invoke)
            }
        }
    }

    val nestedScrollingEnabled = MutableLiveData(false)

    /** The bottom system-bar inset that the binding pads the screen's root by. */
    val bottomInset = MutableLiveData<Int>()

    /**
     * The tab index is used directly into categories, so it must be within that list's bounds.
     * Example: a category with children A and B gives [placeholder, A, B], and a category with no
     * entry in requestCache posts -1. A category with null or no children gives an empty list.
     */
    private val onCategorySelected: (Int) -> Unit = { index ->
        val viewModel = shopViewModel
        val category = viewModel.categories[index].value
        viewModel.selectedCategory.value = category
        val children = category.children
        var subCategories: List<ShopCategory> = emptyList()
        // A placeholder entry leads the children of a category that has any
        if (!children.isNullOrEmpty()) {
            // The placeholder has id -1 and an empty string as its third field, and it takes the
            // selected category's parentId rather than its id.
            subCategories = listOf(
                ShopCategory(-1, category.parentId, "", null, null, emptyList()),
                *children.toTypedArray()
            )
        }
        if (viewModel.subCategories != subCategories) {
            // setAll runs only when the content differs, so reselecting the same category leaves
            // the list as it is.
            viewModel.subCategories.setAll(subCategories)
        }
        // The category's remembered subcategory, or -1 for the whole category, goes to selectedIndexState, whose
        // callback (QuantitySelectionHandler) loads the products; the chips mark the same state as selected.
        viewModel.selectedIndexState.postValue(viewModel.requestCache[category.id] ?: -1)
    }

    val tabSelectedCallback = TabSelectionListeners(onCategorySelected, IgnoreIntArgument)

    /**
     * Lazy, so one listener instance is added to every recycler view this fragment creates across
     * view recreations.
     */
    private val scrollListener: ShopScrollListener by lazy { ShopScrollListener(this) }

    /**
     * Null when the recycler view's layout manager is of another type. Reading it needs a live
     * binding.
     */
    val gridLayoutManager: NonScrollableGridLayoutManager?
        get() = (binding as ShopFragmentBinding2).recyclerView.layoutManager as? NonScrollableGridLayoutManager

    val jerseyModel: ObjectConsumerAdapter<JerseyPlayer> by lazy { ObjectConsumerAdapter(PlayerSelectedHandler(this)) }

    /**
     * All three configs capture viewLifecycleOwner, so they must be read while a view exists. The
     * first two are made anew for each view (its binding reads them once), so the rows live with the view shown.
     */
    val productsAdapter get() = run {
        ProductCardBindingBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = BR.product
            putExtra(BR.clickListener, ViewClickBinder(ProductClickHandler(this@ShopFragment)))
            putExtra(BR.addToCartListener, ViewClickBinder(AddToCartHandler(this@ShopFragment)))
            putExtra(BR.reloadListener, ClickAdapter(ShopFragmentReloadAction(this@ShopFragment)))
        }.build()
    }

    val categoriesAdapter get() = run {
        CategoryItemBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(BR.category)
            putExtra(BR.categoryListener, ItemClickAdapter(CategorySelectionHandler(this@ShopFragment)))
            putExtra(BR.selectedPosition, shopViewModel.selectedIndexState)
        }.build()
    }

    /**
     * Built once and then kept, so its lifecycle owner is the view lifecycle of the view that
     * first read it.
     */
    val tabsAdapter by lazy {
        ShopCategoryBindingBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setHandler(SpecialCategoryFilter())
            setItemVariableId(BR.category)
        }.build()
    }

    /**
     * Set in onCreateView. onDestroyView reads it, which throws if onCreateView never ran.
     */
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val provider = KeyboardHeightProvider(requireActivity())
        keyboardHeightProvider = provider
        // Any positive height turns isRefreshing on, and zero turns it off.
        provider.listener = CountListener { shopViewModel.isRefreshing.postValue(it > 0) }
        provider.start()
        // Seeds isRefreshing from the height the provider holds right after start, so the state
        // has a value even before the listener fires.
        shopViewModel.isRefreshing.postValue(keyboardHeightProvider.height > 0)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The listener is cleared before dismissing, so a provider belonging to a destroyed view
        // posts nothing more.
        keyboardHeightProvider.listener = null
        keyboardHeightProvider.dismiss()
        super.onDestroyView()
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) = (binding as ShopFragmentBinding2).run {
        // The root keeps its top inset; the bottom one goes to bottomInset, which the binding pads it by.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            // The insets are returned unconsumed, so child views still receive them.
            bottomInset.value = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            insets
        }
        // Each new view gets a fresh layout manager, so scroll flags set on an earlier view's
        // manager do not carry over.
        recyclerView.layoutManager = NonScrollableGridLayoutManager(requireContext())
        recyclerView.addOnScrollListener(scrollListener)

        shopViewModel.products.observeFragmentView(this@ShopFragment, ViewItemListTracker(this@ShopFragment))
        shopViewModel.muteNotifications.observeFragmentView(this@ShopFragment, ShopLoadingToggle(this@ShopFragment))
        shopViewModel.categoryEvents.observeFragmentView(this@ShopFragment, ShopCallbackHandler(this@ShopFragment))
        shopViewModel.cartEvents.observeFragmentView(this@ShopFragment, ShopToCartNavigator(this@ShopFragment))
        shopViewModel.navigationEvents.observeFragmentView(this@ShopFragment, ShopViewVisibilityHandler(this@ShopFragment))
        // Every login-required event opens the login-required screen through the global action,
        // whatever value it carries.
        shopViewModel.loginRequired.observeFragmentView(this@ShopFragment) {
            findNavController().navigate(app.nav.args.ActionGlobalToLoginRequiredFragment(se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams(true), true))
        }

        shopViewModel.selectCategoryIndex()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loginState = CurrentUser.preferences.gssLoginState.value as GSSLoginState?
        (loginState ?: GSSLoginState(false, false)).login
        // Screen height below the toolbar
        val fullHeight = requireActivity().run {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.heightPixels - resources.getDimensionPixelSize(R.dimen.toolbar_height)
        }
        val mainActivity = (activity as? MainActivity)
        // Falls back to 0 when the host is not a MainActivity or its binding has no bottom
        // navigation. It is the last measured height, which is 0 before the view has been
        // measured.
        val bottomNavHeight = mainActivity?.let {
            (it.requireBinding() as MainActivityBinding).bottomNavigation?.measuredHeight
        } ?: 0
        availableHeight = fullHeight - bottomNavHeight
    }

    /**
     * The cart is loaded on a screen view only when both isShopEnabled and isShopLoginRequired
     * return false.
     */
    override fun trackScreenView() {
        super.trackScreenView()
        if (!CurrentUser.isShopEnabled() && !CurrentUser.isShopLoginRequired())
            shopViewModel.loadCart()
    }

    /**
     * A user who is not confirmed gets the guest_user_finish_registration text as a chat bubble,
     * shown only when the host is MainActivity. A confirmed user goes to the premium screen with
     * SHOP as premiumPath.
     */
    fun openPremium() {
        if (!CurrentUser.isConfirmed()) {
            val activity = (activity as? MainActivity)
            activity?.showChatBubble(getString(R.string.guest_user_finish_registration))
        } else
            findNavController().navigate(R.id.action_global_goPremium, bundleOf("premiumPath" to SubscriptionSourceView.SHOP))
    }

    /**
     * Disables nested scrolling and grid scrolling. The grid step does nothing when the layout
     * manager is of another type.
     */
    fun resetLoadingState() {
        nestedScrollingEnabled.value = false
        gridLayoutManager?.scrollEnabled = false
    }
}
