/*
 * Shows a penalty shootout score. Setting the penalties variable marks bit 0x1 and requests a
 * rebind. executeBindings then reads the first two score entries, formats them through a string
 * resource into the label, and hides the label when there is no score list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.MatchPenalties;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.match.MatchDetailViewModel2;

public final class MatchPenaltiesBinding2 extends MatchPenaltiesBinding {
    public static final SparseIntArray sViewsWithIds;
    
    // 0x1 penalties, 0x4 full rebind
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the shootout label at index 2 of the three-slot bindings array; index 1 is the
        // score text passed to the base as label, and index 0 is the ConstraintLayout.
        sViewsWithIds.put(R.id.penaltyShootoutLabel, 2);
    }
    
    public MatchPenaltiesBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MatchPenaltiesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]
        );
        AppCompatTextView penaltyShootout = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 flags with the full-rebind bit, so the score is bound once after
        // construction.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a penalties change that arrives
        // during binding schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchPenalties androidModelConstant = mPenalties;
        boolean androidModelConstantGetScorenull = false;
        java.lang.String scoreText = null;
        // 0x5 covers a penalties change and the full rebind, the only two bits this binding ever
        // sets.
        long penaltiesDirtyFlags = dirtyFlags & 0x5L;
        
        if (penaltiesDirtyFlags != 0) {
                List<Integer> androidModelConstantGetScore;
                if(androidModelConstant != null) {
                        // read androidModel.getScore()
                        androidModelConstantGetScore = androidModelConstant.getScore();
                } else {
                        androidModelConstantGetScore = null;
                }
            
                java.lang.Integer androidModelConstantGetScoreGet0 = null;
                Integer androidModelConstantGetScoreGet1 = null;
                // A non-null score list must have at least two entries, since both reads are
                // unguarded. Example: a score of [4, 3] passes 4 and 3 into the format string.
                if (androidModelConstantGetScore != null) {
                        // read androidModelConstantGetScore.get(0)
                        androidModelConstantGetScoreGet0 = androidModelConstantGetScore.get(0);
                        // read androidModelConstantGetScore.get(1)
                        androidModelConstantGetScoreGet1 = androidModelConstantGetScore.get(1);
                }
                // read androidModelConstantGetScore == null
                androidModelConstantGetScorenull = (androidModelConstantGetScore) == (null);
            
                // With a null list the resource is still formatted, with both arguments null,
                // before setGoneState hides the label.
                scoreText = String.format(this.label.getResources().getString(R.string.match_score_scheme, androidModelConstantGetScoreGet0, androidModelConstantGetScoreGet1));
        }
        // batch finished
        if (penaltiesDirtyFlags != 0) {
            TextViewBindings.setTextIfChanged(this.label, scoreText);
            ViewExtensionsKt.setGoneState(this.label, androidModelConstantGetScorenull);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered in this binding, so there are no field changes to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 87 stores the penalties, and 244 accepts the view model and reports it as set
            // while binding nothing; any other id returns false.
            if (87 == variableId) {
                    this.mPenalties = (MatchPenalties) variable;
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(87);
                    requestRebind();
            }
            else if (244 == variableId) {
                    // the view model is accepted but not bound
                    MatchDetailViewModel2 vm = (MatchDetailViewModel2) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
