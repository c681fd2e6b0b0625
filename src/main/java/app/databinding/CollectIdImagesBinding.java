/*
 * Binds an image-details screen: a RecyclerView of the fragment's argument images, and a text
 * label that follows the fragment's page-label LiveData. The fragment variable (id 61) supplies
 * the adapter, the page-change listener and the images. The pageLabel LiveData sits in observed
 * slot 0, so a new label alone updates only the text. Bits 0x1 (label changed), 0x2 (fragment set)
 * and 0x4 (full rebind) decide which parts executeBindings refreshes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TextViewBindings;
import app.binding.ItemBinding;
import app.collectid.CollectIdImageDetailsFragmentArgs;
import snap.SnapListener;
import com.ajansnaber.goztepe.R;
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistoryMediaItem;
import se.velrivik.pitch.ui.fragment.collectid.CollectIdImageDetailsFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CollectIdImagesBinding extends ActionBaseBinding {
    public long dirtyFlags = -1L;
    public final RecyclerView mboundView1;
    // The page label (the shared base's one mapped view).
    public final View label;

    public CollectIdImagesBinding(View root, DataBindingComponent bindingComponent) {
        // Three views are mapped: the root layout, the recycler and the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CollectIdImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field slot, which the page label LiveData uses.
        super(bindingComponent, root, 1, (TextView) bindings[2]);
        this.label = this.itemValue;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        ((TextView) this.label).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x7 and 0x6 masks, so a full rebind refreshes both
                // the recycler and the label.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only variable 61, the fragment, belongs to this layout; any other id returns false.
        if (61 == variableId) {
            this.fragment = (CollectIdImageDetailsFragment) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(61);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only observed field, and only fieldId 0 marks the label dirty.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData pageLabel = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change during this pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectIdImageDetailsFragment fragment = (CollectIdImageDetailsFragment) this.fragment;
        SnapListener fragmentPageChangeListener;
        ItemBinding<CollectIdProductHistoryMediaItem> fragmentAdapter;
        CollectIdProductHistoryMediaItem[] fragmentArgsImages;
        String fragmentPageLabelJavaLangObjectNull;

        if ((dirtyFlags & 0x7L) != 0) {
                // Recycler inputs are read only on fragment or full-rebind passes; a label-only
                // change leaves them null, and the 0x6 block below then leaves the recycler
                // untouched.
                if ((dirtyFlags & 0x6L) != 0) {
                        CollectIdImageDetailsFragmentArgs fragmentGetArgs;
                        if (fragment != null) {
                            fragmentPageChangeListener = fragment.pageChangeListener;
                            fragmentAdapter = fragment.adapter;
                            fragmentGetArgs = fragment.getArgsLazy();
                        }
                        else {
                            fragmentPageChangeListener = null;
                            fragmentAdapter = null;
                            fragmentGetArgs = null;
                        }
                        // read fragment.args.images
                        fragmentArgsImages = fragmentGetArgs != null ? fragmentGetArgs.images : null;
                }
                else {
                        fragmentPageChangeListener = null;
                        fragmentAdapter = null;
                        fragmentArgsImages = null;
                }
                LiveData fragmentPageLabel;
                if (fragment != null) {
                    fragmentPageLabel = fragment.pageLabel;
                }
                else {
                    fragmentPageLabel = null;
                }
                // Registration runs on every pass with changes, so slot 0 follows the current
                // fragment's LiveData; a null fragment passes null, which unregisters the slot.
                updateLiveDataRegistration(0, fragmentPageLabel);
                // read fragment.pageLabel.getValue()
                fragmentPageLabelJavaLangObjectNull = fragmentPageLabel != null ? (String) fragmentPageLabel.getValue() : null;
        }
        else {
                fragmentPageLabelJavaLangObjectNull = null;
                fragmentPageChangeListener = null;
                fragmentAdapter = null;
                fragmentArgsImages = null;
        }
        // With a null fragment, all three calls receive null.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setItemBinding(this.mboundView1, fragmentAdapter);
            ViewExtensionsKt.setupScrollListener(this.mboundView1, null, fragmentPageChangeListener);
            ViewExtensionsKt.setArrayItems(this.mboundView1, fragmentArgsImages);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any change; a null fragment, LiveData or value sets the label to null.
            TextViewBindings.setTextIfChanged((TextView) this.label, fragmentPageLabelJavaLangObjectNull);
        }
    }
}
