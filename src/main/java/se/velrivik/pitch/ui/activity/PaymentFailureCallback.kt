package se.velrivik.pitch.ui.activity

import android.app.Activity
import android.content.Intent

/** A failed 3-D Secure payment ends the screen with RESULT_FIRST_USER and the page's message as "error_message". */
class PaymentFailureCallback(private val activity: Payment3DSecureActivity) : (String?) -> Unit {
    override fun invoke(message: String?) {
        activity.setResult(Activity.RESULT_FIRST_USER, Intent().putExtra("error_message", message))
        activity.finish()
    }
}
