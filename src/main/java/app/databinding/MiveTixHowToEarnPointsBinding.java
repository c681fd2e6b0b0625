package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.miveTix.MiveTixHowToEarnPointsFragment;

/**
 * Base holding the fragment variable and the views of the points explanation screen.
 */
public abstract class MiveTixHowToEarnPointsBinding extends ViewDataBinding {
   public MiveTixHowToEarnPointsFragment mFragment;
   public final LinearLayout pointsLinearLayout;
   public final View divider;
   public final TextView materialTextView;
   public final Toolbar toolbar;

   public MiveTixHowToEarnPointsBinding(Object bindingComponent, View root, LinearLayout pointsLinearLayout, View divider, TextView materialTextView, Toolbar toolbar) {
      // Zero observable slots, so the concrete binding observes nothing.
      super(bindingComponent, root, 0);
      this.pointsLinearLayout = pointsLinearLayout;
      this.divider = divider;
      this.materialTextView = materialTextView;
      this.toolbar = toolbar;
   }
}
