/*
 * Binds one leaderboard row: a title from LiveData, a partner logo, and a rank whose position text
 * is formatted into the second label. A row click and a button click both report the rank to their
 * listener. Each setter sets its own bit in dirtyFlags and requests a rebind, and executeBindings
 * reads and clears the bits and updates only the views those bits affect. The rank and the button
 * listener are kept in the base-class fields webView and space, so the casts in executeBindings
 * and onClick must match what the setters store.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import app.callback.ClickCallback;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank;
import se.velrivik.pitch.ui.custom.starting11.PartnerLogo;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import starting11.BannerViewModel;

public final class LeaderboardRankBinding extends FixtureEventBinding implements ClickCallback.ClickHandler {

  /**
   * Views that carry no expression are mapped to slots 6 to 10 of the bindings array, so the
   * constructor can pass them to the base.
   */
  public static final SparseIntArray gIViews = new SparseIntArray();
  static {
    gIViews.put(R.id.iv_icon, 6);
    gIViews.put(R.id.tv_clubname, 7);
    gIViews.put(R.id.iv_background, 8);
    gIViews.put(R.id.iv_logo, 9);
    gIViews.put(R.id.tv_announced, 10);
  }

  // 0x20: initial bind
  public long dirtyFlags = -1L;

  /**
   * Source id 2 in onClick; rowClickHandler below is source 1.
   */
  public final ClickCallback buttonClickHandler;

  public final ClickCallback rowClickHandler;

  // The title, the logo data and the row listener, held here (the base's slots are other layouts' views)
  public Object itemOne;
  public Object itemTwo;
  public Object rowClickListener;

  public LeaderboardRankBinding(View root, DataBindingComponent bindingComponent) {
    // There are eleven slots: 0 is the root ConstraintLayout, 6 to 10 come from gIViews, and the
    // rest are the layout's tagged views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, gIViews));
  }

  private LeaderboardRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[8]
       , (AppCompatImageView) bindings[6]
       , (AppCompatImageView) bindings[9]
       , (PartnerLogo) bindings[3]
       , (MaterialButton) bindings[2]
       , (MaterialButton) bindings[5]
       , (AppCompatTextView) bindings[10]
       , (AppCompatTextView) bindings[7]
       , (AppCompatTextView) bindings[4]
       , (AppCompatTextView) bindings[1]
       );
    ((PartnerLogo) this.extraView).setTag(null);
    this.layoutContainer.setTag(null);
    this.primaryButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.buttonClickHandler = new ClickCallback(this, 2);
    this.rowClickHandler = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<Spannable> titleData = (LiveData<Spannable>) this.itemOne;
    BannerViewModel logoData = (BannerViewModel) this.itemTwo;
    Starting11UserRank rank = (Starting11UserRank) this.webView;
    String positionText = null;
    // Each mask pairs a variable bit with the initial-bind bit 0x20: 0x1 for the title, 0x4 for
    // the logo and 0x8 for the rank.
    long titleDirty = dirtyFlags & 0x21L;
    // The LiveData value is only read when the title is dirty, and a null LiveData gives a null
    // title.
    Spannable titleDataGetValue = titleDirty != 0 && titleData != null ? titleData.getValue() : null;
    long logoDirty = dirtyFlags & 0x24L;
    long rankDirty = dirtyFlags & 0x28L;
    if (rankDirty != 0) {
      if (rank != null) {
        positionText = rank.positionText();
      }
      // With no rank the placeholder receives null; otherwise rank.positionText() fills
      // your_position_in_the_leaderboard.
      positionText = secondLabel.getResources()
          .getString(R.string.your_position_in_the_leaderboard, positionText);
    }
    if (logoDirty != 0) {
      ViewExtensionsKt.bindLogo((PartnerLogo) this.extraView, logoData);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The click handlers are attached once; they read the listener fields at click time, so
      // replacing a listener later needs no rebind of the views.
      this.layoutContainer.setOnClickListener(this.rowClickHandler);
      this.primaryButton.setOnClickListener(this.buttonClickHandler);
    }
    if (titleDirty != 0) {
      TextViewBindings.setTextIfChanged(this.firstLabel, titleDataGetValue);
    }
    if (rankDirty != 0) {
      TextViewBindings.setTextIfChanged(this.secondLabel, positionText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0, the title LiveData registered in setTitleData, is observed; fieldId 0
    // marks the title dirty so its new value reaches firstLabel.
    if (localFieldId != 0) {
      return false;
    }
    LiveData data = (LiveData) object;
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Both sources pass the same rank: source 1 goes to rowClickListener and source 2 to the
        // listener stored in space, and a null listener makes the click do nothing.
        Starting11UserRank rank = (Starting11UserRank) webView;
        ItemClickListener<Starting11UserRank> listener = (ItemClickListener<Starting11UserRank>) rowClickListener;
        if (listener != null) {
            listener.onItemClick(rank);
        }
        break;
      }
      case 2: {
        ItemClickListener<Starting11UserRank> listener = (ItemClickListener<Starting11UserRank>) space;
        Starting11UserRank rank = (Starting11UserRank) webView;
        if (listener != null) {
            listener.onItemClick(rank);
        }
        break;
      }
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (104 == variableId) {
      // Variable 104 is the button listener, which is stored in the base field space and read by
      // onClick.
      this.space = (ItemClickListener) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(104);
      requestRebind();
    } else if (229 == variableId) {
      setTitleData((LiveData<Spannable>) variable);
    } else if (185 == variableId) {
      setLogoData((BannerViewModel) variable);
    } else if (260 == variableId) {
      setRank((Starting11UserRank) variable);
    } else {
      if (97 != variableId) {
        return false;
      }
      setRowClickListener((ItemClickListener<Starting11UserRank>) variable);
    }
    return true;
  }

  public final void setRowClickListener(ItemClickListener<Starting11UserRank> rowClickListener) {
    this.rowClickListener = rowClickListener;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(97);
    requestRebind();
  }

  public final void setLogoData(BannerViewModel logoData) {
    this.itemTwo = logoData;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(185);
    requestRebind();
  }

  public final void setTitleData(LiveData<Spannable> titleData) {
    // Registering under local field 0 moves the observer from any previous title LiveData to this
    // one, so later changes arrive through onFieldChange.
    updateLiveDataRegistration(0, titleData);
    this.itemOne = titleData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(229);
    requestRebind();
  }

  public final void setRank(Starting11UserRank rank) {
    this.webView = rank;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(260);
    requestRebind();
  }

}
