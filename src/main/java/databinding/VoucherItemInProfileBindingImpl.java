/*
 * Binds a VoucherItem's title and discount code to two text views. setVariable stores the item and
 * invalidates; executeBindings clears the dirty flag and writes both texts, and a null item clears
 * both. The voucher_click view is only located, never bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import se.velrivik.pitch.model.entities.response.VoucherItem;

/**
 * Binding of voucher_item_in_profile, a voucher row on the profile: variable 87 is the VoucherItem,
 * shown by its title and discount code; voucher_click is the view the list's click listener is on.
 */
public class VoucherItemInProfileBindingImpl extends ViewDataBinding {
    /**
     * Maps voucher_click to slot 3 so mapBindings finds it by id, since it carries no binding tag;
     * the slot is never read here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.voucher_click, 3);
    }

    private final TextView titleText;
    private final TextView codeText;
    private VoucherItem item;
    /**
     * Starts with all bits set, so the binding is pending until its first bind.
     */
    private long dirtyFlags = -1L;

    public VoucherItemInProfileBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: root, title, code and voucher_click.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VoucherItemInProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleText = (TextView) bindings[1];
        codeText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        codeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first bind shows empty texts until an item is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 87) return false;
        item = (VoucherItem) variable;
        // A new item, null included, rebinds both texts.
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the texts are written; an item set after
            // this point sets it again and schedules another bind.
            dirtyFlags = 0L;
        }
        // An item with title "A" and discount code "B" shows A and B; a null item sets both texts
        // to null.
        titleText.setText(item != null ? item.getTitle() : null);
        codeText.setText(item != null ? item.getDiscountCode() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
