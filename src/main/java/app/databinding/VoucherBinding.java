/*
 * Binds a voucher text string to a text view and sets the root layout's gone state from the app's
 * voucher settings: true unless the code type is ALPHANUMERIC. setText marks bit 1 and requests a
 * rebind, which refreshes only the text. The settings are read only when bit 2 is set, and only
 * invalidateAll sets it, so a later settings change shows only after another invalidateAll. The QR
 * image and personal-code views are found by id but are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.config.AppSettings;
import app.config.QrMode;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class VoucherBinding extends TitleTextBinding  {

    /**
     * These are views with ids but no binding expressions, placed at slots 2 and 3 so that
     * mapBindings returns them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voucher_qr_code, 2);
        sViewsWithIds.put(R.id.voucher_personal_code, 3);
    }

    public final ConstraintLayout rootLayout;

    // Dirty bits: 0x1 text, 0x2 full rebind
    public long dirtyFlags = -1L;

    public VoucherBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // There are four slots: 0 is the root layout, 1 the bound text view, 2 the QR image and 3
        // the personal code.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private VoucherBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] parameterArray) {
        super(bindingComponent, view, (AppCompatTextView) parameterArray[1]);
        final AppCompatTextView voucherPersonalCode = (AppCompatTextView) parameterArray[3];
        final AppCompatImageView voucherQrCode = (AppCompatImageView) parameterArray[2];
        this.rootLayout = (ConstraintLayout) parameterArray[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long allFlags;
        synchronized (this) {
            allFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        // The text is rewritten on the text bit or on full rebind.
        long textFlag = allFlags & (3L);
        boolean notAlphanumeric = false;
        long nullFlag = allFlags & (2L);
        if (nullFlag != 0) {
            AppSettings.VoucherSettings voucherSettings = AppSettings.Companion.getInstance().getVoucherSettings();
            // Missing settings or a null code type count as not alphanumeric. For example,
            // codeType ALPHANUMERIC passes false to setGoneState, and any other value passes true.
            if ((voucherSettings != null ? voucherSettings.codeType : null) != QrMode.ALPHANUMERIC) notAlphanumeric = true;
        }

        if (nullFlag != 0) ViewExtensionsKt.setGoneState(this.rootLayout, notAlphanumeric);
        if (textFlag != 0) TextViewBindings.setTextIfChanged(this.textView, text);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean currentVariable = true;
        // Id 6 is the text variable; it goes through setText, so the same dirty bit is marked.
        if (6 == variableId) {
            this.setText((String) value);
        }
        else {
            currentVariable = false;
        }
        return currentVariable;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
