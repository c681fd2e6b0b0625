package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.forzaotptextview.ForzaOtpTextView;
import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailVerificationFragment;

/**
 * Abstract base for email verification. It holds logo, title, OTP input, message, resend and timer
 * views, plus the EmailVerificationFragment variable.
 */
public abstract class EmailVerificationBinding extends ViewDataBinding
{
	public EmailVerificationFragment memailVerificationFragment;
	public final ImageView logo;
	public final TextView titleView;
	public final ForzaOtpTextView otpInput;
	public final TextView messageView;
	public final TextView resendView;
	public final TextView timerView;

	public EmailVerificationBinding( Object _bindingComponent, View root_view, ImageView logo, TextView titleView, ForzaOtpTextView otpInput, TextView messageView, TextView resendView, TextView timerView )
	{
		super( root_view , 1 , _bindingComponent );
		this.logo = logo;
		this.titleView = titleView;
		this.otpInput = otpInput;
		this.messageView = messageView;
		this.resendView = resendView;
		this.timerView = timerView;
	}
}
