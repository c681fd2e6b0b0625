package app.profile

import io.intercom.android.sdk.Intercom

/**
 * Intercom's client, or null while Intercom holds none: Intercom.initialize keeps no client when the
 * application's keys are not an Intercom Android SDK key ("android_sdk-..."; this build carries
 * placeholders), and Intercom.client() then throws IllegalStateException. The profile's user sync and
 * the logout then have no Intercom user to update.
 */
fun intercomClientOrNull(): Intercom? = try {
    Intercom.client()
} catch (e: IllegalStateException) {
    null
}
