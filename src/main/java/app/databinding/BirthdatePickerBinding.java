/*
 * Binds a wheel date-picker layout to BirthdayPickerFragment. The button is enabled from the
 * fragment's picked LiveData, and a click submits the first answer only if the chosen birthday is
 * at least 13 years in the past. The LiveData is observed in registration slot 0; when it changes,
 * onFieldChange sets bit 1 and a rebind follows. A new fragment sets bit 2 and invalidateAll sets
 * bit 4, and each pass of executeBindings clears the bits it handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import app.callback.ClickCallback;
import app.onboarding5.BirthdayPickerFragment;
import app.login2.OnboardingViewModel;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class BirthdatePickerBinding extends DatePickerBinding implements ClickCallback.Listener {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ClickCallback clickCallback;

    static {
        // The date picker carries no binding expression, so it is found by its id and placed in
        // slot 2 for the base constructor.
        VIEWS_WITH_IDS.put(R.id.datePicker, 2);
    }

    public BirthdatePickerBinding(View view, DataBindingComponent component) {
        // Three slots: 0 is the root LinearLayout, 1 the button and 2 the wheel date picker.
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, VIEWS_WITH_IDS));
    }

    private BirthdatePickerBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (MaterialButton) bindings[1], (WheelDatePicker) bindings[2]);
        this.button.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BirthdayPickerFragment birthdayPickerFragment = this.fragment;
        boolean enabled = false;
        // Mask 7 covers the LiveData's value, a new fragment and a full invalidation, since the
        // enabled state depends on all of them.
        long enabledDirty = flags & 7L;
        if (enabledDirty != 0L) {
            Boolean missing = null;
            LiveData liveData;
            if (birthdayPickerFragment != null) {
                liveData = (androidx.lifecycle.MediatorLiveData) birthdayPickerFragment.getPickedLiveData();
            } else {
                liveData = null;
            }
            // Slot 0 is re-pointed at the current fragment's LiveData on each such pass, so
            // changing the fragment moves the observation to the new one; with no fragment, null
            // is passed.
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a missing fragment or a null value into false, so the button stays
            // disabled until a Boolean is posted.
            enabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : missing);
        }
        if (enabledDirty != 0L) {
            ViewExtensionsKt.setEnabledState(this.button, enabled);
        }
        // The listener is a fixed callback and is attached only on a full invalidation.
        if ((flags & 4L) != 0L) {
            this.button.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Slot 0 is the only observed object, so changes reported for other slots are ignored.
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) obj;
        // Only field id 0, the whole LiveData value, marks bit 1 and reports a change; other field
        // ids return false.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int i, View view) {
        BirthdayPickerFragment birthdayPickerFragment = this.fragment;
        if (birthdayPickerFragment != null) {
            Date value = birthdayPickerFragment.getViewModel().getProfileForm().getBirthday().getValue();
            // A missing birthday becomes Long.MAX_VALUE, which is later than any cutoff, so it
            // always fails the age check.
            long time = value != null ? value.getTime() : Long.MAX_VALUE;
            Calendar instance = Calendar.getInstance();
            // Field 1 is Calendar.YEAR, so the cutoff is now minus 13 years; a birthday later than
            // that instant, for example 12 years ago, is rejected.
            instance.add(1, -13);
            Unit unit = Unit.INSTANCE;
            if (time > instance.getTimeInMillis()) {
                // Duration 1 is Toast.LENGTH_LONG; the picker stays open so the user can choose
                // again.
                Toast.makeText(birthdayPickerFragment.getContext(), R.string.age_below_13, 1).show();
            } else {
                // On a valid age, the fragment first slides itself away, then passes its first
                // answer (or null when the answer list is null) with the current step to the view
                // model.
                birthdayPickerFragment.removeWithSlideAnimation();
                OnboardingViewModel viewModel = birthdayPickerFragment.getViewModel();
                List<Answer> list = birthdayPickerFragment.answers;
                viewModel.onAnswerSubmitted(list != null ? list.get(0) : null, birthdayPickerFragment.getCurrentStep());
            }
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only id 61 (the fragment) is accepted, and storing it sets bit 2 so the next pass
        // re-reads the picked LiveData.
        if (61 != i) {
            return false;
        }
        this.fragment = (BirthdayPickerFragment) obj;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(61);
        requestRebind();
        return true;
    }
}
