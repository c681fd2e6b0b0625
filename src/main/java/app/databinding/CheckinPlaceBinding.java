/*
 * Binds a RecyclerView to the static list of check-in places and builds its row binding from a
 * lifecycle owner and a click listener. setVariable and setLifecycleOwner store each input, set
 * its dirty bit and ask for a rebind. executeBindings then takes a snapshot of the bits, clears
 * them under the lock and applies only the parts those bits touch. The constructor passes the
 * mapped RecyclerView to the base class and then reads it back from mType.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import app.binding.ItemBinding;
import app.chat.listeners.ItemClickListener;

import se.velrivik.pitch.model.entities.team.CheckinPlace;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CheckinPlaceBinding extends LiveDataBinding {
    public long mDirtyFlags;
    /** The RecyclerView (the base's mType), the lifecycle owner and the click listener. */
    public Object type;
    public Object typeLiveData;
    public Object tagNameLiveData;

    public CheckinPlaceBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Only one view is mapped, and slot 0, the root, is passed as the RecyclerView, so the
        // root view itself is the list.
        super(bindingComponent, root, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // -1 marks every bit dirty; invalidateAll below then narrows the flags to the all bit 0x4
        // and schedules the first bind.
        mDirtyFlags = -1L;
        this.type = mType;
        ((RecyclerView) this.type).setTag(null);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is kept in typeLiveData, and bit 0x2 makes the next pass rebuild the row
        // binding with it.
        this.typeLiveData = lifecycleOwner;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 149 sets the listener and id 101 the lifecycle owner; any other id returns false to
        // report that it was not handled.
        if (149 == variableId) {
            this.tagNameLiveData = (ItemClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(149);
            requestRebind();
        } 
        else if (101 == variableId) {
            setLifecycleOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one synchronized block means a setter that runs
            // during this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) this.typeLiveData;
        final ItemClickListener listener = (ItemClickListener) this.tagNameLiveData;
        CheckinPlace[] items = null;

        ItemBinding itemBinding = null;

        // Mask 0x7 covers listener, owner and full rebind, so changing either input rebuilds the
        // row binding. For example, flags 0x1 rebuild it but skip the list.
        if ((dirtyFlags & 0x7L) != 0) {
                itemBinding = CheckinPlace.getBinding(lifecycleOwner, listener);
        }
        // Items are read only on a full rebind (bit 0x4). Later changes to the static list show up
        // only after invalidateAll() runs again.
        if ((dirtyFlags & 0x4L) != 0) {
                items = CheckinPlace.getITEMS();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Nested scrolling is switched off only on API 21 and up.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((RecyclerView) this.type).setNestedScrollingEnabled(false);
            }

            ViewExtensionsKt.setArrayItems((RecyclerView) this.type, items);
        }
        // On a full rebind the items are handed to the view before the row binding.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setItemBinding((RecyclerView) this.type, itemBinding);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): lifecycleOwner
        flag 2 (0x4L): all
    flag mapping end*/
}
