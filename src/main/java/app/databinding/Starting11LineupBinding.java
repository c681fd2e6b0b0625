/*
 * Holds the views of a starting-eleven lineup screen, namely a button, a field container, the
 * field view, a toolbar and its title, plus a slot for the lineup fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView;
import se.velrivik.pitch.ui.fragment.starting11.Starting11YourLineupFragment;

public abstract class Starting11LineupBinding extends ViewDataBinding {

    public final FrameLayout fieldContainer;

    public final MaterialButton addButton;

    public final Starting11FieldView fieldView;

    public final Toolbar toolbar;

    public final AppCompatTextView titleLabel;

    /**
     * No setter is declared here, so the field starts null.
     */
    public Starting11YourLineupFragment lineupFragment;

    public Starting11LineupBinding(Object dataBindingComponent, View root, MaterialButton buttonAdd, FrameLayout fieldContainer, Starting11FieldView starting11fieldView, Toolbar dayToolbar, AppCompatTextView toolbarTitle) {
        // Reserves one observed-field slot in the base class. The parameters arrive in a different
        // order from the field declarations, so each one is matched to its field by name.
        super(dataBindingComponent, root, 1);
        this.addButton = buttonAdd;
        this.fieldContainer = fieldContainer;
        this.fieldView = starting11fieldView;
        this.toolbar = dayToolbar;
        this.titleLabel = toolbarTitle;
    }
}
