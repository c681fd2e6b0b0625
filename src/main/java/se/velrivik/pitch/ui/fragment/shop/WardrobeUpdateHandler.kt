/*
 * Callback that ignores its argument and navigates up from the wardrobe fragment through its
 * navigation controller.
 */
package se.velrivik.pitch.ui.fragment.shop


class WardrobeUpdateHandler(private val fragment: MyWardrobeFragment) : (Any) -> Unit {
    override operator fun invoke(obj: Any) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }
}
