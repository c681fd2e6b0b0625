/*
 * Binds a bottom-sheet layout to a PremiumDetailsFragment. The fragment's description LiveData
 * fills the label text, and both the image button in slot 1 and the material button dismiss the
 * fragment through onClick. Dirty bits are 0x1 for description changes, 0x2 for a new fragment and
 * 0x4 for invalidateAll. The text branch runs on any of them, while click listeners are attached
 * only on invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.binding2.TextViewBindings;

import app.callback.ClickListener;

import com.google.android.material.button.MaterialButton;

import com.ajansnaber.goztepe.R;

import app.onboarding5.PremiumDetailsFragment;

public final class ToolbarSheetBinding extends ButtonFrameBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by id and fills slot 4, which is passed to the base as a
        // FrameLayout.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    public final FrameLayout mboundView0;
    public final AppCompatImageButton mboundView1;
    // listeners
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    public ToolbarSheetBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ToolbarSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the MaterialButton from slot 3, the label text view from slot 2 and
        // the toolbar frame from slot 4.
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (FrameLayout) bindings[4]
            );
        this.button.setTag(null);
        this.label.setTag(null);
        // The root frame in slot 0 and the image button in slot 1 are kept as fields of this
        // class.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // Source ids 2 and 1 identify the button and the image button in onClick, which handles
        // both the same way.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 also falls inside the 0x7 mask, so invalidateAll both attaches the listeners
                // and sets the label text.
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
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            this.dialog = (PremiumDetailsFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the fragment's description LiveData; a change there sets 0x1,
                // which reruns only the text branch.
                return onChangeViewModelDescription((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescription(LiveData ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelDescription = null;
        CharSequence viewModelDescriptionGetValue = null;
        PremiumDetailsFragment dialog = this.dialog;

        // With a null fragment, the registration for field 0 is cleared and the label receives
        // null text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (dialog != null) {
                    // read dialog.description
                    viewModelDescription = dialog.getDescription();
                }
                // Registering before the value is read means later description updates re-enter
                // executeBindings through onFieldChange.
                updateLiveDataRegistration(0, viewModelDescription);


                if (viewModelDescription != null) {
                    // read dialog.description.getValue()
                    viewModelDescriptionGetValue = (CharSequence) viewModelDescription.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners do not depend on the fragment, so they are set once, on invalidateAll; the
            // callbacks read the dialog field only at click time.
            this.button.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindings.setTextIfChanged(this.label, viewModelDescriptionGetValue);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // both click sources dismiss the dialog
        if (sourceId == 1 || sourceId == 2) {
            // localize variables for thread safety
            com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog = this.dialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            // A click before any fragment is set, or after it is set to null, does nothing;
            // otherwise dismiss closes the sheet.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialog.dismiss();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
