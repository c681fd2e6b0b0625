/*
 * Binds the registration chat screen's views to a RegisterChatFragment and its view models, and
 * re-renders only the parts whose data changed. Observers on each LiveData and the fragment setter
 * set bits in mDirtyFlags, and each of those changes requests a rebind. executeBindings then takes
 * a snapshot of the bits, reads the matching LiveData values, and pushes them into the avatar,
 * name text, progress bar, chat list, the included step card and the included view-state layout.
 * Clicks from the three ClickCallback instances come back through onClick, which calls into the
 * fragment and its view models. The fragment has to be set through setVariable before any of this
 * produces output, because every read starts from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.binding.BindingConfig;
import app.callback.ClickCallback;
import app.login2.OnboardingViewModel;
import app.login2.OnboardingViewModel;
import app.livedata.single.SingleLiveEvent;
import app.match.SessionViewModel;
import app.match.SkipErrorLogger;
import app.feed2.UserSessionRepository;
import app.onboarding.ChatOnboardingViewModel;
import app.onboarding5.ChatOption;
import app.tortavo.UserSwitchConsumer;
import app.recycler.ChatOptionsMenu;
import app.state.ViewState;
import se.velrivik.pitch.model.entities.chat.response.ChatStep;
import se.velrivik.pitch.model.entities.response.onboarding.Step;
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Ties the layout's views to the fragment's view models. It also acts as the single click handler
 * for three buttons, which it tells apart by the source ids given to each ClickCallback.
 */
