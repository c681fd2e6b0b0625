/*
 * A fullscreen shop product page. On binding creation it stores the navigation argument's product
 * id in the fragment-scoped view model, clears its events, and starts loading the product and the
 * stickers. It then routes each view-model stream to a small handler object that takes this
 * fragment. Three lazy builders set up the item bindings, with click handlers that also call back
 * into the fragment. Window insets feed topInset, and navigateToPremium either prompts unconfirmed
 * users or opens the premium screen.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import app.databinding.ShopItemDetailsBinding
import java.io.Serializable
import app.chat.listeners.ClickAdapter
import app.chat.listeners.ItemClickAdapter
import app.chat.listeners.ViewClickBinder
import app.chat.listeners.ObjectConsumerAdapter
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import app.shop.StickerShopViewModel

class ShopItemDetailsFragment : ImmersiveBindingFragment<ViewDataBinding>(R.layout.fragment_shop_item_details) {

    override val fullscreen get() = true

    /**
     * Scoped to this fragment, so the product id, selection and event state live as long as the
     * fragment and not the activity.
     */
    val viewModel: StickerShopViewModel by viewModels()
    private val navArgs: ShopItemDetailsArgs by navArgs()

    // The integer values passed below are data binding variable ids.
    val imageItemBinding = lazy {
        // Built on first read. Because viewLifecycleOwner is read here, these lazies must only be
        // read while the fragment's view exists.
        ProductImageBindingBuilder().apply {
            mLifecycleOwner = viewLifecycleOwner
            mItemVariableId = 254
            // The listener is keyed by view id, so only clicks on image_view inside an item open
            // the image viewer.
            mClickListeners[R.id.image_view] = ImageViewerOpener(this@ShopItemDetailsFragment)
        }.build()
    }

    val productInfoItemBinding = lazy {
        ProductInfoBindingBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(204)
            putExtra(148, ViewClickBinder(ItemDetailsAddToCartHandler(this@ShopItemDetailsFragment)))
            putExtra(161, ViewClickBinder(ItemDetailsCartAction(this@ShopItemDetailsFragment)))
            putExtra(124, ClickAdapter(ItemDetailsRefreshAction(this@ShopItemDetailsFragment)))
        }.build()
    }

    val stickerItemBinding = lazy {
        StickerItemBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(87)
            // The view model's selectedStickers list is handed to every sticker item, so item
            // views and the view model share one selection.
            putExtra(218, viewModel.selectedStickers)
            putExtra(120, ItemClickAdapter(RemoveStickerAction(this@ShopItemDetailsFragment)))
            putExtra(166, ItemClickAdapter(StickerSelectionAction(this@ShopItemDetailsFragment)))
        }.build()
    }

    /**
     * Created on first use and passes picked players to JerseyPlayerSelectedAction.
     */
    val playerSelectionHandler = lazy {
        ObjectConsumerAdapter(JerseyPlayerSelectedAction(this))
    }

    /** The status bar's height: the app bar pads its top by it (the screen draws under the system bars). */
    val topInset = MutableLiveData(0)

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ShopItemDetailsBinding
        // The listener returns the insets it was given, so child views still receive them.
        // postValue hands the value to the main thread later, from whichever thread the callback
        // runs on.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            topInset.postValue(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }
        val productId = navArgs.productId
        viewModel.productId = productId
        // Clears events before the new loads start, so observers don't act on a value left from an
        // earlier load.
        viewModel.events.postValue(null)
        viewModel.loadProduct(productId)
        viewModel.loadStickers()
        observeFragmentView(viewModel.successEvents, this, CartNavigationHandler(this))
        observeFragmentView(viewModel.messageEvents, this, ActionEventObserver(this))
        observeFragmentView(viewModel.refreshEvents, this, ShopItemDetailsResultHandler(this))
        observeFragmentView(viewModel.product, this, ProductViewAnalyticsLogger(this))
        observeFragmentView(viewModel.pendingEvents, this, ShopItemDetailsShowViewHandler(this))
    }

    fun navigateToPremium() {
        val premiumPath = SubscriptionSourceView.SHOP
        // Unconfirmed (guest) users only see a chat bubble asking them to finish registering, and
        // no navigation happens.
        if (!CurrentUser.isConfirmed()) {
            mainActivity?.showChatBubble(getString(R.string.guest_user_finish_registration))
        } else {
            val navController = findNavController()
            // Navigation arguments for the go-premium destination
            val bundle = Bundle()
            // Checks by reflection how the enum can go into a Bundle: as a Parcelable first,
            // otherwise as a Serializable. If it is neither, navigation goes ahead without a
            // premiumPath argument.
            if (Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                bundle.putParcelable("premiumPath", premiumPath as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                bundle.putSerializable("premiumPath", premiumPath as Serializable)
            }
            navController.navigate(R.id.action_global_goPremium, bundle, null, null)
        }
    }
}
