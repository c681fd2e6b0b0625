/*
 * Binds the create-PIN screen's title, subtitle, back button and confirm button to a
 * CreatePinFragment and the pin-state LiveData of its view model. The constructor fills eight view
 * slots, creates two click callbacks and schedules a full rebind. executeBindings then applies the
 * state's title and text resources. Clicks return through onClick, and pin-state updates arrive
 * through onFieldChange, which marks the binding dirty for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.biometric.auth.CreatePinViewModel;
import app.callback.ClickCallback;
import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import io.intercom.android.sdk.Intercom;

import se.velrivik.pitch.ui.custom.pin.PinCodeTextView;
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Binds the create-PIN screen to the CreatePinFragment in mFragment. Dirty bits: 0x1 pinState,
 * 0x2 fragment variable, 0x4 full rebind. 0x16 and 0x8 record whether a text resource was missing
 * or present.
 */
public final class CreatePinBinding2 extends CreatePinBinding implements ClickCallback.ClickHandler {
  /**
   * These views have no binding expressions, so mapBindings finds them by id and puts them in
   * slots 5 to 7.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  public final MaterialButton confirmButton;
  
  public final ClickCallback mCallback3;
  
  public final ClickCallback mCallback2;
  
  static {
    sViewsWithIds.put(R.id.constraint_layout, 5);
    sViewsWithIds.put(com.facebook.stetho.R.id.image, 6);
    sViewsWithIds.put(com.ajansnaber.goztepe.R.id.pin, 7);
  }
  
  public CreatePinBinding2(View paramView, DataBindingComponent component) {
    // Eight slots: 0 is the coordinator root, 1 the back button, 2 the title, 3 the subtitle, 4
    // the confirm button, and 5 to 7 come from the id table.
    this(paramView, component, ViewDataBinding.mapBindings(component, paramView, 8, null, sViewsWithIds));
  }
  
  private CreatePinBinding2(View paramView, DataBindingComponent component, Object[] object) {
    super(component, paramView, (ImageButton) object[1], (ConstraintLayout) object[5], (CoordinatorLayout) object[0], (PinCodeTextView) object[7], (TextView) object[3], (TextView) object[2]);
    this.backButton.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.confirmButton = (MaterialButton) object[4];
    this.confirmButton.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // Click id 1 belongs to the back button (mCallback2) and id 2 to the confirm button
    // (mCallback3); onClick dispatches on these ids.
    this.mCallback3 = new ClickCallback(this, 2);
    this.mCallback2 = new ClickCallback(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l1;
    // The bits are read and cleared under the lock, so a change during the pass is kept for the
    // next one.
    synchronized (this) {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    CreatePinFragment createPinFragment = this.mFragment;
    int textResId = 0;
    // Any of the pin-state, fragment or full-rebind bits recomputes the texts; a missing fragment,
    // view model or state leaves both resource ids at 0.
    long l2 = 7L & l1;
    int titleResId;
    int visibility;
    if (l2 != 0L) {
      Integer textRes = null;
      CreatePinViewModel createPinViewModel;
      if (createPinFragment != null) {
        createPinViewModel = createPinFragment.getPinViewModel();
      } else {
        createPinViewModel = null;
      } 
      LiveData liveData;
      if (createPinViewModel != null) {
        liveData = createPinViewModel.getPinState();
      } else {
        liveData = null;
      } 
      updateLiveDataRegistration(0, liveData);
      CreatePinViewModel.PinState pinState;
      if (liveData != null) {
        pinState = (CreatePinViewModel.PinState) liveData.getValue();
      } else {
        pinState = null;
      } 
      if (pinState != null) {
        textRes = pinState.getTextResId();
        titleResId = pinState.getTitleResId();
      } else {
        titleResId = 0;
      } 
      // Example: a state with a title resource and a null text resource gives textResId 0 and an
      // invisible subtitle; a state that has a text resource passes its unboxed id and shows the
      // subtitle.
      int unboxedTextRes = ViewDataBinding.safeUnbox(textRes);
      boolean noText = textRes == null;
      l1 |= noText ? 16L : 8L;
      // Without a text resource the subtitle stays invisible.
      visibility = noText ? View.INVISIBLE : View.VISIBLE;
      textResId = unboxedTextRes;
    } else {
      visibility = View.VISIBLE;
      titleResId = 0;
    } 
    // The click listeners are attached only on a full rebind.
    if ((4L & l1) != 0L) {
      this.backButton.setOnClickListener(this.mCallback2);
      this.confirmButton.setOnClickListener(this.mCallback3);
    } 
    if ((l1 & 0x7L) != 0L) {
      ViewExtensionsKt.setTextRes(this.subtitleText, textResId);
      this.subtitleText.setVisibility(visibility);
      ViewExtensionsKt.setTextRes(this.titleText, titleResId);
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return !(this.mDirtyFlags == 0L);
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x4 alone is enough to reach every step in
      // executeBindings.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Only slot 0, the pin-state LiveData, is observed; it marks 0x1 for property id 0 only.
    if (paramInt1 != 0)
      return false; 
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public final void onClick(int paramInt, View paramView) {
    // Both actions need a bound fragment. With mFragment null, a click does nothing.
    if (paramInt != 1) {
      if (paramInt == 2) {
        CreatePinFragment createPinFragment = this.mFragment;
        // The message composer opens from the Intercom client; the fragment is only checked for
        // null, not used.
        if (createPinFragment != null)
          Intercom.Companion.client().displayMessageComposer(); 
      } 
    } else {
      CreatePinFragment createPinFragment = this.mFragment;
      if (createPinFragment != null)
        createPinFragment.navigateBack(); 
    } 
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    // Only variable id 61, the fragment, is accepted; it marks 0x2 and asks for a rebind.
    if (61 != paramInt)
      return false; 
    this.mFragment = (CreatePinFragment) paramObject;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(61);
    requestRebind();
    return true;
  }
}
