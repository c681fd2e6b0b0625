package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.miveTix.PredictScoreFragment;

/**
 * Exposes the score-prediction views. fragment is a plain field with no setter here, so assigning
 * it requests no rebind.
 */
public abstract class AbstractPredictScoreBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final NumberPicker numberPicker;
    public final View backgroundView;
    public final TextView firstText;
    public final TextView secondText;
    public PredictScoreFragment fragment;

    /**
     * Views are assigned by position, so callers must pass them in exactly this order.
     */
    public AbstractPredictScoreBinding(Object obj, View view, MaterialButton materialButton, ImageView imageView, ImageView imageView2, NumberPicker numberPicker, View view2, TextView textView, TextView textView2) {
        super(obj, view, 5);
        this.button = materialButton;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.numberPicker = numberPicker;
        this.backgroundView = view2;
        this.firstText = textView;
        this.secondText = textView2;
    }
}
