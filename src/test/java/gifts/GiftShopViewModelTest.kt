/*
 * Starts the application under the runner that installs content providers, builds a
 * GiftShopViewModel on it and waits until loading ends. It then checks the gift list, the default
 * selection and that every gift is given store details with its own SKU.
 */
package gifts

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import app.billing.BillingService.ProductSku
import se.velrivik.pitch.ui.ForzaApplication

@RunWith(ContentProvidersTestRunner::class)
class GiftShopViewModelTest {
    @Test
    fun theGiftShopOffersItsGiftsAtTheStorePrices() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val viewModel = GiftShopViewModel(app)
        // An active observer lets loading deliver values that are computed only while something
        // observes it.
        viewModel.loading.observeForever { }
        idleUntil { viewModel.loading.value == false }

        // idleUntil gives up silently after thirty seconds, so this assertion is what fails the
        // test if loading never ends.
        assertEquals(false, viewModel.loading.value)
        assertTrue(viewModel.giftList.value!!.map { it.sku }.containsAll(listOf(ProductSku.GIFT_MONTH, ProductSku.GIFT_YEAR)))
        assertEquals(ProductSku.GIFT_MONTH, viewModel.selectedGift.value?.sku)
        // the stand-in store prices each gift; buying one is refused as unpaid (PremiumVideoOfferTest)
        idleUntil { viewModel.gifts.all { it.skuDetails.value != null } }
        // The details arrive apart from loading, hence the second wait; this catches details that
        // are missing or carry another SKU.
        assertTrue(viewModel.gifts.all { it.skuDetails.value?.appSku?.getId() == it.sku.getId() })
    }
}
