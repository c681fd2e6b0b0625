package app.shop

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication

@RunWith(ContentProvidersTestRunner::class)
class ShopViewModelTest {
    private fun signedInApp() = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)

    @Test
    fun theShopListsTheCategoriesAndACategorysProducts() {
        val viewModel = ShopViewModel(signedInApp())
        viewModel.selectCategoryIndex()
        viewModel.loadProducts(1)
        idleUntil { viewModel.categories.isNotEmpty() && !viewModel.products.value.isNullOrEmpty() }
        assertEquals(listOf(-3, 1), viewModel.categories.map { it.value.id })
        assertEquals(listOf("Home shirt", "Away shirt"), viewModel.products.value?.map { it.name })
    }

    @Test
    fun aProductGoesIntoTheCartInItsFirstSize() {
        val app = signedInApp()
        val before = app.component.advertising.getShopCart().blockingGet().products.size
        val viewModel = ProductCustomizeViewModel(app)
        viewModel.setProduct(app.component.advertising.getShopProduct(2).blockingGet())
        idleUntil { viewModel.quantity.value != null }
        var added = false
        viewModel.addToCart { added = true }
        idleUntil { added }

        val cart = app.component.advertising.getShopCart().blockingGet().products
        assertEquals(before + 1, cart.size)
        assertEquals(Triple("Away shirt", 1, "M"), cart.last().let { Triple(it.name, it.quantity, it.size?.value) })
    }
}
