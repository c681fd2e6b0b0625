/*
 * Binds an e-mail entry screen to an EmailForgotPasswordFragment and the view model it returns.
 * The view model's validity LiveData enables the login button, and its text LiveData fills the
 * e-mail field. The inverse listener writes typed text back into that LiveData, which marks the
 * binding dirty and runs the text through executeBindings again. Clicks on the clear icon and
 * login button arrive through onClick, and the keyboard action arrives through onEditorAction; all
 * of them act on the fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding2.TextViewBindings;
import app.binding2.ViewBindingAdapters;
import app.callback.ClickCallback;
import app.callback.ActionClickListener;
import app.login2.EmailInputViewModel;
import app.onboarding5.EmailForgotPasswordFragment;
import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class EmailLoginBinding extends FixtureCardBinding implements ActionClickListener.Listener, ClickCallback.ClickHandler {
  /**
   * These views have no binding expressions, so mapBindings finds them by id and puts them in
   * slots 4 to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  // Pushes the edited e-mail text back into the view model.
  public final InverseBindingListener emailChangedListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
        String str = TextViewBindings.getTextString(etEmailInput);
        EmailForgotPasswordFragment emailForgotPasswordFragment = mPendingData;
        // With no fragment or view model, the edit is dropped. Otherwise setValue marks slot 1
        // dirty, and the next pass writes the same text back through setTextIfChanged.
        if (emailForgotPasswordFragment != null) {
          EmailInputViewModel emailInputViewModel = emailForgotPasswordFragment.getViewModel();
          if (emailInputViewModel != null) {
            MutableLiveData<String> emailInput = emailInputViewModel.emailInput;
            if (emailInput != null)
              emailInput.setValue(str); 
          } 
        } 
      }
    };
  
  /**
   * The bits are 0x1 emailValid, 0x2 emailInput, 0x4 fragment variable and 0x8 full rebind; the
   * constructor's invalidateAll replaces the starting all-ones value with 0x8.
   */
  public long mDirtyFlags = -1L;
  
  /**
   * The editor-action callback uses id 2, the login button id 3 and the clear icon id 1.
   */
  public final ActionClickListener emailTextCallback;
  
  public final ClickCallback loginButtonCallback;
  
  public final ClickCallback clearButtonCallback;

  /** The login button (binding slot 3), the e-mail field (2) and the clear icon (1). */
  public final MaterialButton mboundView1;
  public final EditText etEmailInput;
  public final ImageView ivClear;

  /** The screen's fragment, set as variable 61. */
  public EmailForgotPasswordFragment mPendingData;
  
  static {
    sViewsWithIds.put(R.id.email_login_layout, 4);
    sViewsWithIds.put(R.id.email_login_club_logo, 5);
    sViewsWithIds.put(R.id.email_forgot_password_header, 6);
  }
  
  public EmailLoginBinding(View paramView, DataBindingComponent component) {
    this(paramView, component, ViewDataBinding.mapBindings(component, paramView, 7, null, sViewsWithIds));
  }
  
  private EmailLoginBinding(View paramView, DataBindingComponent component, Object[] object) {
    // The 2 matches the two observed LiveData slots, 0 and 1, that executeBindings registers.
    super(component, paramView, 2, (MaterialButton) object[3], (EditText) object[2], (TextView) object[6], (ImageView) object[1], (ImageView) object[5], (ConstraintLayout) object[4]);
    this.mboundView1 = (MaterialButton) object[3];
    this.etEmailInput = (EditText) object[2];
    this.ivClear = (ImageView) object[1];
    this.mboundView1.setTag(null);
    this.etEmailInput.setTag(null);
    this.ivClear.setTag(null);
    ((CoordinatorLayout) object[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    this.emailTextCallback = new ActionClickListener(this, 2);
    this.loginButtonCallback = new ClickCallback(this, 3);
    this.clearButtonCallback = new ClickCallback(this, 1);
    invalidateAll();
  }
  
  /**
   * Slot 1, the e-mail text LiveData, marks 0x2 for property id 0 only.
   */
  public final boolean onChangeEmail(int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
      return true;
    } 
  }
  
  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      // The bits are read and cleared under the lock, so a change during the pass is kept for the
      // next one.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    EmailForgotPasswordFragment emailForgotPasswordFragment = this.mPendingData;
    boolean emailValid = false;
    String str = null;
    if ((l & 0xFL) != 0L) {
      EmailInputViewModel emailInputViewModel = null;
      if (emailForgotPasswordFragment != null)
        emailInputViewModel = emailForgotPasswordFragment.getViewModel(); 
      // 0xD is validity, fragment or full rebind, so the text LiveData changing alone leaves the
      // button untouched.
      if ((l & 0xDL) != 0L) {
        LiveData<Boolean> liveData = null;
        if (emailInputViewModel != null)
          liveData = emailInputViewModel.emailValid; 
        updateLiveDataRegistration(0, liveData);
        // safeUnbox turns a missing value into false, so the button stays disabled until the view
        // model reports a valid address.
        emailValid = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
      } 
      if ((l & 0xEL) != 0L) {
        LiveData<String> liveData = null;
        if (emailInputViewModel != null)
          liveData = emailInputViewModel.emailInput; 
        updateLiveDataRegistration(1, liveData);
        if (liveData != null)
          str = liveData.getValue(); 
      } 
    } 
    // Example: with emailValid false, the button is disabled and the click adapter receives false
    // along with the login callback.
    if ((l & 0xDL) != 0L) {
      this.mboundView1.setEnabled(emailValid);
      ViewBindingAdapters.setClickListener(this.mboundView1, this.loginButtonCallback, emailValid);
    } 
    if ((l & 0xEL) != 0L)
      TextViewBindings.setTextIfChanged(this.etEmailInput, str); 
    // The editor-action listener, text watcher and clear click are attached once, on a full
    // rebind.
    if ((l & 0x8L) != 0L) {
      ViewExtensionsKt.setEditorActionListener(this.etEmailInput, this.emailTextCallback);
      TextViewBindings.setTextWatcher(this.etEmailInput, this.emailChangedListener);
      this.ivClear.setOnClickListener(this.clearButtonCallback);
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
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    if (paramInt1 != 0) {
      if (paramInt1 != 1)
        return false; 
      return onChangeEmail(paramInt2);
    } 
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
    if (paramInt != 1) {
      if (paramInt == 3) {
        EmailForgotPasswordFragment emailForgotPasswordFragment = this.mPendingData;
        if (emailForgotPasswordFragment != null)
          emailForgotPasswordFragment.showSetNewPasswordDialog(); 
      } 
    } else {
      EmailForgotPasswordFragment emailForgotPasswordFragment = this.mPendingData;
      if (emailForgotPasswordFragment != null)
        emailForgotPasswordFragment.dismiss(); 
    } 
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    if (61 != paramInt)
      return false; 
    this.mPendingData = (EmailForgotPasswordFragment) paramObject;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(61);
    requestRebind();
    return true;
  }
  
  @Override
  public final void onEditorAction(int paramInt, CharSequence paramCharSequence) {
    EmailForgotPasswordFragment emailForgotPasswordFragment = this.mPendingData;
    if (emailForgotPasswordFragment != null)
      emailForgotPasswordFragment.showSetNewPasswordDialog(); 
  }
}
