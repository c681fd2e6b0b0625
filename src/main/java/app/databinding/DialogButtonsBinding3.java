/*
 * Binds a two-button dialog row to a CloseQuizDialog that is stored through setVariable id 61. The
 * constructor maps three views, the LinearLayout root and two text views, and creates one
 * ClickCallback per button with ids 1 and 2. It then calls invalidateAll(), so the first
 * executeBindings() attaches both listeners. Each click comes back through onClick, which uses the
 * id to choose which event of the dialog's QuizViewModel receives TRUE before the dialog is
 * dismissed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallback;
import app.quiz.ui.CloseQuizDialog;
import app.quiz.ui.QuizViewModel;

import com.ajansnaber.goztepe.R;

public final class DialogButtonsBinding3 extends HolderBinding implements ClickCallback.Listener {
    public final AppCompatTextView negativeButton;
    public final ClickCallback negativeListener;
    public final AppCompatTextView positiveButton;
    public final ClickCallback positiveListener;
    public long mDirtyFlags = -1L;

    public DialogButtonsBinding3(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        // Three slots: 0 is the root LinearLayout, 1 the positive text view and 2 the negative
        // one.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.positiveButton = (AppCompatTextView) bindings[1];
        this.positiveButton.setTag(null);
        this.negativeButton = (AppCompatTextView) bindings[2];
        this.negativeButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These ids are the values onClick switches on: 2 for the negative button, 1 for the
        // positive one.
        this.negativeListener = new ClickCallback(this, 2);
        this.positiveListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    /**
     * Only bit 0x2, set by invalidateAll(), does anything here: it attaches the click listeners. Setting the
     * fragment (bit 0x1) changes nothing on screen.
     */
    @Override
    protected final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.positiveButton.setOnClickListener(this.positiveListener);
            this.negativeButton.setOnClickListener(this.negativeListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing here is observed, so changes reported for any field are declined.
        return false;
    }

    /**
     * The field mViewModel holds the CloseQuizDialog; the QuizViewModel is taken from
     * its viewModelLazy on each click. With no fragment set, a click does nothing.
     */
    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            case 2: {
                final CloseQuizDialog viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Negative button: TRUE is posted to completionEvent before the dialog is
                    // dismissed.
                    viewModel.viewModelLazy.getValue().completionEvent.postValue(Boolean.TRUE);
                    viewModel.dismiss();
                }
                break;
            }
            case 1: {
                final CloseQuizDialog viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    // Positive button: the error event gets TRUE instead, and the dialog is closed
                    // the same way.
                    viewModel2.viewModelLazy.getValue().getErrorEvent().postValue(Boolean.TRUE);
                    viewModel2.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (61 == n) {
            // Storing the dialog sets bit 0x1, for which executeBindings() has no work; the rebind
            // request still runs.
            this.mViewModel = (CloseQuizDialog) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
