/*
 * Observer callback that, on true, calls updateMuteNotifications with both flags false;
 * non-Boolean input throws.
 */
package se.velrivik.pitch.ui.fragment.shop

class RefreshOnTrueHandler(private val fragment: ShopFragment) : (Any) -> Unit {
    override operator fun invoke(obj: Any) {
        if (obj as Boolean) {
            fragment.shopViewModel.updateMuteNotifications(status = false, fromPostGameLobby = false)
        }
    }
}
