/*
 * Holds the views of a user prediction layout for data binding (a button, two images, a divider, a
 * title and a subtitle), plus an assignable fragment variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.miveTix.UserPredictFragment;

public abstract class UserPredictBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final View divider;
    public UserPredictFragment fragment;
    public final ImageView imageView;
    public final ImageView secondImageView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Callers pass the views in this parameter order, which differs from the field order; the
     * superclass gets one local observable slot.
     */
    public UserPredictBinding(Object _bindingComponent, View _root, MaterialButton button, ImageView imageView, ImageView secondImageView, View divider, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
