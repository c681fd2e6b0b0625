package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dd.ShadowLayout;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.team.Coach;
import se.velrivik.pitch.utils.ShimmerImageView;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CoachItemBinding2 extends CoachBinding {
    /**
     * Holds one entry, R.id.avatar at slot 4, added in the static block; the constructor reads
     * that slot as the ShadowLayout. R here is the imported com.ajansnaber.goztepe.R, while the
     * dataBinding tag below names the app's R in full.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ShimmerImageView avatarImage;
    public long mDirtyFlags = -1L;

    public CoachItemBinding2(final View view, final androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots: 0 the root layout, 1 the avatar, 2 and 3 the name and position texts, 4 the
        // shadow layout.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // The views have to be mapped before the super constructor runs, as it receives two of them.
    private CoachItemBinding2(final View view, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[3]);
        final ShadowLayout shadowLayout = (ShadowLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.avatarImage = (ShimmerImageView) bindings[1];
        this.avatarImage.setTag(null);
        // nameView and valueView are the text views the super constructor received from slots 2
        // and 3.
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Bit 0x1 is set by setCoach and bit 0x2 by invalidateAll(); either one rebinds all three views. A null
     * coach binds null to the image, the name and the position.
     */
    @Override
    protected final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Coach coach = this.mCoach;
        final long n = mDirtyFlags & 0x3L;
        String fullName;
        String position;
        String imageRes;
        if (n != 0L && coach != null) {
            fullName = coach.getFullName();
            position = coach.getPosition();
            imageRes = coach.getImageRes();
        } else {
            fullName = null;
            position = null;
            imageRes = null;
        }
        if (n != 0L) {
            ViewExtensionsKt.setShimmerResourceByName(this.avatarImage, imageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, fullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, position);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    /**
     * 27 is routed through setCoach so both paths set the same dirty bit and notify the same id.
     */
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (27 == n) {
            this.setCoach((Coach) o);
            return true;
        }
        return false;
    }

    /**
     * The coach is stored before the bit is set, so the pass that follows reads the new coach.
     */
    @Override
    public final void setCoach(final Coach coach) {
        this.mCoach = coach;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(27);
        this.requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.avatar, 4);
    }
}
