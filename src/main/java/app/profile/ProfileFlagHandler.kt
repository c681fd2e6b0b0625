/*
 * Ignores the flag value and refreshes the profile sections on every call.
 */
package app.profile

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

val ProfileFragment.flagProfileHandler: (Boolean) -> Unit
    get() = {
        ProfileFragment.updateSections(this)
    }
