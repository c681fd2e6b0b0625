/*
 * Concrete binding for a notification prompt layout that holds no variables and observes no
 * fields. The public constructor maps the layout's nine view slots, and the private one casts six
 * of them into the base ButtonsBinding, tags the root with this binding and schedules a first
 * pass. executeBindings only clears the dirty flag, so invalidateAll and hasPendingBindings just
 * track whether that pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.ui.custom.RoundCornersButton;

public final class NotificationPromptBinding extends ButtonsBinding {

    /**
     * Maps view ids to slots of the array that mapBindings fills; slot 0 is the root
     * ConstraintLayout, and slots 2 and 3 are mapped but not handed to the base.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {

        VIEW_INDEXES.put(R.id.btnClose, 1);
        VIEW_INDEXES.put(R.id.txtTitle, 2);
        VIEW_INDEXES.put(R.id.txtMessage, 3);
        VIEW_INDEXES.put(R.id.txtNotificationInfo, 4);
        VIEW_INDEXES.put(R.id.btnTurnOnNotifications, 5);
        VIEW_INDEXES.put(R.id.loadingSpinner, 6);
        VIEW_INDEXES.put(R.id.grpNotification, 7);
        VIEW_INDEXES.put(R.id.btnGoToStories, 8);
    }

    public NotificationPromptBinding(View _root, DataBindingComponent _bindingComponent) {

        // Nine slots: the root at 0 plus the eight ids listed above.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, VIEW_INDEXES));
    }

    // Views are mapped once and handed on to the base binding.
    private NotificationPromptBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {

        super(_bindingComponent, _root,

                (ImageView) bindings[1],

                (RoundCornersButton) bindings[8],

                (RoundCornersButton) bindings[5],


                (Group) bindings[7],


                (ProgressBar) bindings[6],

                (TextView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
        _root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {

            // There are no variables to apply, so clearing the flag is the whole pass, and
            // hasPendingBindings reports false afterward.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0)

                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {

            // Any non-zero value marks a pending pass; 1 is the only bit this binding sets.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object objectField, int fieldId) {

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        // Returns true for every variable id without storing anything.
        return true;
    }
}
