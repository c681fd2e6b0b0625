/*
 * When the settings screen returns, asks the host for notification permission again regardless of
 * the activity result and passes the outcome to onResult.
 */
package se.velrivik.pitch.utils

internal class SettingsResultListener(
    private val bindingHolder: BaseBindingFragment<*>,
    private val onResult: (Boolean) -> Unit
) : (BaseBindingFragment.ActivityResult) -> Unit {

    override fun invoke(result: BaseBindingFragment.ActivityResult) {
        bindingHolder.requestNotificationPermission(BooleanCallbackAdapter(onResult), false)
    }
}
