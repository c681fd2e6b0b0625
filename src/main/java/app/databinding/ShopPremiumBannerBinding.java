/*
 * Binds a premium shop banner that switches on the current user's gold membership, read from the
 * CurrentUser.currentUserFlow LiveData. executeBindings registers that LiveData in local slot 0.
 * Each emitted value reaches onFieldChange, sets bit 1 and schedules a rebind, which picks the
 * banner text and shows either the gold and benefits icons or the upgrade view. The two handlers
 * stored by setPrimaryModel and setSecondaryModel are read only in onClick, which checks
 * membership again before calling one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.callback.ClickCallback;
import app.chat.listeners.ShopItemState;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ShopPremiumBannerBinding extends ShopCartBaseBinding implements ClickCallback.Listener {
  /**
   * Maps the avatar view id to slot 5 of the binding array.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.jersey_customization_avatar, 5);
  }

  // listeners
  @NonNull
  public final ClickCallback benefitsClickListener;
  @NonNull
  public final ClickCallback subscribeClickListener;

  // General
  public long dirtyFlags = -1L;

  public ShopPremiumBannerBinding(@NonNull View root,
      @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
    // There are 6 slots: the root at 0, the banner text at 1, the two ImageViews at 2 and 3, the
    // upgrade view at 4 and the id-mapped view at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null
        , viewIds));
  }

  private ShopPremiumBannerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The argument order has to match ShopCartBaseBinding's constructor parameters.
    super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[3],
        (TextView) bindings[1]);
    this.goldIcon.setTag(null);
    this.benefitsIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Assigned before the invalidateAll() call at the end, because M sets its visibility and click listener.
    this.upgradeView = (View) bindings[4];
    this.upgradeView.setTag(null);
    this.bannerText.setTag(null);
    root.setTag(R.id.dataBinding, this);

    // listeners
    this.benefitsClickListener = new ClickCallback(this, 1);
    // Each ClickCallback hands its id, 1 or 2, back to this object's onClick. Both exist before
    // invalidateAll, so the first rebind can attach them.
    this.subscribeClickListener = new ClickCallback(this, 2);
    // Marks every binding dirty and requests a rebind.
      invalidateAll();
  }

  @NonNull
  public final View upgradeView;
  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // The bits are taken and cleared under the lock, so an emission during binding leaves a
        // fresh bit for the next pass.
        this.dirtyFlags = 0;
    }
    User currentUserFlowValue = null;
    java.lang.String bannerTitle = null;
    // The 0x9 mask covers bit 1 (user flow emitted) and bit 8 (full invalidate).
    long currentUserDirtyFlags = dirtyFlags & 0x9L;
    boolean isGoldMember;
    boolean notGoldMember;

    if (currentUserDirtyFlags != 0) {

        // read CurrentUser.currentUserFlow
        LiveData currentUserFlow = CurrentUser.currentUserFlow;
        // Registering in slot 0 makes the base binding observe this LiveData, so later emissions
        // route through onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, currentUserFlow);

        if (currentUserFlow != null) {
            // read CurrentUser.currentUserFlow.getValue()
            currentUserFlowValue = (User) currentUserFlow.getValue();
        }

        // A null flow or a null user counts as not gold.
        if (currentUserFlowValue != null) {
            // read CurrentUser.currentUserFlow.getValue().isGoldMember()
            isGoldMember = currentUserFlowValue.isGoldMember();
        }
        else {
            isGoldMember = false;
        }
        if (currentUserDirtyFlags != 0) {
            if (isGoldMember) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read CurrentUser.currentUserFlow.getValue().isGoldMember() ? @string/shop_premium_only_benefits_banner : @string/shop_premium_only_subscribe_banner
        bannerTitle = bannerText.getResources().getString(isGoldMember ? R.string.shop_premium_only_benefits_banner : R.string.shop_premium_only_subscribe_banner);

        // read !CurrentUser.currentUserFlow.getValue().isGoldMember()
        notGoldMember = !isGoldMember;
    }
    else {
        // These are defaults only; the view block below uses the same 0x9 mask and is skipped on
        // this path.
        isGoldMember = false;
        notGoldMember = false;
    }

    // Example with a non-gold or null user: the subscribe banner string is set, goldIcon gets
    // false, and setGoneState gets true for benefitsIcon and false for upgradeView. A gold user
    // flips each of these and gets the benefits string.
    if ((dirtyFlags & 0x9L) != 0) {
        ViewExtensionsKt.setVisibilityAnimated(this.goldIcon, isGoldMember, false);
        ViewExtensionsKt.setGoneState(this.benefitsIcon, notGoldMember);
        ViewExtensionsKt.setGoneState(this.upgradeView, isGoldMember);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerText, bannerTitle);
    }
    // Listeners are attached only on bit 8, which invalidateAll sets; the callbacks never change
    // after construction.
    if ((dirtyFlags & 0x8L) != 0) {
        this.benefitsIcon.setOnClickListener(this.benefitsClickListener);
        this.upgradeView.setOnClickListener(this.subscribeClickListener);
    }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
            // Bit 8 satisfies both the 0x9 and the 0x8 masks, so a full invalidate reads the user
            // and also attaches the listeners.
            dirtyFlags = 0x8L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          return dirtyFlags != 0;
      }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onChangeCurrentUserFlow((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCurrentUserFlow(LiveData currentUserFlow, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; returning true is what makes the base
        // binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 164 goes to setPrimaryModel, id 175 goes to setSecondaryModel, and any other id
        // returns false.
        if (164 == variableId) {
            setPrimaryModel((ShopItemState) variable);
        }
        else if (175 == variableId) {
            setSecondaryModel((ShopItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  @Override
  public final void setPrimaryModel(@Nullable ShopItemState PrimaryModel) {
        // The primary model becomes goldClickHandler. Bit 2 matches neither view mask, so no view
        // changes, and onClick reads the new handler on the next tap.
        this.goldClickHandler = PrimaryModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
  }

  @Override
  public final void setSecondaryModel(@Nullable ShopItemState SecondaryModel) {
        // The secondary model becomes subscribeHandler, which likewise only onClick reads.
        this.subscribeHandler = SecondaryModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
  }

  // Source 1 is the benefits icon (gold members only), source 2 the upgrade view (non-members only).
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Membership is read again at tap time, so a handler fires only when the user's current
        // state matches the tapped view. A null flow, user or handler makes the tap do nothing.
        if (sourceId == 1) {
            ShopItemState goldClickHandler = this.goldClickHandler;
            LiveData currentUserFlow = CurrentUser.currentUserFlow;
            if (currentUserFlow != null) {
                User currentUserFlowValue = (User) currentUserFlow.getValue();
                if (currentUserFlowValue != null && currentUserFlowValue.isGoldMember() && goldClickHandler != null) {
                    goldClickHandler.onClick();
                }
            }
        }
        else if (sourceId == 2) {
            ShopItemState subscribeHandler = this.subscribeHandler;
            LiveData currentUserFlow = CurrentUser.currentUserFlow;
            if (currentUserFlow != null) {
                User currentUserFlowValue = (User) currentUserFlow.getValue();
                if (currentUserFlowValue != null && !currentUserFlowValue.isGoldMember() && subscribeHandler != null) {
                    subscribeHandler.onClick();
                }
            }
        }
  }
}
