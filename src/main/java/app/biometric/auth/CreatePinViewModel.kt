package app.biometric.auth

import android.app.Application
import app.preferences.AppPreferences
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class CreatePinViewModel(private val app: Application) : ComponentDelegatingApplication(app) {

    private companion object {
        /**
         * Looks up AppPreferences on each call, from the application context of app.
         */
        class ContextRepositoryFactory(private val app: Application) : Function0<AppPreferences> {

            override fun invoke(): AppPreferences = AppPreferences.getInstance(app.applicationContext)
        }
    }
}
