/*
 * Binds a bottom-sheet layout to the fragment held in pendingData: one text view shows its email,
 * and an image view and two buttons forward clicks to it. setVariable with id 61 stores the
 * fragment and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears these bits, attaches the three click callbacks only on 0x2, and refreshes the email text
 * on either bit. Each callback carries a source id that onClick switches on, and onClick reads
 * pendingData at click time, so clicks made before a fragment is set do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.onboarding5.EmailLoginAlreadyRegisteredFragment;

public final class EmailLoginBinding2 extends FixtureCardBinding implements ClickCallback.Listener {

    /**
     * Puts the two views that carry no binding tag into slots 5 and 6 of the array that
     * mapBindings fills, which the private constructor then casts.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.email_login_layout, 5);
        viewIdMap.put(R.id.already_registered_hint_text, 6);
    }

    public final ClickCallback closeCallback;
    public final ClickCallback actionCallback;
    public final ClickCallback confirmCallback;
    /**
     * Bit 0x1 means pendingData changed and 0x2 means a full rebind; the initial -1 is replaced by
     * the constructor's invalidateAll call.
     */
    public long dirtyFlags = -1L;

    /** The bottom sheet, set as variable 61. */
    public EmailLoginAlreadyRegisteredFragment pendingData;

    public EmailLoginBinding2(View root, DataBindingComponent component) {
        // Seven slots: indices 0 to 4 come from tagged views and 5 and 6 from viewIdMap.
        this(root, component, ViewDataBinding.mapBindings(component, root, 7, null, viewIdMap));
    }

    private EmailLoginBinding2(View root, DataBindingComponent component, Object[] bindings) {
        // The views reuse superclass field names. container is close, barrierView is confirm,
        // extraData is action, and titleView shows the email.
        super(component, root, 0,
                (ImageView) bindings[1],
                (MaterialButton) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (MaterialButton) bindings[4],
                (ConstraintLayout) bindings[5]);
        ((ImageView) this.container).setTag(null);
        ((MaterialButton) this.barrierView).setTag(null);
        ((TextView) this.titleView).setTag(null);
        ((MaterialButton) this.extraData).setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under the dataBinding key so it can be looked up
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.closeCallback = new ClickCallback(this, 1);
        // Source ids must match the cases in onClick: 1 only dismisses, 2 runs onBack and 3 runs
        // onAction.
        this.actionCallback = new ClickCallback(this, 3);
        this.confirmCallback = new ClickCallback(this, 2);
        // Schedules the first executeBindings pass, which is the only place the callbacks get
        // attached to the views.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is dropped, but the 0x3 masks in
            // executeBindings still re-read the email on this pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 3: {

                EmailLoginAlreadyRegisteredFragment handler = this.pendingData;
                boolean canClick = handler != null;

                // Dismisses before invoking the callback, which receives the email the fragment
                // holds at click time.
                if (canClick) {
                    handler.dismiss();
                    handler.onAction.invoke(handler.email);
                }
                break;
            }

            case 2: {

                EmailLoginAlreadyRegisteredFragment handler = this.pendingData;
                boolean canClick = handler != null;

                if (canClick) {
                    handler.dismiss();
                    handler.onBack.invoke();
                }
                break;
            }

            case 1: {

                EmailLoginAlreadyRegisteredFragment handler = this.pendingData;
                boolean canClick = handler != null;

                if (canClick) {
                    handler.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setVariable arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String EmailLoginAlreadyRegisteredFragmentEmailVar = null;
        EmailLoginAlreadyRegisteredFragment pendingData = this.pendingData;

        // Example: after setVariable alone the flags are 0x1, so this block runs and the text
        // updates, but the 0x2 block below is skipped and the listeners stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            if (pendingData != null) {
                EmailLoginAlreadyRegisteredFragmentEmailVar = pendingData.email;
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {

            ((ImageView) this.container).setOnClickListener(this.closeCallback);
            ((MaterialButton) this.barrierView).setOnClickListener(this.confirmCallback);
            ((MaterialButton) this.extraData).setOnClickListener(this.actionCallback);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // When pendingData is null the text is set to null.
            TextViewBindings.setTextIfChanged((TextView) this.titleView, EmailLoginAlreadyRegisteredFragmentEmailVar);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean result;

        // Any other id returns false so the caller knows this binding does not own that variable.
        if (61 == variableId) {
            this.pendingData = (EmailLoginAlreadyRegisteredFragment) value;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(61);
            requestRebind();
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
