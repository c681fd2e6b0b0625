/*
 * Binds an AlertDialogFragment to a confirmation dialog layout. executeBindings reads the
 * fragment's title, message, positive and negative resources and its cancelable flag, and hides
 * each view whose value is missing. On a full rebind it also attaches two click listeners. onClick
 * routes source id 2 to dismissing the fragment and source id 1 to the positive callback,
 * dismissing when that callback cannot run. setVariable with id 61 stores the fragment, and the
 * dirty flags are guarded by the instance lock.
 */
package app.databinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.callback.ClickListener;
import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import dialogs.AlertDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ConfirmDialogBinding extends SubscriptionOptionsBinding implements ClickListener.ClickHandler {
    /**
     * Gives views that have no binding tag fixed slots in the mapped array: secondaryButton goes
     * to slot 6 and close_space_symmetrical to slot 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final ClickListener closeListener;
    public final ClickListener actionListener;

    static {
        sViewsWithIds.put(R.id.secondaryButton, 6);
        sViewsWithIds.put(R.id.close_space_symmetrical, 7);
    }

    public ConfirmDialogBinding(View view, DataBindingComponent component) {
        // The layout maps to eight slots in total, indexes 0 to 7.
        this(view, component, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(View view, DataBindingComponent component, Object[] objs) {
        // Slot order passed to super is 7, 5, 1, 4, 6, 3, 2; slot 0, the card root, is only
        // untagged here and not kept.
        super(component, view, (View) objs[7], (ImageView) objs[5], (ImageView) objs[1], (RoundCornersButton) objs[4],
                (MaterialButton) objs[6], (AppCompatTextView) objs[3], (AppCompatTextView) objs[2]);
        this.dirtyFlags = -1;
        ((ImageView) this.bodyView).setTag(null);
        ((ImageView) this.subtitleView).setTag(null);
        ((MaterialCardView) objs[0]).setTag(null);
        ((RoundCornersButton) this.iconView).setTag(null);
        ((AppCompatTextView) this.titleView).setTag(null);
        ((AppCompatTextView) this.spacerView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The source ids 2 and 1 are the values onClick switches on: 2 closes the dialog and 1
        // runs the action.
        this.closeListener = new ClickListener(this, 2);
        this.actionListener = new ClickListener(this, 1);
        // Runs after both listeners exist, because the full pass it requests attaches them.
        this.invalidateAll();
    }

    // Flag bits: 1 = dialog, 2 = full rebind.
    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The item may be null; in that case the branch below falls back to zero or null for every
        // value.
        AlertDialogFragment fragment = (AlertDialogFragment) this.item;
        Integer titleRes = null;
        Integer iconRes = null;
        // Mask 3 covers bit 1 (dialog set) and bit 2 (full rebind).
        long changed = 3L & flags;
        int messageRes;
        boolean iconGone;
        boolean titleGone;
        boolean closeGone;
        boolean positiveGone;
        int positiveText;
        int titleText;
        if(changed != 0L) {
            boolean cancelable;
            Integer positiveRes;
            if(fragment != null) {
                titleRes = fragment.getTitleRes();
                cancelable = fragment.isCancelable();
                messageRes = fragment.getMessageRes();
                positiveRes = fragment.getPositiveRes();
                // iconRes takes the fragment's negative resource; when it is null, subtitleView is
                // hidden.
                iconRes = fragment.getNegativeRes();
            }
            else {
                positiveRes = null;
                cancelable = false;
                messageRes = 0;
            }

            titleGone = titleRes == null;
            // safeUnbox turns a null resource into 0.
            titleText = ViewDataBinding.safeUnbox(titleRes);
            // The close view is hidden whenever the fragment is not cancelable, and also when
            // there is no fragment.
            closeGone = !cancelable;
            positiveGone = positiveRes == null;
            positiveText = ViewDataBinding.safeUnbox(positiveRes);
            iconGone = iconRes == null;
        }
        else {
            // These defaults are never applied, because the block that updates the views tests the
            // same mask.
            titleText = 0;
            closeGone = false;
            messageRes = 0;
            positiveText = 0;
            iconGone = false;
            titleGone = false;
            positiveGone = false;
        }

        if(changed != 0L) {
            ViewExtensionsKt.setGoneState((ImageView) this.bodyView, closeGone);
            ViewExtensionsKt.setGoneState((ImageView) this.subtitleView, iconGone);
            // Receives the possibly null Integer directly, not the unboxed value.
            ViewExtensionsKt.setImageDrawableOrColor((ImageView) this.subtitleView, iconRes);
            ViewExtensionsKt.setGoneState((RoundCornersButton) this.iconView, positiveGone);
            ViewExtensionsKt.setTextRes((RoundCornersButton) this.iconView, positiveText);
            ViewExtensionsKt.setTextRes((AppCompatTextView) this.titleView, messageRes);
            ViewExtensionsKt.setTextRes((AppCompatTextView) this.spacerView, titleText);
            ViewExtensionsKt.setVisibilityAnimated((AppCompatTextView) this.spacerView, titleGone, false);
        }

        // Listeners are attached only on a full rebind. They read the item at click time, so a
        // later setVariable does not need to reattach them.
        if((flags & 2L) != 0L) {
            ((ImageView) this.bodyView).setOnClickListener(this.closeListener);
            ((RoundCornersButton) this.iconView).setOnClickListener(this.actionListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending = false;
            if(this.dirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Any source id other than 1 or 2 does nothing.
        if(sourceId != 1) {
            if(sourceId == 2) {
                DialogFragment closingFragment = (AlertDialogFragment) this.item;
                if(closingFragment == null) {
                    return;
                }

                // The close button dismisses the fragment; with no fragment the click is ignored.
                closingFragment.dismiss();
            }

            return;
        }

        AlertDialogFragment fragment = (AlertDialogFragment) this.item;
        if(fragment == null) {
            return;
        }

        Function1<DialogInterface, Unit> onPositive = fragment.getOnPositive();
        Dialog shownDialog;
        Unit result;
        // The callback runs only when the fragment has a Dialog, and it receives that Dialog as
        // its DialogInterface.
        if(onPositive != null && (shownDialog = fragment.getDialog()) != null) {
            onPositive.invoke(shownDialog);
            // When the callback runs, this method does not dismiss the fragment itself.
            result = Unit.INSTANCE;
        }
        else {
            result = null;
        }

        // Without a positive callback (or a shown dialog) the button just closes the dialog
        if(result == null) {
            fragment.dismiss();
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean variableSet = false;
        // Id 61 is the only variable this binding accepts.
        if(61 == variableId) {
            this.item = (AlertDialogFragment) obj;
            synchronized(this) {
                // Bit 1 marks the dialog fragment as changed.
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(61);
            this.requestRebind();
            variableSet = true;
        }

        return variableSet;
    }
}
