/*
 * Binds a voucher scan layout. A Bitmap set through setImage is loaded into the image view, and on
 * invalidateAll the voucher code type from the AppSettings singleton decides the gone state of the
 * root layout. Dirty bits are 0x1 for a new image and 0x2 for invalidateAll.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import app.config.AppSettings;
import app.config.QrMode;

import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class VoucherScanBinding extends ImageBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The QR code text view is found by id and fills slot 2.
        sViewsWithIds.put(R.id.voucher_scan_qr_code, 2);
    }
    // views
    public final LinearLayoutCompat rootLayout;

    public VoucherScanBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private VoucherScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            );
        AppCompatTextView qrCodeText = (AppCompatTextView) bindings[2];
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x2 so the first pass reads the voucher settings and loads the image, which stays
        // null until setImage is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (206 == variableId) {
            setImage((Bitmap) variable);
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
    public final void setImage(Bitmap Image) {
        this.image = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitmap image = this.image;
        boolean goneObjQrCode = false;
        // Settings are read only under 0x2, so a later change in AppSettings reaches the layout
        // only after the next invalidateAll; setImage alone does not reread them.
        if ((dirtyFlags & 0x2L) != 0) {



                    // read the code type of the voucher settings
                    AppSettings.VoucherSettings voucherSettings = AppSettings.Companion.getInstance().getVoucherSettings();
                    // Example: code type QR_CODE gives goneObjQrCode false, while any other type,
                    // a null code type or null settings give true.
                    QrMode voucherSettingsCodeType = (voucherSettings) != (null) ? voucherSettings.codeType : null;
                    // the layout is shown unless the code type is QR_CODE
                    goneObjQrCode = (voucherSettingsCodeType) != (QrMode.QR_CODE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ViewExtensionsKt.setGoneState(this.rootLayout, goneObjQrCode);
        }
        // 0x3 reloads the image on either a new image or invalidateAll; a null image is passed
        // through to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.loadImage(this.imageView, image, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
