package se.velrivik.pitch.ui.fragment.shop.cart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.address.CartViewModel
import app.databinding.ShopAddAddressFragmentBinding
import app.shop.ShopViewModel
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownText
import se.velrivik.pitch.model.entities.request.shop.AddProductToCart
import se.velrivik.pitch.model.entities.request.shop.UpdateShopAddress
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import java.time.Duration

/**
 * The shop cart's addresses for the stand-in's e-mail user (a shirt in its cart): picking another saved address as
 * the delivery address, and the address form's country, city and district pickers. Needs the backend stand-in at the
 * configured base URL.
 */
@RunWith(ContentProvidersTestRunner::class)
class ShopAddressesTest {
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** Taps the row that shows text (its nearest view with a click listener). */
    private fun View.tap(text: String) {
        var row: View = shownText(this, text)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** The cart, opened as the shop's cart button opens it, with the user's saved addresses named. */
    private fun openCart(vararg addresses: String): Pair<MainActivity, ShopCartFragment> {
        signInAsEmailUser(app)
        val api = app.component.advertising
        api.getShopAddresses().blockingGet().forEach { api.deleteShopAddress(it.id).blockingAwait() }
        addresses.forEach { api.addShopAddress(UpdateShopAddress(it, "+46701234567", 1, "Sweden", 1, "Stockholm", null, null, "Götgatan 1", "11621")).blockingAwait() }
        api.addToShopCart(AddProductToCart(1, 1, 2)).blockingAwait()
        val activity = startOnTheFeed()
        activity.navController.navigate(R.id.shop)
        idleUntil { activity.shownScreen()?.view != null }
        ViewModelProvider(activity)[ShopViewModel::class.java].cartEvents.postValue(null)
        val cart = ViewModelProvider(activity)[CartViewModel::class.java]
        idleUntil { (activity.shownScreen() as? ShopCartFragment)?.view != null && cart.cartProducts.value?.isNotEmpty() == true }
        return activity to activity.shownScreen() as ShopCartFragment
    }

    @Test
    fun anotherSavedAddressPickedFromTheListBecomesTheDeliveryAddress() {
        val (activity, cart) = openCart("Kim Lund", "Sam Berg")
        val delivery = cart.cartViewModel.deliveryAddressHolder.shippingAddress
        idleUntil { delivery.value != null }
        val other = if (delivery.value!!.fullName == "Kim Lund") "Sam Berg" else "Kim Lund"

        // the delivery row's address (its click) opens the saved addresses
        SelectDeliveryAddressAction(cart)(delivery.value!!)
        idleUntil { shownText((activity.shownScreen() as? ShopPickAddressFragment)?.view, other) != null }
        val pick = activity.shownScreen() as ShopPickAddressFragment
        // the other address's radio button (the row's selection callback), then the screen's back, which hands it on
        AddressSelectedAction(pick)(pick.viewModel.addresses.single { it.fullName == other }, true)
        assertEquals(other, pick.viewModel.selectedAddress.value?.fullName)
        pick.submitAndClose()

        idleUntil { activity.shownScreen() is ShopCartFragment && delivery.value?.fullName == other }
        assertEquals(other, delivery.value?.fullName)
        assertEquals(R.id.cart, activity.navController.currentDestination?.id)
    }

    // Up from the add form to the saved addresses, picking the other address unchecks the delivery address's row.
    @Test
    fun upFromTheAddFormAnotherPickedAddressUnchecksTheFirst() {
        val (activity, cart) = openCart("Kim Lund", "Sam Berg")
        val delivery = cart.cartViewModel.deliveryAddressHolder.shippingAddress
        idleUntil { delivery.value != null }
        val first = delivery.value!!.fullName!!
        SelectDeliveryAddressAction(cart)(delivery.value!!)
        idleUntil { (activity.shownScreen() as? ShopPickAddressFragment)?.view != null }
        (activity.shownScreen() as ShopPickAddressFragment).addNewAddress()
        idleUntil { activity.shownScreen() is ShopAddAddressFragment }
        activity.navController.navigateUp()
        // the navigator attaches the list again without making it the primary navigation fragment
        fun pick() = activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager.fragments
            .filterIsInstance<ShopPickAddressFragment>().firstOrNull { it.isVisible }
        fun firstRadio() = (shownText(pick()?.view, first)?.parent?.parent as? ViewGroup)?.getChildAt(0) as? RadioButton
        idleUntil { firstRadio()?.isChecked == true }

        AddressSelectedAction(pick()!!)(pick()!!.viewModel.addresses.single { it.fullName != first }, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, firstRadio()?.isChecked)
    }

    /** The address form, opened from the cart's delivery address through the saved addresses' add button. */
    private fun openTheAddressForm(): ShopAddAddressFragment {
        val (activity, cart) = openCart("Kim Lund")
        val delivery = cart.cartViewModel.deliveryAddressHolder.shippingAddress
        idleUntil { delivery.value != null }
        SelectDeliveryAddressAction(cart)(delivery.value!!)
        idleUntil { (activity.shownScreen() as? ShopPickAddressFragment)?.view != null }
        (activity.shownScreen() as ShopPickAddressFragment).addNewAddress()
        idleUntil { (activity.shownScreen() as? ShopAddAddressFragment)?.viewModel?.selectedCountry?.value != null }
        return activity.shownScreen() as ShopAddAddressFragment
    }

    @Test
    fun theAddressFormsDistrictFieldPicksACountryACityThenOneOfItsDistricts() {
        val form = openTheAddressForm()
        form.viewModel.selectedCountry.value = null
        form.viewModel.selectedCity.value = null

        // with no country or city yet, the district field asks for the country first (Sweden), then for its city
        // (Stockholm), then for the city's district
        (form.binding as ShopAddAddressFragmentBinding).districtClickArea.performClick()
        fun picker(tag: String) = (form.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView
        idleUntil { shownText(picker("CountryPickerDialogFragment"), "Sweden") != null }
        picker("CountryPickerDialogFragment")!!.tap("Sweden")
        idleUntil { shownText(picker("ShopCityPickerDialogFragment"), "Stockholm") != null }
        picker("ShopCityPickerDialogFragment")!!.tap("Stockholm")
        idleUntil { shownText(picker("ShopDistrictPickerDialogFragment"), "Södermalm") != null }
        picker("ShopDistrictPickerDialogFragment")!!.tap("Södermalm")

        idleUntil { form.viewModel.selectedDistrict.value?.name == "Södermalm" }
        assertEquals("Sweden", form.viewModel.selectedCountry.value?.name)
        assertEquals("Stockholm", form.viewModel.selectedCity.value?.name)
        assertEquals("Södermalm", form.viewModel.selectedDistrict.value?.name)
    }

    /** The address field's drop-down lists the places (the Places stand-in's) that the text typed finds. */
    @Test
    fun theAddressFormsAddressFieldListsThePlacesTyped() {
        val field = (openTheAddressForm().binding as ShopAddAddressFragmentBinding).addressEdit
        field.setText("kungs")
        // the form searches a second after the typing stops
        idleUntil { field.adapter?.count == 1 || false.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        assertEquals("Kungsgatan 1", field.adapter.getItem(0))
    }
}
