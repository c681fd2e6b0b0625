package app.shop

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.shop.Product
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
        assertEquals(listOf(-3, 1, -2), viewModel.categories.map { it.value.id })
        assertEquals(listOf("Home shirt", "Away shirt"), viewModel.products.value?.map { it.name })
    }

    // The shop's own refusals: an expired shop sign-in asks for the sign-in and loads the categories
    // once it is given; an unconfirmed e-mail address asks the user to confirm it.
    @Test
    fun aShopRefusalAsksForTheShopSignInOrTheEmailConfirmation() {
        val viewModel = ShopViewModel(signedInApp())
        CategoryErrorHandler(viewModel)(ForzaException("{\"error_code\":\"gss_token_error\"}", 401))
        idleUntil { viewModel.categoryEvents.value != null }
        viewModel.categoryEvents.value!!.runnable!!()
        idleUntil { viewModel.categories.isNotEmpty() }
        assertEquals(listOf(-3, 1, -2), viewModel.categories.map { it.value.id })

        CategoryErrorHandler(viewModel)(ForzaException("{\"error_code\":\"gss_email_is_not_confirmed\"}", 403))
        idleUntil { viewModel.muteNotifications.pending.get() }
        assertTrue(viewModel.muteNotifications.pending.get())
    }

    @Test
    fun aProductGoesIntoTheCartInItsFirstSize() {
        val app = signedInApp()
        // the stand-in's cart is shared with other tests: the new line is the one not there before
        val before = app.component.advertising.getShopCart().blockingGet().products.map { it.cartItemId }
        val viewModel = ProductCustomizeViewModel(app)
        viewModel.setProduct(app.component.advertising.getShopProduct(2).blockingGet())
        idleUntil { viewModel.quantity.value != null }
        var added = false
        viewModel.addToCart { added = true }
        idleUntil { added }

        val cart = app.component.advertising.getShopCart().blockingGet().products
        assertEquals(before.size + 1, cart.size)
        assertEquals(Triple("Away shirt", 1, "M"), cart.single { it.cartItemId !in before }.let { Triple(it.name, it.quantity, it.size?.value) })
    }

    // A second customizable product wires its customization steps again (the mediator refused steps already added).
    @Test
    fun aSecondCustomizableProductCanBeCustomized() {
        val viewModel = ProductCustomizeViewModel(signedInApp())
        val handler = ProductCustomizeViewModel.ProductLoadHandler(viewModel.customizationState, viewModel)
        handler(Product(id = 1, isCustomizable = true))
        handler(Product(id = 2, isCustomizable = true))
    }
}
