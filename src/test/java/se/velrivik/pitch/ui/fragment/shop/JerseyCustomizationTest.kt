/*
 * Opens MainActivity on the shop link for a signed-in e-mail user, selects the category tab named
 * "Your shirt" and waits for the jersey customization card to show. It checks the card's three
 * button texts and its second text, then writes an inscription name and number into the cart
 * repository's values. After the approve click it waits for the repository's inscription step to
 * become APPROVED and checks that the name was kept and that the number was kept as an Int.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ShopFragmentBinding3
import app.shop.ShopViewModel
import com.ajansnaber.goztepe.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.shop.CustomizationStep
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** The shop's shirt category (the backend's category -2) shows the jersey inscription card; approving keeps the inscription. */
@RunWith(ContentProvidersTestRunner::class)
class JerseyCustomizationTest {
    /**
     * The TabLayout case must come before the ViewGroup case, since a TabLayout is a ViewGroup: in
     * the other order it would only be walked for its child views and no tab would match.
     * Otherwise the first match in child order wins, and null means no tab has that text.
     */
    private fun View.categoryTab(name: String): TabLayout.Tab? = when (this) {
        is TabLayout -> (0 until tabCount).mapNotNull { getTabAt(it) }.firstOrNull { it.text?.toString() == name }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).categoryTab(name) }
        else -> null
    }

    @Test
    fun anApprovedInscriptionIsKeptForTheShirt() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://SHOP"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The destination alone is not enough: the tabs can be missing right after the shop opens,
        // and the later select would throw.
        idleUntil { activity.navController.currentDestination?.id == R.id.shop && root.categoryTab("Your shirt") != null }
        root.categoryTab("Your shirt")!!.select()
        // The cast assumes this binding class; another layout variant would throw here.
        val card = ((activity.shownScreen() as ShopFragment).binding as ShopFragmentBinding3).jerseyCustomization
        // The card's texts are only read once it shows.
        idleUntil { card.root.isShown }
        // its buttons read what they do, and the number is the user's favourite player's shirt number (10)
        idleUntil { card.secondTextView.text.toString() == "10" }
        // The order is approve, edit, confirm, then the number text.
        assertEquals(listOf("Approve", "Edit", "Customize for 10.00 kr", "10"), listOf(card.approveButton.text.toString(),
            card.editButton.text.toString(), card.confirmButton.text.toString(), card.secondTextView.text.toString()))

        // Typed into the card's inscription fields (their two-way binding), then approved.
        val viewModel = ViewModelProvider(activity)[ShopViewModel::class.java]
        // The values are set directly instead of typing into the fields.
        viewModel.cartRepository.inscriptionName.setValue("Berg")
        viewModel.cartRepository.inscriptionNumber.setValue("7")
        card.approveButton.performClick()
        // The approval is not taken to be immediate: the step is polled until it is APPROVED.
        idleUntil { viewModel.repository.inscriptionStep.value == CustomizationStep.APPROVED }
        assertEquals(CustomizationStep.APPROVED, viewModel.repository.inscriptionStep.value)
        // The number was set as the string "7" and is compared as the Int 7, so it is stored
        // parsed.
        assertEquals("Berg" to 7, viewModel.repository.inscriptionName.value to viewModel.repository.inscriptionNumber.value)
    }
}
