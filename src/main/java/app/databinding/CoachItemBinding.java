/*
 * Binds one coach row: an included coach layout receives the Coach, and a separate view's
 * visibility follows whether a count is zero. Setters record dirty bits, and executeBindings
 * applies only the parts whose bits are set, then runs the included binding's own pending pass.
 * hasPendingBindings, invalidateAll and setLifecycleOwner each forward to the included binding as
 * well, so the pair stays in step.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.team.Coach;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CoachItemBinding extends LiveDataBinding {
    /**
     * Three binding slots: 0 is the root ConstraintLayout, 1 the view whose visibility is toggled,
     * 2 the included coach layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    public final View mboundView1;

    public final CoachBinding mboundView2;

    public long mDirtyFlags;

    static {
        String[] layouts = {"item_coach_view"};
        // Registers item_coach_view as included at slot 2 inside the root at slot 0.
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{R.layout.item_coach_view});
    }

    public CoachItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        super(root, 0, bindingComponent);
        // -1 sets every bit, so the instance counts as dirty until invalidateAll() below resets the flags to
        // the all bit.
        mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null);
        mboundView2 = (CoachBinding) bindings[2];
        // The included binding is registered only when the layout produced one.
        if (mboundView2 != null) {
            setContainedBinding(mboundView2);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers wait for both.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the all bit 0x8; it replaces any single bits, because every mask in
            // executeBindings includes it.
            mDirtyFlags = 8;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 27 sets the Coach and id 194 the count via setCount. Id 90 stores an Integer in
        // mTypeLiveData with no dirty bit or rebind, and executeBindings never reads it.
        if (27 == variableId) {
            this.mType = (Coach) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(27);
            requestRebind();
        }
        else if (90 == variableId) {
            this.mTypeLiveData = (Integer) variable;
        }
        else if (194 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(Integer Count) {
        this.mTagNameLiveData = Count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(194);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Coach type = (Coach) this.mType;
        final Integer count = (Integer) this.mTagNameLiveData;

        // True only when the count or all bit is set and the count is zero. safeUnbox turns a null
        // count into 0, so count 0 or null gives true, and count 3 gives false.
        boolean itemCountZero = ((dirtyFlags & 0xcL) != 0) && ViewDataBinding.safeUnbox(count) == 0;

        // 0x9 is item or all, so a change to the count alone leaves the coach untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setCoach(type);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewExtensionsKt.setVisibilityAnimated(this.mboundView1, itemCountZero, false);
        }
        // The included binding runs its own pass last, after it has received the new coach.
        executeBindingsOn(this.mboundView2);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): count
        flag 3 (0x8L): all
    flag mapping end*/
}
