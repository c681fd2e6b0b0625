/*
 * Binds a layout with two action buttons and a container whose visibility follows a Boolean. The
 * two click listener variables and the Boolean come in through setVariable or their setters, each
 * ORing a bit (0x1, 0x2 or 0x4) into dirtyFlags before requesting a rebind; invalidateAll sets
 * 0x8. Button clicks go through ClickCallback objects into onClick, which forwards to whichever
 * listener is stored at that moment. Changing a listener therefore needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import callback.ClickCallback;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class EmptyAddressesBinding extends ActionButtonsBinding2 implements ClickCallback.Listener {

    /**
     * The text view with id empty_addresses_text is found by id into slot 3; slots 0 to 2 are the
     * tagged root layout and the two buttons.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // pending change bits; -1 marks everything as changed
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.empty_addresses_text, 3);
    }

    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final ClickCallback onNextClickListener;
    public final ClickCallback onBackClickListener;

    public EmptyAddressesBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private EmptyAddressesBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        AppCompatTextView emptyAddressesText = (AppCompatTextView) bindings[3];
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 2 and 1 are the cases handled in onClick; the callbacks are built once and
        // attached to the buttons on the first bind.
        this.onNextClickListener = new ClickCallback(this, 2);
        this.onBackClickListener = new ClickCallback(this, 1);
        invalidateAll();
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
        // Unknown ids return false; each known id goes through its setter, so the dirty bit and
        // the change notification are applied the same way.
        if (118 == variableId) {
            setOnSetAddressesClickListener((View.OnClickListener) variable);
        }
        else if (139 == variableId) {
            setOnAddAddressesClickListener((View.OnClickListener) variable);
        }
        else {
            if (78 != variableId) {
                return false;
            }
            // A null Boolean is accepted here and later unboxed to false by executeBindings.
            setEnableActions((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setEnableActions(Boolean enableActions) {
        this.enableActions = enableActions;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final void setOnSetAddressesClickListener(View.OnClickListener onSetAddressesClickListener) {
        this.onSetAddressesClickListener = onSetAddressesClickListener;
        synchronized(this) {
            // No view needs updating for this bit: onClick reads the field at click time, so the
            // new listener is used from the next click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public final void setOnAddAddressesClickListener(View.OnClickListener onAddAddressesClickListener) {
        this.onAddAddressesClickListener = onAddAddressesClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is the only bit that attaches the click callbacks, and it also lies inside the
            // 0xc mask, so a full invalidate sets both the listeners and the container's
            // visibility.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Case 1 comes from the primary button and case 2 from the secondary one, matching the
        // callbacks attached in executeBindings; a null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                View.OnClickListener onSetAddressesClickListener = this.onSetAddressesClickListener;
                if (onSetAddressesClickListener != null) {
                    onSetAddressesClickListener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener onAddAddressesClickListener = this.onAddAddressesClickListener;
                if (onAddAddressesClickListener != null) {
                    onAddAddressesClickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enableActions = this.enableActions;
        long enableActionsDirty = dirtyFlags & 0xcL;
        // Example: enableActions null or false gives false, which hides rootLayout; true shows it.
        boolean enableActionsValue = enableActionsDirty != 0 ? ViewDataBinding.safeUnbox(enableActions) : false;
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidate, because the callbacks are fixed objects whose
            // targets are looked up in onClick.
            this.primaryButton.setOnClickListener(this.onBackClickListener);
            this.secondaryButton.setOnClickListener(this.onNextClickListener);
        }
        if (enableActionsDirty != 0) {
            ViewExtensionsKt.setVisible(this.rootLayout, enableActionsValue);
        }
    }
}
