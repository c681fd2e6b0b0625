/*
 * Shows one selectable GenderItem as a name in textView, next to an icon. setScoreItem puts the
 * item in thirdView, and the current selection is a LiveData in fourthView registered under local
 * field id 0. When the selection's value changes, onFieldChange sets bit 1, and executeBindings
 * compares the two ids to pick the text color and the icon's gone state. The name is only
 * reapplied when the item changes or a full invalidate is pending, not on a selection change
 * alone.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.shop.GenderItem;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ColoredTextBinding extends FlexibleBinding {

    /**
     * Bit 1 marks a selection change, bit 4 a new item and bit 8 a full invalidate. Bits 16 and 32
     * record the chosen branch on the local copy only.
     */
    public long mDirtyFlags = -1L;
    public final TextView textView;
    public final ImageView iconView;

    public ColoredTextBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ColoredTextBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, 1, (LinearLayout) bindings[0]);
        ((LinearLayout) this.leftView).setTag(null);
        TextView text = (TextView) bindings[1];
        this.textView = text;
        text.setTag(null);
        ImageView icon = (ImageView) bindings[2];
        this.iconView = icon;
        icon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LiveData selectedItem = (androidx.lifecycle.MutableLiveData) this.fourthView;
        GenderItem item = (GenderItem) this.thirdView;
        String name = null;
        int textColor = 0;
        // Mask 13 is bits 1, 4 and 8, so any of these changes recomputes the color and the icon
        // state.
        long selectionDirty = dirtyFlags & 13L;
        boolean iconGone;
        if (selectionDirty != 0L) {
            GenderItem selected;
            if (selectedItem != null) {
                selected = (GenderItem) selectedItem.getValue();
            } else {
                selected = null;
            }

            int itemId;
            if (item != null) {
                itemId = item.id;
            } else {
                itemId = 0;
            }

            int selectedId;
            if (selected != null) {
                selectedId = selected.id;
            } else {
                selectedId = 0;
            }

            // A missing item or a missing selection counts as id 0. With neither set, or with an
            // item of id 0 and no selection, the ids match and the item is treated as selected.
            // Example: item id 3 with selection id 3 gives colorMain and iconGone false; selection
            // id 5 gives cart_text and iconGone true.
            iconGone = selectedId != itemId;
            boolean isSelected = false;
            if (selectedId == itemId) {
                isSelected = true;
            }

            if (selectionDirty != 0L) {
                dirtyFlags |= isSelected ? 32L : 16L;
            }

            textColor = getColorFromResource(this.textView, isSelected ? R.color.colorMain : R.color.cart_text);
            // Mask 12 is the item and invalidate bits. A selection change alone leaves name null
            // and does not touch the text.
            if ((dirtyFlags & 12L) != 0L && item != null) {
                name = item.name;
            }
        } else {
            iconGone = false;
        }

        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindings.setTextIfChanged(this.textView, name);
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.textView.setTextColor(textColor);
            ViewExtensionsKt.setGoneState(this.iconView, iconGone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the selection LiveData, is registered. fieldId 0 means its value
        // changed, and returning true lets the framework schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData selectedItem = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (194 == variableId) {
            // Variable 194 is stored in rightView without setting any dirty bit, so it does not
            // trigger a rebind by itself.
            this.rightView = (Integer) variable;
        } else if (214 == variableId) {
            androidx.lifecycle.MutableLiveData selectedItem = (androidx.lifecycle.MutableLiveData) variable;
            // Registers an observer on the new LiveData under local field 0 and drops the one on
            // any previous LiveData. Data binding observes LiveData only once a lifecycle owner is
            // set.
            this.updateLiveDataRegistration(0, selectedItem);
            this.fourthView = selectedItem;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(214);
            this.requestRebind();
        } else if (54 == variableId) {
            this.setScoreItem((GenderItem) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public final void setScoreItem(GenderItem item) {
        this.thirdView = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(54);
        this.requestRebind();
    }
}
