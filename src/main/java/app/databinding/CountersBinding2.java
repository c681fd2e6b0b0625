/*
 * Binds two buttons to the comment count and view count LiveData of a CountersContainer, passing
 * each number to setDurationText. setCounters and the LiveData observers OR bits into dirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock and refreshes
 * only the affected button. Bit 1 is the views LiveData (slot 0), 2 the comments LiveData (slot
 * 1), 4 a new container and 8 a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.model.entities.CountersContainer;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CountersBinding2 extends CountersBinding {
    public long dirtyFlags;

    public CountersBinding2(View root, DataBindingComponent bindingComponent) {
        // Three slots: the root layout at index 0 and the two buttons at 1 and 2; no extra view
        // indexes are needed.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CountersBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2], (LinearLayout) bindings[0], (MaterialButton) bindings[1]);
        // invalidateAll at the end of the constructor replaces this with 8.
        this.dirtyFlags = -1;
        ((MaterialButton) bindings[2]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((MaterialButton) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        long viewsGetValueALongANull;
        long viewsGetValueALongA0;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CountersContainer countersContainer = this.counters;
        // 15 is the union of the two masks below: 13 (views, new container, refresh) and 14
        // (comments, new container, refresh).
        if ((15 & localDirtyFlags) != 0) {
            Long viewsGetValue = null;
            LiveData<Long> views = null;
            if ((localDirtyFlags & 13) != 0) {
                if (countersContainer != null) {
                    views = countersContainer.getViews();
                }
                // Moves the slot 0 observer to the current views LiveData, or removes it when the
                // container or the LiveData is null.
                updateLiveDataRegistration(0, views);
                if (views != null) {
                    viewsGetValue = views.getValue();
                }
                // A null container, LiveData or value unboxes to 0, so 0 is passed to
                // setDurationText.
                viewsGetValueALongANull = ViewDataBinding.safeUnbox(viewsGetValue);
            } else {
                viewsGetValueALongANull = 0;
            }
            if ((localDirtyFlags & 14) != 0) {
                LiveData<Long> commentsCount = null;
                if (countersContainer != null) {
                    commentsCount = countersContainer.getCommentsCount();
                }
                updateLiveDataRegistration(1, commentsCount);
                viewsGetValueALongA0 = ViewDataBinding.safeUnbox(commentsCount != null ? commentsCount.getValue() : null);
            } else {
                viewsGetValueALongA0 = 0;
            }
        } else {
            viewsGetValueALongA0 = 0;
            viewsGetValueALongANull = 0;
        }
        // primaryButton gets the comment count and secondaryButton the view count. For example, a
        // views update sets bit 1, which overlaps 13 but not 14, so only secondaryButton is
        // refreshed.
        if ((localDirtyFlags & 14) != 0) {
            ViewExtensionsKt.setDurationText(this.primaryButton, viewsGetValueALongA0);
        }
        if ((localDirtyFlags & 13) != 0) {
            ViewExtensionsKt.setDurationText(this.secondaryButton, viewsGetValueALongANull);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only fieldId 0 marks the views bit; any other field id leaves the flags
                // unchanged.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeCommentsCount(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 87 is refused with false.
        if (87 != variableId) {
            return false;
        }
        setCounters((CountersContainer) variable);
        return true;
    }

    @Override
    public final void setCounters(CountersContainer counters) {
        this.counters = counters;
        synchronized (this) {
            // Bit 4 is in both masks, so a new container refreshes both buttons and re-registers
            // both LiveData.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    public final boolean onChangeCommentsCount(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
