/*
 * Shows the text of one Reaction in a TextView. setVariable with id 87 stores the item and sets
 * bit 1, invalidateAll sets bit 2, and executeBindings writes the text whenever either bit is set;
 * nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.response.onboarding.Reaction;

public final class ReactionBinding extends FrameLayoutBinding2 {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    public final  TextView reactionText;

    /**
     * Set only through setVariable id 87 and read in executeBindings.
     */
    private Reaction item;

    public ReactionBinding(final View root, final DataBindingComponent dataBindingComponent) {
        super(root, 0, dataBindingComponent);
        // Two slots: 0 the root layout, 1 the reaction text view.
        final Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, null);

        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        reactionText = (TextView) bindings[1];

        reactionText.setTag((Object)null);

        root.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    @SuppressWarnings("all")
    protected final void executeBindings() {
        long dirtyFlags;
        String reactionTextText;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final Reaction reaction = item;

        // Mask 3 is item change (1) or full invalidation (2); for flags 2 the result is 2, so the
        // text is written.
        final long reactionFlags = dirtyFlags & 3;

        // A null item gives null text, which is still written, clearing any previous text.
        boolean reactionNotNull = reactionFlags != 0 && reaction != null;
        reactionTextText = reactionNotNull ? reaction.getText() : null;


        if(reactionFlags != 0)
            TextViewBindings.setTextIfChanged(reactionText, reactionTextText);

    }


    @Override
    @SuppressWarnings("all")
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0)
                return true;

            return false;
        }
    }


    @Override
    @SuppressWarnings("all")
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    @SuppressWarnings("all")
    protected final boolean onFieldChange(final int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every local id reports no change.
        switch (localFieldId) {
            default:
                return false;
        }

    }


    @Override
    @SuppressWarnings("all")
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 87 is the reaction item; other ids return false and leave the flags
        // unchanged.
        if (87 == variableId) {
            item = (Reaction) value;
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            this.notifyPropertyChanged(87);
            requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

}
