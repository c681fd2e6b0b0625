package se.velrivik.pitch.ui.fragment.profile

/**
 * Clears the cart on the profile view model by setting it to null.
 */
class ProfileCartResetAction(private val fragment: ProfileFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.setCart(null)
    }
}
