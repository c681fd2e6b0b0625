/*
 * Refreshes the profile sections on any Boolean it receives, true or false.
 */
package app.profile

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

val ProfileFragment.loggedInOutListener: (Boolean) -> Unit
    get() = {
        ProfileFragment.updateSections(this)
    }
