/*
 * Wires a dialog's buttons to a RestartConfirmDialog set as variable 61. Three click handlers with
 * ids 1 to 3 all route to onClick, which switches on the id: two of them dismiss the dialog and
 * the third runs its onConfirm action. The dialog is read only when a tap happens, so setting it
 * marks bit 1 but changes no view. The handlers are attached only when bit 2, set by
 * invalidateAll, is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.callback.GeneratedClickListener;
import app.onboarding5.RestartConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScoreDialogBinding extends ActionButtonsBinding implements GeneratedClickListener.ClickCallback {

    /**
     * VIEW_IDS puts the two score text views at slots 4 and 5; they are cast in the constructor
     * but not kept in fields.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1 until the constructor's invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;

    public final GeneratedClickListener positiveHandler;

    public final GeneratedClickListener negativeHandler;

    public final GeneratedClickListener closeHandler;

    static {
        VIEW_IDS.put(R.id.tv_yourScore, 4);
        VIEW_IDS.put(R.id.tv_yourPosition, 5);
    }

    /** The dialog (variable 61) whose buttons these are. */
    public RestartConfirmDialog dialog;

    /**
     * mapBindings expects 6 views, and slots 4 and 5 are filled through VIEW_IDS.
     */
    public ScoreDialogBinding(View _root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Use ViewDataBinding's helper to extract direct children views infos
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 6, null, VIEW_IDS));
    }

    /** Java runs nothing before super(): the views are cast from the mapped bindings in its arguments. */
    private ScoreDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, (MaterialButton) bindings[3], (MaterialButton) bindings[2], (AppCompatImageView) bindings[1]);
        MaterialButton firstButton = (MaterialButton) bindings[3];
        MaterialButton secondButton = (MaterialButton) bindings[2];
        AppCompatImageView closeView = (AppCompatImageView) bindings[1];
        AppCompatTextView yourPositionView = (AppCompatTextView) bindings[5];
        AppCompatTextView yourScoreView = (AppCompatTextView) bindings[4];
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.icon.setTag(null);
        // Initialisation
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Assign tag using constant
        _root.setTag(R.id.dataBinding, this);
        // Listeners
        this.positiveHandler = new GeneratedClickListener(this, 3); // Listener ID
        this.negativeHandler = new GeneratedClickListener(this, 1); // Listener ID
        this.closeHandler = new GeneratedClickListener(this, 2); // Listener ID
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (61 == variableId) {
            this.dialog = (RestartConfirmDialog) object;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only bit 2, set by invalidateAll, attaches the listeners. Setting the dialog sets bit 1
        // and triggers a rebind that changes nothing, because onClick reads the field directly.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.primaryButton.setOnClickListener(this.positiveHandler);
            this.secondaryButton.setOnClickListener(this.closeHandler);
            this.icon.setOnClickListener(this.negativeHandler);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is never a field change to report.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Id 3 (primary button) and id 1 (icon) both call dismiss. Id 2 (secondary button) calls
        // onConfirm when it is set and does not call dismiss itself. Any other id does nothing.
        switch (sourceId) {
            case 3: {
                RestartConfirmDialog localDialog = dialog;
                boolean dialogJavaLangObjectNull = (localDialog) != (null);
                if (dialogJavaLangObjectNull) {
                    localDialog.dismiss();
                }
                break;
            }
            case 1: {
                RestartConfirmDialog localDialog = dialog;
                boolean dialogJavaLangObjectNull = (localDialog) != (null);
                if (dialogJavaLangObjectNull) {
                    localDialog.dismiss();
                }
                break;
            }
            case 2: {
                RestartConfirmDialog localDialog = dialog;
                boolean dialogJavaLangObjectNull = (localDialog) != (null);
                if (dialogJavaLangObjectNull) {
                    Function0<Unit> dialogRestartAction = localDialog.getOnConfirm();
                    boolean dialogRestartActionJavaLangObjectNull = (dialogRestartAction) != (null);
                    if (dialogRestartActionJavaLangObjectNull) {
                        dialogRestartAction.invoke();
                    }
                }
                break;
            }
        }
    }
}
