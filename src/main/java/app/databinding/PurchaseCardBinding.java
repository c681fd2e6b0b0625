/*
 * One holder serves six differently shaped layouts, each constructor mapping its views onto the
 * same positional fields. firstView, secondView and thirdView are final, so every constructor sets
 * them. Fields fourth to ninth are filled only by constructors that take them and stay null
 * otherwise. Because the fields are typed View or Object, a reader must know which constructor
 * built the binding and cast to match. The constructors pass observed-slot counts of the given
 * value, 6, 0, 0, 8 and 3.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.ForegroundImageView;

public abstract class PurchaseCardBinding extends ViewDataBinding {
   public final View firstView;
   public final View secondView;
   public final Object thirdView;
   public Object fourthView;
   public Object fifthView;
   public Object sixthView;
   public Object seventhView;
   public Object eighthView;
   public Object ninthView;

   /**
    * Leaves seventhView, eighthView and ninthView null.
    */
   public PurchaseCardBinding(Object bindingComponent, View root, int localFieldCount, View firstView, View secondView, View thirdView, View fourthView, TextView fifthView, TextView sixthView) {
      super(bindingComponent, root, localFieldCount);
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.sixthView = sixthView;
   }

   /**
    * This layout has no fourth or fifth view, so those fields stay null and the last four
    * arguments fill sixth to ninth.
    */
   public PurchaseCardBinding(Object bindingComponent, View root, AppCompatImageView firstView, AppCompatTextView secondView, Barrier thirdView, AppCompatTextView sixthView, AppCompatTextView seventhView, CountdownTextView eighthView, AppCompatTextView ninthView) {
      super(bindingComponent, root, 6);
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.sixthView = sixthView;
      this.seventhView = seventhView;
      this.eighthView = eighthView;
      this.ninthView = ninthView;
   }

   /**
    * Argument order differs from field order: the text view fills secondView and the LinearLayout
    * fills thirdView. eighthView and ninthView stay null.
    */
   public PurchaseCardBinding(Object bindingComponent, View root, MaterialButton firstView, ImageView fourthView, View fifthView, MaterialButton sixthView, AppCompatTextView secondView, TextView seventhView, LinearLayout thirdView) {
      super(bindingComponent, root, 0);
      this.firstView = firstView;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.sixthView = sixthView;
      this.secondView = secondView;
      this.seventhView = seventhView;
      this.thirdView = thirdView;
   }

   /**
    * Only ninthView stays null; thirdView holds an image view here.
    */
   public PurchaseCardBinding(Object bindingComponent, View root, MaterialButton firstView, AppCompatImageView thirdView, AppCompatTextView secondView, AppCompatTextView fourthView, MaterialCardView fifthView, AppCompatImageView sixthView, AppCompatImageView seventhView, AppCompatTextView eighthView) {
      super(bindingComponent, root, 0);
      this.firstView = firstView;
      this.thirdView = thirdView;
      this.secondView = secondView;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.sixthView = sixthView;
      this.seventhView = seventhView;
      this.eighthView = eighthView;
   }

   /**
    * Fields fourth to ninth all stay null.
    */
   public PurchaseCardBinding(Object bindingComponent, View root, ForegroundImageView firstView, AppCompatTextView secondView, LinearLayout thirdView) {
      super(bindingComponent, root, 8);
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
   }

   /**
    * thirdView holds a nested GiftItemBinding rather than a view, so readers must cast it to that
    * type. sixthView to ninthView stay null.
    */
   public PurchaseCardBinding(Object bindingComponent, View root, MaterialCardView firstView, GiftItemBinding thirdView, AppCompatTextView secondView, TextView fourthView, Space fifthView) {
      super(bindingComponent, root, 3);
      this.firstView = firstView;
      this.thirdView = thirdView;
      this.secondView = secondView;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
   }
}
