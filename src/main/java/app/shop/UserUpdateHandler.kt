/*
 * Stores the received user, null included, and clears loading. It uses setValue, so it must run on
 * the main thread.
 */
package app.shop

import se.velrivik.pitch.model.entities.response.User

class UserUpdateHandler(val accountViewModel: AccountViewModel) : Function1<User?, Unit> {
    override fun invoke(p1: User?) {
        accountViewModel.user.value = p1
        accountViewModel.loading.value = false
    }
}
