/*
 * Binds the shop's title bar with no dirty tracking: the click listener goes straight onto the
 * info button when it is set, so nothing is ever pending and executeBindings does nothing.
 */
package bindings;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.ClickableBinding;
import com.ajansnaber.goztepe.R;

/**
 * Binding of item_shop_toolbar, the shop's title bar: its info button hands taps to clickListener.
 */
public class ItemShopToolbarBindingImpl extends ClickableBinding {
    private final View infoButton;

    public ItemShopToolbarBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two views are mapped: the root at index 0 and the info button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemShopToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        infoButton = (View) bindings[1];
        ((View) bindings[0]).setTag(null);
        infoButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Keeps the listener in the base class's field and attaches it to the button at once;
        // passing null removes the button's listener.
        this.clickListener = clickListener;
        infoButton.setOnClickListener(clickListener);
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
        // No ids are taken, so the listener can be set only through setClickListener.
        return false;
    }
}
