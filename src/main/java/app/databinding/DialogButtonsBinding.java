package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.StoryFragment;

/**
 * Exposes an image and two buttons. Subclasses implement setFragment.
 */
public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public StoryFragment fragment;

    public DialogButtonsBinding(Object obj, View view, AppCompatImageView appCompatImageView, MaterialButton materialButton, MaterialButton materialButton2) {
        super(obj, view, 1);
        this.image = appCompatImageView;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
    }

    public abstract void setFragment(StoryFragment fragment);
}
