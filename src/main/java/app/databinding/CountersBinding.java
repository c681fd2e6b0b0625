/*
 * Declares the view fields and the CountersContainer variable of a counters layout: two
 * MaterialButtons and a LinearLayout container. setCounters is left to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.model.entities.CountersContainer;

public abstract class CountersBinding extends ViewDataBinding {
    public CountersContainer counters;
    public final MaterialButton primaryButton;
    public final LinearLayout container;
    public final MaterialButton secondaryButton;

    public CountersBinding(Object bindingComponent, View root, MaterialButton primaryButton, LinearLayout container, MaterialButton secondaryButton) {
        // Reserves two local observable slots for the concrete binding to register fields in.
        super(bindingComponent, root, 2);
        this.primaryButton = primaryButton;
        this.container = container;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setCounters(CountersContainer countersContainer);
}
