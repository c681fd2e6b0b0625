/*
 * Holds an address country item binding with no view fields, exposing the country and a typed
 * click callback as assignable variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.response.shop.Address;

public abstract class CountryBinding extends ViewDataBinding {
    public Address.Country country;
    public ItemClickListener<Address.Country> countryCallback;

    public CountryBinding(View root, Object bindingComponent) {
        // 0 means no local observable slots are reserved.
        super(bindingComponent, root, 0);
    }
}
