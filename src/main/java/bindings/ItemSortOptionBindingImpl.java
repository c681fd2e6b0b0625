package bindings;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.request.PlayersOrder;

/**
 * Binding of item_sort_option, one row of the squad screen's sort sheet (SortOptionBuilder): the
 * order (variable 189) shows its icon and title, and the row of the order that the selected-order
 * LiveData (variable 181) holds is marked selected. Dirty bits: 1 selected order, 2 order, 4 full
 * rebind.
 */
public class ItemSortOptionBindingImpl extends ViewDataBinding {
    private final View rootView;
    private final ImageView iconView;
    private final TextView titleView;
    private PlayersOrder order;
    private LiveData<PlayersOrder> selectedOrder;
    private long dirtyFlags = -1L;

    public ItemSortOptionBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSortOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        rootView = (View) bindings[0];
        iconView = (ImageView) bindings[1];
        titleView = (TextView) bindings[2];
        rootView.setTag(null);
        iconView.setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        PlayersOrder order = this.order;
        if ((dirty & 6L) != 0L) {
            iconView.setImageDrawable(order != null ? order.getIcon(iconView.getContext()) : null);
            titleView.setText(order != null ? order.getTitle(titleView.getContext()) : null);
        }
        if ((dirty & 7L) != 0L) {
            boolean selected = order != null && selectedOrder != null && order == selectedOrder.getValue();
            rootView.setSelected(selected);
            titleView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 189) {
            order = (PlayersOrder) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        } else if (variableId == 181) {
            selectedOrder = (LiveData<PlayersOrder>) variable;
            updateLiveDataRegistration(0, selectedOrder);
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
