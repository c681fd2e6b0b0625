/*
 * Abstract binding exposing a screen's paged RecyclerView, slider, title, RoundCornersButton and
 * two nested SignUpFormBinding instances, and holding a CheckPremiumFragment that can be assigned
 * after construction; subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.custom.SliderLayout;
import se.velrivik.pitch.ui.fragment.onboarding.v2.CheckPremiumFragment;

public abstract class CheckPremiumBinding extends ViewDataBinding {
    public final RoundCornersButton button;
    /**
     * The same binding type appears twice, as footer and as header, each a separate instance
     * passed in by the constructor.
     */
    public final SignUpFormBinding footerBinding;
    public CheckPremiumFragment fragment;
    public final SignUpFormBinding headerBinding;
    public final RecyclerView pagerList;
    public final SliderLayout sliderLayout;
    public final TextView titleView;

    public CheckPremiumBinding(Object component, View view, SignUpFormBinding headerBinding, RecyclerView pagerList, RoundCornersButton button, SignUpFormBinding footerBinding, SliderLayout sliderLayout, TextView titleView) {
        // Reserves four observable local field slots in ViewDataBinding for subclasses to register
        // observers on.
        super(component, view, 4);
        this.headerBinding = headerBinding;
        this.pagerList = pagerList;
        this.button = button;
        this.footerBinding = footerBinding;
        this.sliderLayout = sliderLayout;
        this.titleView = titleView;
    }
}
