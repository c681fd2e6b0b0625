/*
 * Abstract data binding base for an email code verification screen, keeping six views from its
 * constructor in final fields plus a public EmailVerificationFragment variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.forzaotptextview.ForzaOtpTextView;
import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailVerificationFragment;

public abstract class EmailVerificationBinding extends ViewDataBinding
{
	public EmailVerificationFragment mEmailVerificationFragment;
	public final ImageView closeButton;
	public final TextView editButton;
	public final ForzaOtpTextView otpInput;
	public final TextView resendButton;
	public final TextView codeSentText;
	public final TextView supportButton;

	public EmailVerificationBinding( Object _bindingComponent, View root_view, ImageView logo, TextView titleView, ForzaOtpTextView otpInput, TextView messageView, TextView resendView, TextView timerView )
	{
		// One observable slot is reserved; the views are then stored by position, so logo becomes
		// closeButton, titleView editButton, messageView resendButton, resendView codeSentText and
		// timerView supportButton.
		super( _bindingComponent , root_view , 1 );
		this.closeButton = logo;
		this.editButton = titleView;
		this.otpInput = otpInput;
		this.resendButton = messageView;
		this.codeSentText = resendView;
		this.supportButton = timerView;
	}
}
