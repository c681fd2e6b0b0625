/*
 * Data binding base for a dialog layout: it holds the dialog and its positive and negative click
 * listeners, and observes no fields.
 */
package app.databinding;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public View.OnClickListener positiveClickListener;
    public View.OnClickListener negativeClickListener;
    public Dialog dialog;

    public DialogBaseBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
