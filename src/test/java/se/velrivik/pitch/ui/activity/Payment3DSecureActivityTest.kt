/*
 * Starts Payment3DSecureActivity with a 3-D Secure info extra and feeds its bridge the JSON that
 * the payment page would send. A status of 200 finishes the activity with RESULT_OK and a Purchase
 * built from the data. A status of 402 returns RESULT_FIRST_USER and the message.
 */
package se.velrivik.pitch.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.model.entities.response.shop.Secure3DInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Payment3DSecureActivityTest {

    /**
     * Each call builds a fresh activity with the "3D_info" extra, which holds the order number and
     * the HTML of the verification page.
     */
    private fun start() = Robolectric.buildActivity(
        Payment3DSecureActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), Payment3DSecureActivity::class.java)
            .putExtra("3D_info", Secure3DInfo("A-17", "<html><body>Verify</body></html>"))
    ).setup().get()

    @Test
    fun confirmedPaymentReturnsThePurchaseAndARejectedOneItsMessage() {
        val confirmed = start()
        // Reading value creates the lazy bridge on first use; parse then handles the JSON as if
        // the page had sent it.
        confirmed.bridgeLazy.value.parse("""{"status":200,"data":{"orderNo":"A-17","successText":"Thanks","url3ds":null}}""")
        assertTrue(confirmed.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(confirmed).resultCode)
        // orderNo, successText and url3ds map, in that order, onto Purchase's three arguments.
        assertEquals(Purchase("A-17", "Thanks", null), shadowOf(confirmed).resultIntent.getParcelableExtra<Purchase>("purchase"))

        // A second, fresh activity is needed, because the first one has already finished.
        val rejected = start()
        rejected.bridgeLazy.value.parse("""{"status":402,"message":"Card declined"}""")
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(rejected).resultCode)
        assertEquals("Card declined", shadowOf(rejected).resultIntent.getStringExtra("error_message"))
    }
}
