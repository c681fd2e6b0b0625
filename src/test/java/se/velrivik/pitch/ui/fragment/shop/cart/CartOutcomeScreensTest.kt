/*
 * Each test first calls openCart. It signs in the e-mail user, adds a home shirt to the backend
 * cart, adds an address only if there is none, opens the shop link and posts a null cart event so
 * that the cart screen is shown. The tests then drive the shared CartViewModel or the views
 * directly. A posted Secure3DInfo starts Payment3DSecureActivity, and its result is fed back
 * through Robolectric's activity shadow. Other tests apply a coupon through the coupon dialog,
 * pick a shipping method and set a quantity, and some compare the outcome with the cart the
 * backend reports.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.address.CartViewModel
import app.databinding.ShopSucceedPurchaseBinding
import app.shop.ShopViewModel
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.request.shop.AddProductToCart
import se.velrivik.pitch.model.entities.request.shop.UpdateShopAddress
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.model.entities.response.shop.Secure3DInfo
import se.velrivik.pitch.shownText
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.activity.Payment3DSecureActivity
import se.velrivik.pitch.ui.fragment.shop.MyWardrobeFragment

/**
 * The cart of the stand-in's e-mail user (a home shirt in it, a delivery address): its coupon, its shipping method, and
 * a refused and a confirmed 3-D Secure payment, and the wardrobe the success screen opens.
 */
@RunWith(ContentProvidersTestRunner::class)
class CartOutcomeScreensTest {
    /**
     * Set only in openCart; cartViewModel and shownTexts throw if used before it.
     */
    private lateinit var activity: MainActivity
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication
    /**
     * The view model is looked up on every access with the activity as owner, so each access gets
     * the activity-scoped instance.
     */
    private val cartViewModel get() = ViewModelProvider(activity)[CartViewModel::class.java]
    /**
     * Only the activity's window is read; a dialog's own window is not included.
     */
    private fun shownTexts() = texts(activity.window.decorView)

    /** The shop opened on its link, then its cart button; the cart once it lists the home shirt. */
    private fun openCart(): ShopCartFragment {
        val api = signInAsEmailUser(app).component.advertising
        api.addToShopCart(AddProductToCart(1, 1, 2)).blockingAwait()
        // The address is created only when the account has none, so an address saved by an earlier
        // run is reused instead of added again.
        if (api.getShopAddresses().blockingGet().isEmpty()) {
            api.addShopAddress(UpdateShopAddress("Kim Lund", "+46701234567", 1, "Sweden", 1, "Stockholm", null, null, "Götgatan 1", "11621")).blockingAwait()
        }
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://SHOP"))
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The null event is posted only once the shop is the destination, so the shop is there to
        // receive it.
        idleUntil { activity.navController.currentDestination?.id == R.id.shop }
        // A null event on cartEvents leads the shop to its cart, as the next wait expects.
        ViewModelProvider(activity)[ShopViewModel::class.java].cartEvents.postValue(null)
        // Waits for the fragment and also for the shirt's row to be rendered.
        idleUntil { activity.shownScreen() is ShopCartFragment && shownTexts().any { it.contains("Home shirt") } }
        return activity.shownScreen() as ShopCartFragment
    }

