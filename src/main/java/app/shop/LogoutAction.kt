/*
 * Turns login off in the current user's preferences, then calls CurrentUser.confirmGssLogin, then
 * fires the login event and clears the account loading flag, in that order.
 */
package app.shop

import se.velrivik.pitch.model.CurrentUser

class LogoutAction(val accountViewModel: AccountViewModel) : Function0<Unit> {
    override fun invoke() {
        CurrentUser.preferences.loginEnabled.value = false
        CurrentUser.confirmGssLogin()

        accountViewModel.loginEvent.postValue(null)
        accountViewModel.loading.postValue(false)
    }
}
