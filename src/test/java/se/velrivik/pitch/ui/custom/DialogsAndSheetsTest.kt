package se.velrivik.pitch.ui.custom

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.address.CartViewModel
import app.cashless.cards.CashlessCardActionDialog
import app.databinding.CartProductBinding
import app.databinding.CashlessCardBinding
import app.databinding.PagerStateBinding
import app.databinding.StoryCollectionBinding
import app.shop.ShopViewModel
import com.aigestudio.wheelpicker.WheelPicker
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialogs.AlertDialogFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pitch.picker.SingleChoiceBottomSheet
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.cashless.ConnectCashlessCardRequest
import se.velrivik.pitch.model.entities.request.shop.AddProductToCart
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.StoriesListFragment
import se.velrivik.pitch.ui.fragment.profile.CashlessCardClickListener
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

/**
 * The shared dialogs and sheets where the app's screens show them, on the backend stand-in's data: the cart's
 * quantity picker (a wheel on a bottom sheet), the cashless card's delete confirmation (InfoDialog) and the stories
 * sheet (CustomBottomSheetBehavior), which closes the stories when it is pulled down.
 * The alert card (AlertDialogFragment) is shown on the feed by the test: no screen of this build opens it.
 */
@RunWith(ContentProvidersTestRunner::class)
class DialogsAndSheetsTest {

    /** idleUntil that also moves the main looper's clock, so animation frames and delayed posts run. */
    private fun settleUntil(done: () -> Boolean) = idleUntil {
        done() || false.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun <T : View> View.find(type: Class<T>, where: (T) -> Boolean = { true }): T? = when {
        type.isInstance(this) && where(type.cast(this)) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type, where) }
        else -> null
    }

    private fun View.withText(text: String): View? = find(TextView::class.java) { it.text.toString() == text && it.isShown }

    // The cart row's quantity opens the picker on the row's quantities (1 to the size's stock); the wheel moved on
    // one and its button taken sets the cart line to 2 on the backend.
    @Test
    fun theCartsQuantityPickerSetsTheChosenQuantity() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val api = app.component.advertising
        api.getShopCart().blockingGet().products.forEach { api.deleteShopCartItem(it.cartItemId).blockingAwait() }
        api.addToShopCart(AddProductToCart(2, 1, 4)).blockingAwait()   // an away shirt in M (3 in stock)
        val line = api.getShopCart().blockingGet().products.single().cartItemId
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java,
                Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://SHOP"))).setup().get()
            idleUntil { activity.navController.currentDestination?.id == R.id.shop }
            ViewModelProvider(activity)[ShopViewModel::class.java].cartEvents.postValue(null)
            fun row() = activity.window.decorView.find(View::class.java) {
                ((it.getTag(R.id.dataBinding) as? CartProductBinding)?.cartProduct as? CartProduct)?.cartItemId == line
            }?.getTag(R.id.dataBinding) as? CartProductBinding
            idleUntil { activity.shownScreen() is ShopCartFragment && row() != null }

            row()!!.tertiaryView.performClick()
            settleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView.find(SingleChoiceBottomSheet::class.java)!!
            val wheel = sheet.getChildAt(0) as WheelPicker
            assertEquals(listOf(1, 2, 3) to 0, wheel.data to wheel.selectedItemPosition)
            // a tap on the wheel's lower half turns it on to the next quantity
            wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, wheel.height.toFloat(), 0))
            (sheet.getChildAt(1) as Button).performClick()

            val cart = ViewModelProvider(activity)[CartViewModel::class.java]
            settleUntil { cart.cartProducts.value?.singleOrNull()?.quantity == 2 }
            assertEquals(2, api.getShopCart().blockingGet().products.single { it.cartItemId == line }.quantity)
            assertFalse("the picker closes", ShadowDialog.getLatestDialog().isShowing)
        } finally {
            api.deleteShopCartItem(line).blockingAwait()
        }
    }

    // A card's delete action asks first (InfoDialog, OK and Cancel); its OK deletes the card on the backend.
    @Test
    fun aCashlessCardsDeleteIsConfirmedAndTheCardGoes() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val cards = app.component.storage.api
        cards.connectCashlessCard(ConnectCashlessCardRequest("Spare card", "4000999999999999")).blockingGet()
        val spare = cards.getCashlessCards().blockingGet().last { it.name == "Spare card" }
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://PROFILE"))).setup().get()
        fun profile() = activity.shownScreen() as? ProfileFragment
        idleUntil { profile()?.getCashlessViewModel()?.cards?.value?.any { it.id == spare.id } == true }
        // the profile's card row opens the cards screen on that card
        CashlessCardClickListener(profile()!!).onItemClick(spare)
        fun card() = activity.window.decorView.find(View::class.java) {
            (it.getTag(R.id.dataBinding) as? CashlessCardBinding)?.card?.id == spare.id
        }
        settleUntil { card() != null }

        card()!!.performClick()
        settleUntil { ShadowDialog.getLatestDialog() is CashlessCardActionDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cashless_action_delete)!!.performClick()
        settleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.cancel), confirm.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        settleUntil { cards.getCashlessCards().blockingGet().none { it.id == spare.id } }
        assertFalse("the card is deleted", cards.getCashlessCards().blockingGet().any { it.id == spare.id })
    }

    // The stories open expanded on their sheet; pulled down to half its height, the sheet closes them (back to the feed).
    @Test
    fun theStoriesSheetPulledDownClosesTheStories() {
        val activity = startOnTheFeed()
        idleUntil { activity.window.decorView.withText("Matchday") != null }
        activity.window.decorView.find(View::class.java) {
            it.getTag(R.id.dataBinding) is StoryCollectionBinding && it.withText("Matchday") != null
        }!!.performClick()
        fun stories() = (activity.shownScreen() as? StoriesListFragment)?.takeIf { it.hasBinding }
        fun sheet() = stories()?.let { BottomSheetBehavior.from((it.binding as PagerStateBinding).stateView) }
        settleUntil { sheet()?.state == BottomSheetBehavior.STATE_EXPANDED }
        val behavior = sheet()!!
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)

        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        settleUntil { activity.navController.currentDestination?.id == R.id.feed }
        assertEquals(R.id.feed, activity.navController.currentDestination?.id)
    }

    // The alert card (AlertDialogFragment, as the terms step shows it) shows its message and button; open when the
    // activity is re-created, as on turning the phone, the card the system makes anew has lost its callbacks and closes.
    @Test
    fun anAlertCardShowsItsTextsAndClosesWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { controller.get().navController.currentDestination?.id == R.id.feed }
        AlertDialogFragment.show(controller.get().supportFragmentManager, null, R.string.dialog_must_accept_terms_text, R.string.got_it)
        settleUntil { controller.get().supportFragmentManager.findFragmentByTag("CustomAlertDialog")?.isResumed == true }
        val card = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf(true, true), listOf("You must accept the user agreement to go on.", "Got it").map { card.withText(it) != null })

        controller.recreate()
        settleUntil { controller.get().supportFragmentManager.findFragmentByTag("CustomAlertDialog") == null }
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("CustomAlertDialog"))
        assertEquals(R.id.feed, controller.get().navController.currentDestination?.id)
    }
}
