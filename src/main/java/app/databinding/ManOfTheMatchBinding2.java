/*
 * Abstract base for a binding with a label text view and a value text view, plus answer and
 * listener fields that stay null until assigned. Concrete subclasses do the binding work.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.social.ManOfTheMatch;

public abstract class ManOfTheMatchBinding2 extends ViewDataBinding {

    public ManOfTheMatch.ManOfTheMatchAnswer answer;
    public final AppCompatTextView labelView;
    public ItemClickListener listener;
    public final AppCompatTextView valueView;

    public ManOfTheMatchBinding2(Object bindingComponent, View view, AppCompatTextView label, AppCompatTextView value) {
        // The third argument tells the superclass to track two observed local fields.
        super(bindingComponent, view, 2);
        this.labelView = label;
        this.valueView = value;
    }
}
