/*
 * Shows a penalty shootout score in a label, formatted from the home and away numbers in the
 * penalties' score list, and hides the label when there is no score list. Setting the penalties
 * variable sets bit 0x1 and requests a rebind. executeBindings reads and clears the flags and
 * refreshes the text and the visibility together when bit 0x1 or the initial-bind bit 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding2.TextViewBindings;
import app.match.MatchDetailViewModel2;
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.MatchPenalties;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class MatchPenaltiesBinding3 extends MatchPenaltiesBinding {

  /**
   * The shootout heading has no expression and is only mapped to slot 2 so that mapBindings finds
   * it.
   */
  public static final SparseIntArray gIViews = new SparseIntArray();
  static {
    gIViews.put(R.id.penaltyShootoutLabel, 2);
  }

  // 0x1: penalties, 0x4: initial bind
  public long dirtyFlags = -1L;

  public MatchPenaltiesBinding3(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, gIViews));
  }

  private MatchPenaltiesBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatTextView) bindings[1]
       );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // invalidateAll sets bit 0x4, so the first pass fills the label even before the penalties are
    // set.
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MatchPenalties penalties = this.mPenalties;

    List<Integer> penaltiesScore = null;
    Integer scoreHome = null;
    boolean penaltiesScoreNull = false;
    String labelAndroidStringsMatchScoreSchemeScoreHomeScoreAway = null;
    Integer scoreAway = null;

    if ((dirtyFlags & 0x5L) != 0) {
        if (penalties != null) {
          // read penalties.score
          penaltiesScore = penalties.getScore();
        }
        // The list must hold at least two entries, home at index 0 and away at index 1; a shorter
        // list throws IndexOutOfBoundsException.
        if (penaltiesScore != null) {
          scoreHome = penaltiesScore.get(0);
          scoreAway = penaltiesScore.get(1);
        }
        // A null penalties object or score list hides the label, and the text is still set, with
        // null placeholders.
        penaltiesScoreNull = (penaltiesScore) == (null);

        // match_score_scheme is filled with the home and away scores, for example 4 and 3 from a
        // score list [4, 3].
        labelAndroidStringsMatchScoreSchemeScoreHomeScoreAway = String.format(
            label.getResources().getString(R.string.match_score_scheme, scoreHome, scoreAway));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindings.setTextIfChanged(this.label, labelAndroidStringsMatchScoreSchemeScoreHomeScoreAway);
      ViewExtensionsKt.setGoneState(this.label, penaltiesScoreNull);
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
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
     return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if   (87 == variableId) {
       this.mPenalties = (MatchPenalties) variable;
       synchronized(this) {
         dirtyFlags |= 0x1L;
       }
       notifyPropertyChanged(87);
       requestRebind();
       return true;
    }
    else if   (244 == variableId) {
       MatchDetailViewModel2 viewModel = (MatchDetailViewModel2) variable;
       return true;
    }
    return false;
  }


}
