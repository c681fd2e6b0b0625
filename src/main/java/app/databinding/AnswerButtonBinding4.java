/*
 * Binds one Answer to a single MaterialButton: the button's text comes from the answer's text, and
 * its selected state is on only when the answer's type is NEGATIVE. setVariable with id 87 stores
 * the answer and sets dirty bit 0x1, and invalidateAll sets the initial bit 0x2; each then
 * requests a rebind. executeBindings later takes and clears the bits under the lock and writes the
 * button when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class AnswerButtonBinding4 extends FrameLayoutBinding2 {

    // views
    public final MaterialButton answerButton;

    /**
     * The bound answer may be null; executeBindings then writes null text and a not-selected
     * state.
     */
    private Answer mItem;

    public AnswerButtonBinding4(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills a one-slot array, and slot 0 is the button cast below.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private AnswerButtonBinding4(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // onFieldChange() returns false, so no field change ever marks this binding dirty; only setting id 87
        // does.
        super(root, 0, bindingComponent);
        this.answerButton = (MaterialButton) bindings[0];
        this.answerButton.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up from the root view
        // later.
        root.setTag(R.id.dataBinding, this);
        // Schedules a first pass, so the button is written even if setVariable is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still falls
                // inside the 0x3 mask and refreshes the button.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // 87 is the only id handled; any other id leaves the binding unchanged and returns false.
        if (87 == variableId) {
            this.mItem = (Answer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Answer item = mItem;
        boolean itemTypeNEGATIVE = false;
        // 0x3 covers the item bit and the initial bit. For example, after setVariable(87, answer)
        // the flags are 0x1, and 0x1 & 0x3 != 0, so the button is rewritten.
        long itemFlags = dirtyFlags & 0x3L;
        String itemGetText;

        if (itemFlags != 0L) {
                Answer.Type itemType;
                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                    // read item.text
                    itemGetText = item.getText();
                } else {
                    itemType = null;
                    itemGetText = null;
                }

                // read item.type == NEGATIVE
                if (itemType == Answer.Type.NEGATIVE) {
                    itemTypeNEGATIVE = true;
                }
        } else {
            itemGetText = null;
        }
        if (itemFlags != 0L) {
                TextViewBindings.setTextIfChanged(this.answerButton, itemGetText);
                ViewExtensionsKt.setSelectedState(this.answerButton, itemTypeNEGATIVE, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
