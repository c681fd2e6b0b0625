/*
 * Enables or disables a single MaterialButton from a Boolean LiveData held by the model, and sends
 * the button's clicks to the model's submitIfValid. Setting the model marks a bit and requests a
 * rebind. executeBindings then registers the model's input LiveData in slot 0, so later value
 * changes come back through onFieldChange and rebind the enabled state.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.callback.ClickCallback;
import app.onboarding5.OnboardingNameInputFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ToggleButtonBinding extends SingleModelBinding implements
  ClickCallback.Listener {
  /**
   * Bits: 0x1 input LiveData changed, 0x2 model, 0x4 full rebind.
   */
  public long mDirtyFlags = -1L;

  public final MaterialButton mboundView1;

  public final ClickCallback mCallback2;

  public ToggleButtonBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ToggleButtonBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (MaterialButton) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ClickCallback(this, 1);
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    // Only id 61 is accepted; any other id returns false without touching the model.
    if (61 == variableId) {
      this.model = (OnboardingNameInputFragment) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(61);
      super.requestRebind();
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only slot 0 is observed; its change marks 0x1, which falls inside the 0x7 mask tested in
    // executeBindings.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnboardingNameInputFragment model = this.model;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelInputLiveData = false;
    long inputFlags = dirtyFlags & 0x7L;

    // Mask 0x7 includes all three bits, so any change re-registers slot 0 against the current
    // model's LiveData; a null model drops the observer and the button gets false.
    if (inputFlags != 0) {
        LiveData modelInputLiveData;
        if (model != null) {
            modelInputLiveData = (LiveData) model.getInputLiveData();
        } else {
            modelInputLiveData = null;
        }
        updateLiveDataRegistration(0, modelInputLiveData);
        // safeUnbox maps a null value to false, so setEnabledState receives false until the
        // LiveData holds true.
        androidxDatabindingViewDataBindingSafeUnboxModelInputLiveData = ViewDataBinding.safeUnbox(modelInputLiveData != null ? (Boolean) modelInputLiveData.getValue() : null);
    }
    if (inputFlags != 0) {
        ViewExtensionsKt.setEnabledState(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxModelInputLiveData);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The click callback is attached only on a full rebind.
        this.mboundView1.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    OnboardingNameInputFragment model = this.model;
    // A click before a model is set does nothing.
    if (model != null) {
      model.submitIfValid();
    }
  }
}
