/*
 * Signs in the e-mail user, opens the profile and waits for its vouchers section, then scrolls the
 * section list to it and taps the voucher row's click target. That row is found by climbing from
 * the shown "Free coffee" text to the list's direct child. The test passes once the voucher screen
 * shows the same text and navigation sits on the voucher destination.
 */
package se.velrivik.pitch.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.startOnTheProfile
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.shownText
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/** The signed-in user's voucher on the profile (stubs/data.json voucher 1 of user 1, "Free coffee") opens the voucher screen. */
@RunWith(ContentProvidersTestRunner::class)
class VoucherFragmentTest {

    @Test
    fun tappingAVoucherOnTheProfileOpensIt() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheProfile()
        fun profile() = activity.shownScreen() as? ProfileFragment
        idleUntil { profile()?.sections?.value?.any { it.key() == "VOUCHERS" } == true }
        // The vouchers section lies below the screen's fold: the profile's list is scrolled to it.
        val sections = profile()!!.sections.value!!
        // Only lists whose item count equals the section count are scrolled, so lists nested
        // inside rows are skipped; if more than one list matches, each one is scrolled.
        recyclers(profile()!!.requireView()).filter { it.adapter?.itemCount == sections.size }
            .forEach { it.scrollToPosition(sections.indexOfFirst { section -> section.key() == "VOUCHERS" }) }
        idleUntil { shownText(activity.window.decorView, "Free coffee") != null }
        var row: View = shownText(activity.window.decorView, "Free coffee")!!
        // Climbing stops at the view whose parent is a RecyclerView, which is the row itself, so
        // the lookup below searches only that voucher's row.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.voucher_click)!!.performClick()

        // The wait checks for the text inside the voucher screen's own view, not just that the
        // fragment is shown.
        idleUntil { (activity.shownScreen() as? VoucherFragment)?.view?.let { "Free coffee" in texts(it) } == true }
        assertEquals(R.id.voucher, activity.navController.currentDestination?.id)
        assertTrue("Free coffee" in texts(activity.shownScreen()!!.view))
    }

    /**
     * Collects lists depth first; it never looks inside a RecyclerView's children, because the
     * first branch returns that list alone.
     */
    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }
}
