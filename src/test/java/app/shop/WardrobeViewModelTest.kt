/*
 * Signs in an e-mail user and makes WardrobeViewModel through the Android factory. Waits until it
 * has items and is no longer loading, then expects exactly one bought product with its order
 * number.
 */
package app.shop

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication

@RunWith(ContentProvidersTestRunner::class)
class WardrobeViewModelTest {

    @Test
    fun theWardrobeListsWhatTheUserBought() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        // No load call follows, so the model must start loading when it is created.
        val viewModel = ViewModelProvider.AndroidViewModelFactory(app).create(WardrobeViewModel::class.java)
        idleUntil { viewModel.wardrobeItems.isNotEmpty() && viewModel.loading.value == false }
        assertEquals(listOf("Home shirt" to "1001"), viewModel.wardrobeItems.map { it.productName to it.orderNo })
    }
}
