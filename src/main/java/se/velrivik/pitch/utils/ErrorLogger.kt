/*
 * Error callback that logs any throwable to the app log, tagged with the feature flag's key.
 */
package se.velrivik.pitch.utils

import app.ui.preferences.FeatureFlag

class ErrorLogger(
    private val param: FeatureFlag
) : (Throwable) -> Unit {
    override operator fun invoke(error: Throwable) {
        LogChannels.appLog.logError(param.key, error)
    }
}
