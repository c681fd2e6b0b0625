/*
 * Unwraps a Nullable2 deeplink into its value, which may be null.
 */
package app.match

import se.velrivik.pitch.utils.Nullable2

object WrapperValueSelector : ((Nullable2<SessionViewModel.Deeplink>) -> SessionViewModel.Deeplink?) {
    override fun invoke(it: Nullable2<SessionViewModel.Deeplink>): SessionViewModel.Deeplink? = it.value
}
