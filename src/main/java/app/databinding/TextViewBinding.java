/*
 * Binds one string variable, id 15, to a text view through setTextIfChanged. setVariable stores
 * the text, sets bit 0 and requests a rebind; executeBindings reads and clears the bits under the
 * lock before writing the text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;

public final class TextViewBinding extends ShortTextBinding {

    public final AppCompatTextView textView;

    public long dirtyFlags;

    public TextViewBinding(View view, DataBindingComponent dataBindingComponent) {
        super(view, dataBindingComponent);

        // One bound view at index 0, the text view, with no includes or id-only views.
        Object[] objects = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        dirtyFlags = -1L;

        textView = (AppCompatTextView) objects[0];
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String text = this.text;
        // 0x3 matches the text bit (0x1) or the invalidation bit (0x2); a null text is passed on
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(textView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 replaces the constructor's -1, so the first pass runs through the
            // invalidation bit.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            text = (java.lang.String) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(15);
            requestRebind();
        } else {
            // Unknown ids leave the state untouched and report false.
            variableSet = false;
        }
        return variableSet;
    }
}
