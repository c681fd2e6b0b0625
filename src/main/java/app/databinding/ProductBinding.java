/*
 * Binds a product card. executeBindings reads a ProductInfo, the current user from
 * CurrentUser.currentUserFlow and an optional customization-step LiveData, then derives the
 * visibility flags, price texts, list-price styling and two icon drawables from them. Setters and
 * LiveData callbacks each OR one bit into dirtyFlags and request a rebind. executeBindings zeroes
 * the flags under the lock and recomputes only the groups whose bits are set, adding derived bits
 * that decide which product fields must be read again. Clicks on the card and the cart button
 * arrive through two ClickListener callbacks, and onClick routes them to the binders and listener
 * stored by setVariable.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import app.chat.listeners.ViewBinder;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.shop.ProductInfo;
import se.velrivik.pitch.model.entities.shop.CustomizationStep;
import se.velrivik.pitch.utils.ViewExtensionsKt;

// Dirty flag bits: 0x1 customization step, 0x2 current user, 0x4 color options,
// 0x8 premium click listener, 0x10 product, 0x20 item click listener, 0x40 full rebind.
public final class ProductBinding extends ProductDetailBinding implements ClickListener.ClickHandler {
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces this with just the
    * full-rebind bit.
    */
   public long dirtyFlags = -1L;
   public final AppCompatImageView productImage;
   /**
    * Source id 1, attached to the card view; onClick hands such clicks to the item click binder.
    */
   public final ClickListener mCallback2;
   /**
    * Source id 2, attached to the cart button; onClick sends such clicks through the gold-member
    * and special-premium checks.
    */
   public final ClickListener mCallback3;

   public ProductBinding(View rootView, androidx.databinding.DataBindingComponent bindingComponent) {
      // Eleven slots: the root ConstraintLayout in 0, the product image in 2, and the rest passed
      // to the base class. No include layouts or id-only views are mapped.
      this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, null, null));
   }

   private ProductBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, root, (FloatingActionButton) bindings[3], (MaterialButton) bindings[4], (ImageView) bindings[6], (MaterialButton) bindings[5],
              (MaterialCardView) bindings[1], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9],
              (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7]);
      // Clears the tags that mapBindings used to find each bound view.
      this.cartFab.setTag(null);
      this.discountButton.setTag(null);
      this.premiumIcon.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.productImage = (AppCompatImageView) bindings[2];
      this.productImage.setTag(null);
      this.newBadge.setTag(null);
      this.cardView.setTag(null);
      this.outletPriceView.setTag(null);
      this.premiumPriceView.setTag(null);
      this.listPriceView.setTag(null);
      this.nameView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // The callbacks are created before the first bind, which attaches them as click listeners.
      this.mCallback2 = new ClickListener(this, 1);
      this.mCallback3 = new ClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      long dirtyFlags;
      // The flags are copied and zeroed together, so a change reported during this pass sets a
      // fresh bit and triggers another pass.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ProductInfo product = this.product;
      LiveData<CustomizationStep> customizationStep = this.customizationSteps;
      boolean showPremiumPrice;
      boolean noDiscount;
      String discountText;
      boolean hideOutletPrice;
      boolean notSpecialPremium;
      String outletPriceText;
      boolean hidePremiumPrice;
      String listPriceText;
      boolean customizable;
      String name;
      String premiumPriceText;
      String imageUrl;
      boolean notNew;
      boolean isNew;
      boolean showOutletPrice;
      // This group runs when the customization step, the product or a full rebind is pending (bits
      // 0x1, 0x10 and 0x40).
      if ((dirtyFlags & 0x51L) != 0L) {
         // Product fields are read only when the product or a full rebind is dirty. A step-only
         // change leaves the texts null, and they are not applied because the view updates below
         // check mask 0x50.
         long productDirtyFlags = dirtyFlags & 0x50L;
         if (productDirtyFlags != 0L) {
            float discountRate;
            boolean specialPremium;
            float salePrice;
            float listPrice;
            // A null product yields defaults: not new, zero rate and prices, no name or image, and
            // both price flags off.
            if (product != null) {
               isNew = product.isNew();
               discountRate = product.getDiscountRate();
               showOutletPrice = product.getShowOutletPrice();
               name = product.getName();
               specialPremium = product.isSpecialPremium();
               salePrice = product.getSalePrice();
               imageUrl = product.getSmallImageUrl();
               showPremiumPrice = product.getShowPremiumPrice();
               listPrice = product.getListPrice();
            } else {
               isNew = false;
               discountRate = 0.0F;
               showOutletPrice = false;
               name = null;
               specialPremium = false;
               salePrice = 0.0F;
               imageUrl = null;
               showPremiumPrice = false;
               listPrice = 0.0F;
            }

            notNew = !isNew;
            // A zero or negative rate counts as no discount. For example, a rate of 0 hides the
            // discount button, while a rate of 15 shows it unless the product is new.
            noDiscount = discountRate <= 0.0F;
            // The rate is formatted with the shop_discount resource. The three price texts use the
            // price resource: the premium and outlet views both show the sale price, and the list
            // view shows the list price.
            discountText = this.discountButton.getResources()
                    .getString(R.string.shop_discount, Float.valueOf(discountRate));
            hideOutletPrice = !showOutletPrice;
            notSpecialPremium = !specialPremium;
            premiumPriceText = this.premiumPriceView.getResources().getString(R.string.price, Float.valueOf(salePrice));
            outletPriceText = this.outletPriceView.getResources().getString(R.string.price, Float.valueOf(salePrice));
            hidePremiumPrice = !showPremiumPrice;
            listPriceText = this.listPriceView.getResources().getString(R.string.price, Float.valueOf(listPrice));
            if (productDirtyFlags != 0L) {
               // Records the discount case as a derived bit: 0x1000 means no discount, 0x800 means
               // a discount.
               dirtyFlags |= noDiscount ? 4096L : 2048L;
            }
         } else {
            listPriceText = null;
            outletPriceText = null;
            hidePremiumPrice = false;
            noDiscount = false;
            isNew = false;
            discountText = null;
            hideOutletPrice = false;
            notSpecialPremium = false;
            showOutletPrice = false;
            name = null;
            premiumPriceText = null;
            imageUrl = null;
            showPremiumPrice = false;
            notNew = false;
         }

         if (product != null) {
            // Customizable is read on every pass of this group, including a step-only change,
            // because it decides below whether the step matters at all.
            customizable = product.isCustomizable();
         } else {
            customizable = false;
         }

         if ((dirtyFlags & 0x51L) != 0L) {
            // Bit 0x10000 marks a customizable product, which later causes the step LiveData to be
            // read; 0x8000 marks the other case.
            dirtyFlags |= customizable ? 65536L : 32768L;
         }
      } else {
         listPriceText = null;
         outletPriceText = null;
         customizable = false;
         hidePremiumPrice = false;
         noDiscount = false;
         isNew = false;
         discountText = null;
         name = null;
         hideOutletPrice = false;
         notSpecialPremium = false;
         showOutletPrice = false;
         showPremiumPrice = false;
         premiumPriceText = null;
         imageUrl = null;
         notNew = false;
      }

      boolean goldMember;
      Drawable premiumIconDrawable;
      // The user group runs on a user change, a product change or a full rebind.
      if ((dirtyFlags & 0x52L) != 0L) {
         LiveData currentUser = CurrentUser.currentUserFlow;
         // Observes currentUserFlow as local field 1, so its later value changes reach
         // onFieldChange and set bit 0x2.
         this.updateLiveDataRegistration(1, currentUser);
         User user;
         if (currentUser != null) {
            // A missing flow or a missing user value is treated as a non-gold member.
            user = (User) currentUser.getValue();
         } else {
            user = null;
         }

         if (user != null) {
            goldMember = user.isGoldMember();
         } else {
            goldMember = false;
         }

         if ((dirtyFlags & 0x42L) != 0L) {
            // Bits 0x400 and 0x200 record gold or non-gold for the premium icon.
            dirtyFlags |= goldMember ? 1024L : 512L;
         }

         if ((dirtyFlags & 0x52L) != 0L) {
            if (goldMember) {
               // Bit 0x4000 makes showPremiumPrice be read again from the product below, since a
               // user-only change skips the product block and leaves it false.
               dirtyFlags |= 0x4000L;
            } else {
               dirtyFlags |= 0x2000L;
            }
         }

         // The drawable is chosen only on a user change or a full rebind, so a product-only change
         // keeps the current icon.
         if ((dirtyFlags & 0x42L) != 0L) {
            if (goldMember) {
               premiumIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.premiumIcon.getContext(), R.drawable.ic_premium_only_unlocked);
            } else {
               premiumIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.premiumIcon.getContext(), R.drawable.ic_premium_only_locked);
            }
         } else {
            premiumIconDrawable = null;
         }
      } else {
         goldMember = false;
         premiumIconDrawable = null;
      }

      // The discount button is hidden when there is no discount or the product is new.
      boolean hideDiscount = (dirtyFlags & 0x50L) != 0L ? (noDiscount || isNew) : false;
      if ((dirtyFlags & 0x4000L) != 0L && product != null) {
         showPremiumPrice = product.getShowPremiumPrice();
      }

      boolean notApproved;
      // The step matters only for customizable products. Its value is compared with APPROVED, so a
      // null LiveData or a null value counts as not approved.
      if ((dirtyFlags & 0x10000L) != 0L) {
         CustomizationStep step;
         if (customizationStep != null) {
            step = customizationStep.getValue();
         } else {
            step = null;
         }

         notApproved = step != CustomizationStep.APPROVED;
      } else {
         notApproved = false;
      }

      long userDirtyFlags = dirtyFlags & 0x52L;
      // Net rule: the premium price shows only for a gold member whose product has
      // showPremiumPrice. For example, a non-gold user with showPremiumPrice true ends with false.
      if (userDirtyFlags != 0L) {
         if (!goldMember) {
            showPremiumPrice = false;
         }

         if (userDirtyFlags != 0L) {
            if (showPremiumPrice) {
               // Bit 0x100 marks the premium price as shown. Bit 0x80 marks it hidden, which
               // causes showOutletPrice to be read again from the product.
               dirtyFlags |= 0x100L;
            } else {
               dirtyFlags |= 0x80L;
            }
         }
      } else {
         showPremiumPrice = false;
      }

      long cartDirtyFlags = dirtyFlags & 0x51L;
      Drawable cartFabDrawable;
      if (cartDirtyFlags != 0L) {
         // A product that is not customizable never counts as unapproved, whatever the step
         // LiveData holds.
         if (!customizable) {
            notApproved = false;
         }

         if (cartDirtyFlags != 0L) {
            // Bits 0x40000 and 0x20000 record which cart icon was picked.
            dirtyFlags |= notApproved ? 262144L : 131072L;
         }

         Context context;
         int drawableId;
         // A customizable product whose step is not APPROVED gets ic_edit; every other case gets
         // ic_chart_add.
         if (notApproved) {
            context = this.cartFab.getContext();
            drawableId = R.drawable.ic_edit;
         } else {
            context = this.cartFab.getContext();
            drawableId = R.drawable.ic_chart_add;
         }

         cartFabDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
      } else {
         cartFabDrawable = null;
      }

      if ((dirtyFlags & 0x80L) != 0L && product != null) {
         // Read again because a user-only change skips the product block, where showOutletPrice
         // would otherwise be set.
         showOutletPrice = product.getShowOutletPrice();
      }

      long priceStyleDirtyFlags = dirtyFlags & 0x52L;
      boolean notOutletPrice;
      if (priceStyleDirtyFlags != 0L) {
         // Showing the premium price forces the outlet style. A gold user with a premium price
         // gets a struck-through, non-bold list price, while a non-gold user with showOutletPrice
         // false gets a bold list price with no strike.
         if (showPremiumPrice) {
            showOutletPrice = true;
         }

         notOutletPrice = !showOutletPrice;
      } else {
         notOutletPrice = false;
         // With no user-group bit set, the list-price style is not touched, because its update
         // below uses the same mask.
         showOutletPrice = false;
      }

      if ((dirtyFlags & 0x40L) != 0L) {
         // Attached only on a full rebind; both callbacks read the product and listener fields at
         // click time, not at bind time.
         this.cartFab.setOnClickListener(this.mCallback3);
         this.cardView.setOnClickListener(this.mCallback2);
      }

      if ((dirtyFlags & 0x51L) != 0L) {
         // The cart icon follows product, step or full-rebind changes.
         ViewExtensionsKt.loadImage(this.cartFab, cartFabDrawable, null, null);
      }

      // All product-derived views update together. The image loads from the small image URL.
      if ((0x50L & dirtyFlags) != 0L) {
         ViewExtensionsKt.setGoneState(this.discountButton, hideDiscount);
         TextViewBindings.setTextIfChanged(this.discountButton, discountText);
         // The premium badge is gone unless the product is special premium.
         ViewExtensionsKt.setGoneState(this.premiumIcon, notSpecialPremium);
         ViewExtensionsKt.loadImageWithOptions(this.productImage, imageUrl, null, null, null, null, null, null);
         ViewExtensionsKt.setGoneState(this.newBadge, notNew);
         ViewExtensionsKt.setGoneState(this.outletPriceView, hideOutletPrice);
         TextViewBindings.setTextIfChanged(this.outletPriceView, outletPriceText);
         ViewExtensionsKt.setGoneState(this.premiumPriceView, hidePremiumPrice);
         TextViewBindings.setTextIfChanged(this.premiumPriceView, premiumPriceText);
         TextViewBindings.setTextIfChanged(this.listPriceView, listPriceText);
         TextViewBindings.setTextIfChanged(this.nameView, name);
      }

      if ((dirtyFlags & 0x42L) != 0L) {
         // Unlocked drawable for gold members, locked otherwise.
         ViewExtensionsKt.loadImage(this.premiumIcon, premiumIconDrawable, null, null);
      }

      if (priceStyleDirtyFlags != 0L) {
         // Strike-through and bold are always opposite: one is set exactly when the other is
         // cleared.
         ViewExtensionsKt.setStrikeThrough(this.listPriceView, showOutletPrice);
         ViewExtensionsKt.setBold(this.listPriceView, notOutletPrice);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Only bit 0x40, which every group mask includes, so the next pass recomputes all views
         // and attaches the click listeners again.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local field 0 is the customization-step LiveData and local field 1 is the current-user
      // flow. Only fieldId 0, a change of the value itself, sets a bit and returns true to get a
      // rebind.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         LiveData currentUser = (LiveData) object;
         return this.onChangeUser(fieldId);
      }
      LiveData customizationSteps = (LiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // Source 1 (the card) passes the view and product to the binder held in sizeOptions; source
      // 2 (the cart button) checks the current user first.
      if (sourceId != 1) {
         if (sourceId == 2) {
            ProductInfo product = this.product;
            ViewBinder<ProductInfo> colorOptions = this.colorOptions;
            app.chat.listeners.ClickListener listener = this.listener;
            LiveData currentUser = CurrentUser.currentUserFlow;
            // With no flow or no user value, a cart click does nothing.
            if (currentUser != null) {
               User user = (User) currentUser.getValue();
               if (user != null) {
                  // Gold members always get the color-options binder. Other users get it only for
                  // a product that is not special premium; for a special-premium product the
                  // premium click listener fires instead. A non-gold user with a null product gets
                  // nothing.
                  if (user.isGoldMember()) {
                     if (colorOptions != null) {
                        colorOptions.bind(view, product);
                     }
                  } else if (product != null) {
                     if (!product.isSpecialPremium()) {
                        if (colorOptions != null) {
                           colorOptions.bind(view, product);
                        }
                     } else if (listener != null) {
                        listener.onClick();
                     }
                  }
               }
            }
         }
      } else {
         ProductInfo product = this.product;
         ViewBinder<ProductInfo> itemClickListener = this.sizeOptions;
         if (itemClickListener != null) {
            itemClickListener.bind(view, product);
         }
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Color options (161) are stored inline with bit 0x4. Ids 124, 204, 148 and 72 go through
      // their setters, and any other id returns false.
      if (161 == variableId) {
         this.colorOptions = (ViewBinder) variable;
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(161);
         this.requestRebind();
      } else if (124 == variableId) {
         this.setPremiumClickListener((app.chat.listeners.ClickListener) variable);
      } else if (204 == variableId) {
         this.setProduct((ProductInfo) variable);
      } else if (148 == variableId) {
         this.setItemClickListener((ViewBinder) variable);
      } else {
         if (72 != variableId) {
            return false;
         }
         this.setCustomizationStep((LiveData) variable);
      }

      return true;
   }

   public final boolean onChangeUser(int fieldId) {
      // Only a change of the whole value, fieldId 0, marks the user as dirty.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   public final void setCustomizationStep(LiveData<CustomizationStep> customizationStep) {
      // Re-points local field 0 at the new LiveData, so changes in its value now arrive as bit
      // 0x1.
      this.updateLiveDataRegistration(0, customizationStep);
      this.customizationSteps = customizationStep;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(72);
      this.requestRebind();
   }

   public final void setPremiumClickListener(app.chat.listeners.ClickListener premiumClickListener) {
      // Read only by onClick's cart branch, for special-premium products shown to non-gold users.
      this.listener = premiumClickListener;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(124);
      this.requestRebind();
   }

   public final void setItemClickListener(ViewBinder<ProductInfo> itemClickListener) {
      // Stored in sizeOptions, which onClick uses for clicks on the card.
      this.sizeOptions = itemClickListener;
      synchronized (this) {
         this.dirtyFlags |= 0x20L;
      }

      this.notifyPropertyChanged(148);
      this.requestRebind();
   }

   public final void setProduct(ProductInfo product) {
      this.product = product;
      synchronized (this) {
         // Bit 0x10 falls inside the product, user and cart masks, so a new product refreshes all
         // three groups.
         this.dirtyFlags |= 0x10L;
      }

      this.notifyPropertyChanged(204);
      this.requestRebind();
   }
}
