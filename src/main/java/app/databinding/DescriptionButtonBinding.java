/*
 * Binds a row made of a title, a description and a button. A click on the button goes to a
 * ClickListener, and the row's visibility follows a Boolean selected flag. The setters store the
 * value in inherited fields, set a dirty bit (0x1 listener, 0x2 selected, 0x4 full invalidation)
 * and request a rebind. executeBindings later reads and clears those bits under the lock and
 * applies only what changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.stetho.R;
import com.google.android.material.button.MaterialButton;

import app.callback.OnClickListener;
import app.chat.listeners.ClickListener;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class DescriptionButtonBinding extends ActionButtonBinding3 implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;
    public final OnClickListener mCallback1;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title and description ids map to binding slots 2 and 3; the constructor looks them
        // up but keeps no field, because nothing is bound to them.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.description, 3);
    }

    public DescriptionButtonBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: 0 is the root layout, 1 the button, and 2 and 3 the title and description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DescriptionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            );
        AppCompatTextView description = (AppCompatTextView) bindings[3];
        AppCompatTextView title = (AppCompatTextView) bindings[2];
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (160 == variableId) {
            setOnClick((ClickListener) variable);
        }
        else if (78 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setOnClick(@Nullable ClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }
    @Override
    public final void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The listener is read when the click happens, so the 0x1 bit set by setOnClick needs no
        // work in executeBindings.
        ClickListener onClick = mOnClick;
        if (onClick != null) {
            onClick.onClick();
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selectedValue = mSelected;
        long selectedDirty = dirtyFlags & 0x6L;
        // safeUnbox turns a null Boolean into false. When neither 0x2 nor 0x4 is set, the value is
        // not read at all.
        boolean isSelected = selectedDirty != 0 ? ViewDataBinding.safeUnbox(selectedValue) : false;
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback is attached only on a full invalidation, which the constructor
            // triggers; later listener changes reuse the same attached callback.
            this.button.setOnClickListener(mCallback1);
        }
        if (selectedDirty != 0) {
            // setGoneState receives the selected flag itself: selected = true passes true, and
            // both null and false pass false.
            ViewExtensionsKt.setGoneState(this.mboundView0, isSelected);
        }
    }
}
