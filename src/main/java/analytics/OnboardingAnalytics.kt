/*
 * Groups the onboarding's analytics events under screen and event objects, and offers two getters
 * of the app-wide analytics, each reading androidx.activity.u's holder.
 */
package analytics

import analytics4.Analytics
import analytics4.UserProperty
import androidx.activity.u
import app.analytics.AbstractUserPropertySource
import app.analytics.EphemeralProperty
import app.onboarding2.LoginOnOnboardingEvent
import app.onboarding2.OnboardingStepTrigger
import app.onboarding2.OnboardingSubscriptionEvent
import app.onboarding2.OnboardingTopicTrigger

/** The app-wide analytics that ForzaApplication sets up at start. */
val context: Analytics get() = u.h

object Tracker {
    /**
     * Read anew on each access, so it follows any later assignment of u.h, like the top-level
     * getter.
     */
    val context: Analytics get() = u.h
}

object PhoneScreens {
    val phoneScreen = OnboardingStepTrigger
}

object OnboardingScreens {
    val otpInputScreen = OnboardingTopicTrigger
}

object OtpEvents {
    val sendRequested = object : AbstractUserPropertySource("otpSendRequested") {}
}

object OnboardingEvents {
    val login = LoginOnOnboardingEvent
    val loginSuccess = object : AbstractUserPropertySource("loginSuccess") {}
    val subscriptionViewed = OnboardingSubscriptionEvent
}

/** A failed call: the error's message and, where the backend answered, its status or error code. */
class ErrorEvent(private val error: Throwable, private val code: Any?) : AbstractUserPropertySource("error") {
    /**
     * listOfNotNull drops the code entry when code is null, giving one or two properties; a null
     * message still gives a message property.
     */
    override fun getProperties(analytics: Analytics): List<UserProperty> = listOfNotNull(
        EphemeralProperty("message", false, error.message),
        code?.let { EphemeralProperty("code", false, it.toString()) }
    )
}
