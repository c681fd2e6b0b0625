/*
 * Binds one shop category row: a circular icon looked up by resource name, plus a title and a
 * button whose texts are string resource ids, all from a WebShopCategory set as variable 87.
 * setVariable marks a dirty bit and requests a rebind. executeBindings then re-applies the three
 * views and, on a full invalidate, installs a click listener that forwards to the category's own
 * click callback. No fields are observed, so edits inside the same category object show only after
 * it is set again.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.model.entities.shop.WebShopCategory;
import se.velrivik.pitch.utils.ViewExtensionsKt;

import app.callback.ClickListener;

public final class ShopCategoryBinding extends FlexibleBinding implements ClickListener.Listener {

    /**
     * Bits: 0x1 category, 0x2 full invalidate.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built with this binding and id 1, and put on the action button so its clicks arrive at
     * onClick.
     */
    public final ClickListener mListener;

    /**
     * The views the shared base keeps in its slots (its constructor puts the image in rightView,
     * the button in leftView and the text in thirdView); read under the layout's view names.
     */
    public final Object ivIcon = this.rightView;
    public final Object actionButton = this.leftView;
    public final Object tvText = this.thirdView;

    /** The bound category (variable 87). */
    public Object mShopCategory;

    public ShopCategoryBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills four slots: 0 the root layout, 1 the icon, 2 the title text, 3 the
        // button.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ShopCategoryBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (CircleImageView) bindings[1], (MaterialButton) bindings[3], (AppCompatTextView) bindings[2]);
        ((CircleImageView) this.ivIcon).setTag(null);
        ((MaterialButton) this.actionButton).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) this.tvText).setTag(null);
        // Root carries this binding under R.id.dataBinding so it can be looked up again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        this.mListener = new ClickListener(this, 1);
        // Starts with 0x2, which lies in the 0x3 mask and installs the click listener, so the
        // first pass binds everything.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there are no field changes to handle.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 87 is accepted. The value is cast to WebShopCategory, so a value of another type
        // throws ClassCastException.
        if (87 == variableId) {
            this.mShopCategory = (WebShopCategory) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WebShopCategory shopCategory = (WebShopCategory) this.mShopCategory;
        // Category values are re-read when the category changed (0x1) or on a full invalidate
        // (0x2).
        long shopCategoryDirty = 0x3L & dirtyFlags;
        int shopCategoryTitleInt;
        String shopCategoryImageResString;
        int shopCategoryButtonTextInt;

        // With no category, resource ids of 0 and a null image name are passed to the view
        // helpers.
        if (shopCategoryDirty != 0L && shopCategory != null) {
            shopCategoryTitleInt = shopCategory.getTitle();
            shopCategoryImageResString = shopCategory.getImageResString();
            shopCategoryButtonTextInt = shopCategory.getButtonText();
        } else {
            shopCategoryTitleInt = 0;
            shopCategoryImageResString = null;
            shopCategoryButtonTextInt = 0;
        }
        if (shopCategoryDirty != 0L) {
            ViewExtensionsKt.setImageResourceByName((CircleImageView) this.ivIcon, shopCategoryImageResString);
            ViewExtensionsKt.setTextRes((MaterialButton) this.actionButton, shopCategoryButtonTextInt);
            ViewExtensionsKt.setTextRes((AppCompatTextView) this.tvText, shopCategoryTitleInt);
        }
        // Set once per full invalidate; onClick reads the category when clicked, so a new category
        // needs no new listener.
        if ((dirtyFlags & 0x2L) != 0L) {
            ((MaterialButton) this.actionButton).setOnClickListener(this.mListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The callback is fetched from the category at click time. If either the category or its
        // callback is null, the click is ignored.
        WebShopCategory shopCategory = (WebShopCategory) this.mShopCategory;
        if (shopCategory != null) {
            app.chat.listeners.ClickListener shopCategoryGetSimpleClick = shopCategory.getGetSimpleClick();
            if (shopCategoryGetSimpleClick != null) {
                shopCategoryGetSimpleClick.onClick();
            }
        }
    }
}
