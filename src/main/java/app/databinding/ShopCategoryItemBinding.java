/*
 * Binds a ShopCategory item. The background drawable and text color switch between checked and
 * unchecked when the category id equals a selected-id LiveData, and the title shows the category
 * name, or the "all" string for id -1. setVariable accepts the LiveData (212), a listener (126)
 * and the category (23), each with its own dirty bit. onFieldChange sets the selection bit when
 * the LiveData changes, and a click passes the current category to the listener.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import app.chat.listeners.ItemClickListener;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.response.shop.ShopCategory;

public final class ShopCategoryItemBinding extends LiveDataBinding implements ClickListener.ClickHandler {
    public long dirtyFlags;
    public final ConstraintLayout root;
    public final ClickListener clickHandler;
    public final AppCompatTextView titleView;

    public ShopCategoryItemBinding(View view, DataBindingComponent component) {
        super(view, 1, component);
        // Slot 0 is the root layout and slot 1 is the title text.
        Object[] objs = ViewDataBinding.mapBindings(component, view, 2, null, null);
        this.dirtyFlags = -1;
        ConstraintLayout root = (ConstraintLayout) objs[0];
        this.root = root;
        root.setTag(null);
        AppCompatTextView titleView = (AppCompatTextView) objs[1];
        this.titleView = titleView;
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickListener(this, 1);
        this.invalidateAll();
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
            // Bit 8 is the full rebind, so the first pass sets colors, background, text and the
            // click listener.
            this.dirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the LiveData registered at local field 0 is observed, and only whole-value changes
        // (fieldId 0) trigger a rebind.
        if(localFieldId != 0) {
            return false;
        }

        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        if(fieldId != 0) {
            return false;
        }

        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The listener is kept in the inherited mTagNameLiveData field and the category in mType;
        // both are read at click time.
        ItemClickListener listener = (ItemClickListener) this.mTagNameLiveData;
        ShopCategory category = (ShopCategory) this.mType;
        if(listener == null) {
            return;
        }

        listener.onItemClick(category);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean variableSet = false;
        if(212 == variableId) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
            // Registers the LiveData at local field 0 so that value changes reach onFieldChange.
            this.updateLiveDataRegistration(0, liveData);
            this.mTypeLiveData = liveData;
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            this.notifyPropertyChanged(212);
            this.requestRebind();
            variableSet = true;
            return variableSet;
        }

        if(126 == variableId) {
            this.setListener(((ItemClickListener) obj));
            variableSet = true;
            return variableSet;
        }

        if(23 == variableId) {
            this.setCategory(((ShopCategory) obj));
            variableSet = true;
        }

        return variableSet;
    }

    // Flag bits: 1 = selected id, 2 = listener, 4 = category, 8 = full rebind.
    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LiveData selectedIdData = (androidx.lifecycle.MutableLiveData) this.mTypeLiveData;
        ShopCategory category = (ShopCategory) this.mType;
        // Mask 13 covers bits 1, 4 and 8 (selection, category and full rebind).
        long changed = flags & 13L;
        int textColor;
        Drawable background;
        boolean isAll;
        if(changed != 0L) {
            // The LiveData value is cast to Integer, and safeUnbox turns null into 0.
            Integer selectedId = selectedIdData != null ? (Integer) selectedIdData.getValue() : null;
            int id;
            if(category != null) {
                id = category.getId();
            }
            else {
                id = 0;
            }

            // A null category and a null selection both become 0 and so count as selected. For
            // example, a selection of 3 and a category id of 3 give white text on the checked
            // background.
            boolean selected = id == ViewDataBinding.safeUnbox(selectedId);

            if(changed != 0L) {
                if(selected) {
                    // Bits 32 and 128 record the selected branch, and bits 16 and 64 the
                    // unselected branch.
                    flags |= 32L | 128L;
                }
                else {
                    flags |= 16L | 64L;
                }
            }

            textColor = ViewDataBinding.getColorFromResource(this.titleView, selected ? R.color.white : R.color.black);
            Context context;
            int backgroundRes;
            if(selected) {
                context = this.root.getContext();
                backgroundRes = R.drawable.bg_shop_category_checked;
            }
            else {
                context = this.root.getContext();
                backgroundRes = R.drawable.bg_shop_category_unchecked;
            }
            // The drawable is loaded through AppCompatResources using the root view's context.
            background = AppCompatResources.getDrawable(context, backgroundRes);

            // Mask 12 covers the category and full-rebind bits; a selection change alone does not
            // touch the text.
            long textChanged = flags & 12L;
            if(textChanged != 0L) {
                // id -1 stands for the "all categories" entry
                isAll = id == -1;
                if(textChanged != 0L) {
                    if(isAll) {
                        // Bit 512 marks the "all" entry and bit 256 a named category; the name is
                        // read only under bit 256.
                        flags |= 512L;
                    }
                    else {
                        flags |= 256L;
                    }
                }
            }
            else {
                isAll = false;
            }
        }
        else {
            background = null;
            textColor = 0;
            isAll = false;
        }

        // The name is read only when bit 256 was set above, that is, on a category or full-rebind
        // pass for an id other than -1.
        String name = (256L & flags) != 0L && category != null ? category.getName() : null;
        long textChanged = 12L & flags;
        // For example, id -1 gives the R.string.all text, id 4 gives the category's name, and a
        // pass without mask 12 gives null, which is never applied.
        String text = textChanged != 0L ? (isAll ? this.titleView.getResources().getString(R.string.all) : name) : null;

        if((13L & flags) != 0L) {
            this.root.setBackground(background);
            this.titleView.setTextColor(textColor);
        }

        // The click listener is attached once, on the full rebind.
        if((8L & flags) != 0L) {
            this.root.setOnClickListener(this.clickHandler);
        }

        if(textChanged != 0L) {
            TextViewBindings.setTextIfChanged(this.titleView, text);
        }
    }

    public final void setCategory(ShopCategory category) {
        this.mType = category;
        synchronized(this) {
            // Bit 4 affects the colors, the background and the text, because the id takes part
            // both in the selection test and in the -1 check.
            this.dirtyFlags |= 4;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    public final void setListener(ItemClickListener<ShopCategory> listener) {
        this.mTagNameLiveData = listener;
        synchronized(this) {
            // Bit 2 updates no view; onClick reads the stored listener itself.
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(126);
        this.requestRebind();
    }
}
