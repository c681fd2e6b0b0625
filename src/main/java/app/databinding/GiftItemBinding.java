/*
 * Holds the title, price and card views of one gift row, plus the bound Gift, which a concrete
 * subclass stores through setGift.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.model.entities.billing.Gift;

public abstract class GiftItemBinding extends ViewDataBinding {
   public Gift mGift;
   public final AppCompatTextView titleTextView;
   public final AppCompatTextView priceTextView;
   public final MaterialCardView giftCardView;

   public GiftItemBinding(Object bindingComponent, View root, AppCompatTextView titleTextView, AppCompatTextView priceTextView, MaterialCardView giftCardView) {
      // A local field count of 0 means this binding observes no LiveData or observable fields
      // itself.
      super(bindingComponent, root, 0);
      this.titleTextView = titleTextView;
      this.priceTextView = priceTextView;
      this.giftCardView = giftCardView;
   }

   public abstract void setGift(Gift gift);
}
