/*
 * Shows a ticket's event name and date in two text views. setVariable with id 87 stores the
 * TicketsResponse in the base's container field and sets bit 0x1, and invalidateAll sets the all
 * bit 0x2. executeBindings copies both strings when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.shop.web.TicketsResponse;
import app.binding2.TextViewBindings;

public final class TicketsBinding extends FrameLayoutBinding2 {
    public final AppCompatTextView mboundView1;

    public final AppCompatTextView mboundView2;

    public long mDirtyFlags;

    public TicketsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        super(root, 0, bindingComponent);
        mDirtyFlags = -1L;
        // Slot 0 is the root LinearLayout; slots 1 and 2 are the two text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (87 == variableId) {
            this.container = (TicketsResponse) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String type = null;
        String type2 = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TicketsResponse item = (TicketsResponse) this.container;

        // With a null item both strings stay null and are still written, so clearing the item
        // passes null to both views.
        if (((dirtyFlags & 0x3L) != 0) && (item != null)) {
                type2 = item.getDate();
                type = item.getEventName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The event name goes to the first view and the date to the second.
            TextViewBindings.setTextIfChanged(this.mboundView1, type);
            TextViewBindings.setTextIfChanged(this.mboundView2, type2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): all
    flag mapping end*/
}
