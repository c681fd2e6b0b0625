/*
 * Holds the view of item_shop_web_button with nothing to bind: every binding method is empty or
 * returns false, so the view is never rebound.
 */
package bindings;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

/**
 * Binding of item_shop_web_button, a button of the shop web screens. It binds no variables.
 */
public class ItemShopWebButtonBindingImpl extends ViewDataBinding {
    public ItemShopWebButtonBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        // Clears the root's layout tag, then stores this binding under R.id.dataBinding, the tag
        // through which data binding finds the binding of a view.
        root.setTag(null);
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
