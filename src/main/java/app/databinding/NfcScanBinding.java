/*
 * Abstract binding base for an NFC scan screen, holding an action button, an icon and a public
 * NfcScanFragment variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.collectid.NfcScanFragment;

public abstract class NfcScanBinding extends ViewDataBinding
{

	public final MaterialButton actionButton;
	public final AppCompatImageView icon;
	public NfcScanFragment mnfcScanFragment;

	public NfcScanBinding( Object _bindingComponent, View root_view, MaterialButton actionButton, AppCompatImageView icon )
	{
		// The 0 passed here reserves no observable slots.
		super( _bindingComponent , root_view , 0 );
		this.actionButton = actionButton;
		this.icon = icon;
	}
}
