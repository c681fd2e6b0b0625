/*
 * Binds a bottom sheet (icon, title and two buttons) to a PhoneErrorFragment held in container.
 * The title comes from the fragment's phone view model's selectedCountryText LiveData. It is
 * registered in observable slot 0, so its changes set dirty bit 1 through onFieldChange. Bit 2
 * marks a new fragment and bit 4 a full rebind. Three click ids route taps: the icon and the first
 * button dismiss the sheet. The second button first posts an open-login request with the selected
 * country and then dismisses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import app.login2.CountryPickerViewModel;
import app.login2.OnboardingViewModel;
import app.onboarding5.PhoneErrorFragment;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetActionsBinding extends FrameLayoutBinding2 implements ClickListener.ClickHandler {
    public long dirtyFlags = -1L;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ClickListener thirdClickListener;
    public final ClickListener secondClickListener;
    public final ClickListener firstClickListener;

    public BottomSheetActionsBinding(View view, DataBindingComponent component) {
        // Five slots: index 0 is the root LinearLayout, then 1 to 4 are the icon, title and two
        // buttons, in the order the private constructor casts them.
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private BottomSheetActionsBinding(View view, DataBindingComponent component, Object[] bindings) {
        // A local field count of 1 reserves the single slot used by updateLiveDataRegistration(0,
        // ...).
        super(view, 1, component);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconImage = (AppCompatImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.firstButton = (MaterialButton) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (MaterialButton) bindings[4];
        this.secondButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listeners are created in reverse order, but each id matches its name. Id 1 goes on
        // the icon, 2 on the first button and 3 on the second button.
        this.thirdClickListener = new ClickListener(this, 3);
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null container is allowed and simply leaves the title null.
        PhoneErrorFragment phoneErrorFragment = (PhoneErrorFragment) this.container;
        // Mask 7 covers a LiveData change (1), a new fragment (2) and a full rebind (4); any of
        // them makes the title be read again.
        long j2 = j & 7;
        if (j2 != 0) {
            LiveData liveData = null;
            CountryPickerViewModel viewModelOrNull = phoneErrorFragment != null ? phoneErrorFragment.getPhoneViewModel() : null;
            if (viewModelOrNull != null) {
                liveData = viewModelOrNull.selectedCountryText;
            }
            // Slot 0 is registered again on each pass, so a new view model's LiveData replaces the
            // old observer, and null drops it.
            updateLiveDataRegistration(0, liveData);
            // The value is null until the LiveData holds one, which leaves the title empty.
            str = liveData != null ? (String) liveData.getValue() : null;
        } else {
            str = null;
        }
        // The three listeners never change, so they are attached only on a full rebind.
        if ((4 & j) != 0) {
            this.iconImage.setOnClickListener(this.firstClickListener);
            this.firstButton.setOnClickListener(this.secondClickListener);
            this.secondButton.setOnClickListener(this.thirdClickListener);
        }
        if (j2 != 0) {
            // Runs for any bit in mask 7, including when str is null.
            TextViewBindings.setTextIfChanged(this.titleText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0 with field id 0 marks bit 1. Returning true lets the base class schedule a
        // rebind; every other combination is ignored.
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    PhoneErrorFragment phoneErrorFragment = (PhoneErrorFragment) this.container;
                    if (phoneErrorFragment != null) {
                        // The selected country is read at tap time, so the login request carries
                        // the latest pair before the sheet closes.
                        phoneErrorFragment.getChatViewModel().postOpenLogin(false, (kotlin.Pair) phoneErrorFragment.getPhoneViewModel().selectedCountry.getValue());
                        phoneErrorFragment.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            // Id 2 (first button) only dismisses, like id 1 (icon) below.
            PhoneErrorFragment phoneErrorFragment2 = (PhoneErrorFragment) this.container;
            if (phoneErrorFragment2 != null) {
                phoneErrorFragment2.dismiss();
                return;
            }
            return;
        }
        PhoneErrorFragment phoneErrorFragment3 = (PhoneErrorFragment) this.container;
        if (phoneErrorFragment3 != null) {
            phoneErrorFragment3.dismiss();
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean handled;
        // Id 61 is the only variable accepted. Bit 2 makes the next pass resolve the view model
        // and LiveData again.
        if (61 == i) {
            this.container = (PhoneErrorFragment) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(61);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
