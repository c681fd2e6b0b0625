package se.velrivik.pitch.ui.fragment.collectid

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.collectid.CollectIdViewModel
import app.collectid.VerifyErrorHandler
import app.databinding.CollectIdHistoryItemBinding
import app.databinding.CollectIdTabsBinding
import app.databinding.NfcScanBinding
import dialogs.CollectIdDialog
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.leaveAndComeBackTo
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.shownText
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/**
 * Collect-ID for the stand-in's e-mail user: the profile's scan button opens the NFC scan screen, whose tag goes to
 * the backend to be verified; a refused tag shows the backend's message. A tag's item shows its history, whose
 * event's images and video open.
 */
@RunWith(ContentProvidersTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")   // the profile's list shows its collect-ID section below its header
class CollectIdScreensTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun openProfile(): ProfileFragment {
        signInAsEmailUser(app)
        // A device with an NFC scanner (Robolectric's package manager has none unless told).
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://PROFILE"))
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idleUntil { (activity.shownScreen() as? ProfileFragment)?.sections?.value.isNullOrEmpty() == false }
        return activity.shownScreen() as ProfileFragment
    }

    /**
     * The scan screen, opened by a tap on the profile's scan button (in its collect-ID section, below the fold), waiting
     * for a tag once its own scan button is tapped (the dialog shows "Ready to scan").
     */
    private fun openScanner(): NfcScanFragment {
        scrollToTheCollectIdSection(openProfile())
        fun scanButton() = bindings(activity.window.decorView).filterIsInstance<app.databinding.ProfileHeaderBinding2>().firstOrNull()?.logoutButton
        idleUntil { scanButton()?.isShown == true }
        assertEquals("Scan a tag", scanButton()!!.text.toString())
        se.velrivik.pitch.tap(scanButton()!!)
        idleUntil { activity.shownScreen() is NfcScanFragment }
        val scan = activity.shownScreen() as NfcScanFragment
        val button = (scan.binding as NfcScanBinding).actionButton
        idleUntil { button.isShown }
        assertEquals("Scan a tag", button.text.toString())
        se.velrivik.pitch.tap(button)
        idleUntil { "Ready to scan" in dialogTexts(scan) }
        return scan
    }

    private fun scrollToTheCollectIdSection(profile: ProfileFragment) {
        val sections = profile.sections.value!!
        recyclers(profile.requireView()).filter { it.adapter?.itemCount == sections.size }
            .forEach { it.scrollToPosition(sections.indexOfFirst { section -> section.key() == "COLLECT_ID" }) }
    }

    private fun dialogTexts(scan: NfcScanFragment) =
        scan.parentFragmentManager.fragments.filterIsInstance<CollectIdDialog>().flatMap { texts(it.dialog?.window?.decorView) }

    /** A tag as NFC's foreground dispatch hands it to the activity: an NDEF message with the tag's link. */
    private fun tagWith(link: String) = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse(link))
        .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord.createUri(link))))

    private fun inventory() = app.component.preferences.api.getCollectIdInventory().blockingGet().data.map { it.id }

    @Test
    fun aScannedTagIsVerifiedAndBecomesTheUsers() {
        val scan = openScanner()
        assertEquals(activity, shadowOf(scan.nfcAdapter).enabledActivity)

        controller.newIntent(tagWith("https://tags.example.org/t/2"))
        idleUntil { "Tag read" in dialogTexts(scan) }
        assertTrue(dialogTexts(scan).toString(), "Tag read" in dialogTexts(scan))
        assertTrue(2L in inventory())
    }

    @Test
    fun aTagTheBackendDoesNotKnowShowsItsRefusal() {
        val scan = openScanner()
        val before = inventory()

        controller.newIntent(tagWith("https://tags.example.org/t/99"))
        idleUntil { "This tag is not a collect-ID tag" in dialogTexts(scan) }
        assertTrue(dialogTexts(scan).toString(), "This tag is not a collect-ID tag" in dialogTexts(scan))
        assertEquals(before, inventory())
    }

    /** NFC fills the tag into the screen's foreground-dispatch intent, which reaches the activity with it. */
    @Test
    fun aTagFilledIntoTheForegroundDispatchIntentIsVerified() {
        val scan = openScanner()
        shadowOf(scan.nfcAdapter).intent.send(app, 0, tagWith("https://tags.example.org/t/1"))
        controller.newIntent(shadowOf(app).nextStartedActivity)
        idleUntil { "Tag read" in dialogTexts(scan) }
        assertTrue(dialogTexts(scan).toString(), "Tag read" in dialogTexts(scan))
    }

    /** A verification the network fails (its message plain text, no JSON body) shows the failure in the app's words. */
    @Test
    fun aTagWhoseVerificationTheNetworkFailsShowsTheFailure() {
        val scan = openScanner()
        VerifyErrorHandler(ViewModelProvider(activity)[CollectIdViewModel::class.java])(IOException("Unable to resolve host"))
        idleUntil { "Check your internet connection and try again." in dialogTexts(scan) }
        assertTrue(dialogTexts(scan).toString(), "Check your internet connection and try again." in dialogTexts(scan))
    }

    /** The profile's collect-ID section (below the fold: the profile's list is scrolled to it), its tag 1 row's name tapped. */
    private fun openTheUsersTag() {
        scrollToTheCollectIdSection(openProfile())
        idleUntil { shownText(activity.window.decorView, "Signed derby shirt") != null }
        se.velrivik.pitch.tap(shownText(activity.window.decorView, "Signed derby shirt")!!)
    }

    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theUsersTagOpensItsItemWhoseAboutTabShowsTheDescriptionAsText() {
        openTheUsersTag()
        val root = activity.window.decorView
        idleUntil { activity.shownScreen() is CollectIdScannedFragment && "Worn in the derby" in texts(root) }
        assertTrue(activity.shownScreen().toString(), activity.shownScreen() is CollectIdScannedFragment)
        assertTrue(texts(root).toString(), "Worn in the derby" in texts(root))
        // its tabs and its verification date, in words
        val tabs = ((activity.shownScreen() as CollectIdScannedFragment).binding as CollectIdTabsBinding).tabLayout
        idleUntil { "History" in texts(tabs) }
        assertTrue(texts(tabs).toString(), "About" in texts(tabs) && "History" in texts(tabs))
        assertTrue(texts(root).toString(), "Authenticated on April 20, 2025" in texts(root))
    }

    // The item's view is made again when a screen opened over it is left by a back press (the item stays): its tabs
    // live with the view shown.
    @Test
    fun backOnTheUsersTagItsTabsLiveWithTheViewShown() {
        openTheUsersTag()
        idleUntil { ((activity.shownScreen() as? CollectIdScannedFragment)?.binding as? CollectIdTabsBinding)?.tabLayout?.tabCount == 2 }
        val item = activity.shownScreen() as CollectIdScannedFragment
        activity.leaveAndComeBackTo(item) { (item.binding as CollectIdTabsBinding).tabLayout.tabCount == 2 }

        val tabs = bindings((item.binding as CollectIdTabsBinding).tabLayout).mapNotNull { it.lifecycleOwner }
        assertTrue(tabs.toString(), tabs.isNotEmpty() && tabs.all { it === item.viewLifecycleOwner })
    }

    /** The user's tag's item with its history tab chosen, once the tab lists the event. */
    private fun openTheHistory(): CollectIdHistoryItemBinding {
        openTheUsersTag()
        idleUntil { ((activity.shownScreen() as? CollectIdScannedFragment)?.binding as? CollectIdTabsBinding)?.tabLayout?.tabCount == 2 }
        ((activity.shownScreen() as CollectIdScannedFragment).binding as CollectIdTabsBinding).tabLayout.getTabAt(1)!!.select()
        idleUntil { shownText(activity.window.decorView, "Derby day") != null }
        return bindings(activity.window.decorView).filterIsInstance<CollectIdHistoryItemBinding>().single()
    }

    @Test
    fun theHistorysEventImageOpensTheEventsImages() {
        openTheHistory().addressBarrier.performClick()
        idleUntil { activity.shownScreen() is CollectIdImageDetailsFragment }
        val images = (activity.shownScreen() as CollectIdImageDetailsFragment).argsLazy.images!!.map { it.artifacts.original }
        assertEquals(images.toString(), 2, images.size)
        assertTrue(images.toString(), images[0]!!.endsWith("uploads/derby-1.png") && images[1]!!.endsWith("uploads/derby-2.png"))
    }

    @Test
    fun theHistorysEventVideoOpensTheVideo() {
        val videos = openTheHistory().emailView
        idleUntil { videos.childCount == 1 }
        videos.getChildAt(0).performClick()
        idleUntil { activity.shownScreen() is CollectIdVideoDetailsFragment }
        val playlist = (activity.shownScreen() as CollectIdVideoDetailsFragment).viewModel.playlistUrl
        assertTrue(playlist, playlist.endsWith("videos/2/playlist.m3u8"))
    }
}
