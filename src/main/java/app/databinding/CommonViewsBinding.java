/*
 * Abstract base that stores up to four child views, with one constructor per layout shape. Each
 * constructor passes the root and a local observable slot count to ViewDataBinding. firstView and
 * secondView are final View fields, while thirdView and fourthView are plain Object fields. A
 * constructor that does not set the third or fourth field leaves it null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CommonViewsBinding extends ViewDataBinding {
    public final View firstView;
    public final View secondView;
    public Object tagHolder;
    public Object thirdView;
    public Object fourthView;

    /**
     * The caller chooses the slot count, and fourthView stays null.
     */
    public CommonViewsBinding(Object component, View root, int localFieldCount, View firstView,
                              View secondView, View thirdView) {
        super(component, root, localFieldCount);

        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * fourthView is an Object here, so it may hold a value that is not a view.
     */
    public CommonViewsBinding(Object component, View root, int localFieldCount, LinearLayout firstView,
                              View secondView, View thirdView, Object fourthView) {
        super(component, root, localFieldCount);

        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Argument order differs from field order: the image fills thirdView and the first text view
     * fills secondView.
     */
    public CommonViewsBinding(Object component, View root, int localFieldCount, MaterialButton firstView,
                              ImageView thirdView, AppCompatTextView secondView, AppCompatTextView fourthView) {
        super(component, root, localFieldCount);

        this.firstView = firstView;
        this.thirdView = thirdView;
        this.secondView = secondView;
        this.fourthView = fourthView;
    }

    /**
     * The slot count is fixed at 2. The first text argument fills secondView and the second fills
     * firstView.
     */
    public CommonViewsBinding(Object component, View root, AppCompatTextView secondView,
                              AppCompatTextView firstView, AppCompatTextView thirdView, AppCompatTextView fourthView) {
        super(component, root, 2);
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * One observable slot; thirdView and fourthView stay null.
     */
    public CommonViewsBinding(Object component, View root, CardView firstView, TextView secondView) {
        super(component, root, 1);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * No observable slots. The card fills thirdView, the text fills secondView, and fourthView
     * stays null.
     */
    public CommonViewsBinding(Object component, View root, FloatingActionButton firstView,
                              MaterialCardView thirdView, AppCompatTextView secondView) {
        super(component, root, 0);
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.secondView = secondView;
    }
}
