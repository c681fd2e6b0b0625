package se.velrivik.pitch.ui.fragment.onboarding.v2

import app.config.AppSettings
import se.velrivik.pitch.utils.GoztepeFlavor

/**
 * Runs block with the club's sign-in service on (`ClubConfig.authConfig()` enabled, with no key), as a club that has
 * the service set up has it; this club's setting (off) is back after. ClubConfig's delegate field is typed
 * GoztepeFlavor, so the one swapped is GoztepeFlavor.current's (`$$delegate_0`, the club's settings), for settings
 * that answer everything else as the club does. The app must be started already: ForzaApplication's start, which
 * would need the service's key, isn't run with it on.
 */
fun <T> withClubSignInServiceOn(block: () -> T): T {
    val delegate = GoztepeFlavor::class.java.getDeclaredField("\$\$delegate_0").apply { isAccessible = true }
    val club = delegate.get(GoztepeFlavor.current) as AppSettings
    delegate.set(GoztepeFlavor.current, object : AppSettings by club {
        override fun authConfig() = AppSettings.AuthConfig(true, null, null)
    })
    try {
        return block()
    } finally {
        delegate.set(GoztepeFlavor.current, club)
    }
}
