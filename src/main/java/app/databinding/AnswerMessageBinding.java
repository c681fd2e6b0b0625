/*
 * Binds one Answer to two text views: its own message text, rendered as HTML, and its creation
 * time. setVariable and invalidateAll set dirty bits under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one locked step, then pushes the values
 * into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import java.util.Date;

import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class AnswerMessageBinding extends LiveDataBinding {
    /**
     * Bit 1 means the answer changed and bit 2 means a full refresh; executeBindings reacts to
     * either through the mask 3.
     */
    public long mDirtyFlags;

    public AnswerMessageBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private AnswerMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // The all-ones start value is replaced by 2 almost at once, because invalidateAll runs at
        // the end of this constructor.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) this.mType).setTag(null);
        ((AppCompatTextView) this.mTypeLiveData).setTag(null);
        // Stores this binding on the root view under the dataBinding tag id, so it can be looked
        // up from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, but bit 2 falls inside mask 3, so a full refresh
            // still rewrites both views.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            // the answer to show
            case 87:
                this.mTagNameLiveData = (Answer) value;
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                notifyPropertyChanged(87);
                requestRebind();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String ownMessageText;
        Date createdAt;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Answer answer = (Answer) this.mTagNameLiveData;
        // Example: dirtyFlags = 2 with no answer set gives two null values, and the next step
        // still writes them, clearing both views.
        if ((dirtyFlags & 3) == 0 || answer == null) {
            ownMessageText = null;
            createdAt = null;
        } else {
            // The message text needs the root's Context, presumably to resolve resources.
            ownMessageText = answer.getOwnMessageText(getRoot().getContext());
            createdAt = answer.getCreatedAt();
        }
        if ((dirtyFlags & 3) != 0) {
            ViewExtensionsKt.setHtmlText((AppCompatTextView) this.mType, ownMessageText, null);
            // Both the "h:mm" and "HH:mm" patterns go to the helper, which decides how createdAt
            // is formatted.
            ViewExtensionsKt.setFormattedDate((AppCompatTextView) this.mTypeLiveData, createdAt, "h:mm", "HH:mm", null);
        }
    }
}
