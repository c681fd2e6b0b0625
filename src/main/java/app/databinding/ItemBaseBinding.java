/*
 * Base for item bindings that share one set of view fields but are built from different layouts.
 * Each of the three constructors places its widgets into the same View-typed fields, so a subclass
 * must cast each field to the type its own constructor supplied. The Object fields
 * itemClickListener, addressState and changeAddressHandler are the mutable variable slots that
 * AddressItemBinding sets through setVariable and reads in executeBindings and onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemBaseBinding extends ViewDataBinding {
   public Object itemClickListener;
   /**
    * Typed as View rather than a concrete widget, so the ImageView, RecyclerView and Barrier
    * arguments of the different constructors all fit the same fields.
    */
   public final View titleView;
   public final View addressBarrier;
   public final View bottomEdgeView;
   public final View topEdgeView;
   public final View addressText;
   public final View chooseAddressText;
   public final View districtCityInfoText;
   public final TextView fullNameText;
   public final TextView phoneText;
   public final TextView streetText;
   public Object addressState;
   public Object changeAddressHandler;

   /**
    * Address layout: one observable field slot, matching the single LiveData that
    * AddressItemBinding registers in slot 0.
    */
   public ItemBaseBinding(
      Object bindingComponent,
      View view,
      Barrier addressBarrier,
      View bottomEdgeView,
      TextView title,
      View topEdgeView,
      TextView addressText,
      TextView chooseAddressText,
      TextView districtCityInfoText,
      TextView fullNameText,
      TextView phoneText,
      TextView streetText
   ) {
      super(bindingComponent, view, 1);
      this.addressBarrier = addressBarrier;
      this.bottomEdgeView = bottomEdgeView;
      this.titleView = title;
      this.topEdgeView = topEdgeView;
      this.addressText = addressText;
      this.chooseAddressText = chooseAddressText;
      this.districtCityInfoText = districtCityInfoText;
      this.fullNameText = fullNameText;
      this.phoneText = phoneText;
      this.streetText = streetText;
   }

   /**
    * Layout with a frame, four images, a list and four texts, observing nothing. In this layout,
    * addressBarrier, bottomEdgeView, topEdgeView and addressText hold the images, and
    * chooseAddressText holds the RecyclerView.
    */
   public ItemBaseBinding(
      Object bindingComponent,
      View view,
      FrameLayout frameLayout,
      ImageView imageView,
      ImageView imageView1,
      ImageView imageView2,
      ImageView imageView3,
      RecyclerView recyclerView,
      TextView textView,
      TextView textView1,
      TextView textView2,
      TextView textView3
   ) {
      super(bindingComponent, view, 0);
      this.titleView = frameLayout;
      this.addressBarrier = imageView;
      this.bottomEdgeView = imageView1;
      this.topEdgeView = imageView2;
      this.addressText = imageView3;
      this.chooseAddressText = recyclerView;
      this.districtCityInfoText = textView;
      this.fullNameText = textView1;
      this.phoneText = textView2;
      this.streetText = textView3;
   }

   /**
    * Card layout with twelve view arguments, observing nothing. After filling the shared fields it
    * stores the last text view in addressState and the ConstraintLayout in changeAddressHandler,
    * so those Object fields start out holding views.
    */
   public ItemBaseBinding(
      Object bindingComponent,
      View view,
      MaterialButton materialButton,
      Barrier barrier,
      View view1,
      MaterialCardView materialCardView,
      AppCompatImageView appCompatImageView,
      AppCompatTextView appCompatTextView,
      AppCompatTextView appCompatTextView1,
      AppCompatImageView appCompatImageView1,
      AppCompatImageView appCompatImageView2,
      AppCompatTextView appCompatTextView2,
      AppCompatTextView appCompatTextView3,
      ConstraintLayout constraintLayout
   ) {
      super(bindingComponent, view, 0);
      this.titleView = materialButton;
      this.addressBarrier = barrier;
      this.bottomEdgeView = view1;
      this.topEdgeView = materialCardView;
      this.addressText = appCompatImageView;
      this.fullNameText = appCompatTextView;
      this.phoneText = appCompatTextView1;
      this.chooseAddressText = appCompatImageView1;
      this.districtCityInfoText = appCompatImageView2;
      this.streetText = appCompatTextView2;
      this.addressState = appCompatTextView3;
      this.changeAddressHandler = constraintLayout;
   }
}
