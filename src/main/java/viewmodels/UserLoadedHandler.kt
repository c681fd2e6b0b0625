package viewmodels

import app.shop.AccountViewModel
import se.velrivik.pitch.model.entities.response.User

/** The signed-in user, once loaded, into the shop login form (its e-mail field and message); the form stops loading. */
class UserLoadedHandler(private val viewModel: AccountViewModel) : (User) -> Unit {
    override fun invoke(user: User) {
        viewModel.user.postValue(user)
        viewModel.loading.postValue(false)
    }
}
