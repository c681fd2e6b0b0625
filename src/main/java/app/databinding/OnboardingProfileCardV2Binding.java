/*
 * Binds the first and last name of an OnboardingViewModel's profile form to two edit texts in both
 * directions. setAnswer stores the view model, sets bit 0x4 and requests a rebind. executeBindings
 * then re-registers the two LiveData as field ids 0 and 1 and writes each text whose bits are set.
 * On a full rebind it also attaches the text watchers, whose InverseBindingListeners push edits
 * back into the same LiveData. setLoading and setStep only store values and request no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import app.binding2.TextViewBindings;
import app.login2.OnboardingViewModel;
import se.velrivik.pitch.model.entities.response.onboarding.Step;

/**
 * onboarding_v2_profile_card: the onboarding chat's profile card. Its two inputs show and edit the
 * first and last name of the onboarding form. Dirty bits: 0x1 first name, 0x2 last name, 0x4
 * answer, 0x8 everything.
 */
public final class OnboardingProfileCardV2Binding extends OnboardingStepBinding {
    /**
     * Maps view ids to slots 1 to 9 of the bindings array; slot 0, the card itself, has no entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.profile_card_content, 1);
        sViewsWithIds.put(R.id.profile_card_first_name_layout, 2);
        sViewsWithIds.put(R.id.profile_card_first_name, 3);
        sViewsWithIds.put(R.id.profile_card_first_name_label, 4);
        sViewsWithIds.put(R.id.profile_card_last_name_label, 5);
        sViewsWithIds.put(R.id.profile_card_last_name_layout, 6);
        sViewsWithIds.put(R.id.profile_card_last_name, 7);
        sViewsWithIds.put(R.id.profile_card_icon, 8);
        sViewsWithIds.put(R.id.profile_card_action, 9);
    }

    /**
     * -1 marks every bit until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Reads mStepAnswer at the time of each edit, so edits made while no answer is set are
     * dropped.
     */
    private final InverseBindingListener firstNameChanged = () -> {
        OnboardingViewModel answer = mStepAnswer;
        if (answer != null) {
            answer.getProfileForm().getFirstName().setValue(TextViewBindings.getTextString(titleInput));
        }
    };

    private final InverseBindingListener lastNameChanged = () -> {
        OnboardingViewModel answer = mStepAnswer;
        if (answer != null) {
            answer.getProfileForm().getLastName().setValue(TextViewBindings.getTextString(descriptionInput));
        }
    };

    public OnboardingProfileCardV2Binding(View root, DataBindingComponent component) {
        // 10 slots: the card plus the nine mapped views.
        this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private OnboardingProfileCardV2Binding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not the array order. For example, the
        // content layout from slot 1 goes ninth, and the action text from slot 9 goes last.
        super(component, root, (MaterialCardView) bindings[0], (TextInputLayout) bindings[2],
                (AppCompatEditText) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (TextInputLayout) bindings[6], (AppCompatEditText) bindings[7], (AppCompatImageView) bindings[8],
                (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[9]);
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x8 so the first executeBindings writes both texts and attaches both watchers.
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        // Stored only; it sets no dirty bit, and executeBindings never reads it.
        mIsLoading = loading;
    }

    @Override
    public void setAnswer(OnboardingViewModel answer) {
        // The field is written outside the lock; only the flag update is synchronized.
        mStepAnswer = answer;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setStep(Step step) {
        mStep = step;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so values set by id are ignored and callers must use the typed
        // setters.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing pending bits loses nothing, because 0x8 is in every mask executeBindings
            // tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 and 1 are registered, and only fieldId 0 counts. For example, localFieldId 1
        // sets 1 << 1 = 0x2.
        if (localFieldId > 1 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OnboardingViewModel answer = mStepAnswer;
        LiveData<String> firstName = answer != null ? answer.getProfileForm().getFirstName() : null;
        LiveData<String> lastName = answer != null ? answer.getProfileForm().getLastName() : null;
        // Registering again on every pass moves the observers to the current answer's LiveData; a
        // null LiveData just unregisters the id.
        updateLiveDataRegistration(0, firstName);
        updateLiveDataRegistration(1, lastName);
        // 0xD is 0x1, 0x4 and 0x8 combined, so a last-name change alone (0x2) leaves the
        // first-name text untouched.
        if ((dirtyFlags & 0xDL) != 0L) {
            TextViewBindings.setTextIfChanged(titleInput, firstName != null ? firstName.getValue() : null);
        }
        // 0xE is 0x2, 0x4 and 0x8 combined, so a first-name change alone (0x1) skips this text.
        if ((dirtyFlags & 0xEL) != 0L) {
            TextViewBindings.setTextIfChanged(descriptionInput, lastName != null ? lastName.getValue() : null);
        }
        // The watchers need no reattaching when the answer changes, because the listeners read
        // mStepAnswer at edit time.
        if ((dirtyFlags & 0x8L) != 0L) {
            TextViewBindings.setTextWatcher(titleInput, firstNameChanged);
            TextViewBindings.setTextWatcher(descriptionInput, lastNameChanged);
        }
    }
}
