/*
 * Binds one country row: a LinearLayout whose click hands the bound Address.Country to an
 * item-click listener, and a TextView that shows the country name. setVariable and
 * setCountryListener store their values, set dirty bits and request a rebind. executeBindings then
 * takes the bits, clears them under the lock and reapplies only the views those bits cover. Bit
 * 0x1 marks the country, 0x2 the listener and 0x4 a full refresh, which invalidateAll sets.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import app.chat.listeners.ItemClickListener;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.response.shop.Address;

public final class CountryItemBinding extends CountryBinding implements ClickListener.ClickHandler {

    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows the value to the
     * full-refresh bit 0x4.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;

    public final TextView nameText;

    public final ClickListener mCallback2;

    public CountryItemBinding(final View root, final DataBindingComponent bindingComponent) {
        // mapBindings returns two slots: index 0 is the row's LinearLayout and index 1 the name
        // TextView.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CountryItemBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(root, bindingComponent);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        // Tagging the root with this binding lets the binding be found again from its view.
        root.setTag(R.id.dataBinding, this);

        // Source id 1 comes back to onClick, which ignores it because this layout has only one
        // clickable view.
        mCallback2 = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared inside one lock, so changes that arrive while views are
        // updating set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringNameTextEmpty0 = null;
        final Address.Country country = this.country;

        // 0x5 joins the country bit 0x1 with the full-refresh bit 0x4. For example, dirtyFlags 0x2
        // (listener only) gives 0 and the name text is left as it is.
        final long dirtyFlagsAndCAndOptInUsageErrorEmpty2 = (dirtyFlags & 0x5L);
        if (dirtyFlagsAndCAndOptInUsageErrorEmpty2 != 0) {
            // A null country gives null text.
            final String javaLangStringNameTextEmpty1 = (country != null) ? country.getName() : null;
            javaLangStringNameTextEmpty0 = javaLangStringNameTextEmpty1;
        }
        // The click listener object never changes, so it is attached only on a full refresh. The
        // current callback is looked up when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlagsAndCAndOptInUsageErrorEmpty2) != 0) {
            TextViewBindings.setTextIfChanged(this.nameText, javaLangStringNameTextEmpty0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // This layout observes no fields, so every field change is reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * The country and callback are read into locals at click time. A null callback makes the click
     * do nothing, and the latest country, possibly null, is the one delivered.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety.
        // country
        final Address.Country country = this.country;
        // countryCallback
        final ItemClickListener<Address.Country> countryCallback = this.countryCallback;
        // countryCallback != null
        final boolean countryCallbackJavaLangObjectNull = (countryCallback) != (null);

        if (countryCallbackJavaLangObjectNull) {
            countryCallback.onItemClick(country);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 35 is the country and id 129 goes through setCountryListener. Any other id returns
        // false.
        if (35 == variableId) {
            this.country = (Address.Country) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(35);
            requestRebind();
        }
        else if (129 == variableId) {
            setCountryListener((ItemClickListener<Address.Country>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This sets bit 0x2, which neither executeBindings mask includes, so the rebind changes no
     * view. The new listener still takes effect because onClick reads it on each click.
     */
    public final void setCountryListener(ItemClickListener<Address.Country> CountryListener) {
        this.countryCallback = CountryListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        requestRebind();
    }
}
