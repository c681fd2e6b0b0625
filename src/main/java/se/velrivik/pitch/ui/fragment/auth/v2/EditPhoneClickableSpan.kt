/*
 * A link span for the login sheet: a click logs a phone-edit event and pushes false into the login
 * view model's otpInProgress, and drawing underlines the link in the link_default color.
 */
package se.velrivik.pitch.ui.fragment.auth.v2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.u
import androidx.core.content.ContextCompat
import com.ajansnaber.goztepe.R
import events.PhoneEvents

class EditPhoneClickableSpan(private val fragment: LoginBottomSheetFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.loginViewModel.run {
            PhoneEvents.editPhone.track(u.h)
            otpInProgress.onNext(false)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Once the fragment has no context the paint is left unchanged, because this override
        // never calls the default ClickableSpan styling.
        fragment.context?.let { context ->
            ds.isUnderlineText = true
            ds.linkColor = ContextCompat.getColor(context, R.color.link_default)
        }
    }
}
