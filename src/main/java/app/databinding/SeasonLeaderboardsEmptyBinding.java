/*
 * Shows the empty state of a season leaderboard tab. A Boolean flag decides whether the whole root
 * layout is visible, and the tab chooses which description string the text view shows. setFlag
 * marks bit 0x1, setTab marks bit 0x2, and invalidateAll marks bit 0x4; setVariable routes ids 76
 * and 98 to the two setters. executeBindings recomputes visibility only under mask 0x5 and the
 * text only under mask 0x6. A tab change therefore leaves visibility alone, while a full refresh
 * updates both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment;

public final class SeasonLeaderboardsEmptyBinding extends LeaderboardsTabBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The trophy image sits at slot 2 of the three-slot bindings array. Slot 0 is the root layout
    // and slot 1 is the description text.
    sViewsWithIds.put(R.id.iv_emptyTrophy, 2);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView1;

  public SeasonLeaderboardsEmptyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private SeasonLeaderboardsEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // the trophy view is mapped but not kept in a field
    ImageView emptyTrophy = (ImageView) bindings[2];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (76 == variableId) {
      // The cast requires a Boolean or null; any other type throws ClassCastException.
      setFlag((java.lang.Boolean) variable);
    }
    else if (98 == variableId) {
      setTab((SeasonLeaderboardsFragment.LeaderboardsTab) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFlag(@Nullable java.lang.Boolean Flag) {
    this.mFlag = Flag;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  @Override
  public final void setTab(@Nullable SeasonLeaderboardsFragment.LeaderboardsTab Tab) {
    this.mTab = Tab;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean flag = mFlag;
    boolean flagBoolean = false;
    int mboundView0VISIBLEMBOUNDVIEW0GONE = 0;
    java.lang.String mboundView1AndroidStringEmptyLeaderboardLineupDescriptionMboundView1AndroidStringEmptyLeaderboardPredictorDescription = null;
    boolean tabSTARTING11 = false;
    SeasonLeaderboardsFragment.LeaderboardsTab tab = mTab;

    // Worked case: setTab alone sets 0x2. Since 0x2 & 0x5 is 0, this block is skipped, while 0x2 &
    // 0x6 is nonzero, so only the text block runs.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null flag keeps flagBoolean false, so the root becomes GONE; setFlag(true) makes it
        // VISIBLE.
        if (flag != null) {
            // read Boolean.valueOf(flag)
            flagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(flag);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (flagBoolean) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read Boolean.valueOf(flag) ? View.VISIBLE : View.GONE
        mboundView0VISIBLEMBOUNDVIEW0GONE = ((flagBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {



        // Only STARTING_11 selects the lineup description. A null tab or any other tab falls
        // through to the predictor description.
        if (tab != null) {
            // read tab == STARTING_11
            tabSTARTING11 = (tab) == (SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (tabSTARTING11) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        // read tab == STARTING_11 ? @string/empty_leaderboard_lineup_description : @string/empty_leaderboard_predictor_description
        mboundView1AndroidStringEmptyLeaderboardLineupDescriptionMboundView1AndroidStringEmptyLeaderboardPredictorDescription = ((tabSTARTING11) ? (mboundView1.getResources().getString(R.string.empty_leaderboard_lineup_description)) : (mboundView1.getResources().getString(R.string.empty_leaderboard_predictor_description)));
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.mboundView0.setVisibility(mboundView0VISIBLEMBOUNDVIEW0GONE);
    }
    // The string is read from the text view's own resources, so it follows that view's
    // configuration.
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringEmptyLeaderboardLineupDescriptionMboundView1AndroidStringEmptyLeaderboardPredictorDescription);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
