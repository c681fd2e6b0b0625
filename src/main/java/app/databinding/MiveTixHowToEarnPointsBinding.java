/*
 * Holds the layout, divider, title and toolbar of a points-explanation screen, with a field for
 * its fragment; no observed slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.miveTix.MiveTixHowToEarnPointsFragment;

public abstract class MiveTixHowToEarnPointsBinding extends ViewDataBinding {
   public MiveTixHowToEarnPointsFragment fragment;
   public final LinearLayout rootLayout;
   public final View divider;
   public final TextView titleView;
   public final Toolbar toolbar;

   public MiveTixHowToEarnPointsBinding(Object bindingComponent, View root, LinearLayout pointsLinearLayout, View divider, TextView materialTextView, Toolbar toolbar) {
      super(bindingComponent, root, 0);
      // The layout passed as pointsLinearLayout is exposed as rootLayout, and materialTextView as
      // titleView.
      this.rootLayout = pointsLinearLayout;
      this.divider = divider;
      this.titleView = materialTextView;
      this.toolbar = toolbar;
   }
}
