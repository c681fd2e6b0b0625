/*
 * Abstract binding base whose constructors place up to four views from different layouts into the
 * untyped slots leftView, rightView, thirdView and fourthView. The local field count given to
 * ViewDataBinding is either passed in by the caller or fixed per constructor. Slots a constructor
 * does not fill stay null, and callers must cast when reading them.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FlexibleBinding extends ViewDataBinding {
    public Object leftView;
    public Object rightView;
    public Object thirdView;
    public Object fourthView;

    public FlexibleBinding(Object bindingComponent, View root, int localFieldCount, View leftView,
        View rightView) {
        super(bindingComponent, root, localFieldCount);
        this.leftView = leftView;
        this.rightView = rightView;
    }

    /**
     * Overloads are picked by declared type, so a call whose second view is statically a TextView
     * lands here and fills thirdView, not rightView.
     */
    public FlexibleBinding(Object bindingComponent, View root, int localFieldCount, View leftView,
        TextView thirdView) {
        super(bindingComponent, root, localFieldCount);
        this.leftView = leftView;
        this.thirdView = thirdView;
    }

    public FlexibleBinding(Object bindingComponent, View root, int localFieldCount,
        ViewGroup leftView) {
        super(bindingComponent, root, localFieldCount);
        this.leftView = leftView;
    }

    /**
     * Three views and no observable local fields.
     */
    public FlexibleBinding(Object bindingComponent, View root, View buttonLayout,
        ViewGroup datePicker, TextView durationSummary) {
        super(bindingComponent, root, 0);
        this.leftView = buttonLayout;
        this.rightView = datePicker;
        this.thirdView = durationSummary;
    }

    /**
     * Stores no views: only the root and a count of two local fields reach ViewDataBinding.
     */
    public FlexibleBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 2);
    }

    /**
     * The only constructor that fills fourthView.
     */
    public FlexibleBinding(
        Object bindingComponent,
        View root,
        MaterialButton nameDone,
        MaterialButton phoneDone,
        WheelPicker monthPicker,
        AppCompatTextView nameInvalidAlert) {
        super(bindingComponent, root, 0);
        this.leftView = nameDone;
        this.rightView = phoneDone;
        this.thirdView = monthPicker;
        this.fourthView = nameInvalidAlert;
    }

    /**
     * The edit button goes in leftView and the image view in rightView, the reverse of the
     * parameter order.
     */
    public FlexibleBinding(Object bindingComponent, View root, CircleImageView imageView, MaterialButton imageEdit,
        AppCompatTextView imageInvalidAlert) {
        super(bindingComponent, root, 0);
        this.rightView = imageView;
        this.leftView = imageEdit;
        this.thirdView = imageInvalidAlert;
    }
}
