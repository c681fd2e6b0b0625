/*
 * Binds the mail verification screen's views to a fragment and its EmailVerificationViewModel,
 * turning LiveData changes and clicks into view updates and view-model calls. Setting the
 * fragment, invalidating, or a change in any of six registered LiveData fields sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits and refreshes
 * only the views whose masks they hit. Text typed into codeInput flows back into the view model's
 * emailInput through emailTextListener, while four ClickListener instances route toolbar
 * navigation, resend, change-mail and send clicks into onClick by id. Until setVariable supplies
 * the fragment, clicks and typed text are ignored and no LiveData is observed.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import com.ajansnaber.goztepe.R;

import java.util.Objects;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import kotlin.jvm.functions.Function1;
import mailverification.MailVerificationFragmentArgs;
import app.paging.ResetRunnable;
import app.paging.StateResetRunnable;
import app.tortavo.UserSwitchConsumer;
import io.reactivex.Completable;
import app.feed2.UserSessionRepository;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.rx.subscribe.RxSubscribeKt;
import app.verifyemail.ChangeEmailAction;
import app.verifyemail.ClearEventAction;
import app.verifyemail.EmailVerificationViewModel;
import app.verifyemail.EmailVerificationViewModel.Step2;
import app.verifyemail.ResendErrorHandler;
import app.verifyemail.ResendSuccessHandler;
import app.verifyemail.VerifyErrorHandler;

public final class MailVerificationBinding2 extends MailVerificationBinding implements ClickListener.ClickHandler {
    /**
     * Gives slots 11 to 13 of the 14-slot view array to three views found by id, so the
     * constructor can read them from fixed indexes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Two-way half of the code input: on each text change it copies codeInput's text into the view
     * model's emailInput, and does nothing if the fragment, view model or LiveData is null.
     * executeBindings writes emailInput back into codeInput under mask 200, so the two stay in
     * step.
     */
    public final InverseBindingListener emailTextListener;
    /**
     * One bit per source of change: 1 email, 2 titleVisibility, 4 step, 8 emailInput, 16
     * emailValidity, 32 resendSuccess (LiveData local fields 0 to 5), 64 fragment, 128 full
     * refresh. Outside the constructor it is read and written only under synchronized (this).
     */
    public long dirtyFlags;
    public final MaterialButton resendButton;
    public final MaterialButton sendButton;
    /**
     * The four listeners pass their ids to onClick: navigation 1, resend 2, change mail 3, send 4.
     */
    public final ClickListener navigationClickListener;
    public final ClickListener sendClickListener;
    public final ClickListener changeMailClickListener;
    public final ClickListener resendClickListener;

    static {
        sViewsWithIds.put(R.id.rlHeaderLayout, 11);
        sViewsWithIds.put(R.id.rlBottomLayout, 12);
        sViewsWithIds.put(R.id.ivBigLetter, 13);
    }

    public MailVerificationBinding2(View view, DataBindingComponent bindingComponent) {
        // Asks mapBindings for 14 views (indexes 0 to 13) and hands the array to the private
        // constructor, which casts each slot to its view type.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private MailVerificationBinding2(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        // Passes the eight views that have bindings up to MailVerificationBinding, which exposes
        // them as fields such as emailText, codeInput and toolbar.
        super(bindingComponent, view, (AppCompatTextView) objArr[4], (AppCompatEditText) objArr[10], (FrameLayout) objArr[9], (LinearLayout) objArr[2], (Toolbar) objArr[1], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[6]);
        // Views that are only mapped by id; the casts still check their types
        AppCompatImageView bigLetterView = (AppCompatImageView) objArr[13];
        RelativeLayout bottomLayout = (RelativeLayout) objArr[12];
        AppBarLayout headerLayout = (AppBarLayout) objArr[11];
        this.emailTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String inputStr = TextViewBindings.getTextString(MailVerificationBinding2.this.codeInput);
                MailVerificationFragment mailVerificationFragment = MailVerificationBinding2.this.fragment;
                if ((mailVerificationFragment != null ? 1 : 0) != 0) {
                    EmailVerificationViewModel viewModel = mailVerificationFragment.getViewModel();
                    if ((viewModel != null ? 1 : 0) != 0) {
                        MutableLiveData<String> obsInputString = viewModel.emailInput;
                        if ((obsInputString != null ? 1 : 0) != 0) {
                            obsInputString.setValue(inputStr);
                        }
                    }
                }
            }
        };
        // All bits are set while construction runs; invalidateAll at the end replaces this with
        // the single full-refresh bit.
        this.dirtyFlags = -1;
        // Each bound view's tag is cleared once it has been mapped into the array.
        this.emailText.setTag(null);
        this.codeInput.setTag(null);
        this.progressContainer.setTag(null);
        this.contentLayout.setTag(null);
        ((ScrollView) objArr[0]).setTag(null);
        this.resendButton = (MaterialButton) objArr[3];
        this.resendButton.setTag(null);
        this.sendButton = (MaterialButton) objArr[5];
        this.sendButton.setTag(null);
        this.toolbar.setTag(null);
        this.resendText.setTag(null);
        this.changeEmailText.setTag(null);
        this.helpText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found again
        // from the view.
        view.setTag(R.id.dataBinding, this);
        this.navigationClickListener = new ClickListener(this, 1);
        this.sendClickListener = new ClickListener(this, 4);
        this.changeMailClickListener = new ClickListener(this, 3);
        this.resendClickListener = new ClickListener(this, 2);
        // Sets dirtyFlags to 128 and requests the first rebind, so the first executeBindings pass
        // gives every view its initial value and attaches its listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int stepResId = 0;
        int titleTextColor = 0;
        Boolean bool_1;
        String message1 = null;
        Step2 step = null;
        boolean stepIsNotInit = false;
        Boolean bool = null;
        boolean emailVerifyInProgress = false;
        boolean stepIsVerifyMail = false;
        String inputText = null;
        boolean isEmailValid = false;
        boolean showSuccessMessage = false;
        String email = null;
        boolean titleVisibility = false;
        // Takes and clears the pending bits in one locked step, so a change that lands during this
        // pass sets a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MailVerificationFragment fragment = this.fragment;
        // 255 covers every source bit. Each block below checks its own mask, and every mask
        // includes 64 and 128, so a new fragment or a full refresh recomputes every value.
        if ((255 & dirtyFlags) != 0) {
            boolean resendSuccess;
            Resources resources;
            Boolean bool_2 = null;
            LiveData<String> liveString;
            if ((192 & dirtyFlags) != 0) {
                MailVerificationFragmentArgs userStatus = null;
                if (fragment != null) {
                    userStatus = fragment.getNavArgs();
                }
                // forOrder from the navigation arguments picks the changeEmailText message; with
                // no fragment or no args it is false, which gives message_verify_your_email.
                resendSuccess = userStatus != null ? userStatus.forOrder : false;
                if ((192 & dirtyFlags) != 0) {
                    if (resendSuccess) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                int messageResId;
                if (resendSuccess) {
                    resources = this.changeEmailText.getResources();
                    messageResId = R.string.message_verify_your_email_to_order;
                } else {
                    resources = this.changeEmailText.getResources();
                    messageResId = R.string.message_verify_your_email;
                }
                message1 = resources.getString(messageResId);
            }
            // The view model is read afresh from the fragment on each pass. When it is null, each
            // LiveData registration below is passed null, and the values keep their defaults (null
            // text, false flags).
            EmailVerificationViewModel viewModel = fragment != null ? fragment.getViewModel() : null;
            LiveData<Boolean> liveBoolean;
            if ((dirtyFlags & 193) != 0) {
                liveString = viewModel != null ? viewModel.email : null;
                // Registers this binding as an observer of the LiveData under local field id 0;
                // its changes come back through onFieldChange case 0, which sets bit 1.
                updateLiveDataRegistration(0, liveString);
                if (liveString != null) {
                    email = liveString.getValue();
                }
            }
            if ((dirtyFlags & 194) != 0) {
                liveBoolean = viewModel != null ? viewModel.titleVisibility : null;
                updateLiveDataRegistration(1, liveBoolean);
                if (liveBoolean != null) {
                    bool_1 = liveBoolean.getValue();
                } else {
                    bool_1 = null;
                }
                // safeUnbox turns a null Boolean into false, so the send button stays hidden until
                // titleVisibility has a value.
                titleVisibility = ViewDataBinding.safeUnbox(bool_1);
            }
            if ((dirtyFlags & 196) != 0) {
                LiveData<Step2> liveStep = viewModel != null ? viewModel.step : null;
                updateLiveDataRegistration(2, liveStep);
                if (liveStep != null) {
                    step = liveStep.getValue();
                }
                // Trace: step INIT gives stepIsNotInit false, stepIsVerifyMail true and
                // showSuccessMessage true, so the content, resend and change-mail views hide while
                // progressContainer shows. CHANGE_MAIL gives true, false, false. A null step
                // matches neither, giving true, true, false and title resource 0.
                stepIsNotInit = step != Step2.INIT;
                stepIsVerifyMail = step != Step2.CHANGE_MAIL;
                showSuccessMessage = step == Step2.INIT;
                if ((dirtyFlags & 196) != 0) {
                    if (showSuccessMessage) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                stepResId = step != null ? step.getTitleRes() : 0;
                AppCompatTextView helpTextView = this.helpText;
                // The help text colour follows the same choice: verification_title_init while step
                // is INIT, verification_title otherwise.
                int titleTextColorId = showSuccessMessage ? R.color.verification_title_init : R.color.verification_title;
                titleTextColor = ViewDataBinding.getColorFromResource(helpTextView, titleTextColorId);
            }
            if ((dirtyFlags & 200) != 0) {
                liveString = viewModel != null ? viewModel.emailInput : null;
                updateLiveDataRegistration(3, liveString);
                if (liveString != null) {
                    inputText = liveString.getValue();
                }
            }
            if ((dirtyFlags & 208) != 0) {
                liveBoolean = viewModel != null ? viewModel.emailValidity : null;
                updateLiveDataRegistration(4, liveBoolean);
                if (liveBoolean != null) {
                    bool_2 = liveBoolean.getValue();
                }
                isEmailValid = ViewDataBinding.safeUnbox(bool_2);
            }
            if ((dirtyFlags & 224) != 0) {
                LiveData<Boolean> liveSendCodeSuccess = viewModel != null ? viewModel.resendSuccess : null;
                updateLiveDataRegistration(5, liveSendCodeSuccess);
                if (liveSendCodeSuccess != null) {
                    bool = liveSendCodeSuccess.getValue();
                }
                // Inverts resendSuccess: null or false gives true, and true gives false. Example:
                // the send click posts TRUE, so after a later pass the resend button is disabled.
                emailVerifyInProgress = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(bool)));
            }
        }
        // Listeners and the toolbar tint are set only on a full refresh (bit 128), which
        // invalidateAll sets; fragment or LiveData changes never re-attach them.
        if ((128 & dirtyFlags) != 0) {
            this.emailText.setOnClickListener(this.changeMailClickListener);
            TextViewBindings.setTextWatcher(this.codeInput, this.emailTextListener);
            this.resendButton.setOnClickListener(this.resendClickListener);
            this.sendButton.setOnClickListener(this.sendClickListener);
            Toolbar toolbar = this.toolbar;
            ViewExtensionsKt.setNavigationIconTint(toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.navigation_button_tint));
            ViewExtensionsKt.setNavigationClickListener(this.toolbar, this.navigationClickListener);
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindings.setText(this.codeInput, inputText);
        }
        if ((dirtyFlags & 196) != 0) {
            ViewExtensionsKt.setVisible(this.progressContainer, stepIsVerifyMail);
            ViewExtensionsKt.setVisible(this.contentLayout, stepIsNotInit);
            ViewExtensionsKt.setVisible(this.resendText, stepIsNotInit);
            ViewExtensionsKt.setVisible(this.changeEmailText, stepIsNotInit);
            ViewExtensionsKt.setTextRes(this.helpText, stepResId);
            this.helpText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 224) != 0) {
            ViewExtensionsKt.setEnabledState(this.resendButton, emailVerifyInProgress);
        }
        if ((dirtyFlags & 208) != 0) {
            ViewExtensionsKt.setEnabledState(this.sendButton, isEmailValid);
        }
        if ((dirtyFlags & 194) != 0) {
            // The send button's visibility follows titleVisibility, while its enabled state above
            // follows emailValidity, each under its own bit.
            ViewExtensionsKt.setVisible(this.sendButton, titleVisibility);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindings.setText(this.resendText, email);
        }
        // Mask 192 has no LiveData bit, so this message changes only when the fragment is set or
        // on a full refresh.
        if ((dirtyFlags & 192) != 0) {
            TextViewBindings.setText(this.changeEmailText, message1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is waiting, whether it came from a LiveData change, setVariable or
        // invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other pending bits, which does no harm because
            // every mask in executeBindings includes 128.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int i2) {
        boolean z = false;
        LiveData unwrappedObservable;
        switch (localFieldId) {
            // Local field 0 is the email LiveData; it sets bit 1 inline, while fields 1 to 5 go
            // through the onChange methods below.
            case 0:
                unwrappedObservable = (MutableLiveData) object;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    z = true;
                }
                return z;
            case 1:
                unwrappedObservable = (LiveData) object;
                return onChangeEmail(i2);
            case 2:
                unwrappedObservable = (LiveData) object;
                return onChangeState(i2);
            case 3:
                unwrappedObservable = (MutableLiveData) object;
                return onChangeInputText(i2);
            case 4:
                unwrappedObservable = (LiveData) object;
                return onChangeSendEnabled(i2);
            case 5:
                unwrappedObservable = (MutableLiveData) object;
                return onChangeResendEnabled(i2);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int id, View view) {
        MailVerificationFragment fragment;
        EmailVerificationViewModel viewModel;
        String emailStr;
        switch (id) {
            case 1:
                fragment = this.fragment;
                if ((fragment != null ? 1 : 0) != 0) {
                    ComponentActivity activity = fragment.getActivity();
                    if ((activity != null ? 1 : 0) != 0) {
                        // Navigation click: treated as a back press on the hosting activity, if
                        // there is one.
                        activity.onBackPressed();
                    }
                }
                return;
            case 2:
                fragment = this.fragment;
                if ((fragment != null ? 1 : 0) != 0) {
                    viewModel = fragment.getViewModel();
                    // Resend: the request is subscribed on the current thread. ResendSuccessHandler
                    // runs when it is subscribed, StateResetRunnable on termination, and the result
                    // goes to ResendErrorHandler or ClearEventAction.
                    Completable resendMail = viewModel.getTeamState().getApi().sendEmailConfirmation();
                    Scheduler currentThreadScheduler = Schedulers.trampoline();
                    Objects.requireNonNull(resendMail);
                    Function1 verifyUserEmail = new ResendSuccessHandler(viewModel);
                    UserSwitchConsumer startNetworkCall = new UserSwitchConsumer(7, verifyUserEmail);
                    Completable concatResourceObservable = resendMail.subscribeOn(currentThreadScheduler).doOnSubscribe(startNetworkCall);
                    StateResetRunnable doVerifyUserEmail = new StateResetRunnable(viewModel, 4);
                    String str = "resend_mail";
                    viewModel.putDisposable(str, RxSubscribeKt.subscribeBy(concatResourceObservable.doFinally(doVerifyUserEmail), new ResendErrorHandler(viewModel), new ClearEventAction(viewModel)));
                }
                return;
            case 3:
                fragment = this.fragment;
                if ((fragment != null ? 1 : 0) != 0) {
                    EmailVerificationViewModel viewModel2 = fragment.getViewModel();
                    // Change-mail click only pushes CHANGE_MAIL into the view model's stepSubject;
                    // any view change comes later through executeBindings.
                    viewModel2.stepSubject.onNext(Step2.CHANGE_MAIL);
                }
                return;
            case 4:
                fragment = this.fragment;
                if ((fragment != null ? 1 : 0) != 0) {
                    viewModel = fragment.getViewModel();
                    emailStr = viewModel.emailInput.getValue();
                    // Send click: does nothing while emailInput holds null. Otherwise it first
                    // posts TRUE to resendSuccess, which disables the resend button on a later
                    // pass, and then starts the update.
                    if (emailStr != null) {
                        viewModel.resendSuccess.postValue(Boolean.TRUE);
                        // Only the third field, emailStr, is sent; the fields left null stay as
                        // they are. The user is then refreshed through CurrentUser.
                        Completable resendMailCompletable = viewModel.getTeamState().updateUser(null, null, emailStr,
                                null, null, null, null,
                                null, null, null, null,
                                null, null, null, null,
                                null, null, null, null).flatMapCompletable(CurrentUser.createRefreshObserver());
                        // ResetRunnable runs when the call ends, whether it fails or completes;
                        // failure goes to VerifyErrorHandler, and completion goes to
                        // ChangeEmailAction with the address that was sent.
                        ResetRunnable resetRunnable = new ResetRunnable(viewModel, 3);
                        String str = "sendUserEmail";
                        viewModel.putDisposable(str, RxSubscribeKt.subscribeBy(resendMailCompletable.doFinally(resetRunnable), new VerifyErrorHandler(viewModel), new ChangeEmailAction(viewModel, emailStr)));
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 61, the fragment, is accepted. It sets bit 64, so every value block
        // recomputes. Any other id returns false, so the caller knows the variable is not handled
        // here.
        boolean variableSet = true;
        if (61 != variableId) {
            variableSet = false;
        } else {
            fragment = (MailVerificationFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        return variableSet;
    }

    /**
     * Local field 2 sets bit 4, which re-runs the visibility, title text and title colour block;
     * like the four methods below, it accepts only field id 0.
     */
    public final boolean onChangeState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
            return true;
        }
    }

    /**
     * Local field 1 sets bit 2, which drives the send button's visibility.
     */
    public final boolean onChangeEmail(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
            return true;
        }
    }

    /**
     * Local field 3 sets bit 8, which rewrites codeInput's text.
     */
    public final boolean onChangeInputText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
            return true;
        }
    }

    /**
     * Local field 4 sets bit 16, which drives the send button's enabled state.
     */
    public final boolean onChangeSendEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
            return true;
        }
    }

    /**
     * Local field 5 sets bit 32, which drives the resend button's enabled state.
     */
    public final boolean onChangeResendEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32;
            return true;
        }
    }
}
