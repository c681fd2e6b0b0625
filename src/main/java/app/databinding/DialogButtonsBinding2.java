/*
 * Binds a CollectIdDialog to a dialog layout: button text resource and visibility, icon, tag text,
 * and title resource and visibility, with a button tap running the dialog's positive action or
 * dismissing it. The dialog sits in the inherited tagHolder field; setVariable stores it and sets
 * dirty bit 1, while invalidateAll sets bit 2 for a full pass. executeBindings snapshots and
 * clears the bits under the lock, refreshes content on either bit and attaches the click listener
 * only on bit 2.
 */
package app.databinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import callback.OnClickCallback;
import dialogs.CollectIdDialog;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class DialogButtonsBinding2 extends CommonViewsBinding implements OnClickCallback.ClickHandler {
    public final OnClickCallback clickHandler;
    public long dirtyFlags = -1L;
    public DialogButtonsBinding2(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }
    private DialogButtonsBinding2(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        // Slot 4 becomes the button as firstView, slot 2 the image as thirdView, slot 3 the text
        // as secondView and slot 1 the text as fourthView; slot 0 is the root layout.
        super(dataBindingComponent, view, 0, (MaterialButton) objArr[4], (ImageView) objArr[2], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[1]);
        ((MaterialButton) this.firstView).setTag(null);
        ((ImageView) this.thirdView).setTag(null);
        ((AppCompatTextView) this.secondView).setTag(null);
        ((AppCompatTextView) this.fourthView).setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickHandler = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (61 != i) {
            return false;
        }
        this.tagHolder = (CollectIdDialog) obj;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        CollectIdDialog collectIdDialog = (CollectIdDialog) this.tagHolder;
        if (collectIdDialog != null) {
            Function1<DialogInterface, Unit> function1 = collectIdDialog.onPositive;
            Dialog dialog;
            Unit unit;
            // The positive action runs only when both it and getDialog() are non-null; if either
            // is null, unit stays null and the dialog is dismissed instead.
            if (function1 != null && (dialog = collectIdDialog.getDialog()) != null) {
                function1.invoke(dialog);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // Without a positive action the dialog just closes.
            if (unit == null) {
                collectIdDialog.dismiss();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CollectIdDialog collectIdDialog2 = (CollectIdDialog) this.tagHolder;
        Integer num = null;
        // Mask 3 covers both bits, so a new dialog or a full pass recomputes every content value.
        long j2 = 3L & j;
        String str;
        boolean z;
        boolean z2;
        int i;
        int i2;
        if (j2 != 0L) {
            Integer num2;
            Integer num3;
            if (collectIdDialog2 != null) {
                num3 = collectIdDialog2.iconRes;
                num = collectIdDialog2.titleRes;
                str = collectIdDialog2.tag;
                num2 = collectIdDialog2.buttonTextRes;
            } else {
                // With no dialog every value stays null, so the button gets text resource 0 and
                // the title flag below becomes true.
                num2 = null;
                num3 = null;
                str = null;
            }
            z = true;
            // The flags later passed to setVisibilityAnimated are true when the resource is
            // absent: z2 for a null titleRes and z for a null buttonTextRes.
            z2 = num == null;
            // safeUnbox maps a null Integer to 0, so a missing title or button text reaches
            // setTextRes as resource 0.
            i2 = ViewDataBinding.safeUnbox(num);
            if (num2 != null) {
                z = false;
            }
            i = ViewDataBinding.safeUnbox(num2);
            // num held titleRes only until it was unboxed into i2; it is reused here to carry
            // iconRes to the image view.
            num = num3;
        } else {
            // These defaults are never applied, because every view update below is gated on the
            // same j2 test.
            str = null;
            i = 0;
            i2 = 0;
            z = false;
            z2 = false;
        }
        if (j2 != 0L) {
            ViewExtensionsKt.setTextRes((MaterialButton) this.firstView, i);
            ViewExtensionsKt.setVisibilityAnimated((MaterialButton) this.firstView, z, false);
            ViewExtensionsKt.setImageDrawableOrColor((ImageView) this.thirdView, num);
            TextViewBindingAdapter.setText((AppCompatTextView) this.secondView, str);
            ViewExtensionsKt.setTextRes((AppCompatTextView) this.fourthView, i2);
            ViewExtensionsKt.setVisibilityAnimated((AppCompatTextView) this.fourthView, z2, false);
        }
        // Bit 2 comes only from invalidateAll, so a plain dialog change does not reattach the
        // listener.
        if ((j & 2L) != 0L) {
            ((MaterialButton) this.firstView).setOnClickListener(this.clickHandler);
        }
    }
}
