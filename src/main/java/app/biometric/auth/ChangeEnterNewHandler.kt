/*
 * Ignores the bytes it receives, makes CHANGE_ENTER_NEW the return step, and emits it.
 */
package app.biometric.auth

internal class ChangeEnterNewHandler(private val host: CreatePinViewModel) : Function1<ByteArray, Unit> {

    override fun invoke(bytes: ByteArray) {
        host.initialState = CreatePinViewModel.Step.CHANGE_ENTER_NEW
        host.state.onNext(host.initialState)
    }
}
