/*
 * Shows a pair of premium action buttons inside a layout whose state follows the enabled flag. The
 * signed-in user decides which button appears: the primary one for a user with premium access, the
 * secondary one otherwise. Clicks go through two ClickListener sources that forward to whichever
 * listener is stored at click time. The user check runs only in a full refresh (bit 0x8), so a
 * sign-in or a change of premium access shows up only after invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import callbacks.ClickListener;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PremiumButtonsBinding extends ToggleClickBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.title, 3);
    }

    public final ConstraintLayout rootLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;
    /**
     * Bits: 0x1 primary listener, 0x2 secondary listener, 0x4 enabled, 0x8 full refresh. Bits 0x10
     * to 0x80 are set locally in executeBindings to remember whether a user was found.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public PremiumButtonsBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root, the two buttons and the title view listed in VIEW_ID_INDEX.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_INDEX));
    }

    private PremiumButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton = (MaterialButton)bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (MaterialButton)bindings[2];
        this.secondaryButton.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        boolean buttonGroupCanAccessPremiumContent = false;
        // safeUnbox turns a null Boolean into false, so an unset enabled flag is passed on as
        // false.
        boolean groupEnableTrue = (dirtyFlags & 0xcL) != 0 ? ViewDataBinding.safeUnbox(enabled) : false;

        if ((dirtyFlags & 0x8L) != 0) {
            if ((dirtyFlags & 0x8L) != 0) {
                if (CurrentUser.getCurrentUser() != null) {
                    // 0x80 and 0x10 both mean a user exists; 0x40 and 0x20 both mean there is
                    // none.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                if (CurrentUser.getCurrentUser() == null) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        boolean canAccessPremiumContent = false;
        boolean buttonGroupCanNotAccessPremiumContent = false;
        // Reached only when a user was found above, so the premium flag is read from that user.
        if ((dirtyFlags & 0x90L) != 0) {
            canAccessPremiumContent = CurrentUser.getCurrentUser().getCanAccessPremiumContent();
            if ((dirtyFlags & 0x10L) != 0) {
                buttonGroupCanNotAccessPremiumContent = !canAccessPremiumContent;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Without a signed-in user only the secondary button is shown
            if (CurrentUser.getCurrentUser() == null) {
                buttonGroupCanNotAccessPremiumContent = true;
            }
            if (CurrentUser.getCurrentUser() != null) {
                // Traced cases: a user with access gives primary true and secondary false; a user
                // without access gives primary false and secondary true; no user gives primary
                // false and secondary true.
                buttonGroupCanAccessPremiumContent = canAccessPremiumContent;
            }
        } else {
            buttonGroupCanNotAccessPremiumContent = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Rebinds on an enabled change or a full refresh. The root layout's state then follows
            // the unboxed flag.
            ViewExtensionsKt.setGoneState(this.rootLayout, groupEnableTrue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setGoneState(this.primaryButton, buttonGroupCanAccessPremiumContent);
            // Listeners are attached once per full refresh. Setting onPrimaryClick or
            // onSecondaryClick later marks 0x1 or 0x2 but needs no rebind, because onClick reads
            // the stored listener when the button is clicked.
            this.primaryButton.setOnClickListener(this.firstClickListener);
            ViewExtensionsKt.setGoneState(this.secondaryButton, buttonGroupCanNotAccessPremiumContent);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 123, 128 and 78 go to the three setters; any other id is rejected with false.
        if (123 == variableId) {
            setOnPrimaryClickListener((android.view.View.OnClickListener) variable);
        } else if (128 == variableId) {
            setOnSecondaryClickListener((android.view.View.OnClickListener) variable);
        } else if (78 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setOnPrimaryClickListener(android.view.View.OnClickListener OnPrimaryClick) {
        this.onPrimaryClick = OnPrimaryClick;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public final void setOnSecondaryClickListener(android.view.View.OnClickListener OnSecondaryClick) {
        this.onSecondaryClick = OnSecondaryClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        requestRebind();
    }

    @Override
    public final void setEnabled(java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 is the primary button's listener and source 2 the secondary's, as created in
        // the constructor. An unset listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener listener = this.onPrimaryClick;
                if(listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener listener1 = this.onSecondaryClick;
                if(listener1 != null) {
                    listener1.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
