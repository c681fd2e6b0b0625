/*
 * Permission result callback that mutes the stored text only when permission was granted.
 */
package se.velrivik.pitch.ui.fragment

class PermissionGrantedAction(
    val fragment: MatchFragment,
    val text: String
) : Function1<Boolean, Unit> {

    override fun invoke(granted: Boolean) {
        if (granted) {
            fragment.onMuteSelected(text)
        }
    }
}
