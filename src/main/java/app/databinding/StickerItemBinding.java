/*
 * Binds a sticker tile: image, price and title come from the sticker, and a pair of opposite view
 * states depends on whether a selected-stickers LiveData contains it. Setters and the LiveData
 * observer in slot 0 mark dirty bits and request a rebind. executeBindings clears the bits and
 * redoes image and texts only when the sticker changed or on a full rebind, but redoes the
 * selection state when either the sticker or the selected set changed. Two click callbacks route
 * to the add and select listeners kept in the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Set;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.response.shop.StickerInfo;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Binds one sticker tile. Inherited fields are reused: iconView holds the sticker, bodyView the
 * add listener, spacerView the select listener and item the selected-stickers LiveData.
 */
@SuppressWarnings("unchecked")
public final class StickerItemBinding extends SubscriptionOptionsBinding implements
  ClickCallback.Listener {
  /**
   * Maps the card's id to slot 7 so mapBindings can find it by id rather than by tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bits: 0x1 selected set, 0x2 select listener, 0x4 sticker, 0x8 add listener, 0x10 full rebind.
   */
  public long mDirtyFlags = -1L;

  public final AppCompatImageView mboundView3;

  public final AppCompatImageView mboundView4;

  public final ImageView mboundView5;

  public final ClickCallback mCallback6;

  public final ClickCallback mCallback5;

  static {
    sViewsWithIds.put(R.id.shopStickerCard, 7);
  }

  public StickerItemBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private StickerItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots 4, 7, 6 and 5 go to the parent constructor and slots 1 to 3 become this class's image
    // views; slot 0, the root layout, only has its tag cleared.
    super(bindingComponent, root, (FloatingActionButton) bindings[4], (MaterialCardView) bindings[7],
        (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
    ((FloatingActionButton) this.actionButton).setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView3 = (AppCompatImageView) bindings[1];
    this.mboundView3.setTag(null);
    this.mboundView4 = (AppCompatImageView) bindings[2];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ImageView) bindings[3];
    this.mboundView5.setTag(null);
    ((AppCompatTextView) this.subtitleView).setTag(null);
    ((AppCompatTextView) this.valueView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback6 = new ClickCallback(this, 1);
    mCallback5 = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (120 == variableId) {
      // The select listener is stored inline without a setter; bit 0x2 changes no view because
      // onClick reads spacerView when the click happens.
      this.spacerView = (ItemClickListener) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(120);
      super.requestRebind();
    }
    else if (87 == variableId) {
      setSticker((StickerInfo) variable);
    }
    else if (166 == variableId) {
      setOnAddClick((ItemClickListener) variable);
    }
    else if (218 == variableId) {
      setSelectedStickers((LiveData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final void setSticker(StickerInfo Sticker) {
    this.iconView = Sticker;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }
  public final void setOnAddClick(ItemClickListener<StickerInfo> OnAddClick) {
    this.bodyView = OnAddClick;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(166);
    super.requestRebind();
  }
  public final void setSelectedStickers(LiveData<Set<StickerInfo>> SelectedStickers) {
    // Registering before storing moves the slot-0 observer to the new LiveData, so its later
    // changes reach onFieldChange; passing null drops the old observer.
    updateLiveDataRegistration(0, SelectedStickers);

    this.item = SelectedStickers;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(218);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only slot 0, the selected-stickers LiveData, is observed; its changes mark bit 0x1.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StickerInfo sticker = (StickerInfo) iconView;
    LiveData selectedStickers = (LiveData) item;
    boolean selectedStickersObjectContainsSticker = false;
    // Mask 0x15 covers the set, the sticker or a full rebind; the nested 0x14 test limits reading
    // sticker fields to sticker or full changes.
    long selectionFlags = dirtyFlags & 0x15L;
    String stickerTitle;
    boolean selectedStickersObjectContainsStickerNot;
    String stickerImageUrl;
    String resourcesGetStringRStringPriceStickerPrice;

    if (selectionFlags != 0) {
        if ((dirtyFlags & 0x14L) != 0) {
            float stickerPrice;
            if (sticker != null) {
                stickerImageUrl = sticker.getImageUrl();
                stickerTitle = sticker.getTitle();
                stickerPrice = sticker.getPrice();
            } else {
                // A null sticker still gets a price formatted from 0.0f, while its image URL and
                // title stay null.
                stickerPrice = 0.0f;
                stickerImageUrl = null;
                stickerTitle = null;
            }
            resourcesGetStringRStringPriceStickerPrice = ((AppCompatTextView) subtitleView).getResources().getString(R.string.price, Float.valueOf(stickerPrice));
        } else {
            stickerImageUrl = null;
            stickerTitle = null;
            resourcesGetStringRStringPriceStickerPrice = null;
        }
        Set selectedStickersSelectedStickersObject;
        // A null LiveData or a null value counts as not selected, so contained stays false and its
        // negation is true.
        if (selectedStickers != null) {
            selectedStickersSelectedStickersObject = (Set) selectedStickers.getValue();
        } else {
            selectedStickersSelectedStickersObject = null;
        }
        if (selectedStickersSelectedStickersObject != null) {
            // Example: with set {A} and sticker A, contained is true, so actionButton gets true
            // and mboundView4 and mboundView5 get false; with sticker B all three are reversed.
            selectedStickersObjectContainsSticker = selectedStickersSelectedStickersObject.contains(sticker);
        }
        selectedStickersObjectContainsStickerNot = !selectedStickersObjectContainsSticker;
    } else {
        selectedStickersObjectContainsStickerNot = false;
        stickerTitle = null;
        resourcesGetStringRStringPriceStickerPrice = null;
        stickerImageUrl = null;
    }
    if (selectionFlags != 0) {
        ViewExtensionsKt.setGoneState((FloatingActionButton) this.actionButton, selectedStickersObjectContainsSticker);
        ViewExtensionsKt.setGoneState(this.mboundView4, selectedStickersObjectContainsStickerNot);
        ViewExtensionsKt.setGoneState(this.mboundView5, selectedStickersObjectContainsStickerNot);
    }
    // Click callbacks and the bold subtitle are applied only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {
        ((FloatingActionButton) this.actionButton).setOnClickListener(mCallback5);
        this.mboundView5.setOnClickListener(mCallback6);
        ViewExtensionsKt.setBold((AppCompatTextView) this.subtitleView, true);
    }
    // Guarded by 0x14, so a selection-only change leaves the image and texts as they were, even
    // though the locals are null in that case.
    if ((dirtyFlags & 0x14L) != 0) {
        ViewExtensionsKt.loadImageWithOptions(this.mboundView3, stickerImageUrl, null, null, null, null, null, null);
        TextViewBindings.setText((AppCompatTextView) this.subtitleView, resourcesGetStringRStringPriceStickerPrice);
        TextViewBindings.setText((AppCompatTextView) this.valueView, stickerTitle);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Id 1 comes from mboundView5 and calls the add listener in bodyView; id 2 comes from
    // actionButton and calls the select listener in spacerView; each passes the current sticker,
    // which may be null.
    switch(sourceId) {
      case 1: {
        StickerInfo sticker = (StickerInfo) this.iconView;
        ItemClickListener<StickerInfo> onAddClick = (ItemClickListener) this.bodyView;
        if (onAddClick != null) {
          onAddClick.onItemClick(sticker);
        }
        break;
      }
      case 2: {
        ItemClickListener<StickerInfo> onSelect = (ItemClickListener) this.spacerView;
        StickerInfo sticker = (StickerInfo) this.iconView;
        if (onSelect != null) {
          onSelect.onItemClick(sticker);
        }
        break;
      }
    }
  }
}
