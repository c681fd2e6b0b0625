/*
 * Drives a shop login sheet: two text inputs with error messages, a progress bar, a message area
 * from an included layout, and five buttons that close, log in, open a password-reset page, go to
 * profile editing, or contact support. The fragment set through setVariable supplies an
 * AccountViewModel. executeBindings observes four of its LiveData values (password error, email
 * error, user, loading) and copies them into the views. Each LiveData has a bit in dirtyFlags, so
 * a change redraws only its own views. Taps reach onClick through ClickCallback ids 1 to 5, and
 * the login path writes back into the same LiveData values, which in turn trigger rebinds.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.callback.ClickCallback;
import app.repository.ShopRepository;
import app.shop.AccountViewModel;
import app.shop.LogoutAction;
import app.shop.UserErrorHandler;
import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import io.intercom.android.sdk.Intercom;

import se.velrivik.pitch.model.entities.request.shop.LoginToShop;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.activity.DocumentViewerActivity;
import se.velrivik.pitch.ui.fragment.shop.ShopLoginDialogFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;
import se.velrivik.pitch.utils.CommonUtilsKt;
import se.velrivik.pitch.utils.EmailUtils;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ShopLoginFragmentBinding extends ShopLoginDialogBinding implements ClickCallback.Listener {

    /**
     * Describes the included shop_login_message layout, which sits inside the container at slot 3
     * and is bound into slot 10.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps views that have an id but no binding (toolbar, title, logo, input layout) to slots 11
     * to 14.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final FrameLayout rootLayout;

    public final AppCompatImageButton closeButton;

    public final ContentLoadingProgressBar progressBar;

    /**
     * Child binding for the included message layout. Its lifecycle owner, invalidation and pending
     * state are all forwarded from this binding.
     */
    public final UserNameBinding shopLoginMessage;

    /**
     * The five callbacks below carry ids 1 (close), 2 (login), 3 (forgot password), 4 (edit
     * profile) and 5 (contact support). onClick switches on these ids.
     */
    public final ClickCallback closeCallback;

    public final ClickCallback contactSupportCallback;

    public final ClickCallback forgotPasswordCallback;

    public final ClickCallback editProfileCallback;

    public final ClickCallback loginCallback;

    /**
     * Change bits: 1 password error, 2 email error, 4 user, 8 loading, 16 fragment variable, 32
     * full refresh. A view group is redrawn when its own bit, 16 or 32 is set.
     */
    public long dirtyFlags;

    static {
        // The included-layout table and the id map are built once, when the class loads, and every
        // instance shares them.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES = includes;
        includes.setIncludes(3, new String[]{"shop_login_message"}, new int[]{10}, new int[]{R.layout.shop_login_message});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        int i = com.ajansnaber.goztepe.R.id.toolbar;
        sparseIntArray.put(i, 11);
        int i2 = com.ajansnaber.goztepe.R.id.title;
        sparseIntArray.put(i2, 12);
        int i3 = R.id.image_shop_logo;
        sparseIntArray.put(i3, 13);
        int i4 = R.id.layout_input;
        sparseIntArray.put(i4, 14);
    }

    public ShopLoginFragmentBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Walks the tree into 15 slots. The included layout fills slot 10 with its own binding
        // object rather than a view.
        this(mapBindings(bindingComponent, view, 15, INCLUDES, VIEWS_WITH_IDS), bindingComponent, view);
    }

    private ShopLoginFragmentBinding(Object[] bindings, androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The four buttons, the message container and the two inputs are handed to the superclass,
        // which exposes them as the fields used below.
        super(bindingComponent, view, (MaterialButton) bindings[8], (MaterialButton) bindings[9], (MaterialButton) bindings[6], (MaterialButton) bindings[7], (LinearLayout) bindings[3], (TextInputEditText) bindings[4], (TextInputEditText) bindings[5]);
        // All bits are set while the binding is being built. invalidateAll at the end replaces
        // this with bit 32.
        this.dirtyFlags = -1L;
        ImageView imageView = (ImageView) bindings[13];
        LinearLayout linearLayout = (LinearLayout) bindings[14];
        TextView textView = (TextView) bindings[12];
        LinearLayout linearLayout2 = (LinearLayout) bindings[11];
        this.editProfileButton.setTag(null);
        this.contactSupportButton.setTag(null);
        this.loginButton.setTag(null);
        this.forgotPasswordButton.setTag(null);
        this.messageContainer.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) bindings[1];
        this.closeButton = appCompatImageButton;
        appCompatImageButton.setTag(null);
        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) bindings[2];
        this.progressBar = contentLoadingProgressBar;
        contentLoadingProgressBar.setTag(null);
        UserNameBinding userNameBinding = (UserNameBinding) bindings[10];
        this.shopLoginMessage = userNameBinding;
        // Registers the included binding as a child of this one, so its rebinds are scheduled
        // together with this binding's.
        if (userNameBinding != null) {
            setContainedBinding(userNameBinding);
        }
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        // Stores this binding on the root view for later lookup. The callbacks are created next,
        // before invalidateAll, so the first rebind can attach them.
        view.setTag(R.id.dataBinding, this);
        this.closeCallback = new ClickCallback(this, 1);
        this.contactSupportCallback = new ClickCallback(this, 5);
        this.forgotPasswordCallback = new ClickCallback(this, 3);
        this.editProfileCallback = new ClickCallback(this, 4);
        this.loginCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variable is named viewModel but holds the dialog fragment. Its getViewModel supplies
        // the AccountViewModel whose LiveData drive the views.
        ShopLoginDialogFragment shopLoginDialogFragment = this.viewModel;
        String passwordError;
        LiveData userLiveData;
        String email;
        boolean gone;
        String emailError;
        // 0x3f is the union of every bit, so any change at all enters this block. Each inner mask
        // then decides which LiveData is read again.
        if ((j & 0x3fL) != 0) {
            AccountViewModel accountViewModel;
            if (shopLoginDialogFragment != null) {
                accountViewModel = shopLoginDialogFragment.getViewModel();
            } else {
                accountViewModel = null;
            }
            // 0x31 is password (1), fragment (16) and full refresh (32). For example, an emission
            // on the email LiveData sets only bit 2, so this branch is skipped and the password
            // error is neither read nor applied.
            if ((j & 0x31L) != 0) {
                LiveData liveData;
                if (accountViewModel != null) {
                    liveData = accountViewModel.password;
                } else {
                    liveData = null;
                }
                // Registers this LiveData at slot 0, or drops the observer when it is null.
                // Emissions then arrive in onFieldChange with id 0, which sets bit 1.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    passwordError = (String) liveData.getValue();
                } else {
                    passwordError = null;
                }
            } else {
                passwordError = null;
            }
            if ((j & 0x32L) != 0) {
                LiveData liveData2;
                if (accountViewModel != null) {
                    liveData2 = accountViewModel.email;
                } else {
                    liveData2 = null;
                }
                // Slot 1 observes the email error. Its emissions set bit 2 through
                // onChangeViewModelEmailError.
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    emailError = (String) liveData2.getValue();
                } else {
                    emailError = null;
                }
            } else {
                emailError = null;
            }
            if ((j & 0x34L) != 0) {
                if (accountViewModel != null) {
                    userLiveData = accountViewModel.user;
                } else {
                    userLiveData = null;
                }
                // Slot 2 observes the user. The LiveData itself is passed to the included layout,
                // while only the user's email is copied into the email input here.
                updateLiveDataRegistration(2, userLiveData);
                User user;
                if (userLiveData != null) {
                    user = (User) userLiveData.getValue();
                } else {
                    user = null;
                }
                email = user != null ? user.getEmail() : null;
            } else {
                email = null;
                userLiveData = null;
            }
            if ((j & 0x38L) != 0) {
                LiveData liveData4;
                if (accountViewModel != null) {
                    liveData4 = accountViewModel.loading;
                } else {
                    liveData4 = null;
                }
                updateLiveDataRegistration(3, liveData4);
                // gone is the negation of the loading value. When loading is false or has no value
                // yet, safeUnbox turns the null into false, so gone is true. Only a true loading
                // value makes it false.
                gone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null));
            } else {
                gone = false;
            }
        } else {
            emailError = null;
            passwordError = null;
            email = null;
            gone = false;
            userLiveData = null;
        }
        // The listeners are attached only on a full refresh. Bit 32 is set once, by the
        // constructor's invalidateAll, and the callbacks are fixed.
        if ((j & 0x20L) != 0) {
            this.editProfileButton.setOnClickListener(this.editProfileCallback);
            this.contactSupportButton.setOnClickListener(this.contactSupportCallback);
            this.loginButton.setOnClickListener(this.loginCallback);
            this.forgotPasswordButton.setOnClickListener(this.forgotPasswordCallback);
            this.closeButton.setOnClickListener(this.closeCallback);
        }
        if ((j & 0x38L) != 0) {
            ViewExtensionsKt.setGoneState(this.progressBar, gone);
        }
        if ((j & 0x34L) != 0) {
            // When the user changes, the email input is overwritten with the stored email. A null
            // user writes null, which clears the field.
            this.shopLoginMessage.setUser(userLiveData);
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        if ((j & 0x32L) != 0) {
            // A null error clears the input's error state. The login path posts null when the
            // email passes validation.
            this.emailInput.setError(emailError);
        }
        if ((j & 0x31L) != 0) {
            this.passwordInput.setError(passwordError);
        }
        // Runs the included layout's pending bindings on every pass, even when none of this
        // binding's bits touched it.
        executeBindingsOn(this.shopLoginMessage);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is also checked, so a change that is pending only in the message
        // layout still counts as pending here.
        if (this.shopLoginMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Bit 0x20 is part of every mask, so this refreshes all bindings.
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // The included layout is refreshed together with this one, so a full refresh also reaches
        // the message area.
        this.shopLoginMessage.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot ids match the updateLiveDataRegistration calls: 0 password error, 1 email error, 2
        // user, 3 loading. Only field id 0 (the LiveData value itself) marks a change. Any other
        // field id returns false.
        boolean changed = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    androidx.lifecycle.MutableLiveData loadingData = (androidx.lifecycle.MutableLiveData) obj;
                    return onChangeViewModelLoading(i2);
                }
                androidx.lifecycle.MutableLiveData userData = (androidx.lifecycle.MutableLiveData) obj;
                return onChangeViewModelUser(i2);
            }
            androidx.lifecycle.MutableLiveData emailData = (androidx.lifecycle.MutableLiveData) obj;
            return onChangeViewModelEmailError(i2);
        }
        androidx.lifecycle.MutableLiveData passwordData = (androidx.lifecycle.MutableLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner to the included binding, so its LiveData are observed under the same
        // lifecycle as this one.
        this.shopLoginMessage.setLifecycleOwner(owner);
    }

    @Override // app.callback.ClickCallback.Listener
    public final void onClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        // Id 5 opens the Intercom message composer, but only while a fragment is
                        // set.
                        if (i == 5) {
                            ShopLoginDialogFragment shopLoginDialogFragment = this.viewModel;
                            if (shopLoginDialogFragment != null) {
                                shopLoginDialogFragment.getClass();
                                Intercom.Companion.client().displayMessageComposer();
                            }
                        }
                        return;
                    }
                    // Id 4 dismisses the sheet first and then navigates through the fragment's
                    // NavController to the edit-profile destination, using navigateSafely.
                    com.google.android.material.bottomsheet.BottomSheetDialogFragment dialogFragment = this.viewModel;
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                        CommonUtilsKt.navigateSafely(androidx.navigation.fragment.NavHostFragment.findNavController(dialogFragment), R.id.action_global_to_editProfile, null, null, null);
                    }
                    return;
                }
                Fragment fragment = this.viewModel;
                if (fragment == null) {
                    return;
                }
                // Id 3 opens the password-reset page in DocumentViewerActivity. Nothing happens
                // when the fragment is no longer attached to a context.
                Context context = fragment.getContext();
                if (context != null) {
                    DocumentViewerActivity.Launcher.start(context, "https://shop.example/uyebilgi/sifremiunuttum.aspx");
                }
                return;
            }
            ShopLoginDialogFragment shopLoginDialogFragment3 = this.viewModel;
            if (shopLoginDialogFragment3 != null) {
                AccountViewModel accountViewModel = shopLoginDialogFragment3.getViewModel();
                // Id 2 reads the raw input text, and String.valueOf turns a null Editable into the
                // text "null" rather than failing.
                String email = String.valueOf(this.emailInput.getText());
                String password = String.valueOf(this.passwordInput.getText());
                // Loading is turned on before validation. Every exit from this path either turns
                // it off again or starts the login request.
                accountViewModel.loading.postValue(Boolean.TRUE);
                boolean valid = true;
                // Blank email gives the required-field error. Non-blank text that fails
                // isValidEmail gives the invalid-email error. Either result blocks the request.
                // Each error is posted to the LiveData that executeBindings shows on the email
                // input.
                boolean emailBlank = StringsKt.isBlank(email);
                androidx.lifecycle.MutableLiveData<String> emailError = accountViewModel.email;
                if (emailBlank) {
                    emailError.postValue(accountViewModel.getAppContext().getString(R.string.field_is_required));
                    valid = false;
                } else if (EmailUtils.isValidEmail(email)) {
                    emailError.postValue(null);
                } else {
                    emailError.postValue(accountViewModel.getAppContext().getString(R.string.invalid_email));
                    valid = false;
                }
                // A blank password (including whitespace only) gives the required-field error. Any
                // other password clears the error and is not checked further.
                boolean passwordBlank = StringsKt.isBlank(password);
                androidx.lifecycle.MutableLiveData<String> passwordError = accountViewModel.password;
                if (passwordBlank) {
                    passwordError.postValue(accountViewModel.getAppContext().getString(R.string.field_is_required));
                    valid = false;
                } else {
                    passwordError.postValue(null);
                }
                if (valid) {
                    ShopRepository shopRepository = accountViewModel.getShopRepository();
                    shopRepository.getClass();
                    LoginToShop loginToShop = new LoginToShop(email, password);
                    // The login request runs on the io scheduler and its result is delivered on
                    // the main thread, which is where the handlers below run.
                    Completable subscribed = shopRepository.api.loginShop(loginToShop).subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    // The subscription is stored under the key login, with UserErrorHandler for
                    // errors and LogoutAction for completion.
                    accountViewModel.putDisposable("login", SubscribersKt.subscribeBy(subscribed.observeOn(mainThread), new UserErrorHandler(accountViewModel), new LogoutAction(accountViewModel)));
                } else {
                    // When validation fails, loading is switched off here, because no request will
                    // do it.
                    accountViewModel.loading.postValue(Boolean.FALSE);
                }
            }
            return;
        }
        // Id 1 only dismisses the sheet.
        com.google.android.material.bottomsheet.BottomSheetDialogFragment dialogFragment2 = this.viewModel;
        if (dialogFragment2 != null) {
            dialogFragment2.dismiss();
        }
    }

    public final boolean onChangeViewModelEmailError(int i) {
        // Only field id 0 (the LiveData value) marks the email error dirty, by setting bit 2.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelLoading(int i) {
        // Field id 0 sets bit 8, which redraws only the progress bar (mask 0x38).
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeViewModelUser(int i) {
        // Field id 0 sets bit 4, which refreshes the message layout and the email input text (mask
        // 0x34).
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Handles only variable id 61. It stores the fragment and sets bit 16, which is in every
        // mask, so all four LiveData are registered again against the new view model. An object
        // that is not a ShopLoginDialogFragment fails the cast.
        if (i != 61) {
            return false;
        }
        this.viewModel = (ShopLoginDialogFragment) obj;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(61);
        requestRebind();
        return true;
    }
}