    /**
     * Flattens the view tree in preorder, the view itself first.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun aRejected3DSecurePaymentOpensTheErrorScreenWithItsMessage() {
        openCart()
        // The checkout asks for 3-D Secure: the cart opens the bank's page, which answers that the card was declined.
        cartViewModel.secure3DInfo.postValue(Secure3DInfo("A-17", "<html><body>Verify</body></html>"))
        // The peek waits without taking the request; the next line takes it, so that receiveResult
        // can answer that same intent.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val bankPage = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Payment3DSecureActivity::class.java.name, bankPage.intent.component?.className)
        // RESULT_FIRST_USER carries the error message, which the error destination is expected to
        // show.
        shadowOf(activity).receiveResult(bankPage.intent, Activity.RESULT_FIRST_USER, Intent().putExtra("error_message", "Card declined"))

        idleUntil { activity.navController.currentDestination?.id == R.id.error_purchase && "Card declined" in shownTexts() }
        assertTrue(shownTexts().toString(), "Card declined" in shownTexts())
    }

    @Test
    fun theCartListsTheBillingAddressAndThePaymentMethodTogether() {
        openCart()
        // Both rows are inserted when their answers arrive; neither insert may drop the other.
        idleUntil { cartViewModel.cartItems.value?.let { cartViewModel.paymentMethodHolder in it && it.size == 5 } == true }
        val items = cartViewModel.cartItems.value!!
        assertTrue(items.toString(), cartViewModel.paymentMethodHolder in items)
        assertEquals(5, items.size)
    }

    @Test
    fun aCouponCodeTakesItsDiscountOffTheCart() {
        val cart = openCart()
        OpenCouponDialogAction(cart)()
        // The dialog must have its view before requireView below is called.
        idleUntil { cart.parentFragmentManager.fragments.any { it is ShopCouponDialog && it.view != null } }
        val dialog = cart.parentFragmentManager.fragments.filterIsInstance<ShopCouponDialog>().single()
        dialog.cartViewModel.promoTextMutableLiveData.value = "FAN10"
        // single throws unless exactly one MaterialButton in the dialog has a click listener.
        dialog.requireView().all().filterIsInstance<MaterialButton>().single { it.hasOnClickListeners() }.performClick()

        val api = app.component.advertising
        // A null translationY counts as 0, so the wait ends only on a positive discount with the
        // code in nameInput.
        idleUntil { cartViewModel.cartTotalsHolder.nameInput.value == "FAN10" && (cartViewModel.cartTotalsHolder.translationY.value ?: 0f) > 0f }
        val standIn = api.getShopCart().blockingGet()
        // The backend cart is read first, then the discount is removed so that the coupon doesn't
        // stay on the account.
        api.removeShopDiscount().blockingAwait()
        assertEquals("FAN10", standIn.couponCode)
        // The discount the backend reports must equal the value held in translationY.
        assertEquals(standIn.couponDiscountTotal, cartViewModel.cartTotalsHolder.translationY.value)
    }

    /** The cart's 3-D Secure page confirms the payment of order orderNo. */
    private fun payThroughTheBank(orderNo: String) {
        openCart()
        cartViewModel.secure3DInfo.postValue(Secure3DInfo(orderNo, "<html><body>Verify</body></html>"))
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // This takes the started request, so the result below answers it.
        val bankPage = shadowOf(activity).nextStartedActivityForResult
        // The bank's page reports the payment made (Payment3DSecureActivity's result); the stand-in refuses the
        // finalization as unpaid, and the cart opens the success screen all the same (PaymentFailureHandler).
        shadowOf(activity).receiveResult(bankPage.intent, Activity.RESULT_OK, Intent().putExtra("purchase", Purchase(orderNo, "Thank you", null)))
    }

    @Test
    fun aPaid3DSecurePaymentShowsTheSuccessScreenWithItsOrderNumber() {
        payThroughTheBank("A-18")
        // Both the destination and the order number in the text are waited for.
        idleUntil { activity.navController.currentDestination?.id == R.id.succeed_purchase && "Payment success order no A-18" in shownTexts() }
        assertTrue(shownTexts().toString(), "Payment success order no A-18" in shownTexts())
    }

    @Test
    fun theSuccessScreensWardrobeButtonListsWhatTheUserBought() {
        payThroughTheBank("A-19")
        idleUntil { bindings(activity.window.decorView).any { it is ShopSucceedPurchaseBinding } }
        // The success screen's cancelButton is the one that opens the wardrobe.
        bindings(activity.window.decorView).filterIsInstance<ShopSucceedPurchaseBinding>().single().cancelButton.performClick()

        // The wardrobe must be shown and list the bought shirt.
        idleUntil { activity.shownScreen() is MyWardrobeFragment && "Home shirt" in shownTexts() }
        assertEquals(R.id.myWardrobe, activity.navController.currentDestination?.id)
        assertTrue(shownTexts().toString(), "Home shirt" in shownTexts())
    }

    @Test
    fun choosingAShippingMethodPutsItsPriceInTheCartsAmount() {
        openCart()
        val root = activity.window.decorView
        // The delivery method row lists the delivery address's methods, the first one chosen and priced in.
        idleUntil { shownText(root, "Express") != null && cartViewModel.cartTotalsHolder.translationX.value == 49f }
        assertNotNull(shownTexts().toString(), shownText(root, "Express"))
        // The part of the total without shipping: for example, a net total of 648 gives 599, and
        // 698 is expected after Express.
        val goods = cartViewModel.netTotal.value!! - 49f
        (shownText(root, "Express")!!.parent as View).performClick()

        idleUntil { cartViewModel.cartTotalsHolder.translationX.value == 99f }
        assertEquals(99f, cartViewModel.cartTotalsHolder.translationX.value)
        // The floats are compared with a tolerance of 0.001.
        assertEquals(goods + 99f, cartViewModel.netTotal.value!!, 0.001f)
    }

    @Test
    fun theQuantityWheelsLastValueTheWholeStockReachesTheCart() {
        openCart()
        // The wheel offers 1 up to the stock (QuantityPickerAction): the home shirt's size S has 4 in stock.
        val shirt = cartViewModel.cartProducts.value!!.first { it.name == "Home shirt" && it.stockQty != null && it.quantity != it.stockQty }
        cartViewModel.updateProductQuantity(shirt, shirt.stockQty!!)

        val api = app.component.advertising
        // Reads the quantity from the backend cart, matched by cartItemId.
        fun quantity() = api.getShopCart().blockingGet().products.single { it.cartItemId == shirt.cartItemId }.quantity
        // Waits until loading has ended and the backend holds the stock as the quantity.
        idleUntil { cartViewModel.isLoading.value == false && quantity() == shirt.stockQty }
        assertEquals(shirt.stockQty, quantity())
    }
}
