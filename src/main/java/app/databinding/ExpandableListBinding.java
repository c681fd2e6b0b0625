/*
 * Binds a list row made of a RecyclerView, a divider and two text views to a string list, an item
 * binding and two DialogButton values. Each setter stores its value, ORs in its own dirty bit
 * (list 0x1, item binding 0x2, primary 0x4, secondary 0x8), notifies the property id and requests
 * a rebind. invalidateAll sets 0x10, which every mask in executeBindings includes. The primary
 * button supplies the title text and the gone flag for the title and divider, and the secondary
 * one supplies the action text and its gone flag. Clicks on those two texts run the matching
 * button's onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import app.binding.ItemBinding;
import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.itemlist.DialogButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ExpandableListBinding extends StringListBinding implements ClickCallback.Listener {

    public final RecyclerView recyclerView;
    public final View dividerView;
    public final TextView titleText;
    public final TextView actionText;
    public final ClickCallback actionClickCallback;
    public final ClickCallback titleClickCallback;
    /**
     * Stays nonzero until executeBindings clears it; the constructor's invalidateAll first narrows
     * it to 0x10.
     */
    public long dirtyFlags = -1L;

    public ExpandableListBinding(View root, DataBindingComponent component) {
        super(root, component);
        // Five tagged views fill slots 0 to 4; no include layouts and no untagged views are
        // mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(component, root, 5, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // listeners
        this.actionClickCallback = new ClickCallback(this, 2);
        this.titleClickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough for a full pass because each mask tested in executeBindings,
            // such as 0x14 or 0x18, contains it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        switch (sourceId) {
            // Reads primaryData at click time; a null button, or a button whose getOnClick returns
            // null, makes the click do nothing.
            case 1: {
                final DialogButton handler = this.primaryData;
                final boolean canClick = handler != null;

                if (canClick) {
                    final Function0<Unit> onClick = handler.getOnClick();
                    if (onClick != null) {
                        final Unit result = onClick.invoke();
                    }
                }

                break;
            }

            case 2: {

                DialogButton handler = this.secondaryData;
                boolean canClick = handler != null;
                if (canClick) {
                    Function0<Unit> onClick = handler.getOnClick();
                    if (onClick != null) {
                        Unit result_1 = onClick.invoke();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Starts true so that, when the 0x18 block runs with no secondary button, actionGone ends
        // up true.
        boolean hiddenGone = true;
        boolean actionGone = false;
        boolean dividerHiddenGone = false;
        String dialogButtonTextVar = null;
        String dialogButtonHostTextVar = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Iterable<String> stringList = this.stringList;

        ItemBinding<String> stringModel = this.stringModel;
        DialogButton primaryData = this.primaryData;
        DialogButton secondaryData = this.secondaryData;

        // Runs when the primary button changed or on a full pass; a null primary gives a true gone
        // flag and null title text.
        if ((dirtyFlags & 0x14L) != 0) {

            dividerHiddenGone = primaryData == null;

            if (primaryData != null) {
                dialogButtonHostTextVar = primaryData.getText();
            }

        }
        // Example: with secondaryData set, hiddenGone turns false, so actionGone is false and the
        // action text comes from getText.
        if ((dirtyFlags & 0x18L) != 0) {

            if (secondaryData != null) {
                hiddenGone = false;
            }

            if (secondaryData != null) {
                dialogButtonTextVar = secondaryData.getText();
            }

            actionGone = hiddenGone;
        }
        // Within one pass the item binding is handed to the RecyclerView before the list items.
        if ((dirtyFlags & 0x12L) != 0) {

            ViewExtensionsKt.setItemBinding(this.recyclerView, stringModel);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ViewExtensionsKt.setListItems(this.recyclerView, stringList);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            ViewExtensionsKt.setGoneState(this.dividerView, dividerHiddenGone);
            ViewExtensionsKt.setGoneState(this.titleText, dividerHiddenGone);
            TextViewBindings.setTextIfChanged(this.titleText, dialogButtonHostTextVar);
        }
        // Click listeners are only attached on a full pass, since the callbacks never change after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleText.setOnClickListener(this.titleClickCallback);
            this.actionText.setOnClickListener(this.actionClickCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewExtensionsKt.setGoneState(this.actionText, actionGone);
            TextViewBindings.setTextIfChanged(this.actionText, dialogButtonTextVar);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 91, 88 and 116 go to their setters, id 195 repeats setPrimaryData inline with the
        // same bit 0x4 and notification, and any other id returns false.
        boolean result = true;

        if (91 == variableId) {
            setStringList((Iterable<String>) value);
        } else if (88 == variableId) {
            setStringModel((ItemBinding<String>) value);
        } else if (195 == variableId) {
            this.primaryData = (DialogButton) value;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(195);
            requestRebind();
        } else if (116 == variableId) {
            setSecondaryData((DialogButton) value);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void setStringModel(ItemBinding<String> value) {

        this.stringModel = value;
        synchronized (this) {
            // 0x2 triggers only the setItemBinding block on the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public final void setStringList(Iterable<String> value) {

        this.stringList = value;
        synchronized (this) {
            // 0x1 triggers only the setListItems block.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }

    @Override
    public final void setPrimaryData(DialogButton value) {
        this.primaryData = value;
        synchronized (this) {
            // 0x4 refreshes the divider, the title's gone flag and the title text.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
        requestRebind();
    }

    @Override
    public final void setSecondaryData(DialogButton value) {
        this.secondaryData = value;
        synchronized (this) {
            // 0x8 refreshes the action text and its gone flag.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }
}
