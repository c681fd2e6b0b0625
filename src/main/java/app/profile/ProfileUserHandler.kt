/*
 * Ignores the received user, even null, and has the view model load the active subscription.
 */
package app.profile

import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

val ProfileFragment.userHandler: (User?) -> Unit
    get() = {
        profileViewModel.loadActiveSubscription()
    }
