/*
 * Checks the phone screen's attempt counting in Analytics, with a recording EventLogger in place
 * of a real one. The screen state is seeded with a country code. Two failed attempts only raise
 * the stored count. A success then logs one PhoneInput event whose count includes itself, and
 * resets the state to zero attempts while keeping the country.
 */
package app.onboarding3

import analytics.PhoneScreens
import analytics4.Analytics
import analytics4.EventLogger
import analytics4.Integration
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneInputScreenTest {
    private class Recorder : EventLogger {
        val events = mutableListOf<String>()
        override fun initialize(application: Application) {}
        override fun isEnabled(configuration: Integration.Configuration) = true
        override fun logEvent(name: String, providerData: ArrayList<Any>?, configuration: Integration.Configuration) {
            // Renders each event as its name plus name=value parameters so assertions compare
            // plain strings; a null list counts as none, and any non-ParamData entry throws.
            events += "$name " + providerData.orEmpty().map { it as EventLogger.ParamData }.map { "${it.name}=${it.value}" }
        }
        override fun flush() {}
        override fun setUserId(userId: String?) {}
        override fun setUserProperty(userPropertyName: String, userPropertyValue: String?) {}
        override fun logParam(paramData: EventLogger.ParamData) {}
        override fun reset() {}
    }

    @Test
    fun failedSendsCountUpAndASuccessSendsTheRunAndStartsAgain() {
        val logger = Recorder()
        val analytics = Analytics(RuntimeEnvironment.getApplication(), logger)
        val screen = PhoneScreens.phoneScreen
        // As PhoneLoginViewModel.selectCountry stores it.
        analytics.addEvent(screen, screen.resolveState(analytics).copy(countryCode = "SE"))

        screen.recordAttempt(analytics, isSuccess = false)
        screen.recordAttempt(analytics, isSuccess = false)
        assertEquals(2, screen.resolveState(analytics).attempts)
        // Failures log nothing; they only update the state held in Analytics.
        assertEquals(emptyList<String>(), logger.events)

        screen.recordAttempt(analytics, isSuccess = true)
        // Three attempts: the two failures plus the success itself.
        assertEquals(listOf("PhoneInput [Attempts=3, CountryCode=SE, View=OnboardingView]"), logger.events)
        // Only the attempts return to 0; the country code SE survives the reset.
        assertEquals(PhoneInputScreen.State(0, "SE"), screen.resolveState(analytics))
    }
}
