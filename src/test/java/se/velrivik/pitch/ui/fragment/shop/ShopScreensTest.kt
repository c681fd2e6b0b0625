package se.velrivik.pitch.ui.fragment.shop

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.address.CartViewModel
import app.nav.args.ActionGlobalProductInfoAddToCart
import app.databinding.ShopFragmentBinding2
import se.velrivik.pitch.bindings
import app.shop.ShopViewModel
import com.ajansnaber.goztepe.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.leaveAndComeBackTo
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.model.entities.request.shop.AddProductToCart
import app.databinding.ShopCartBinding
import org.robolectric.shadows.ShadowToast
import se.velrivik.pitch.ui.fragment.shop.cart.ShippingMethodSelectedAction
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartResetAction
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

@RunWith(ContentProvidersTestRunner::class)
class ShopScreensTest {
    /** MainActivity opened on the shop's deep link, for the stand-in's e-mail user, once its products show. */
    private fun openShop(app: ForzaApplication = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)): MainActivity {
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://SHOP"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The first tab is the premium-only category (none of the stand-in's products); the shirts are the next.
        idleUntil { activity.navController.currentDestination?.id == R.id.shop && activity.root.categoryTab("Shirts") != null }
        activity.root.categoryTab("Shirts")!!.select()
        idleUntil { activity.root.findText("Away shirt") != null }
        return activity
    }

    private fun View.categoryTab(name: String): TabLayout.Tab? = when (this) {
        is TabLayout -> (0 until tabCount).mapNotNull { getTabAt(it) }.firstOrNull { it.text?.toString() == name }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).categoryTab(name) }
        else -> null
    }

    private val MainActivity.root: View get() = window.decorView
    private val MainActivity.shown: Fragment?
        get() = supportFragmentManager.findFragmentByTag("main")?.childFragmentManager?.fragments?.lastOrNull()

    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString().contains(text) && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    private fun dump(view: View, indent: String = ""): String {
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val own = "$indent${view.javaClass.simpleName}$text${if (view.hasOnClickListeners()) " (clickable)" else ""}\n"
        return own + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { dump(g.getChildAt(it), "$indent  ") } } ?: "")
    }

    // The shop's view is made again when a screen opened over it is left by a back press (the shop stays): its product
    // cards live with the view shown.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h891dp")
    fun backOnTheShopTheProductCardsLiveWithTheViewShown() {
        val activity = openShop()
        val shop = activity.shown as ShopFragment
        fun cards() = bindings(shop.view?.let { (shop.binding as ShopFragmentBinding2).recyclerView })
        activity.leaveAndComeBackTo(shop) { activity.root.categoryTab("Shirts") != null }
        activity.root.categoryTab("Shirts")!!.select()
        idleUntil { cards().isNotEmpty() }

        val owners = cards().map { it.lifecycleOwner }
        assertTrue(owners.toString(), owners.isNotEmpty() && owners.all { it === shop.viewLifecycleOwner })
    }

    /** A touch on a product card's name opens its page (the screen tall enough to show the cards below the premium banner). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h891dp")
    fun theShopListsTheStandInsProductsAndOpensAProductsDetails() {
        val activity = openShop()
        assertNotNull(activity.root.findText("Home shirt"))

        se.velrivik.pitch.tap(activity.root.findText("Away shirt") ?: error("no \"Away shirt\" in\n" + dump(activity.root)))
        idleUntil { activity.navController.currentDestination?.id == R.id.shopItemDetails && activity.shown is ShopItemDetailsFragment }
        assertEquals(2, activity.navController.currentBackStackEntry?.arguments?.getInt("productId"))
        idleUntil { activity.root.findText("Away shirt") != null }
        assertNotNull(dump(activity.root), activity.root.findText("Away shirt"))
    }

    @Test
    fun aProductAddedToTheCartShowsInTheCartWithItsTotalAndCheckoutIsNotPaid() {
        val activity = openShop()
        val shop = activity.shown as ShopFragment
        val shopViewModel = ViewModelProvider(activity)[ShopViewModel::class.java]
        val product = shopViewModel.products.value!!.first { it.name == "Away shirt" }
        // The product card's add-to-cart button (AddToCartHandler) opens the sheet with the product.
        activity.navController.navigate(ActionGlobalProductInfoAddToCart(null, product, null, null, shop.addToCartCallback))
        // The destination changes at once; the sheet is shown on the next pass of the looper.
        idleUntil { activity.navController.currentDestination?.id == R.id.addToCart
            && shop.parentFragmentManager.fragments.any { it is AddToCartBottomSheetFragment } }
        val sheet = shop.parentFragmentManager.fragments.filterIsInstance<AddToCartBottomSheetFragment>().single()
        idleUntil { sheet.model.product.value != null }
        sheet.onAddToCartClicked(sheet.model.product.value, sheet.model.quantity.value, sheet.model.selectedSize.value)
        // Added: the sheet closes and the shop reloads its cart (AddToCartResultHandler); its cart button opens the cart.
        idleUntil { shopViewModel.cartState.value?.products?.any { it.name == "Away shirt" } == true }
        shopViewModel.cartEvents.postValue(null)
        idleUntil { activity.shown is ShopCartFragment }

        val cart = ViewModelProvider(activity)[CartViewModel::class.java]
        idleUntil { activity.shown is ShopCartFragment && cart.cartProducts.value?.any { it.name == "Away shirt" } == true }
        idleUntil { activity.root.findText("Away shirt") != null }
        assertTrue(activity.shown is ShopCartFragment)
        assertNotNull(dump(activity.root), activity.root.findText("Away shirt"))
        assertNotNull(dump(activity.root), activity.root.findText("599"))
    }

    /**
     * Checkout for the stand-in's e-mail user (no address yet, a shirt in the cart): the cart's add-address
     * form saves an address that the cart then lists as the delivery address beside its products, the stand-in's
     * shipping method and payment method are chosen, and paying is refused as unpaid (the stand-in takes no payments).
     */
    @Test
    fun checkoutSavesANewAddressAndPayingIsLeftUnpaid() {
        // A confirmed user (an unconfirmed one is sent to the onboarding, which makes a guest of it); the cart starts
        // without an address (the user's earlier ones are removed) and with a home shirt.
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val api = app.component.advertising
        api.getShopAddresses().blockingGet().forEach { api.deleteShopAddress(it.id).blockingAwait() }
        api.addToShopCart(AddProductToCart(1, 1, 2)).blockingAwait()
        val activity = openShop(app)
        ViewModelProvider(activity)[ShopViewModel::class.java].cartEvents.postValue(null)
        val cartViewModel = ViewModelProvider(activity)[CartViewModel::class.java]
        idleUntil { activity.shown is ShopCartFragment && cartViewModel.cartProducts.value?.any { it.name == "Home shirt" } == true }
        val cart = activity.shown as ShopCartFragment
        assertEquals(null, cartViewModel.deliveryAddressHolder.shippingAddress.value)

        // The delivery row's add button (ShopCartResetAction) opens the address form on the shop's default country.
        ShopCartResetAction(cart)()
        idleUntil { (activity.shown as? ShopAddAddressFragment)?.viewModel?.selectedCountry?.value != null }
        val form = activity.shown as ShopAddAddressFragment
        with(form.viewModel) {
            fullName.setValue("Kim Lund")
            mobilePhone.setValue("+46701234567")
            cityName.setValue("Stockholm")
            addressLine.setValue("Götgatan 1")
            zipCode.setValue("11621")
        }
        form.binding.saveButton.performClick()

        // Saved on the stand-in and listed again in the cart, as its delivery address.
        idleUntil { activity.shown is ShopCartFragment && cartViewModel.deliveryAddressHolder.shippingAddress.value != null }
        val address = cartViewModel.deliveryAddressHolder.shippingAddress.value!!
        assertEquals(listOf("Kim Lund", "+46701234567", "Götgatan 1", "11621"),
            listOf(address.fullName, address.mobilePhone, address.address, address.zipCode))
        // Back on the cart, its products show again beside the new delivery address.
        idleUntil { activity.root.findText("Home shirt") != null }
        assertNotNull(activity.root.findText("Home shirt"))

        // The address's shipping method and the shop's payment method (a card), then pay.
        idleUntil { cartViewModel.shippingMethodHolder.shippingMethods.isNotEmpty() && cartViewModel.paymentMethodHolder.selectedDetails.value != null }
        ShippingMethodSelectedAction(cart)(cartViewModel.shippingMethodHolder.shippingMethods.single { it.name == "Post" }, true)
        val card = cartViewModel.paymentMethodHolder.selectedDetails.value!!
        card.holderNameInput.setValue("Kim Lund")
        card.cardNumberInput.setValue("4000123412341234")
        card.cvvInput.setValue("123")
        card.pendingExpiryMonth = 12
        card.pendingExpiryYear = 2030
        card.expiryInput.setValue(card.expiryText())
        idleUntil { cartViewModel.shippingMethodHolder.selectedMethod.value != null && cartViewModel.isLoading.value == false }
        assertNotNull(activity.root.findText("Home shirt"))

        // The order goes out and the stand-in answers 402: the app says so, no 3-D Secure page or success screen opens.
        (cart.binding as ShopCartBinding).clearButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast()?.contains("no payments") == true }
        assertEquals("The stand-in takes no payments", ShadowToast.getTextOfLatestToast())
        assertEquals(null, cartViewModel.secure3DInfo.value)
        assertEquals(R.id.cart, activity.navController.currentDestination?.id)
    }
}
