/*
 * Binds a user's Starting 11 leaderboard rank to a row: points and position text, initials derived
 * from a title, and the row's visible state from a highlighted flag. Each of the three setters
 * stores its value, sets its own dirty bit and notifies its property id. setVariable routes ids
 * 260, 86 and 259 to those setters. executeBindings reads and clears the bits and refreshes only
 * the views tied to the bits that are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ParticipantRankBinding extends UserRankBinding {

  public static final SparseIntArray viewIdMap;

  public final ConstraintLayout rootLayout;

  // Dirty bits: 0x1 user rank, 0x2 highlighted, 0x4 title, 0x8 full rebind.
  public long dirtyFlags;

  static {
    // These entries let mapBindings fill slots 4 and 5 by view id, which is why it is asked for
    // six slots.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.iv_participantMonogramBackground, 4);
    viewIdMap.put(R.id.tv_participantName, 5);
  }

  public ParticipantRankBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private ParticipantRankBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[3],
        (TextView) bindings[2],
        (TextView) bindings[1]);
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only the full-rebind bit 0x8 is set. Every mask in executeBindings (0x9, 0xa, 0xc)
      // includes it, so all views refresh.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int index, Object o, int compId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableWasSet = true;
    // The casts mean a value of the wrong type throws ClassCastException; unknown ids return
    // false.
    switch (variableId) {
      case 260:
        setUserRank((Starting11UserRank) variable);
        break;
      case 86:
        setHighlighted((Boolean) variable);
        break;
      case 259:
        setTitle((String) variable);
        break;
      default:
        variableWasSet = false;
    }
    return variableWasSet;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Starting11UserRank userRank1 = this.userRank;
    final Boolean highlighted1 = this.highlighted;
    final String title1 = this.title;
    String userRankPointsText = null;
    String userRankPositionText = null;
    // Each mask pairs one setter bit with 0x8. After setHighlighted(true) the flags are 0x2: 0x2 &
    // 0xa = 2 refreshes the visible state, while 0x2 & 0x9 and 0x2 & 0xc are 0, so texts and
    // initials stay untouched. A null rank sends null texts.
    if ((dirtyFlags & 0x9L) != 0) {
      if (userRank1 != null) {
        userRankPointsText = userRank1.pointsText();
        userRankPositionText = userRank1.positionText();
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ViewExtensionsKt.setVisibleState(this.rootLayout, highlighted1);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindings.setTextIfChanged(this.firstText, userRankPointsText);
      TextViewBindings.setTextIfChanged(this.thirdText, userRankPositionText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The initials come from the title, not from the rank object, so they change only through
      // setTitle or a full rebind.
      ViewExtensionsKt.setInitials(this.secondText, title1);
    }
  }

  @Override
  public final void setUserRank(Starting11UserRank userRank) {
    this.userRank = userRank;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(260);
    requestRebind();
  }

  @Override
  public final void setHighlighted(Boolean highlighted) {
    this.highlighted = highlighted;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(86);
    requestRebind();
  }

  @Override
  public final void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(259);
    requestRebind();
  }
}
