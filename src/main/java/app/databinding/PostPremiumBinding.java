/*
 * Abstract binding base for a screen with a container, a recycler view and a continue button, plus
 * a fragment variable; the base observes two local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.fragment.onboarding.v2.PostPremiumFragment;

public abstract class PostPremiumBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final RoundCornersButton continueButton;

    /**
     * Stays null until set through the binding; this base never reads it.
     */
    public PostPremiumFragment fragment;

    public PostPremiumBinding(Object _bindingComponent, View _root, FrameLayout container, RecyclerView recyclerView, RoundCornersButton continueButton) {
        super(_bindingComponent, _root, 2);
        this.container = container;
        this.recyclerView = recyclerView;
        this.continueButton = continueButton;
    }
}
