/*
 * Base binding for a dialog layout with a logo image, a partner logo and an action button; it
 * holds the dialog fragment as its variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.custom.starting11.PartnerLogo;
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.Starting11LineupConfirmedDialogFragment;

/**
 * Abstract: concrete subclasses perform the binding; this class only holds the views and the
 * variable.
 */
public abstract class LineupConfirmedBinding extends ViewDataBinding
{
    public final MaterialButton actionButton;
    public final AppCompatImageView logoImage;
    public final PartnerLogo partnerLogo;
    /**
     * The variable set on this binding; it is kept in a plain public field.
     */
    public Starting11LineupConfirmedDialogFragment fragment;
    
    public LineupConfirmedBinding(final Object o, final View view, final AppCompatImageView logoImage, final PartnerLogo partnerLogo, final MaterialButton actionButton) {
        // 0 local fields, so this layout observes no LiveData or observable fields of its own.
        super(o, view, 0);
        this.logoImage = logoImage;
        this.partnerLogo = partnerLogo;
        this.actionButton = actionButton;
    }
}
