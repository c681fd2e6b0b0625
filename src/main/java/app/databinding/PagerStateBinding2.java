/*
 * Binds a pager and a multi-state view without any variables: both are found by id and handed to
 * the superclass, and executeBindings only clears the pending flag. The constructor's
 * invalidateAll sets flag 0x1, so hasPendingBindings reports true until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.ajansnaber.goztepe.R;
import com.kennyc.view.MultiStateView;

public final class PagerStateBinding2 extends PagerStateBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The pager goes to slot 2 and the state view to slot 1; slot 0 is the CoordinatorLayout
        // root.
        VIEW_IDS.put(R.id.pager, 2);
        VIEW_IDS.put(R.id.stateView, 1);
    }

    public long mDirtyFlags = -1L;

    public PagerStateBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private PagerStateBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                    Object[] bindings) {
        super(bindingComponent, root, (ViewPager2) bindings[2], (MultiStateView) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing, so callers are never told a
        // variable was rejected.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
