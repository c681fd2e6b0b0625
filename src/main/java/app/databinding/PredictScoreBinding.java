/*
 * Abstract binding base for a score prediction layout: it holds the save button, both team logos,
 * the number picker, the toolbar and the home and away score texts as fixed fields, plus the
 * PredictScoreFragment the layout is bound to, which a subclass sets and reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.miveTix.PredictScoreFragment;

public abstract class PredictScoreBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final ImageView homeLogo;
    public final ImageView awayLogo;
    public final NumberPicker scorePicker;
    public final View toolbar;
    public final TextView homeScore;
    public final TextView awayScore;
    public PredictScoreFragment fragment;

    public PredictScoreBinding(Object obj, View view, MaterialButton materialButton, ImageView imageView, ImageView imageView2, NumberPicker numberPicker, View view2, TextView textView, TextView textView2) {
        // The 5 goes to ViewDataBinding as the count of observable fields a subclass may register,
        // and the views are stored in the order the constructor receives them.
        super(obj, view, 5);
        this.saveButton = materialButton;
        this.homeLogo = imageView;
        this.awayLogo = imageView2;
        this.scorePicker = numberPicker;
        this.toolbar = view2;
        this.homeScore = textView;
        this.awayScore = textView2;
    }
}
