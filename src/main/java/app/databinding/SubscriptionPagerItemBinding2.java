/*
 * Abstract binding base for a subscription pager item. It holds the current SubscriptionPagerItem,
 * leaves setItem to subclasses, and tells ViewDataBinding it observes zero local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.subscriptionBenefits.SubscriptionPagerItem;

public abstract class SubscriptionPagerItemBinding2 extends ViewDataBinding {
  @Nullable
  public SubscriptionPagerItem item;

  public SubscriptionPagerItemBinding2(@NonNull View root, @Nullable Object bindingComponent) {
        super(bindingComponent, root, 0
        );
  }

  public abstract void setItem(@Nullable SubscriptionPagerItem Item);
}
