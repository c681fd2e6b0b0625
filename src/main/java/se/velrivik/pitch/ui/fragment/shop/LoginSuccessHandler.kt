package se.velrivik.pitch.ui.fragment.shop

class LoginSuccessHandler(private val fragment: ShopLoginDialogFragment) : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        // Both the flag and the result are set before dismiss(), so dismiss handling already sees
        // them.
        fragment.dismissedByUser = true
        fragment.dialogViewModel.value.loginResult.postValue(true)
        fragment.dismiss()
    }
}
