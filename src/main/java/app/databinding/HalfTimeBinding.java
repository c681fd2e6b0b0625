/*
 * Abstract binding that holds the home and away score text views of a half-time layout, with no
 * observable slots and a HalfTime field for the bound value.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.statsSdkHalfEvents.HalfTime;

public abstract class HalfTimeBinding extends ViewDataBinding {
    public final AppCompatTextView homeScoreText;
    public final AppCompatTextView awayScoreText;
    public HalfTime halfTime;

    /**
     * first is stored as homeScoreText and second as awayScoreText.
     */
    public HalfTimeBinding(Object component, View root, AppCompatTextView first, AppCompatTextView second) {
        super(component, root, 0);
        this.homeScoreText = first;
        this.awayScoreText = second;
    }

}
