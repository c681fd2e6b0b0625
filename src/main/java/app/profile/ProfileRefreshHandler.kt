/*
 * Ignores the possibly null value and rebuilds the profile sections each time.
 */
package app.profile

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

val ProfileFragment.refreshHandler: (Boolean?) -> Unit
    get() = { ProfileFragment.updateSections(this) }
