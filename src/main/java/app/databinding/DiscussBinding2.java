/*
 * Binds the paged discuss screen's layout by mapping its post button, create-post button and view
 * pager into the base class fields. Its only variable, id 61, stores the PagedDiscussFragment.
 * executeBindings just clears the dirty flag, so binding changes no view and the fragment wires
 * the views itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment;

/**
 * The paged discuss screen's binding: maps its three views; the fragment variable (61) is stored for
 * the screen, which sets up the views itself.
 */
public final class DiscussBinding2 extends PagedDiscussBinding {
    private long mDirtyFlags = -1L;

    public DiscussBinding2(View view, DataBindingComponent bindingComponent) {
        // Four slots: 0 is the FrameLayout root, then the post button, the floating create-post
        // button and the pager, in the order the base constructor takes them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private DiscussBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[1], (FloatingActionButton) bindings[2], (ViewPager) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        postButton.setTag(null);
        createPostButton.setTag(null);
        viewPager.setTag(null);
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 61) {
            return false;
        }
        // A value of any other type fails this cast; storing it requests no rebind, since no
        // binding expression reads it.
        mPagedFragment = (PagedDiscussFragment) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
