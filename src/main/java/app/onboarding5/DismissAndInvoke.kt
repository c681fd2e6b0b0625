/*
 * Callback that first dismisses a RestartDialogFragment and then runs that dialog's onDismiss
 * callback.
 */
package app.onboarding5

class DismissAndInvoke(private val dialog: RestartDialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        dialog.onDismiss.invoke()
    }
}
