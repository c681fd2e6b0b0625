/*
 * Binds one half-time row of a match. From the half time's period type it decides which text view
 * shows an extra-time label, which shows the half label with the score, and whether the two images
 * are visible. setVariable stores the half time in a base field and sets bit 1. executeBindings()
 * derives every value from the period type, records each branch in higher dirty bits, and tests
 * those bits later in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding2.TextViewBindings;
import app.events.Period;
import app.match.MatchDetailViewModel2;
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.HalfTime;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class HalfTimeBinding2 extends HalfTimeBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the half time and bit 8 a full rebind. The higher bits are set only inside executeBindings() to
     * mark which branch each derived value took.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;

    static {
        // The two barrier ids map to slots 5 and 6, which no field holds; the remaining slots come
        // from tagged views.
        sViewsWithIds.put(R.id.topBarrier, 5);
        sViewsWithIds.put(R.id.bottomBarrier, 6);
    }

    public HalfTimeBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private HalfTimeBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 3 becomes homeScoreText, which carries the extra-time label; slot 2 becomes
        // awayScoreText, which carries the half label with the score.
        super(bindingComponent, view, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.homeScoreText.setTag(null);
        this.awayScoreText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstImage = (AppCompatImageView) bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (AppCompatImageView) bindings[4];
        this.secondImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 87 is the half time. Ids 244 and 188 return true without changing any state or
        // requesting a rebind, and any other id returns false.
        if (87 == variableId) {
            this.halfTime = (HalfTime) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else if (244 == variableId) {
            MatchDetailViewModel2 viewModel = (MatchDetailViewModel2) variable;
        } else {
            if (188 != variableId) {
                return false;
            }
            Period.Type type = (Period.Type) variable;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HalfTime halfTime = this.halfTime;
        // Bits 1 and 8 mean a new half time or a full rebind; since nothing else sets either bit,
        // all views are rebound together.
        long halfTimeFlags = dirtyFlags & 9L;
        Period.Type type;
        boolean isExtraTimeFirstHalf;
        boolean isFirstHalf;
        boolean isSecondHalf;
        String extraHalfText;
        if (halfTimeFlags != 0L) {
            if (halfTime != null) {
                type = halfTime.getPeriodType();
            } else {
                // A null half time gives a null type, so every period test below is false.
                type = null;
            }
            isExtraTimeFirstHalf = type == Period.Type.ExtraTimeFirstHalf;
            isFirstHalf = type == Period.Type.FirstHalf;
            isSecondHalf = type == Period.Type.SecondHalf;
            long j;
            if (halfTimeFlags != 0L) {
                if (isExtraTimeFirstHalf) {
                    dirtyFlags |= 0x80L;
                    j = 131072L;
                } else {
                    dirtyFlags |= 0x40L;
                    j = 65536L;
                }
                dirtyFlags |= j;
            }
            // Bit 32 marks the first half and bit 16 any other period; they choose which of the
            // two half labels is built below.
            if ((9L & dirtyFlags) != 0L) {
                if (isFirstHalf) {
                    dirtyFlags |= 0x20L;
                    j = 2048L;
                } else {
                    dirtyFlags |= 0x10L;
                    j = 1024L;
                }
                dirtyFlags |= j;
            }
            if ((9L & dirtyFlags) != 0L) {
                if (isSecondHalf) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            // Built for every period, though shown only for an extra half; any period other than
            // ExtraTimeFirstHalf gets the second extra-half label.
            extraHalfText = this.homeScoreText.getResources().getString(isExtraTimeFirstHalf ? R.string.first_extra_half : R.string.second_extra_half);
        } else {
            extraHalfText = null;
            type = null;
            isExtraTimeFirstHalf = false;
            isSecondHalf = false;
            isFirstHalf = false;
        }
        String secondHalfText;
        String firstHalfText;
        // Reached whenever bit 1 or 8 is set, because the branch above always sets 16 or 32.
        if ((dirtyFlags & 0x30L) != 0L) {
            List<Integer> score;
            if (halfTime != null) {
                score = halfTime.getScore();
            } else {
                score = null;
            }
            Integer homeScore;
            Integer awayScore;
            if (score != null) {
                // A non-null score must hold at least two entries, home first; a shorter list
                // throws here.
                homeScore = score.get(0);
                awayScore = score.get(1);
            } else {
                awayScore = null;
                homeScore = null;
            }
            String scoreText = String.format(this.awayScoreText.getResources().getString(R.string.match_score_scheme, homeScore, awayScore));
            // Only the label for the current branch is built: second_half when bit 16 is set,
            // first_half when bit 32 is set, each filled with the score text.
            secondHalfText = (dirtyFlags & 0x10L) != 0L ? this.awayScoreText.getResources().getString(R.string.second_half, scoreText) : null;
            firstHalfText = (dirtyFlags & 0x20L) != 0L ? this.awayScoreText.getResources().getString(R.string.first_half, scoreText) : null;
        } else {
            firstHalfText = null;
            secondHalfText = null;
        }
        long scoreFlags = dirtyFlags & 9L;
        int scoreVisibility;
        if (scoreFlags != 0L) {
            // The score line is only shown for the two regular halves
            boolean isRegularHalf = isFirstHalf || isSecondHalf;
            if (scoreFlags != 0L) {
                dirtyFlags |= isRegularHalf ? 512L : 256L;
            }
            // Example: SecondHalf makes isRegularHalf true, so the score line is VISIBLE;
            // ExtraTimeFirstHalf or a null type makes it GONE.
            scoreVisibility = isRegularHalf ? View.VISIBLE : View.GONE;
        } else {
            scoreVisibility = View.VISIBLE;
        }
        // 0x11000 combines bit 65536 (not the extra-time first half) and bit 4096 (not the second
        // half). When bit 1 or 8 is set, every period has at least one of them, so the type
        // comparison decides.
        boolean isExtraTimeSecondHalf = (0x11000L & dirtyFlags) != 0L && type == Period.Type.ExtraTimeSecondHalf;
        long extraFlags = dirtyFlags & 9L;
        String halfText;
        boolean showImages;
        int extraHalfVisibility;
        if (extraFlags != 0L) {
            halfText = isFirstHalf ? firstHalfText : secondHalfText;
            // The images show for the second half and the extra-time second half; the first half
            // and the extra-time first half hide them.
            showImages = isSecondHalf || isExtraTimeSecondHalf;
            boolean isExtraHalf = isExtraTimeFirstHalf || isExtraTimeSecondHalf;
            if (extraFlags != 0L) {
                dirtyFlags |= isExtraHalf ? 32768L : 16384L;
            }
            extraHalfVisibility = isExtraHalf ? View.VISIBLE : View.GONE;
        } else {
            halfText = null;
            showImages = false;
            extraHalfVisibility = View.VISIBLE;
        }
        // One guard covers all six views, since every value above depends only on the half time.
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindings.setTextIfChanged(this.homeScoreText, extraHalfText);
            this.homeScoreText.setVisibility(extraHalfVisibility);
            TextViewBindings.setTextIfChanged(this.awayScoreText, halfText);
            this.awayScoreText.setVisibility(scoreVisibility);
            ViewExtensionsKt.setVisibleState(this.firstImage, showImages);
            ViewExtensionsKt.setVisibleState(this.secondImage, showImages);
        }
    }
}
