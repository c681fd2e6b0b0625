/*
 * Binds the main activity's avatar image and onboarding progress bar to two LiveData values
 * reached through the activity. setActivity, onFieldChange and invalidateAll only set dirty bits
 * and request a rebind. executeBindings then takes and clears the bits under the lock and
 * recomputes just the outputs whose inputs changed. The onboarding step is read through the
 * activity's onboarding view model and tracked as local field 0. The avatar URL is read straight
 * from the activity and tracked as local field 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.login2.OnboardingViewModel2;

import androidx.appcompat.content.res.AppCompatResources;

import se.velrivik.pitch.model.entities.response.onboarding.OnboardingStep;
import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class MainActivityBinding2 extends MainActivityBinding {

    /**
     * Maps the layout ids of views that have no binding tag to their slots in the bindings array.
     * These follow the three tagged slots, 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;

    // Dirty-flag bits: 1 = onboarding step, 2 = avatar url, 4 = activity, 8 = everything.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
        sViewsWithIds.put(R.id.chatBubble, 4);
        sViewsWithIds.put(R.id.chat_bubble_message, 5);
        sViewsWithIds.put(R.id.avatar_container, 6);
        sViewsWithIds.put(R.id.bottomNavigation, 7);
    }

    public MainActivityBinding2(View root, DataBindingComponent bindingComponent) {
        // Eight slots in all: 0 to 2 come from the layout's binding tags and 3 to 7 from the id
        // table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the views in its own order, so the array indexes here, not
        // the parameter order, decide which view lands in which field.
        super(bindingComponent, root, (FrameLayout) bindings[6], (BottomNavigationView) bindings[7],
                (CircleImageView) bindings[1], (ConstraintLayout) bindings[4], (TextView) bindings[5],
                (CircularProgressBar) bindings[2], (ConstraintLayout) bindings[0]);
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[3];
        avatar.setTag(null);
        onboardingProgress.setTag(null);
        rootLayout.setTag(null);
        // Registers this binding on the root, then sets the everything bit so the first pass binds
        // all values.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainActivity activity = mActivity;
        String avatarUrl = null;
        // Stays at 0 when any link in the chain is null, so the bar is set to zero rather than
        // left at an old value.
        float progress = 0.0F;
        if ((0xfL & dirtyFlags) != 0L) {
            // Mask 0xd is bits 1, 4 and 8: the step, the activity or everything. An avatar change
            // alone (bit 2) gives 0xd & 2 = 0, which skips this block and the progress update.
            if ((dirtyFlags & 0xdL) != 0L) {
                OnboardingViewModel2 viewModel;
                if (activity != null) {
                    viewModel = activity.onboardingViewModel.getValue();
                } else {
                    viewModel = null;
                }
                LiveData onboardingStep;
                if (viewModel != null) {
                    onboardingStep = viewModel.onboardingStep;
                } else {
                    onboardingStep = null;
                }
                // Re-registering on each pass points the observer at the current view model's
                // LiveData, or removes it when there is none.
                updateLiveDataRegistration(0, onboardingStep);
                OnboardingStep step;
                if (onboardingStep != null) {
                    step = (OnboardingStep) onboardingStep.getValue();
                } else {
                    step = null;
                }
                if (step != null) {
                    progress = step.getProgressPercentage();
                }
            }
            // Mask 0xe is bits 2, 4 and 8, so a new step value alone (bit 1) skips the avatar
            // lookup and the image reload.
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData avatarUrlData;
                if (activity != null) {
                    avatarUrlData = activity.avatarUrl;
                } else {
                    avatarUrlData = null;
                }
                updateLiveDataRegistration(1, avatarUrlData);
                if (avatarUrlData != null) {
                    avatarUrl = (String) avatarUrlData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            CircleImageView avatarView = avatar;
            // A null URL is still passed on, together with the placeholder drawable taken from the
            // avatar's context.
            ViewExtensionsKt.loadImage(avatarView, avatarUrl,
                    AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.chat_opponent_placeholder),
                    AppCompatResources.getDrawable(avatar.getContext(), R.drawable.chat_opponent_placeholder));
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            onboardingProgress.setProgress(progress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the onboarding step and 1 is the avatar URL, matching the ids given to
        // updateLiveDataRegistration; any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData avatarUrlData = (androidx.lifecycle.MutableLiveData) object;
            return onChangeAvatarUrl(fieldId);
        }
        LiveData onboardingStep = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. It goes through setActivity so that the dirty bit and
        // the property notice are raised.
        if (1 == variableId) {
            setActivity((MainActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(MainActivity activity) {
        mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Sets bit 2 only for fieldId 0, the whole-value change. Any other field id leaves the flags
     * untouched and returns false.
     */
    public final boolean onChangeAvatarUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
