/*
 * Binds the biometric enrolment screen's views to its fragment and to observable data. The views
 * are mapped once into ten slots. After that, executeBindings takes a snapshot of the dirty bits
 * and updates only the parts whose inputs changed: the skip and later button visibility from the
 * enrolment prompt state, the included header's two texts from the enroll view model's loginResult
 * and resetResult, and its user name from the current user. LiveData observers and setVariable set
 * dirty bits and ask for a rebind. Button clicks come back through onClick, which forwards them to
 * the fragment. The included header binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.preferences.AppPreferences;
import app.biometric2.BiometricEnrollViewModel;
import app.callback.ClickCallback;
import app.login2.OnboardingViewModel2;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.EnrollBiometricPromptState;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment;

public final class EnableBiometricFragmentBinding extends EnableBiometricBinding implements ClickCallback.ClickHandler  {

    /**
     * Ten binding slots in all; the header layout is included inside the view in slot 1, and its
     * binding lands in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] includeLayouts = new String[] {"item_favorite_player_message"};
        int[] includeRes = new int[] {R.layout.item_favorite_player_message};
        sIncludes.setIncludes(1, includeLayouts, new int[] {6}, includeRes);
        // Slots 7 to 9 hold views found by id; none of them is passed to the base constructor or
        // bound later.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.facebook.stetho.R.id.image, 7);
        sViewsWithIds.put(com.facebook.stetho.R.id.title, 8);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.barrier, 9);
    }

    /* dirty flags:
        0x1: CurrentUser.currentUserFlow
        0x2: fragment.enrollViewModel.loginResult
        0x4: toolbar
        0x8: fragment.enrollViewModel.resetResult
        0x10: fragment
        0x20: all (click listeners)
        0x40 - 0x200: prompt state branches
    */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills the ten-slot array that the private constructor
     * unpacks by index.
     */
    public EnableBiometricFragmentBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Maps the views once and hands them to the base binding.
    private EnableBiometricFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root,
                (ImageButton) bindings[2], (ConstraintLayout) bindings[1],
                (CoordinatorLayout) bindings[0], (MaterialButton) bindings[3],
                (MaterialButton) bindings[4], (UserHeaderBinding) bindings[6],
                (MaterialButton) bindings[5]);
        // The tags used to map the views are cleared once mapping is done.
        this.closeImageButton.setTag(null);
        this.rootLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.enableButton.setTag(null);
        this.skipButton.setTag(null);
        // The header is registered as a contained binding only when its slot is filled.
        ViewDataBinding includedToolbar = this.toolbar;
        if (includedToolbar != null) {
            setContainedBinding(includedToolbar);
        }
        this.laterButton.setTag(null);
        // Tagging the root with this binding lets the root view be resolved back to it later.
        root.setTag(R.id.dataBinding, this);

        // Each callback is built with this binding as handler and an id that onClick switches on:
        // 1 close, 2 enable, 3 skip, 4 later.
        this.dismissCallback = new ClickCallback(this, 4);

        this.positiveCallback = new ClickCallback(this, 2);

        this.negativeCallback = new ClickCallback(this, 3);

        this.backCallback = new ClickCallback(this, 1);

        // Schedules the first full bind; without it the views would show only layout defaults
        // until a variable changed.
        invalidateAll();
    }

    public final ClickCallback dismissCallback;
    public final ClickCallback positiveCallback;
    public final ClickCallback negativeCallback;
    public final ClickCallback backCallback;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        EnableBiometricFragment fragment = this.mFragment;

        String stringJava0 = null;

        String stringJava1 = null;

        LiveData<String> textObservableString1 = null;
        OnboardingViewModel2 onboardingViewModel0 = null;

        // Defaults apply when the visibility branch is skipped, though the views are only touched
        // when that branch ran.
        int skipButtonVisibilityUtils = View.VISIBLE;

        LiveData<String> textObservableString0 = null;

        int laterButtonVisibilityUtils = View.VISIBLE;

        String format = null;

        BiometricEnrollViewModel biometricViewModel = null;
        boolean shouldShowMessage = false;

        // 0x3a covers the fragment bit, the two view-model texts and the full-bind bit. After
        // invalidateAll only 0x20 is set, yet 0x20 passes every mask below, so one pass rebinds
        // everything.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (fragment != null) {
                    biometricViewModel = fragment.getBiometricViewModel();
                }
                // Example: state FIRST_TIME_SHOWN hides skip and shows later. Any other state, or
                // a null fragment and so a null view model, shows skip and hides later.
                shouldShowMessage = biometricViewModel != null
                        && biometricViewModel.getRepositoryLazy().getValue().getEnrollBiometricPromptState().getValue()
                                == EnrollBiometricPromptState.FIRST_TIME_SHOWN;

                if (shouldShowMessage) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    skipButtonVisibilityUtils = View.GONE;
                    laterButtonVisibilityUtils = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    skipButtonVisibilityUtils = View.VISIBLE;
                    laterButtonVisibilityUtils = View.GONE;
                }
            }

            // The view model is read whenever this outer block runs; each text is then re-read
            // only when its own bit, the fragment bit or the full bit is set.
            if (fragment != null) {
                onboardingViewModel0 = fragment.getEnrollViewModel();
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (onboardingViewModel0 != null) {
                    textObservableString1 = onboardingViewModel0.loginResult;
                }

                // Registering under local id 1 moves the observer to the current LiveData, and its
                // changes arrive in onFieldChange as case 1, which sets 0x2.
                this.updateLiveDataRegistration(1, textObservableString1);

                if (textObservableString1 != null) {
                    stringJava0 = textObservableString1.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (onboardingViewModel0 != null) {
                    textObservableString0 = onboardingViewModel0.resetResult;
                }

                // Registered under local id 3, so changes reach onFieldChange as case 3 and set
                // 0x8.
                this.updateLiveDataRegistration(3, textObservableString0);

                if (textObservableString0 != null) {
                    stringJava1 = textObservableString0.getValue();
                }
            }
        }
        // 0x21 means a user change or a full bind. Setting the fragment alone does not recompute
        // the name, since 0x10 & 0x21 is 0.
        if ((dirtyFlags & 0x21L) != 0) {
            LiveData<User> currentUserCurrentUserData = CurrentUser.currentUserFlow;

            // Local id 0 routes changes of this static LiveData to onFieldChange case 0, which
            // sets 0x1.
            this.updateLiveDataRegistration(0, currentUserCurrentUserData);

            User user0 = null;
            if (currentUserCurrentUserData != null) {
                user0 = currentUserCurrentUserData.getValue();
            }

            String fullName = null;
            if (user0 != null) {
                fullName = user0.getFullName();
            }

            // With no user value, fullName stays null and is still passed to the string resource
            // as its argument.
            format = getRoot().getResources().getString(R.string.enable_biometric_message_text, fullName);
        }

        // Listeners are attached only on a full bind, since the callback fields are final and
        // never change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.closeImageButton.setOnClickListener(this.backCallback);
            this.enableButton.setOnClickListener(this.positiveCallback);
            this.skipButton.setOnClickListener(this.negativeCallback);
            this.laterButton.setOnClickListener(this.dismissCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.skipButton.setVisibility(skipButtonVisibilityUtils);
            this.laterButton.setVisibility(laterButtonVisibilityUtils);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The header is handed the LiveData object itself, not its current value.
            this.toolbar.setFirstText(textObservableString0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.toolbar.setSecondText(textObservableString1);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.toolbar.setUserName(format);
        }

        // The include is executed last, so it runs after every setter above in the same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the header has work; the header check runs
        // outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Only 0x20 is set, and every mask in executeBindings includes it, so no other bit
                // is needed for a full rebind.
                mDirtyFlags = 0x20L;
        }
        // The header's own state is not covered by these bits, so it is invalidated separately
        // before the rebind is requested.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or the contained header.
        // Only fieldId 0 marks a change, and returning true reports that a bit was set.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeTextObservable1(fieldId);
            case 2 :
                return onChangeToolbar(fieldId);
            case 3 :
                return onChangeTextObservable3(fieldId);
        }
        return false;
    }
    public final boolean onChangeTextObservable1(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeToolbar(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeTextObservable3(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The header gets the same owner, so its LiveData observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Close, skip and later all call cycleEnrollPromptState; only enable opens the biometric
        // prompt. With no fragment set, any click does nothing.
        switch(callbackId) {
            case 4: {
                EnableBiometricFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {

                    fragment.cycleEnrollPromptState();
                }
            }
            break;
            case 2: {
                EnableBiometricFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {

                    fragment.showBiometricPrompt();
                }
            }
            break;
            case 3: {
                EnableBiometricFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {

                    fragment.cycleEnrollPromptState();
                }
            }
            break;
            case 1: {
                EnableBiometricFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {

                    fragment.cycleEnrollPromptState();
                }
            }
            break;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 61 is the id of the fragment variable; any other id leaves state unchanged and returns
        // false.
        if (61 == variableId) {
            this.mFragment = (EnableBiometricFragment) variable;
            synchronized(this) {
                // Bit 0x10 makes the next pass recompute button visibility and both header texts,
                // but not the user name.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
