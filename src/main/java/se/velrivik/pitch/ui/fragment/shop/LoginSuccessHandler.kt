/*
 * On login success, marks the dialog as dismissed by the user, emits true to loginResult, then
 * dismisses it.
 */
package se.velrivik.pitch.ui.fragment.shop

class LoginSuccessHandler(private val fragment: ShopLoginDialogFragment) : Function1<Unit?, Unit> {
    override fun invoke(p1: Unit?) {
        fragment.dismissedByUser = true
        fragment.dialogViewModel.loginResult.onNext(true)
        fragment.dismiss()
    }
}
