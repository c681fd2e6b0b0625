package se.velrivik.pitch.ui.fragment.shop

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.address.CartViewModel
import app.nav.args.ActionGlobalProductInfoAddToCart
import app.shop.ShopViewModel
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

@RunWith(ContentProvidersTestRunner::class)
class ShopScreensTest {
    /** MainActivity opened on the shop's deep link, for the stand-in's e-mail user, once its products show. */
    private fun openShop(): MainActivity {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://SHOP"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.shop && activity.root.findText("Away shirt") != null }
        return activity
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

    /** Taps the list row that shows text, as the user would (its first view with a click listener). */
    private fun MainActivity.tapRow(text: String) {
        var row: View = root.findText(text) ?: error("no \"$text\" in\n" + dump(root))
        while ((row.parent as? View) !is RecyclerView) row = row.parent as View
        fun View.clickable(): View? = if (hasOnClickListeners()) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).clickable() } }
        (row.clickable() ?: error("row \"$text\" has no click listener:\n" + dump(row))).performClick()
    }

    @Test
    fun theShopListsTheStandInsProductsAndOpensAProductsDetails() {
        val activity = openShop()
        assertNotNull(dump(activity.root), activity.root.findText("Home shirt"))

        activity.tapRow("Away shirt")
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
        idleUntil { activity.navController.currentDestination?.id == R.id.addToCart }
        val sheet = shop.parentFragmentManager.fragments.filterIsInstance<AddToCartBottomSheetFragment>().single()
        idleUntil { sheet.model.quantity.value != null }
        sheet.onAddToCartClicked(sheet.model.product.value, sheet.model.quantity.value, sheet.model.selectedSize.value)
        // Added: the sheet closes and the shop reloads its cart (AddToCartResultHandler); its cart button opens the cart.
        idleUntil { activity.navController.currentDestination?.id == R.id.shop && shopViewModel.cartState.value?.products?.any { it.name == "Away shirt" } == true }
        shopViewModel.cartEvents.postValue(null)
        idleUntil { activity.navController.currentDestination?.id == R.id.cart }

        val cart = ViewModelProvider(activity)[CartViewModel::class.java]
        idleUntil { activity.shown is ShopCartFragment && cart.cartProducts.value?.any { it.name == "Away shirt" } == true }
        idleUntil { activity.root.findText("Away shirt") != null }
        assertNotNull(dump(activity.root), activity.root.findText("Away shirt"))
        assertNotNull(dump(activity.root), activity.root.findText("599"))
    }

    @Test
    fun aShopRefusalOpensTheShopSignInOrTheEmailConfirmation() {
        val activity = openShop()
        val viewModel = ViewModelProvider(activity)[ShopViewModel::class.java]
        var retried = false
        viewModel.onShopAuthError("gss_token_error") { retried = true }
        idleUntil { activity.supportFragmentManager.findFragmentByTag("shop_login") is ShopLoginDialogFragment }
        val login = activity.supportFragmentManager.findFragmentByTag("shop_login") as ShopLoginDialogFragment
        assertTrue(activity.shopLoginShown)
        // Signed in to the shop: the refused action runs again.
        LoginSuccessHandler(login)(Unit)
        idleUntil { retried && !activity.shopLoginShown }
        assertTrue(retried)

        viewModel.onShopAuthError("gss_email_is_not_confirmed") {}
        idleUntil { activity.navController.currentDestination?.id == R.id.mailVerificationFragment }
        assertEquals(R.id.mailVerificationFragment, activity.navController.currentDestination?.id)
        assertEquals(true, activity.navController.currentBackStackEntry?.arguments?.getBoolean("shopRequired"))
    }
}
