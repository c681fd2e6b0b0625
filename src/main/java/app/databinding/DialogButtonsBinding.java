/*
 * Abstract binding for a dialog layout with a close icon, a positive button and a negative button,
 * plus the StoryFragment that a subclass binds through setFragment. The 1 passed to
 * ViewDataBinding is the count of local fields the binding may observe.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.StoryFragment;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final AppCompatImageView closeIcon;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    /**
     * Set by the subclass in setFragment; it stays null until then.
     */
    public StoryFragment fragment;

    public DialogButtonsBinding(Object obj, View view, AppCompatImageView appCompatImageView, MaterialButton materialButton, MaterialButton materialButton2) {
        super(obj, view, 1);
        this.closeIcon = appCompatImageView;
        this.positiveButton = materialButton;
        this.negativeButton = materialButton2;
    }

    public abstract void setFragment(StoryFragment fragment);
}
