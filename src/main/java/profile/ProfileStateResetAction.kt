/*
 * Resets the edit view model's UI state by posting NullState.
 */
package profile

import app.state.NullState

class ProfileStateResetAction(private val viewModel: ProfileEditViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.uiState.postValue(NullState)
    }
}
