/*
 * Binds the profile screen to a ProfileFragment and its view models. executeBindings reads
 * LiveData from the fragment, its ProfileViewModel, its onboarding view model and CurrentUser,
 * registers each source under a local field id, and pushes the values into the app bar, header
 * card, section list and three included layouts. Changes arrive through onFieldChange and the
 * setters; each ORs a bit into mDirtyFlags and asks for a rebind, and executeBindings then runs
 * only the blocks whose mask meets a set bit. Clicks on five views reach onClick through
 * ClickCallback ids, and onClick reads the fragment and listener at click time.
 */
package app.databinding;

import androidx.navigation.fragment.NavHostFragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.binding.BindingConfig;
import app.binding2.ViewBindingAdapters;
import app.callbacks.NotificationPermissionChecker;
import app.chat.listeners.ClickListener;
import app.callback.ClickCallback;
import app.login2.OnboardingViewModel2;
import app.state.ViewState;
import se.velrivik.pitch.utils.CommonUtilsKt;
import permission.NotificationPermissionCallback;
import profile.ProfileViewModel;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.ActiveSubscription;
import se.velrivik.pitch.model.entities.response.MembershipType;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.UserStatus;
import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.BaseBindingFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ProfileFragmentBinding4 extends ProfileFragmentBinding3 implements ClickCallback.ClickHandler {
    /**
     * Sixteen binding slots; the static block says which slots hold included layouts and under
     * which parent.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);

    /**
     * Maps the ids of views that need a reference but have no binding expression to their slot in
     * the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Each ClickCallback forwards to onClick with the id given in the constructor, and the number
     * in the field name does not match that id: mCallback203 carries 2.
     */
    public final ClickCallback mCallback203;

    public final ClickCallback mCallback204;

    public final ClickCallback mCallback205;

    public final ClickCallback mCallback206;

    public final ClickCallback mCallback207;

    /**
     * The avatar view: it shows the image URL from the onboarding view model and gets the id-1
     * callback.
     */
    public final CircleImageView mboundView2;

    /**
     * Mapped from slot 8 and untagged; executeBindings does not touch it.
     */
    public final FrameLayout mboundView8;

    /**
     * Bits 0-10 match local field ids 0-10 (loadingCount 0x1 through isPremium 0x400), 0x800 is
     * profile, 0x1000 pagerState, 0x2000 clickListener and 0x4000 means rebind everything. Higher
     * bits are only added inside executeBindings. The -1 start value is replaced by invalidateAll
     * at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    /**
     * Binding of the included view_state layout, which receives the ViewState from
     * executeBindings.
     */
    public final ModelBindingBase mboundView13;

    static {
        // view_state is included directly under the root (slot 0) and stored at slot 13.
        String[] viewStateLayouts = new String[]{"view_state"};
        sIncludes.setIncludes(0, viewStateLayouts, new int[]{13}, new int[]{R.layout.view_state});
        // Both cards are included inside the header card view (slot 7), at slots 11 and 12.
        String[] cardLayouts = new String[]{"profile_card", "onboarding_profile_card"};
        sIncludes.setIncludes(7, cardLayouts, new int[]{11, 12}, new int[]{R.layout.profile_card, R.layout.onboarding_profile_card});
        sViewsWithIds = new SparseIntArray();
        // These views are mapped only so that their ids resolve to slots 10, 14 and 15.
        sViewsWithIds.put(R.id.vgMemorableStory, 10);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 14);
        sViewsWithIds.put(R.id.contentCard, 15);
    }

    public ProfileFragmentBinding4(View _view, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and fills a 16-element array indexed by the
        // slots declared above.
        this(bindingComponent, _view, ViewDataBinding.mapBindings(bindingComponent, _view, 16, sIncludes, sViewsWithIds));
    }

    private ProfileFragmentBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4, 0, 11, 12, 3, 5, 7, 9, 6 and 10 become the base class's view and
        // included-binding fields, in the order its constructor expects.
        super(bindingComponent, root, (AppBarLayout) bindings[1], (AppCompatImageView) bindings[4], (CoordinatorLayout) bindings[0], (SignUpFormBinding) bindings[11], (ProfileActionsBinding) bindings[12], (AppCompatImageView) bindings[3], (ImageView) bindings[5], (MaterialCardView) bindings[7], (RecyclerView) bindings[9], (ImageView) bindings[6], (View) bindings[10]);
        // Views that only carry an id are type-checked but not kept.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[14];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[15];
        // Clearing the tags that were used to find each view during mapping leaves the plain tag
        // free for other code.
        this.appBarLayout.setTag(null);
        this.menuButton.setTag(null);
        this.mboundView0.setTag(null);
        ViewDataBinding signUp = this.signUpBinding;
        // setContainedBinding marks this binding as the container of each included binding; the
        // null checks cover slots that mapBindings left empty.
        if (signUp != null) {
            setContainedBinding(signUp);
        }
        ViewDataBinding profileActions = this.profileActionsBinding;
        if (profileActions != null) {
            setContainedBinding(profileActions);
        }
        this.cashlessButton.setTag(null);
        this.mboundView13 = (ModelBindingBase) bindings[13];
        if (this.mboundView13 != null) {
            setContainedBinding(this.mboundView13);
        }
        this.mboundView2 = (CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.notificationButton.setTag(null);
        this.headerCard.setTag(null);
        this.sectionsList.setTag(null);
        this.settingsButton.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library find this
        // binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        // Callback ids are the onClick cases, wired in executeBindings: 1 avatar, 2 cashless, 3
        // menu, 4 notification, 5 settings.
        this.mCallback206 = new ClickCallback(this, 1);
        this.mCallback204 = new ClickCallback(this, 5);
        this.mCallback203 = new ClickCallback(this, 2);
        this.mCallback205 = new ClickCallback(this, 3);
        this.mCallback207 = new ClickCallback(this, 4);
        // The callbacks are assigned first, so they exist when the pending full pass attaches them
        // to the views.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ProfileFragment fragment = this.profile;
        BindingConfig config = this.pagerState;
        // Stays 0 unless the loading/retry block runs; it is applied only under that block's mask,
        // 0x4881.
        float paddingBottom = 0.0F;
        Float marginTop;
        List sections;
        int textResId;
        ViewState state;
        boolean notLoggedIn;
        boolean showCashless;
        String avatarUrl;
        // 0x4fcf is bits 0-3 and 6-11 plus 0x4000. If the only dirty bits are the included layouts
        // (0x10, 0x20), pagerState or the listener, this whole block is skipped and its values
        // keep their defaults.
        if ((0x4fcfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x4881L) != 0L) {
                LiveData loadingCount;
                LiveData retryCount;
                if (fragment != null) {
                    loadingCount = fragment.loadingCount;
                    retryCount = fragment.retryCount;
                } else {
                    loadingCount = null;
                    retryCount = null;
                }
                // updateLiveDataRegistration moves the observer for field id 0 or 7 to the current
                // LiveData, so a new fragment moves observation to its objects; a null source just
                // drops the old observer.
                this.updateLiveDataRegistration(0, loadingCount);
                this.updateLiveDataRegistration(7, retryCount);
                Integer loading = loadingCount != null ? (Integer) loadingCount.getValue() : null;
                Integer retry = retryCount != null ? (Integer) retryCount.getValue() : null;
                // safeUnbox turns a missing value into 0.
                int loadingValue = ViewDataBinding.safeUnbox(loading);
                int retryValue = ViewDataBinding.safeUnbox(retry);
                // marginTop is only set when loadingCount, the fragment or a full pass is dirty. A
                // retry-only change leaves it null, and the margin is left alone because the
                // margin block uses the same 0x4801 mask.
                marginTop = (dirtyFlags & 0x4801L) != 0L ? Float.valueOf(loadingValue) : null;
                // Example: loading 2 and retry 1 give the section list a bottom padding of 3f.
                paddingBottom = (float) (loadingValue + retryValue);
            } else {
                marginTop = null;
            }

            if ((dirtyFlags & 0x4804L) != 0L) {
                LiveData sectionData;
                if (fragment != null) {
                    sectionData = fragment.sections;
                } else {
                    sectionData = null;
                }
                this.updateLiveDataRegistration(2, sectionData);
                if (sectionData != null) {
                    sections = (List) sectionData.getValue();
                } else {
                    sections = null;
                }
            } else {
                sections = null;
            }

            // 0x4f0a covers the four view-model sources (bits 1, 3, 8, 10), the user bit, the
            // fragment and a full pass; any of them triggers a fresh getProfileViewModel call.
            if ((dirtyFlags & 0x4f0aL) != 0L) {
                ProfileViewModel viewModel;
                if (fragment != null) {
                    viewModel = fragment.getProfileViewModel();
                } else {
                    viewModel = null;
                }

                if ((dirtyFlags & 0x4802L) != 0L) {
                    LiveData subscriptionData;
                    if (viewModel != null) {
                        subscriptionData = viewModel.getActiveSubscription();
                    } else {
                        subscriptionData = null;
                    }
                    this.updateLiveDataRegistration(1, subscriptionData);
                    ActiveSubscription subscription;
                    if (subscriptionData != null) {
                        subscription = (ActiveSubscription) subscriptionData.getValue();
                    } else {
                        subscription = null;
                    }
                    // A missing subscription, membership type or view model leaves textResId at 0,
                    // and that 0 is passed unchanged to setTitleRes.
                    MembershipType membershipType;
                    if (subscription != null) {
                        membershipType = subscription.getMembershipType();
                    } else {
                        membershipType = null;
                    }
                    if (membershipType != null) {
                        textResId = membershipType.getTextResId();
                    } else {
                        textResId = 0;
                    }
                } else {
                    textResId = 0;
                }

                if ((dirtyFlags & 0x4808L) != 0L) {
                    LiveData stateData;
                    if (viewModel != null) {
                        stateData = viewModel.getStateFlow();
                    } else {
                        stateData = null;
                    }
                    this.updateLiveDataRegistration(3, stateData);
                    if (stateData != null) {
                        state = (ViewState) stateData.getValue();
                    } else {
                        state = null;
                    }
                } else {
                    state = null;
                }

                // 0x4b00 is the notification-icon mask: login status, current user, fragment or a
                // full pass.
                long notificationFlags = dirtyFlags & 0x4b00L;
                if (notificationFlags != 0L) {
                    LiveData loginData;
                    if (viewModel != null) {
                        loginData = viewModel.getLoginStatus();
                    } else {
                        loginData = null;
                    }
                    this.updateLiveDataRegistration(8, loginData);
                    // A null login value unboxes to false, so an unknown status counts as not
                    // logged in.
                    notLoggedIn = !ViewDataBinding.safeUnbox(loginData != null ? (Boolean) loginData.getValue() : null);
                    // The branch bits record which icon path the rest of the pass takes. 0x20000
                    // tells the later block to read notificationsMuted from the user; 0x40000
                    // marks the logged-out case, where no user read follows.
                    if (notificationFlags != 0L) {
                        if (notLoggedIn) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                } else {
                    notLoggedIn = false;
                }

                if ((dirtyFlags & 0x4c00L) != 0L) {
                    LiveData premiumData;
                    if (viewModel != null) {
                        premiumData = viewModel.isPremium();
                    } else {
                        premiumData = null;
                    }
                    this.updateLiveDataRegistration(10, premiumData);
                    // showCashless is the inverse of isPremium; a null premium value unboxes to
                    // false, so the cashless button shows.
                    showCashless = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(premiumData != null ? (Boolean) premiumData.getValue() : null));
                } else {
                    showCashless = false;
                }
            } else {
                showCashless = false;
                textResId = 0;
                state = null;
                notLoggedIn = false;
            }

            if ((dirtyFlags & 0x4840L) != 0L) {
                OnboardingViewModel2 onboardingViewModel;
                if (fragment != null) {
                    // The onboarding view model comes from a delegate on the fragment, and its
                    // resetResult string is used as the avatar image URL.
                    onboardingViewModel = fragment.onboardingViewModelDelegate.getValue();
                } else {
                    onboardingViewModel = null;
                }
                LiveData resetResult;
                if (onboardingViewModel != null) {
                    resetResult = onboardingViewModel.resetResult;
                } else {
                    resetResult = null;
                }
                this.updateLiveDataRegistration(6, resetResult);
                if (resetResult != null) {
                    avatarUrl = (String) resetResult.getValue();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
        } else {
            // Nothing read through this block is dirty, so every derived value takes its default;
            // the blocks that apply these values test masks within 0x4fcf, so they are skipped
            // too.
            sections = null;
            showCashless = false;
            textResId = 0;
            state = null;
            marginTop = null;
            notLoggedIn = false;
            avatarUrl = null;
        }

        boolean confirmed;
        boolean onboarding;
        User user;
        // CurrentUser.currentUserFlow is a static source, so it is read on bit 9 or a full pass
        // but not when only the fragment changes.
        if ((dirtyFlags & 0x4200L) != 0L) {
            LiveData userData = CurrentUser.currentUserFlow;
            this.updateLiveDataRegistration(9, userData);
            if (userData != null) {
                user = (User) userData.getValue();
            } else {
                user = null;
            }
            UserStatus status;
            if (user != null) {
                status = user.getStatus();
            } else {
                status = null;
            }
            // A null user or status makes both flags false, which hides both included cards.
            confirmed = status == UserStatus.CONFIRMED;
            onboarding = status == UserStatus.ONBOARDING;
        } else {
            confirmed = false;
            onboarding = false;
            user = null;
        }

        boolean notificationsMuted;
        // Runs only when the login block set 0x20000 for a logged-in user. It re-registers field 9
        // and reads the user's mute setting, which is false if there is no user.
        if ((dirtyFlags & 0x20000L) != 0L) {
            LiveData userData = CurrentUser.currentUserFlow;
            this.updateLiveDataRegistration(9, userData);
            if (userData != null) {
                user = (User) userData.getValue();
            }
            if (user != null) {
                notificationsMuted = user.getNotificationsMuted();
            } else {
                notificationsMuted = false;
            }
        } else {
            notificationsMuted = false;
        }

        long notificationFlags = dirtyFlags & 0x4b00L;
        Drawable notificationIcon;
        if (notificationFlags != 0L) {
            // A logged-out user always gets the muted icon. Example: loginStatus true and a user
            // with notificationsMuted false give ic_notification, while loginStatus false gives
            // ic_notifications_disabled.
            if (notLoggedIn) {
                notificationsMuted = true;
            }
            if (notificationFlags != 0L) {
                dirtyFlags |= notificationsMuted ? 65536L : 32768L;
            }
            notificationIcon = AppCompatResources.getDrawable(this.notificationButton.getContext(),
                    notificationsMuted ? R.drawable.ic_notifications_disabled : R.drawable.ic_notification);
        } else {
            notificationIcon = null;
        }

        if ((dirtyFlags & 0x4801L) != 0L) {
            // Only the top margin is given a value.
            ViewExtensionsKt.setMargins(this.appBarLayout, null, marginTop, null, null);
        }

        // Listeners and the divider are set only on a full pass, since the callbacks never change
        // after construction.
        if ((0x4000L & dirtyFlags) != 0L) {
            this.menuButton.setOnClickListener(this.mCallback205);
            this.cashlessButton.setOnClickListener(this.mCallback203);
            this.mboundView2.setOnClickListener(this.mCallback206);
            this.notificationButton.setOnClickListener(this.mCallback207);
            ViewExtensionsKt.setDivider(this.sectionsList, null);
            this.settingsButton.setOnClickListener(this.mCallback204);
        }

        if ((dirtyFlags & 0x4200L) != 0L) {
            // Only the roots of the included layouts are toggled here. Their content binds in
            // the executeBindingsOn calls below. A confirmed user sees the member's card (profile_card: the
            // name, the jersey, the membership's title), a user still in onboarding the membership prompt
            // (onboarding_profile_card, whose button opens the onboarding for a user not confirmed).
            ViewExtensionsKt.setVisibleState(this.signUpBinding.getRoot(), confirmed);
            ViewExtensionsKt.setVisibleState(this.profileActionsBinding.getRoot(), onboarding);
        }

        // The membership text id reaches the included card as a variable and binds there in
        // executeBindingsOn below.
        if ((0x4802L & dirtyFlags) != 0L) {
            this.signUpBinding.setTitleRes(textResId);
        }

        if ((0x4800L & dirtyFlags) != 0L) {
            // The included actions layout gets the same fragment whenever the fragment or a full
            // pass is dirty.
            this.profileActionsBinding.setProfileFragment(fragment);
        }

        if ((0x4c00L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisibleState(this.cashlessButton, showCashless);
        }

        if ((0x4808L & dirtyFlags) != 0L) {
            // state is null when the view model or its stateFlow is missing.
            this.mboundView13.setModel(state);
        }

        if ((dirtyFlags & 0x4840L) != 0L) {
            CircleImageView avatarView = this.mboundView2;
            // avatarUrl is null when the onboarding view model or its value is missing.
            ViewExtensionsKt.loadImageWithOptions(avatarView, avatarUrl,
                    AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.chat_opponent_placeholder),
                    AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.chat_opponent_placeholder), null, null,
                    null, null);
        }

        if ((dirtyFlags & 0x4b00L) != 0L) {
            // Uses the same 0x4b00 mask that built notificationIcon, so the icon and this call
            // always change together.
            ViewExtensionsKt.setImageDrawableOrColor(this.notificationButton, notificationIcon);
        }

        if ((dirtyFlags & 0x4881L) != 0L) {
            ViewBindingAdapters.setPaddingBottom(this.sectionsList, paddingBottom);
        }

        if ((dirtyFlags & 0x4804L) != 0L) {
            // sections is read from the fragment only under 0x4804, the same mask used here.
            ViewExtensionsKt.setListItems(this.sectionsList, sections);
        }

        // 0x5000 is pagerState or a full pass; the pager config is applied to the same section
        // list.
        if ((dirtyFlags & 0x5000L) != 0L) {
            ViewExtensionsKt.setRecyclerItems(this.sectionsList, config, null);
        }

        // Included bindings run after this binding has pushed their variables, so they see this
        // pass's values.
        executeBindingsOn(this.signUpBinding);
        executeBindingsOn(this.profileActionsBinding);
        executeBindingsOn(this.mboundView13);
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own dirty bits are checked under the lock; the included bindings are
        // checked afterwards, outside it.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.signUpBinding.hasPendingBindings()) {
            return true;
        }
        if (this.profileActionsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4000 is enough, because every mask tested in executeBindings contains
            // it except 0x20000, which is derived inside the pass.
            this.mDirtyFlags = 16384L;
        }
        // Included bindings are invalidated too, because their state is not covered by this
        // binding's flags.
        this.signUpBinding.invalidateAll();
        this.profileActionsBinding.invalidateAll();
        this.mboundView13.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field id N sets bit 1 << N; for example, case 7 (retryCount) sets 0x80. Only
        // fieldId 0, a change to the whole object, marks the bit; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData loadingCount = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData activeSubscription = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeViewModelActiveSubscription(fieldId);
            }
            case 2: {
                androidx.lifecycle.MutableLiveData sectionItems = (androidx.lifecycle.MutableLiveData) object;
                return this.onStatsChanged(fieldId);
            }
            case 3: {
                LiveData stateFlow = (LiveData) object;
                return this.onChangeViewModelStateFlow(fieldId);
            }
            case 4: {
                ProfileActionsBinding profileActions = (ProfileActionsBinding) object;
                return this.onChangeReportStatsData(fieldId);
            }
            case 5: {
                SignUpFormBinding signUp = (SignUpFormBinding) object;
                return this.onChangeLayoutForm(fieldId);
            }
            case 6: {
                LiveData resetResult = (LiveData) object;
                return this.onChangeOnboardingViewModelResetResult(fieldId);
            }
            case 7: {
                androidx.lifecycle.MutableLiveData retryCount = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeProfileRetryCount(fieldId);
            }
            case 8: {
                LiveData loginStatus = (LiveData) object;
                return this.onChangeViewModelLoginStatus(fieldId);
            }
            case 9: {
                LiveData currentUser = (LiveData) object;
                return this.onChangeCurrentUserFlowCurrentUser(fieldId);
            }
            case 10: {
                LiveData isPremium = (LiveData) object;
                return this.onChangeViewModelIsPremium(fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.signUpBinding.setLifecycleOwner(lifecycleOwner);
        this.profileActionsBinding.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                // The avatar has no click action.
                break;
            case 2: {
                ProfileFragment fragment = this.profile;
                if (fragment != null) {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Bundle args = new Bundle();
                    // A fixed initialCardId of -1 is passed as the only navigation argument.
                    args.putLong("initialCardId", -1L);
                    navController.navigate(R.id.action_profile_to_my_cashless_cards, args, null, null);
                }
                break;
            }
            case 3: {
                // The listener is read at click time, so setViewState takes effect without a
                // rebind.
                ClickListener listener = this.clickListener;
                if (listener != null) {
                    listener.onClick();
                }
                break;
            }
            case 4: {
                ProfileFragment fragment = this.profile;
                if (fragment != null) {
                    // From API 33 the notification permission is checked first: without it, the
                    // permission request runs instead of the mute dialog. Older versions go
                    // straight to the dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Context context = fragment.requireContext();
                        if (new NotificationPermissionChecker(context).isPermissionGranted()) {
                            fragment.showMuteNotificationsDialog();
                        } else {
                            fragment.requestNotificationPermission(new NotificationPermissionCallback(fragment), true);
                        }
                    } else {
                        fragment.showMuteNotificationsDialog();
                    }
                }
                break;
            }
            case 5: {
                BaseBindingFragment baseFragment = this.profile;
                if (baseFragment != null) {
                    // Confirmed users navigate to settings; anyone else is sent to onboarding
                    // through the main activity, and nothing happens if the fragment has no main
                    // activity.
                    if (CurrentUser.isConfirmed()) {
                        CommonUtilsKt.navigateSafely(NavHostFragment.findNavController(baseFragment),
                                R.id.action_profile_to_settings, null, null, null);
                    } else {
                        MainActivity activity = baseFragment.getMainActivity();
                        if (activity != null) {
                            activity.openOnboarding(true, false);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 61, 208 and 157 are the binding variables this layout declares; any other id returns
        // false so the caller knows it was not handled.
        if (61 == variableId) {
            this.setProfile((ProfileFragment) value);
        } else if (208 == variableId) {
            this.setPagerState((BindingConfig) value);
        } else {
            if (157 != variableId) {
                return false;
            }

            this.setViewState((ClickListener) value);
        }

        return true;
    }

    @Override
    public final void setProfile(ProfileFragment profile) {
        this.profile = profile;
        synchronized (this) {
            // 0x800 appears in most masks because the fragment is the entry to most sources, so a
            // new fragment recomputes nearly the whole screen.
            this.mDirtyFlags |= 2048L;
        }

        super.notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void setViewState(ClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // No block in executeBindings tests 0x2000, so the bit only marks a pending pass;
            // onClick reads the listener directly.
            this.mDirtyFlags |= 8192L;
        }

        super.notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public final void setPagerState(BindingConfig config) {
        this.pagerState = config;
        synchronized (this) {
            // 0x1000 feeds only the setRecyclerItems block.
            this.mDirtyFlags |= 4096L;
        }

        super.notifyPropertyChanged(208);
        super.requestRebind();
    }

    /**
     * Each onChange method handles one local field id and sets that id's bit; here field 9, the
     * current-user flow, sets 0x200.
     */
    public final boolean onChangeCurrentUserFlowCurrentUser(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProfileRetryCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelActiveSubscription(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsPremium(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelStateFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelLoginStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onStatsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeOnboardingViewModelResetResult(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 5, the signUpBinding include, sets 0x20. No mask in executeBindings tests this bit, so
     * it only marks a pending pass.
     */
    public final boolean onChangeLayoutForm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 4, the profileActionsBinding include, sets 0x10, which no mask in executeBindings
     * tests either.
     */
    public final boolean onChangeReportStatsData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
}
