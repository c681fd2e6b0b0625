package se.velrivik.pitch.ui.fragment.shop.cart

import android.view.View
import android.widget.TextView
import app.databinding.AddressItemBinding
import app.databinding.CartProductBinding
import app.databinding.CartTotalsBinding
import app.databinding.CouponDialogBinding
import app.databinding.ShippingMethodItemBinding
import app.databinding.ShopAddAddressFragmentBinding
import app.databinding.ShopFragmentBinding3
import com.aigestudio.wheelpicker.WheelPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.request.shop.AddProductToCart
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startOnLink
import se.velrivik.pitch.tap
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * The cart of the stand-in's e-mail user (a home shirt, 599, no address yet), opened by a tap on the shop's cart: an
 * address added from the cart's delivery row (its form is a destination of its own, so the cart's view is made again)
 * is listed, and then the cart's rows still follow it: a coupon (FAN10, 10 %) and a quantity (2) change the total rows
 * (each reading its title, as the delivery address's row does),
 * and the delivery methods list Post and Express, the one tapped giving its price to the shipping row.
 */
@RunWith(ContentProvidersTestRunner::class)
class CartAfterNewAddressTest {
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private inline fun <reified B> MainActivity.shown(): B? = bindings(window.decorView).filterIsInstance<B>()
        .firstOrNull { (it as androidx.databinding.ViewDataBinding).root.isShown }

    private fun MainActivity.totals() = shown<CartTotalsBinding>()?.let { texts(it.root) }.orEmpty()

    /** The newest dialog's window (the coupon sheet, the quantity sheet). */
    private fun dialogRoot(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    @Test
    @Config(qualifiers = "h2000dp")   // the cart's rows show whole
    fun aCouponAQuantityAndADeliveryMethodChangeTheTotalsAfterAnAddressIsAdded() {
        signInAsEmailUser(app)
        val api = app.component.advertising
        api.getShopAddresses().blockingGet().forEach { api.deleteShopAddress(it.id).blockingAwait() }
        api.getShopCart().blockingGet().products.forEach { api.deleteShopCartItem(it.cartItemId).blockingAwait() }
        runCatching { api.removeShopDiscount().blockingAwait() }   // refused (not found) when no coupon is set
        api.addToShopCart(AddProductToCart(1, 1, 1)).blockingAwait()

        val activity = startOnLink("clubapp://SHOP")
        idleUntil { activity.shown<ShopFragmentBinding3>()?.cartFloating?.root?.isShown == true }
        tap(activity.shown<ShopFragmentBinding3>()!!.cartFloating.root)
        idleUntil { activity.shownScreen() is ShopCartFragment && "599.0" in activity.totals() }

        // the delivery row's Add address opens the form; typed and saved, the address is the cart's delivery address
        idleUntil { activity.shown<AddressItemBinding>()?.addressText?.isShown == true }
        tap(activity.shown<AddressItemBinding>()!!.addressText as View)
        idleUntil { (activity.shownScreen() as? ShopAddAddressFragment)?.viewModel?.selectedCountry?.value != null }
        val form = activity.shown<ShopAddAddressFragmentBinding>()!!
        form.fullNameEdit.setText("Kim Lund")
        form.phoneEdit.setText("+46701234567")
        form.cityEdit.setText("Stockholm")
        form.addressEdit.setText("Götgatan 1")
        form.zipCodeEdit.setText("11621")
        tap(form.saveButton)
        idleUntil { activity.shownScreen() is ShopCartFragment && activity.shown<AddressItemBinding>()?.let { "Kim Lund" in texts(it.root) } == true }
        assertTrue(texts(activity.shown<AddressItemBinding>()!!.root).toString(), "Kim Lund" in texts(activity.shown<AddressItemBinding>()!!.root))

        // a coupon, typed into the coupon sheet the totals' coupon link opens: 10 % off
        tap(activity.shown<CartTotalsBinding>()!!.actionLabel as View)
        idleUntil { dialogRoot()?.let { bindings(it).filterIsInstance<CouponDialogBinding>().firstOrNull() } != null }
        val coupon = bindings(dialogRoot()!!).filterIsInstance<CouponDialogBinding>().first()
        coupon.couponCodeInput.setText("FAN10")
        tap(coupon.applyButton)
        idleUntil { "-59.9" in activity.totals() }
        assertTrue(activity.totals().toString(), "-59.9" in activity.totals() && "539.1" in activity.totals())
        // each price's row reads its title, and the delivery address's row its own
        val totals = activity.shown<CartTotalsBinding>()!!
        val address = activity.shown<AddressItemBinding>()!!.fullNameText.parent as View
        listOf("Subtotal" to totals.labelFive, "Delivery" to totals.labelOne, "Discount" to totals.labelFour, "Total" to totals.labelSix, "Delivery address" to address)
            .forEach { (title, row) -> assertTrue(title, se.velrivik.pitch.shownText(row.parent as View, title) != null) }

        // a quantity of 2, picked on the wheel the product's quantity opens
        tap(activity.shown<CartProductBinding>()!!.tertiaryView as View)
        idleUntil { dialogRoot()?.let { root -> texts(root).any { it == "Ok" } } == true }
        val sheet = dialogRoot()!!
        fun wheel(view: View): WheelPicker? = view as? WheelPicker
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { wheel(group.getChildAt(it)) } }
        tap(wheel(sheet)!!)
        assertEquals(1, wheel(sheet)!!.selectedItemPosition)
        tap(se.velrivik.pitch.shownText(sheet, "Ok")!!)
        idleUntil { "1078.2" in activity.totals() }
        assertTrue(activity.totals().toString(), "-119.8" in activity.totals() && "1078.2" in activity.totals())

        // the delivery methods, Post and Express; Express tapped gives its price to the shipping row
        idleUntil { bindings(activity.window.decorView).filterIsInstance<ShippingMethodItemBinding>().count { it.root.isShown } == 2 }
        val methods = bindings(activity.window.decorView).filterIsInstance<ShippingMethodItemBinding>()
        assertEquals(listOf("Post", "Express"), methods.map { (it.shippingName as TextView).text.toString() })
        tap(methods.single { it.shippingName.text.toString() == "Express" }.shippingName)
        idleUntil { "1177.2" in activity.totals() }
        assertTrue(activity.totals().toString(), "99.0" in activity.totals() && "1177.2" in activity.totals())
    }
}
