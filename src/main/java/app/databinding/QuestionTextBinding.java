/*
 * Binds one onboarding question to a layout whose text view shows the question's text as HTML.
 * Setting the item (variable 87) sets dirty bit 0x1 and a full rebind sets 0x2; executeBindings
 * rewrites the text whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import se.velrivik.pitch.model.entities.response.onboarding.Question;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class QuestionTextBinding extends ButtonBindingBase {
    public long dirtyFlags = -1L;
    public final TextView mboundView1;
    /** The bound question (variable 87). */
    public Question item;

    public QuestionTextBinding(View root, DataBindingComponent bindingComponent) {
        // Two views are mapped: the root layout and the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private QuestionTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 satisfies the 0x3 mask, so the first pass binds the text even when no
                // question is set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only setVariable and invalidateAll cause updates.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (87 == variableId) {
            this.item = (Question) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setVariable call made during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Question question = this.item;
        String questionTextJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (question != null) {
                    // read question.text
                    questionTextJavaLangObjectNull = question.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null question passes null text to setHtmlText, and null is also passed as the last
            // argument.
            ViewExtensionsKt.setHtmlText(this.mboundView1, questionTextJavaLangObjectNull, null);
        }
    }
}
