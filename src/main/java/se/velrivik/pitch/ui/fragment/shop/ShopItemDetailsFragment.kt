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
import app.chat.listeners.ObjectConsumer
import app.chat.listeners.ObjectConsumerAdapter
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.observeViewLifecycle
import app.shop.StickerShopViewModel

class ShopItemDetailsFragment : ImmersiveBindingFragment<ViewDataBinding>(R.layout.fragment_shop_item_details) {

    override val fullscreen get() = true

    val viewModel: StickerShopViewModel by viewModels()
    private val navArgs: ShopItemDetailsArgs by navArgs()

    // The integer values passed below are data binding variable ids.
    val imageBindings by lazy {
        ImageAdapterBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 254
            clickListeners[R.id.image_view] = ImageClickListener(this@ShopItemDetailsFragment)
        }.build()
    }

    val dialogBindings by lazy {
        DetailsAdapterBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 204
            putExtra(148, ItemClickAdapter(DetailsItemClickHandler(this@ShopItemDetailsFragment)))
            putExtra(161, ItemClickAdapter(DetailsSecondaryClickHandler(this@ShopItemDetailsFragment)))
            putExtra(124, ClickAdapter(DetailsActionHandler(this@ShopItemDetailsFragment)))
        }.build()
    }

    val listBindings by lazy {
        ListAdapterBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 87
            putExtra(218, viewModel.selectedStickers)
            putExtra(120, ObjectConsumer(ListItemClickHandler(this@ShopItemDetailsFragment)))
            putExtra(166, ObjectConsumer(ListItemSecondaryClickHandler(this@ShopItemDetailsFragment)))
        }.build()
    }

    val recyclerBindings by lazy {
        ObjectConsumerAdapter(RecyclerItemHandler(this))
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ShopItemDetailsBinding
        val productId = navArgs.productId
        // Stored on the view model before either load runs. loadAdditionalData takes no id of its
        // own.
        viewModel.productId = productId
        // Clears any item state left from an earlier view before the product is loaded again.
        viewModel.itemState.postValue(null)
        viewModel.loadProduct(productId)
        viewModel.loadAdditionalData()
        observeFragmentView(viewModel.successEvents, this, CartNavigationHandler(this))
        observeFragmentView(viewModel.messageEvents, this, ActionEventObserver(this))
        observeFragmentView(viewModel.refreshEvents, this, ShopItemDetailsResultHandler(this))
        observeViewLifecycle(viewModel.product, this, ProductViewAnalyticsLogger(this))
        observeFragmentView(viewModel.pendingEvents, this, ShopItemDetailsShowViewHandler(this))
    }

    fun navigateToPremium() {
        val premiumPath = SubscriptionSourceView.SHOP
        // Guests get a message and no navigation happens.
        if (!CurrentUser.isConfirmed()) {
            mainActivity?.showChatBubble(getString(R.string.guest_user_finish_registration))
        } else {
            val navController = findNavController()
            // Navigation arguments for the go-premium destination
            val bundle = Bundle()
            // Parcelable is checked before Serializable. If the type implements neither, the
            // bundle goes out without "premiumPath".
            if (Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                bundle.putParcelable("premiumPath", premiumPath as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                bundle.putSerializable("premiumPath", premiumPath as Serializable)
            }
            // No navigation options or navigator extras are passed.
            navController.navigate(R.id.action_global_goPremium, bundle, null, null)
        }
    }
}
