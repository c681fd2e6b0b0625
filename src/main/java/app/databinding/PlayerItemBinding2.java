/*
 * Binds a player list row: the player's image, shirt number, full name and position, plus a
 * divider whose visibility depends on whether selectedIndex equals totalCount minus one. Setters
 * and setVariable store a value, set its dirty bit and request a rebind. executeBindings takes and
 * clears the bits under the lock, then updates only the views whose inputs changed. The bits are 1
 * for selectedIndex, 2 for totalCount, 4 for player and 8 for a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.team.HardcodedPlayer;
import se.velrivik.pitch.utils.ShimmerImageView;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PlayerItemBinding2 extends FixtureCardBinding {
  /**
   * Maps the avatar container and barrier ids to slots 6 and 7 of the array that mapBindings
   * fills.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.avatar, 6);
    viewIds.put(R.id.barrier, 7);
  }

  // General
  public long dirtyFlags = -1L;

  public PlayerItemBinding2(@NonNull View root,
      @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
    // There are 8 slots: the root at 0, the image at 1, the number at 2, the two text views at 3
    // and 4, the divider at 5, and the two id-mapped views at 6 and 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null
        , viewIds));
  }

  private PlayerItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The argument order here has to match FixtureCardBinding's constructor parameters.
    super(bindingComponent, root, (FrameLayout) bindings[6], (Barrier) bindings[7],
        (TextView) bindings[3], (TextView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // These fields must be set before the invalidateAll() call at the end, because M reads them.
    final ShimmerImageView bindingAvatarImage = (ShimmerImageView) bindings[1];
    this.avatarImage = bindingAvatarImage;
    this.avatarImage.setTag(null);
    final TextView bindingNumberText = (TextView) bindings[2];
    this.numberText = bindingNumberText;
    this.numberText.setTag(null);
    this.mDivider = (View) bindings[5];
    this.mDivider.setTag(null);
    ((TextView) this.titleView).setTag(null);
    ((TextView) this.subtitleView).setTag(null);
    root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
    // Marks every binding dirty and requests a rebind.
      invalidateAll();
  }

  @NonNull
  public final ShimmerImageView avatarImage;
  @NonNull
  public final TextView numberText;
  @NonNull
  public final View mDivider;
  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The bits are read and cleared together under the lock, so a setter that runs during
        // binding sets a fresh bit and gets its own rebind.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    boolean numberNull = true;
    java.lang.Integer selectedIndex = (java.lang.Integer) this.selectedIndex;
    java.lang.Integer totalCount = (java.lang.Integer) this.totalCount;
    se.velrivik.pitch.model.entities.team.HardcodedPlayer player = (HardcodedPlayer) this.player;
    // 0xb covers bits 1, 2 and 8. Example: selectedIndex 4 and totalCount 5 give 4 == 5 - 1, so
    // selected is true; if both are null, safeUnbox gives 0 == -1, which is false.
    long dividerDirtyFlags = dirtyFlags & 0xbL;

    // read selectedIndex == (totalCount - 1)
    boolean selected = dividerDirtyFlags != 0
        && ViewDataBinding.safeUnbox(selectedIndex) == ViewDataBinding.safeUnbox(totalCount) - 1;

    java.lang.String playerImageRes = null;
    java.lang.Integer playerNumber = null;
    java.lang.String playerPosition = null;
    java.lang.String stringValueOfPlayerNumber = null;
    java.lang.String playerFullName = null;
    // 0xc covers bits 4 and 8, so a player change or a full invalidate refreshes the player views.
    long playerDirtyFlags = dirtyFlags & 0xcL;

    if (playerDirtyFlags != 0) {

            // A null player leaves image, name, position and number null, and the views below
            // receive them as they are.
            if(player != null) {
                // read player.position
                playerPosition = player.getPosition();
                // read player.imageRes
                playerImageRes = player.getImageRes();
                // read player.fullName
                playerFullName = player.getFullName();
                // read player.number
                playerNumber = player.getNumber();
            }


            // read player.number == null
            if (playerNumber != null) {
                // numberNull goes to setGoneState for the number view. The text still becomes "0"
                // for a null number, because safeUnbox maps null to 0, and becomes "10" for number
                // 10.
                numberNull = false;
            }


            // read String.valueOf(player.number)
            stringValueOfPlayerNumber = String.valueOf(ViewDataBinding.safeUnbox(playerNumber));
    }
    else {
            // This is only a default; without a player change, the block below that reads
            // numberNull is skipped.
            numberNull = false;
    }

    if (playerDirtyFlags != 0) {
        ViewExtensionsKt.setShimmerResourceByName(this.avatarImage, playerImageRes);
        ViewExtensionsKt.setGoneState(this.numberText, numberNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, stringValueOfPlayerNumber);
        androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.titleView, playerFullName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.subtitleView, playerPosition);
    }
    if (dividerDirtyFlags != 0) {
        // selected is the visibility flag handed to setVisibilityAnimated; only the row where
        // selectedIndex is totalCount minus one gets true.
        ViewExtensionsKt.setVisibilityAnimated(this.mDivider, selected, false);
    }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
            // Bit 8 falls inside both masks, so one full invalidate refreshes every view.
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
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 71 stores selectedIndex inline with bit 1, ids 90 and 189 go through their setters,
        // and any other id returns false.
        if (71 == variableId) {
            this.selectedIndex = (Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(71);
            requestRebind();
        }
        else if (90 == variableId) {
            setTotalCount((Integer) variable);
        }
        else if (189 == variableId) {
            setPlayer((HardcodedPlayer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  /**
   * Bit 2 only touches the divider mask 0xb.
   */
  public final void setTotalCount(@Nullable Integer totalCount) {
        this.totalCount = totalCount;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        requestRebind();
  }

  /**
   * Bit 4 only touches the player mask 0xc.
   */
  public final void setPlayer(@Nullable HardcodedPlayer player) {
        this.player = player;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(189);
        requestRebind();
  }
}
