/*
 * Connects a gender selection fragment to a submit button. The fragment's presence LiveData
 * enables or disables the button. A click removes the picker with a slide animation and submits
 * the adapter's current Answer along with the current step. setVariable marks bit 0x2 for a new
 * handler, onFieldChange marks bit 0x1 when the observed LiveData changes, and invalidateAll marks
 * bit 0x4. executeBindings reads and clears these bits under the lock and reapplies the button
 * state. The click listener is a ClickCallback with id 1 that is created once and routes back to
 * onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import com.ajansnaber.goztepe.R;

import app.callback.ClickCallback;
import app.onboarding5.GenderSelectFragment;

import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class GenderPickerBinding extends WheelPickerBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These views have ids but no expressions, and they sit at slots 2 and 3 of the four-slot
    // bindings array. Slot 0 is the root layout and slot 1 is the button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gender_picker_container, 2);
    sViewsWithIds.put(R.id.gender, 3);
  }

  public final ClickCallback mCallback16;

  public GenderPickerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private GenderPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.aigestudio.wheelpicker.WheelPicker) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        );
    this.button.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The callback is created before invalidateAll, so the first executeBindings run, which sees
    // bit 0x4, has a listener to attach.
    mCallback16 = new ClickCallback(this, 1);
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
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (61 == variableId) {
      // The cast throws ClassCastException unless variable is a GenderSelectFragment or null.
      this.mSelectionHandler = (GenderSelectFragment) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(61);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the presence LiveData that executeBindings registers through
            // updateLiveDataRegistration(0, ...).
            return onChangeSelectionHandlerPresenceLiveData((androidx.lifecycle.MediatorLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelectionHandlerPresenceLiveData(androidx.lifecycle.MediatorLiveData object, int fieldId) {
    // Only a whole-value change (BR._all) sets bit 0x1 and reports the change as handled; any
    // other field id is ignored.
    if (fieldId == BR._all) {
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
    androidx.lifecycle.MediatorLiveData selectionHandlerPresenceLiveData = null;
    java.lang.Boolean selectionHandlerPresenceLiveDataGetValue = null;
    GenderSelectFragment selectionHandler = mSelectionHandler;
    boolean selectionHandlerPresenceLiveDataGetValueBoolean = false;

    // Any of the three bits makes the handler be read again, because a new handler may expose a
    // different LiveData, and slot 0 is re-registered on each pass.
    if ((dirtyFlags & 0x7L) != 0) {



                if (selectionHandler != null) {
                    // read selectionHandler.presenceLiveData
                    selectionHandlerPresenceLiveData = (androidx.lifecycle.MediatorLiveData) selectionHandler.getPresenceLiveData();
                }
                // Worked case: with a null handler, the LiveData and its value stay null and
                // safeUnbox yields false, so setEnabledState disables the button.
                updateLiveDataRegistration(0, selectionHandlerPresenceLiveData);


                if (selectionHandlerPresenceLiveData != null) {
                    // read selectionHandler.presenceLiveData.getValue()
                    selectionHandlerPresenceLiveDataGetValue = (java.lang.Boolean) selectionHandlerPresenceLiveData.getValue();
                }


                // read safeUnbox(selectionHandler.presenceLiveData.getValue())
                selectionHandlerPresenceLiveDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selectionHandlerPresenceLiveDataGetValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        ViewExtensionsKt.setEnabledState(this.button, selectionHandlerPresenceLiveDataGetValueBoolean);
    }
    // The listener is attached only on a full refresh (bit 0x4), because mCallback16 is created
    // once and never replaced.
    if ((dirtyFlags & 0x4L) != 0) {

        this.button.setOnClickListener(mCallback16);
    }
  }

  @Override
  public final void onClick(int callbackId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    GenderSelectFragment selectionHandler = mSelectionHandler;
    // selectionHandler != null
    boolean selectionHandlerJavaLangObjectNull = false;



    // The handler is read once into a local, so the null check and the calls below all use the
    // same object; a null handler makes the click do nothing.
    selectionHandlerJavaLangObjectNull = (selectionHandler) != (null);
    if (selectionHandlerJavaLangObjectNull) {




        // The picker is removed first, and then the answer is read. getAdapter() is cast to
        // MediatorLiveData and its value is cast to Answer, so any other type throws at the click.
        selectionHandler.removeWithSlideAnimation();
        selectionHandler.getViewModel().onAnswerSubmitted((Answer) ((androidx.lifecycle.MediatorLiveData) selectionHandler.getAdapter()).getValue(), selectionHandler.getCurrentStep());
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
