/*
 * Checks which subscription plans Subscription.getValues offers and how remote flags, read from
 * the shared cache, change them: the hidden-subscriptions flag drops billing periods, and the plan
 * flag switches the type. Season ticket holders are offered only the exclusive plan. Each test
 * writes into the cache, so the @After step clears it.
 */
package se.velrivik.pitch.model.entities.billing

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.config.BillingPeriod
import app.ui.preferences.HiddenSubscriptionsFlag
import app.ui.preferences.SubscriptionPlanFlag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.velrivik.pitch.model.entities.billing.Subscription.SubscriptionType
import se.velrivik.pitch.utils.cache

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * The cache is shared across tests; without this, a hidden-subscriptions value would leave a
     * later test with fewer plans.
     */
    @After
    fun clearFlags() = cache.clear()

    @Test
    fun offeredPlansFollowThePricingOrderAndTheRemoteFlags() {
        val plans = Subscription.getValues(context)
        assertEquals(listOf(BillingPeriod.MONTH, BillingPeriod.HALF_YEAR, BillingPeriod.YEAR), plans.map { it.duration })
        assertEquals(setOf(SubscriptionType.DEFAULT), plans.map { it.type }.toSet())

        // The flag is a JSON array of BillingPeriod names; hiding YEAR and MONTH out of the three
        // periods leaves only HALF_YEAR.
        cache[HiddenSubscriptionsFlag.key] = """["YEAR","MONTH"]"""
        assertEquals(listOf(BillingPeriod.HALF_YEAR), Subscription.getValues(context).map { it.duration })

        // The hidden flag set above still applies, so the single remaining plan comes back with
        // the ALTERNATIVE type.
        cache[SubscriptionPlanFlag.key] = "plan_ALTERNATIVE"
        assertEquals(listOf(SubscriptionType.ALTERNATIVE), Subscription.getValues(context).map { it.type })
    }

    @Test
    fun seasonTicketHoldersAreOfferedOnlyTheExclusivePlan() {
        val plans = Subscription.getValues(context, isSeasonTicketHolder = true)
        assertEquals(listOf(SubscriptionType.EXCLUSIVE), plans.map { it.type })

        // Hiding the exclusive plan's own period leaves a holder with no plans at all, not with
        // the default ones.
        cache[HiddenSubscriptionsFlag.key] = """["${plans.single().duration}"]"""
        assertEquals(emptyList<Subscription>(), Subscription.getValues(context, isSeasonTicketHolder = true))
    }
}
