package profile

import se.velrivik.pitch.model.entities.response.AdminPassResponse

/** The admin pass the backend gives an admin's login: handed to the settings screen (adminPass). */
class LoginAdminErrorHandler(private val viewModel: ProfileViewModel) : (AdminPassResponse) -> Unit {
    override fun invoke(pass: AdminPassResponse) {
        viewModel.adminPassSubject.onNext(pass)
    }
}
