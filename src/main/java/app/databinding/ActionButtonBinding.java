/*
 * Binds an action-button layout: a ClickListener variable and a Boolean variable drive a
 * MaterialButton inside a ConstraintLayout. Setters record each change as a bit in dirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits under the instance lock
 * and updates only the views they select. Clicks travel from the button through the shared
 * ClickCallback back into onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import com.facebook.stetho.R;
import com.google.android.material.button.MaterialButton;

import app.chat.listeners.ClickListener;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ActionButtonBinding extends MaterialButtonBinding implements ClickCallback.ClickHandler {

    /**
     * Sends these view ids to slots 2 and 3 of the array mapBindings fills; slots 0 and 1 are
     * taken by the root layout and the button.
     */
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout rootLayout;
    public final ClickCallback clickListener;
    /**
     * Bit 1 marks itemValue, bit 2 boolValue and bit 4 a full rebind; it starts at -1 until the
     * constructor's invalidateAll narrows it to 4.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.description, 3);
    }

    public ActionButtonBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // Views are mapped once and handed to the superclass constructor.
    private ActionButtonBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1]);
        this.dirtyFlags = -1;

        AppCompatTextView description = (AppCompatTextView) bindings[3];
        AppCompatTextView title = (AppCompatTextView) bindings[2];
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // Source id 1 is handed back to onClick, which does not look at it.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 4 left by invalidateAll, means executeBindings still has
            // work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable was not taken.
        if (132 == variableId) {
            setItemValue((ClickListener) variable);
        } else if (78 == variableId) {
            setBoolValue((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setBoolValue(Boolean boolValue) {
        this.boolValue = boolValue;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void setItemValue(ClickListener itemValue) {
        this.itemValue = itemValue;
        synchronized (this) {
            // Only bit 1 is set, and executeBindings has no branch for it because onClick reads
            // itemValue at click time.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(132);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass marks
            // bits for the next pass instead of losing them.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean boolValue2 = this.boolValue;
        // Mask 6 covers boolValue (2) and a full rebind (4); after invalidateAll the flags are 4,
        // 4 & 6 = 4, so visibility is applied even if boolValue was never set.
        long boolValueDirty = 6 & dirtyFlags2;
        boolean value = false;
        if (boolValueDirty != 0) {
            // safeUnbox turns a null Boolean into false.
            value = ViewDataBinding.safeUnbox(boolValue2);
        }
        if ((dirtyFlags2 & 4) != 0) {
            // The listener is only attached on a full rebind because the callback object never
            // changes.
            this.button.setOnClickListener(this.clickListener);
        }
        if (boolValueDirty != 0) {
            ViewExtensionsKt.setGoneState(this.rootLayout, value);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ClickListener clickListener = this.itemValue;
        boolean hasListener = true;
        if (clickListener == null) {
            hasListener = false;
        }
        if (hasListener) {
            clickListener.onClick();
        }
    }
}
