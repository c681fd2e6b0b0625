package se.velrivik.pitch.ui.fragment.zaltalio

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ajansnaber.goztepe.R
import gifts.GiftDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnTheFeed

/**
 * The gifts of the stand-in's gifts collection (stubs/data.json). A received gift, opened from its shared link (clubapp://GIFT/1, the stand-in's gift of a year bought by another
 * user, stubs/data.json gifts): the screen shows the gift, and a signed-in user's tap on its button activates it
 * (`subscriptions/gifted/activate`), which closes the screen with the applied message.
 */
@RunWith(ContentProvidersTestRunner::class)
class ReceivedAndPurchasedGiftsTest {

    @Test
    fun aGiftsLinkShowsTheGiftAndItsButtonActivatesIt() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheFeed { CurrentUser.isConfirmed() }
        activity.navController.navigate(Uri.parse("clubapp://GIFT/1"))

        var gift: SubscriptionGiftReceivedFragment? = null
        idleUntil { gift = activity.shownScreen() as? SubscriptionGiftReceivedFragment; gift?.viewModel?.giftState?.value != null }
        assertEquals(GiftDetailViewModel.GiftState.TwelveMonthGiftState, gift!!.viewModel.giftState.value)
        assertEquals("Robin Sand", gift!!.viewModel.recipientName.value)
        idleUntil { gift!!.binding.actionButton.text.isNotEmpty() }
        val activate = activity.getString(R.string.subscription_gift_activate_button)
        assertTrue(texts(gift!!.view).toString(), texts(gift!!.view).contains(activate))

        gift!!.binding.actionButton.performClick()
        idleUntil { activity.navController.currentDestination?.id != R.id.subscriptionGiftReceived }
        assertEquals(R.id.feed, activity.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.subscription_gift_applied), ShadowToast.getTextOfLatestToast())
    }

    /** The profile's purchased gifts list the signed-in user's bought gifts (the stand-in's gift 2, given to Kim Ek). */
    @Test
    fun theProfilesPurchasedGiftsListTheUsersGifts() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheFeed { CurrentUser.isConfirmed() }
        activity.navController.navigate(Uri.parse("clubapp://PROFILE"))
        idleUntil { activity.navController.currentDestination?.id == R.id.profile }
        activity.navController.navigate(R.id.action_profile_to_purchasedGiftsList)

        var list: PurchasedGiftsListFragment? = null
        val rows = { list?.view?.let(::recyclerIn)?.adapter?.itemCount ?: 0 }
        idleUntil { list = activity.shownScreen() as? PurchasedGiftsListFragment; rows() > 0 }
        assertEquals(1, rows())
        // The gift is laid out as a row of the list.
        idleUntil { recyclerIn(list!!.requireView())!!.childCount > 0 }
        assertEquals(1, recyclerIn(list!!.requireView())!!.childCount)
        val gift = list!!.viewModel.giftsSubject.value!!.single()
        assertEquals("Kim Ek", gift.recipient?.fullName)
        assertEquals("GIFT/2", gift.deeplinkPath)
    }

    private fun recyclerIn(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recyclerIn(group.getChildAt(it)) } }
}
