/*
 * Holds a city and a city item listener for a subclass; the constructor swaps its arguments into
 * ViewDataBinding's order and reserves no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.response.shop.Address;

public abstract class CityBinding extends ViewDataBinding {
    public Address.City city;
    public ItemClickListener<Address.City> cityListener;

    public CityBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
