/*
 * Holds the views of a substitution row, an image and two text views, with a field for the
 * substitution model it shows.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.match.SubstitutionModel;
import se.velrivik.pitch.ui.custom.RoundedImageView;

public abstract class SubstitutionItemBinding extends ViewDataBinding {
    public SubstitutionModel mSubstitution;

    public final RoundedImageView icon;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    public SubstitutionItemBinding(Object dataBindingComponent, View root, RoundedImageView roundedImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // No fields are observed, so this base class tracks no changes to the model, and
        // mSubstitution starts null.
        super(dataBindingComponent, root, 0);
        this.icon = roundedImageView;
        this.primaryText = appCompatTextView;
        this.secondaryText = appCompatTextView2;
    }
}
