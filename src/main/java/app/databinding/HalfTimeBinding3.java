/*
 * Base binding that holds a start and an end AppCompatTextView and a HalfTime value; it declares
 * no setters and passes zero local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.statsSdkHalfEvents.HalfTime;

public abstract class HalfTimeBinding3 extends ViewDataBinding {
    public final AppCompatTextView endText;
    public HalfTime halfTime;
    public final AppCompatTextView startText;

    public HalfTimeBinding3(final Object o, final View view, final AppCompatTextView startText, final AppCompatTextView endText) {
        super(o, view, 0);
        this.startText = startText;
        this.endText = endText;
    }
}
