package app.onboarding5

import android.app.Application
import androidx.fragment.app.FragmentFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailForgotPasswordFragmentTest {
    // After a rotation or a restored process the framework makes the shown sheet again by its class name.
    @Test
    fun theSheetIsRecreatedByTheFramework() {
        val sheet = FragmentFactory().instantiate(javaClass.classLoader!!, EmailForgotPasswordFragment::class.java.name)
        assertTrue(sheet is EmailForgotPasswordFragment)
    }
}
