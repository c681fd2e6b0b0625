/*
 * Abstract binding base for a district row. It holds the district and a click listener typed to
 * it, with no named views and no tracked observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ItemClickListener;

import se.velrivik.pitch.model.entities.response.shop.Address;

public abstract class DistrictSelectBinding extends ViewDataBinding {

    public Address.District district;
    public ItemClickListener<Address.District> clickListener;

    public DistrictSelectBinding(View rootView, Object bindingComponent) {
        super(bindingComponent, rootView, 0);
    }
}
