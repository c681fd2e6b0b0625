/*
 * Abstract binding base for a dialog layout that holds the Dialog plus confirm, cancel and dismiss
 * click listeners. The getters return the stored fields, and subclasses implement the setters that
 * fill them.
 */
package app.databinding;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public View.OnClickListener mDismissListener;
    public Dialog mDialog;
    public View.OnClickListener mConfirmListener;
    public View.OnClickListener mCancelListener;

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Takes the root view before the binding component and passes them to the base in the opposite
     * order, with no observable local fields.
     */
    public DialogBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public View.OnClickListener getConfirmListener() {
        return mConfirmListener;
    }

    public View.OnClickListener getCancelListener() {
        return mCancelListener;
    }

    public View.OnClickListener getDismissListener() {
        return mDismissListener;
    }

    public abstract void setDialog(Dialog dialog);

    public abstract void setConfirmListener(View.OnClickListener listener);

    public abstract void setCancelListener(View.OnClickListener listener);

    public abstract void setDismissListener(View.OnClickListener listener);
}
