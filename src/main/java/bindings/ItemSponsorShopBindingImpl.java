/*
 * Maps the sponsor banner's root and its loader view and binds nothing. The loader goes to the
 * base class as a field, and every binding method is empty or returns false.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.ItemSponsorShopBinding;
import com.ajansnaber.goztepe.R;

/**
 * Binding of item_sponsor_shop, the sponsor banner over the shop: only its loader view, which the
 * shop screens show and hide themselves.
 */
public class ItemSponsorShopBindingImpl extends ItemSponsorShopBinding {
    /**
     * Lists the views found by id rather than by a layout tag, each with its index in the bindings
     * array. The loader is at index 1, so mapBindings fills slots 0 and 1 of the two-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loaderView, 1);
    }

    public ItemSponsorShopBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSponsorShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The loader view, found through sViewsWithIds, becomes the base class's field; the shop
        // screens show and hide it themselves.
        super(bindingComponent, root, (View) bindings[1]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
