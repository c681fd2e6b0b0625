/*
 * Hosts three included commentator rows and shows exactly one of them. setVariable hands the
 * comment, view model and listener to every row; only the comment also marks this binding dirty.
 * executeBindings then picks the row from the comment's image and special flag, hides the other
 * two, and runs each row's own pending bindings. The dirty flag is written under the binding's
 * lock and read-and-cleared under it.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.response.Comment;

/**
 * A club message (view_club_message): the commentator row of the comment's kind shows, an image
 * comment's (view_commentator_image), a special comment's (view_commentator_message_special) or a
 * plain message (view_commentator_message). The comment (variable 87), the match's view model (114,
 * which the rows' like button toggles the like through) and the item click listener (170, the rows'
 * second button) go to each row.
 */
public final class ViewClubMessageBindingImpl extends ViewDataBinding {
    /**
     * Four slots: the root plus the three included rows.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        // The rows are included under the root (slot 0) at slots 1, 2 and 3, in the same order as
        // the rows array.
        sIncludes.setIncludes(0, new String[]{"view_commentator_message", "view_commentator_message_special", "view_commentator_image"},
                new int[]{1, 2, 3}, new int[]{R.layout.view_commentator_message, R.layout.view_commentator_message_special, R.layout.view_commentator_image});
    }

    /** The message, special and image rows, in that order. */
    private final ViewDataBinding[] rows;
    private Comment comment;
    /**
     * Starts with all bits set so the binding counts as pending before its first bind.
     */
    private long mDirtyFlags = -1L;

    public ViewClubMessageBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ViewClubMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rows = new ViewDataBinding[]{(ViewDataBinding) bindings[1], (ViewDataBinding) bindings[2], (ViewDataBinding) bindings[3]};
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first bind runs even before a comment is set; a null comment shows the message row
        // (index 0).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // executeBindings reads and clears the flag under the same lock, so a flag set during a
        // bind is not lost.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rows are invalidated too, so a full invalidate also rebinds their own expressions.
        for (ViewDataBinding row : rows) {
            row.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding is dirty or any row is, even a hidden one.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        for (ViewDataBinding row : rows) {
            if (row.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The rows get the same lifecycle owner, so lifecycle-aware data in them follows this
        // binding's owner.
        for (ViewDataBinding row : rows) {
            row.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only these three ids are handled; any other returns false without touching the rows.
        if (variableId != 87 && variableId != 114 && variableId != 170) {
            return false;
        }
        // Every row gets the value, hidden ones too, so a change in the comment's kind needs no
        // re-send.
        for (ViewDataBinding row : rows) {
            row.setVariable(variableId, variable);
        }
        // Only the comment changes which row shows; ids 114 and 170 are just passed down.
        if (variableId == 87) {
            comment = (Comment) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if (dirtyFlags != 0L) {
            Comment comment = this.comment;
            // Image wins over special. A comment with an image and isSpecial true gives 2; no
            // image and isSpecial null gives 0, since Boolean.TRUE.equals treats null as false.
            int shown = comment != null && comment.getImage() != null ? 2
                    : comment != null && Boolean.TRUE.equals(comment.isSpecial()) ? 1 : 0;
            for (int i = 0; i < rows.length; i++) {
                rows[i].getRoot().setVisibility(i == shown ? View.VISIBLE : View.GONE);
            }
        }
        // The rows run even when this binding was clean, because a row can have pending work of
        // its own.
        for (ViewDataBinding row : rows) {
            executeBindingsOn(row);
        }
    }
}
