/*
 * Wraps the edit view model's loadSquad as a no-argument function.
 */
package profile

class RefreshFunctionRef(val receiver: profile.ProfileEditViewModel) : Function0<Unit> {
	override fun invoke(): Unit = receiver.loadSquad()
}
