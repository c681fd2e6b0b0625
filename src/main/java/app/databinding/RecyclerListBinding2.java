/*
 * Binds one RecyclerView to a SocialAuthChoicesFragment. executeBindings reads the fragment's
 * answer adapter, answer count and answer list and pushes them to the list as its item binding,
 * column count and items. Dirty bit 0x1 marks a new fragment and 0x2 marks invalidateAll, and
 * either one triggers the full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

import com.ajansnaber.goztepe.R;

import app.onboarding5.SocialAuthChoicesFragment;

import recycler.RecyclerBindings;

import se.velrivik.pitch.utils.ViewExtensionsKt;

import java.util.List;

public final class RecyclerListBinding2 extends ActionBaseBinding  {

    public RecyclerListBinding2(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects a single view, the RecyclerView in slot 0, with no includes and no
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        ((RecyclerView) this.itemValue).setTag(null);
        // Tags the root with this binding so binding lookups on the root view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 61 is the only variable accepted; any other id returns false and changes nothing.
        if (61 == variableId) {
            this.dataHolder = (SocialAuthChoicesFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observers are registered here; the answer LiveData values are
        // read only when a rebind runs for another reason.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setVariable call made during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SocialAuthChoicesFragment dataHolder = (SocialAuthChoicesFragment) this.dataHolder;
        int AnswerCount = 0;
        List answerListGetValueGetValue = null;
        ItemBinding answerAdapterGetValue = null;

        // With no fragment the defaults remain, so the list receives a null item binding, a column
        // count of 0 and null items.
        if ((dirtyFlags & 0x3L) != 0 && dataHolder != null) {
                    // read dataHolder.answerCount.getValue()
                    AnswerCount = ((Number) dataHolder.answerCount.getValue()).intValue();
                    // read dataHolder.answerList.getValue()
                    answerListGetValueGetValue = (List) dataHolder.answerList.getValue();
                    // read dataHolder.answerAdapter.getValue()
                    answerAdapterGetValue = (ItemBinding) dataHolder.answerAdapter.getValue();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.setItemBinding((RecyclerView) this.itemValue, answerAdapterGetValue);
            RecyclerBindings.setColumnCount((RecyclerView) this.itemValue, AnswerCount);
            ViewExtensionsKt.setListItems((RecyclerView) this.itemValue, answerListGetValueGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
