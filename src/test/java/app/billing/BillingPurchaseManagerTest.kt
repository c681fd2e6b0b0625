package app.billing

import android.app.Application
import api.PitchApi
import app.db2.PurchaseRepository
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import se.velrivik.pitch.model.ForzaException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingPurchaseManagerTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as T

    @Test
    fun withoutAPlayStoreThePurchaseHistoryFailsAsUnpaid() {
        val app: Application = RuntimeEnvironment.getApplication()
        val manager = BillingPurchaseManager(app, unused<PitchApi>(), unused<PurchaseRepository>())

        val error = manager.getPurchaseHistory().blockingGet(10, TimeUnit.SECONDS)

        error as ForzaException
        assertEquals(app.getString(R.string.billing_error), error.body)
        assertNotEquals(0, error.code)
    }
}