public final class RegisterChatBinding extends RegisterChatFragmentBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first rebind that has the fragment and then reused. Its fragment field is
     * replaced on every rebind where bit 256 or 512 is dirty.
     */
    public ScrollOnReadyCallback scrollOnReadyCallback;
    /**
     * Bit map. 1 is the included step binding. 2 is reactions, 4 is state, 8 is currentStep, 16 is
     * totalSteps, 32 is stepNumber, 64 is contact and 128 is currentStepState. 256 is the fragment
     * variable and 512 is a full invalidate. Masks such as 770 are one source bit plus 256 and
     * 512, so that part refreshes on its own change, on a new fragment, or on a full rebind.
     */
    public long mDirtyFlags;
    public final FrameLayout mRootLayout;
    public final ModelBindingBase mViewStateBinding;
    public final ClickCallback mNextClickListener;
    public final ClickCallback mProfileClickListener;
    public final ClickCallback mSkipClickListener;

    /**
     * mapBindings scans the view tree into an array of 17 slots. The slot indices come from the
     * INCLUDES and sViewsWithIds tables below.
     */
    public RegisterChatBinding(View rootView, DataBindingComponent component) {
        this(
                component, rootView, ViewDataBinding.mapBindings(component, rootView, 17, INCLUDES, sViewsWithIds));
    }

    /**
     * Each array slot is cast to the view type the superclass expects at that index. Slot 9 is the
     * included profile card binding, slot 10 is the included view-state binding, and slot 16 is
     * the answers view.
     */
    private RegisterChatBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (MaterialButton) bindings[1], (FrameLayout) bindings[16], (CircleImageView) bindings[2], (RecyclerView) bindings[7], (MaterialButton) bindings[4], (CoordinatorLayout) bindings[6], (OnboardingStepBinding) bindings[9], (ProgressBar) bindings[5], (FloatingActionButton) bindings[8], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Clearing these tags leaves each view's tag free for other use once binding has mapped
        // it.
        this.actionButton.setTag((Object) null);
        this.avatar.setTag((Object) null);
        this.chatList.setTag((Object) null);
        this.skipButton.setTag((Object) null);
        this.coordinatorLayout.setTag((Object) null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.mViewStateBinding = (ModelBindingBase) bindings[10];
        ViewDataBinding viewStateBinding = this.mViewStateBinding;
        if (viewStateBinding != null) {
            // Registering the included bindings as contained makes them follow this binding's
            // lifecycle owner and rebind scheduling.
            setContainedBinding(viewStateBinding);
        }
        ViewDataBinding onboardingStep = this.progressLayout;
        if (onboardingStep != null) {
            setContainedBinding(onboardingStep);
        }
        this.progressBar.setTag((Object) null);
        this.floatingButton.setTag((Object) null);
        this.contactNameText.setTag((Object) null);
        // This tag lets the binding be looked up again from the root view.
        rootView.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // The numbers 1, 2 and 3 are the source ids that onClick switches on, so each id must
        // match its branch there.
        this.mNextClickListener = new ClickCallback(this, 3);
        this.mProfileClickListener = new ClickCallback(this, 1);
        this.mSkipClickListener = new ClickCallback(this, 2);
        // This overwrites the -1 set above with only bit 512, so the first pass runs every
        // full-rebind block.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        BindingConfig bindingConfig;
        ScrollOnReadyCallback scrollOnReadyCallback2;
        int contactImageRes;
        OnboardingViewModel onboardingViewModel;
        List reactions;
        ViewState authState;
        Step currentStep;
        String contactName;
        int progress;
        int progressMax;
        String contactImageUrl;
        boolean isProgressPlaceHolder;
        RegisterChatFragment registerChatFragment2;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 1022 covers every bit from 2 through 512. A change that sets only bit 1 skips all the
        // reads below, and those locals fall back to null, 0 and false.
        if ((1022 & flags) != 0) {
            // The adapter config and the scroll callback are rebuilt only when the fragment
            // changed or on a full rebind. Without a fragment, both stay null.
            if ((flags & 768) == 0 || (registerChatFragment2 = this.registerChatFragment) == null) {
                bindingConfig = null;
                scrollOnReadyCallback2 = null;
            } else {
                bindingConfig = (BindingConfig) registerChatFragment2.getChatAdapter().getValue();
                if (this.scrollOnReadyCallback == null) {
                    this.scrollOnReadyCallback = new ScrollOnReadyCallback();
                    scrollOnReadyCallback2 = this.scrollOnReadyCallback;
                } else {
                    scrollOnReadyCallback2 = this.scrollOnReadyCallback;
                }
                scrollOnReadyCallback2.fragment = registerChatFragment2;
            }
            if ((896 & flags) != 0) {
                RegisterChatFragment selectedFragment = this.registerChatFragment;
                onboardingViewModel = null;
                OnboardingViewModel headerViewModel = selectedFragment != null ? selectedFragment.getChatViewModel() : null;
                LiveData currentStepState = headerViewModel != null ? headerViewModel.currentStepState : null;
                // Registering in slot 7 replaces any earlier observer in that slot. Later changes
                // to this LiveData therefore come back through onChangeHeader as bit 128.
                updateLiveDataRegistration(7, currentStepState);
                ChatOption chatOption = currentStepState != null ? (ChatOption) currentStepState.getValue() : null;
                // With no ChatOption present, the id is 0, and that 0 is still passed to
                // setTextRes further down.
                contactImageRes = chatOption != null ? chatOption.getResId() : 0;
                // The view model is passed to the step card only on the fragment or full-rebind
                // bits, which matches the guard around setAnswer below.
                if ((flags & 768) != 0 && headerViewModel != null) {
                    onboardingViewModel = headerViewModel;
                }
            } else {
                onboardingViewModel = null;
                contactImageRes = 0;
            }
            reactions = null;
            authState = null;
            currentStep = null;
            progress = 0;
            progressMax = 0;
            isProgressPlaceHolder = false;
            contactName = null;
            contactImageUrl = null;
            if ((894 & flags) != 0) {
                RegisterChatFragment registerFragment = this.registerChatFragment;
                Integer num = null;
                // One lookup of the fragment's view model feeds every LiveData read below. Each
                // read is gated by its own bit plus 256 and 512.
                ChatOnboardingViewModel chatViewModel = registerFragment != null ? registerFragment.getViewModel() : null;
                if ((flags & 770) != 0) {
                    LiveData liveData = chatViewModel != null ? chatViewModel.reactions : null;
                    updateLiveDataRegistration(1, liveData);
                    reactions = liveData != null ? (List) liveData.getValue() : null;
                }
                if ((flags & 772) != 0) {
                    LiveData liveData2 = chatViewModel != null ? chatViewModel.state : null;
                    updateLiveDataRegistration(2, liveData2);
                    authState = liveData2 != null ? (ViewState) liveData2.getValue() : null;
                }
                if ((flags & 776) != 0) {
                    LiveData liveData3 = chatViewModel != null ? chatViewModel.currentStep : null;
                    updateLiveDataRegistration(3, liveData3);
                    currentStep = liveData3 != null ? (Step) liveData3.getValue() : null;
                }
                if ((flags & 784) != 0) {
                    LiveData liveData4 = chatViewModel != null ? chatViewModel.totalSteps : null;
                    updateLiveDataRegistration(4, liveData4);
                    // safeUnbox turns a null value into 0. For example, a null totalSteps gives
                    // max 0 and an indeterminate bar, while a totalSteps of 5 gives max 5 and a
                    // determinate bar.
                    progressMax = ViewDataBinding.safeUnbox(liveData4 != null ? (Integer) liveData4.getValue() : null);
                    isProgressPlaceHolder = progressMax == 0;
                }
                if ((flags & 800) != 0) {
                    LiveData liveData5 = chatViewModel != null ? chatViewModel.stepNumber : null;
                    updateLiveDataRegistration(5, liveData5);
                    if (liveData5 != null) {
                        num = (Integer) liveData5.getValue();
                    }
                    // A null stepNumber also becomes 0 here, so the bar shows no progress instead
                    // of failing.
                    progress = ViewDataBinding.safeUnbox(num);
                }
                if ((flags & 832) != 0) {
                    LiveData liveData6 = chatViewModel != null ? chatViewModel.contact : null;
                    updateLiveDataRegistration(6, liveData6);
                    ChatStep.Contact contact = liveData6 != null ? (ChatStep.Contact) liveData6.getValue() : null;
                    // With no contact, the name and URL stay null. The avatar then falls back to
                    // its placeholder drawable, and the name text is set to null.
                    if (contact != null) {
                        contactImageUrl = contact.getAvatarUrl();
                        contactName = contact.getName();
                    }
                }
            }
        } else {
            bindingConfig = null;
            scrollOnReadyCallback2 = null;
            contactImageRes = 0;
            onboardingViewModel = null;
            authState = null;
            currentStep = null;
            contactName = null;
            progress = 0;
            progressMax = 0;
            contactImageUrl = null;
            isProgressPlaceHolder = false;
            reactions = null;
        }
        // 0 is View.VISIBLE and 4 is View.INVISIBLE. This means the skip button keeps its layout
        // space even when it is hidden.
        int fabSkipVisiblityMask = 0;
        ChatOptionsMenu optionsMenu = null;
        // Bit 512 is only set by invalidateAll(), i.e. on the first binding pass
        if ((512 & flags) != 0) {
            optionsMenu = new ChatOptionsMenu();
            // The feature flag is read only on a full rebind. A change to the flag shows on screen
            // only after the next invalidateAll.
            boolean isFlagEnabled = FeatureFlagsKt.isSkipOnboardingAllowed();
            if (isFlagEnabled) {
                flags |= 2048;
            } else {
                flags |= 1024;
            }
            if (!isFlagEnabled) {
                fabSkipVisiblityMask = 4;
            }
        }
        if ((512 & flags) != 0) {
            // Listeners, the options menu, the skip button's visibility and the card's loading
            // state are set only on full rebinds. Later partial passes leave them as they are.
            this.actionButton.setOnClickListener(this.mProfileClickListener);
            ViewExtensionsKt.setOptionsMenu(this.chatList, optionsMenu);
            this.skipButton.setOnClickListener(this.mSkipClickListener);
            this.skipButton.setVisibility(fabSkipVisiblityMask);
            this.progressLayout.setLoading(true);
            this.floatingButton.setOnClickListener(this.mNextClickListener);
        }
        if ((flags & 896) != 0) {
            ViewExtensionsKt.setTextRes(this.actionButton, contactImageRes);
        }
        if ((832 & flags) != 0) {
            CircleImageView view = this.avatar;
            ViewExtensionsKt.loadImageWithOptions(view, contactImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), com.ajansnaber.goztepe.R.drawable.chat_opponent_placeholder), null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNameText, contactName);
        }
        if ((flags & 768) != 0) {
            // The scroll callback handed over here already holds the current fragment, because it
            // was assigned in the gated block above.
            ViewExtensionsKt.setRecyclerItems(this.chatList, bindingConfig, scrollOnReadyCallback2);
            this.progressLayout.setAnswer(onboardingViewModel);
        }
        if ((770 & flags) != 0) {
            ViewExtensionsKt.setListItems(this.chatList, reactions);
        }
        if ((772 & flags) != 0) {
            this.mViewStateBinding.setModel(authState);
        }
        if ((776 & flags) != 0) {
            this.progressLayout.setStep(currentStep);
        }
        if ((784 & flags) != 0) {
            ViewExtensionsKt.setIndeterminate(this.progressBar, isProgressPlaceHolder);
            this.progressBar.setMax(progressMax);
        }
        if ((flags & 800) != 0) {
            this.progressBar.setProgress(progress);
        }
        // The included bindings are flushed on every pass, even when none of this binding's own
        // bits were dirty.
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.mViewStateBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings() || this.mViewStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        this.progressLayout.invalidateAll();
        this.mViewStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                OnboardingStepBinding binding = (OnboardingStepBinding) obj;
                // Only field id 0, which stands for a change to the whole object, marks bit 1. Any
                // other field id is ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) obj;
                return onChangeOptions(fieldId);
            }
            case 2: {
                SingleLiveEvent data = (SingleLiveEvent) obj;
                return onChangeUserProfile(fieldId);
            }
            case 3: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) obj;
                return onChangeStep(fieldId);
            }
            case 4: {
                LiveData data = (LiveData) obj;
                return onChangeProgressMax(fieldId);
            }
            case 5: {
                LiveData data = (LiveData) obj;
                return onChangeProgress(fieldId);
            }
            case 6: {
                LiveData data = (LiveData) obj;
                return onChangeContact(fieldId);
            }
            case 7: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) obj;
                return onChangeHeader(fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both included bindings, so that their own LiveData observers
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.mViewStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 61 is accepted. For any other id the method returns false and nothing
        // changes.
        if (61 != variableId) {
            return false;
        }
        this.registerChatFragment = (RegisterChatFragment) variable;
        synchronized (this) {
            // Bit 256 belongs to every mask in executeBindings, so a new fragment makes every
            // LiveData be re-read and re-registered against its view models.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(61);
        requestRebind();
        return true;
    }

    /**
     * Each onChange method below marks one bit for the whole-object change, field id 0. Returning
     * true tells the caller that a rebind is needed.
     */
    public final boolean onChangeOptions(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Called for slot 2, which executeBindings registers to the view model's state LiveData. Its
     * bit 4 drives the view-state binding's model.
     */
    public final boolean onChangeUserProfile(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeStep(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeProgressMax(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeProgress(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeContact(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Called for slot 7, the currentStepState LiveData. Its bit 128 drives the action button's
     * text.
     */
    public final boolean onChangeHeader(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source 1 is the action button. Its action is whatever onClick function the current
        // ChatOption carries, and it is called with the fragment. Nothing happens if the option or
        // its function is absent.
        if (sourceId == 1) {
            RegisterChatFragment fragment = this.registerChatFragment;
            if (fragment != null) {
                LiveData currentStepState = fragment.getChatViewModel().currentStepState;
                if (currentStepState != null) {
                    ChatOption value = (ChatOption) currentStepState.getValue();
                    if (value != null) {
                        kotlin.jvm.functions.Function1<RegisterChatFragment, kotlin.Unit> onClick = value.getOnClick();
                        if (onClick != null) {
                            onClick.invoke(fragment);
                        }
                    }
                }
            }
        } else if (sourceId == 2) {
            // Source 2 is skip. The request's errors go to SkipErrorLogger and it is handed to putDisposable
            // under "skip_onboarding". skipOnboardingEvent is posted in the same call, not after
            // the request finishes.
            RegisterChatFragment fragment2 = this.registerChatFragment;
            if (fragment2 != null) {
                SessionViewModel viewModel = fragment2.getSessionViewModel();
                UserSessionRepository repository = viewModel.getTeamState();
                io.reactivex.Completable request = repository.getApi().skipOnboarding(new Object());
                UserSwitchConsumer skipAction = new UserSwitchConsumer(7, (kotlin.jvm.functions.Function1) SkipErrorLogger.INSTANCE);
                // Storing the subscription under a fixed key hands it to the view model to hold.
                // onErrorComplete keeps a failed request from reaching the subscriber as an error.
                viewModel.putDisposable("skip_onboarding", request.doOnError(skipAction).onErrorComplete().subscribe());
                viewModel.skipOnboardingEvent.postValue(null);
            }
        } else if (sourceId == 3) {
            // Source 3 is the floating button, which only scrolls the chat to its last item.
            RegisterChatFragment fragment3 = this.registerChatFragment;
            if (fragment3 != null) {
                fragment3.scrollToBottom();
            }
        }
    }

    // Keeps the chat pinned to the bottom while the list can still scroll down
    public static final class ScrollOnReadyCallback implements kotlin.jvm.functions.Function1 {
        /**
         * Assigned in executeBindings before the callback is passed to setRecyclerItems, so invoke
         * expects it to be set.
         */
        public RegisterChatFragment fragment;

        @Override
        public final Object invoke(Object obj) {
            RegisterChatFragment fragment2 = this.fragment;
            // Both conditions must hold. A user who has scrolled up, so that atBottom is false, is
            // not pulled back down.
            if (fragment2.getRecyclerView().canScrollVertically(0) && fragment2.atBottom) {
                fragment2.scrollToBottom();
            }
            return null;
        }
    }

    static {
        // The size 17 must equal the count given to mapBindings in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        String[] viewStateLayoutNames = {"view_state"};
        // The view_state layout is included under the root view (index 0), and its binding lands
        // in slot 10.
        INCLUDES.setIncludes(0, viewStateLayoutNames, new int[]{10}, new int[]{com.ajansnaber.goztepe.R.layout.view_state});
        String[] profileCardLayoutNames = {"onboarding_v2_profile_card"};
        // The profile card layout is included under the coordinator layout (index 6), and its
        // binding lands in slot 9, which becomes progressLayout.
        INCLUDES.setIncludes(6, profileCardLayoutNames, new int[]{9}, new int[]{com.ajansnaber.goztepe.R.layout.onboarding_v2_profile_card});
        sViewsWithIds = new SparseIntArray();
        // These ids are views with no binding expressions, mapped to slots 11 to 16. Slot 16 is
        // the answers view passed to the superclass.
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.appBar, 11);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.guide_progress_margin, 12);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.barrier_horizontal, 13);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.person_layout, 14);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.subtitle, 15);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.answers, 16);
    }
}
