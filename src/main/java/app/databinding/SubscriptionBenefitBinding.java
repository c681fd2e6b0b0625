/*
 * Shows a SubscriptionPagerItem as a title and a subtitle, both taken from string resource ids on
 * the item. setItem stores the item, marks dirty bit 1 and requests a rebind. executeBindings then
 * reads both ids and applies them with setTextRes whenever the item bit or the full-rebind bit is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.subscriptionBenefits.SubscriptionPagerItem;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class SubscriptionBenefitBinding extends SubscriptionPagerItemBinding2  {

    public final TextView subtitleView;
    public final TextView titleView;
    // Dirty bits: 0x1 item, 0x2 full rebind
    public long dirtyFlags = -1L;

    public SubscriptionBenefitBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        super(view, bindingComponent);
        // There are three slots: 0 is the root LinearLayout, 1 the title and 2 the subtitle.
        final Object[] parameterArray = mapBindings(bindingComponent, view, 3, null, null);
        this.subtitleView = (TextView) parameterArray[2];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) parameterArray[1];
        this.titleView.setTag(null);
        ((LinearLayout) parameterArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long allFlags;
        synchronized (this) {
            allFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscriptionPagerItem item = this.item;
        // A null item leaves both ids at 0, and that 0 is still passed to setTextRes.
        int subtitle = 0;
        int title = 0;
        // Mask 3 joins the item bit and the full-rebind bit. Both views depend only on the item,
        // so one mask covers them.
        long nullFlag = allFlags & (3L);

        if (nullFlag != 0) {
            if (item != null) subtitle = item.getSubtitleResId();
            if (item != null) title = item.getTitleResId();
        }
        if (nullFlag != 0) {
            ViewExtensionsKt.setTextRes(this.subtitleView, subtitle);
            ViewExtensionsKt.setTextRes(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean currentVariable = true;
        // Id 87 goes through setItem, so binding by id and by direct call mark the same dirty bit.
        if (87 == variableId) {
            this.setItem((SubscriptionPagerItem) value);
        }
        else {
            currentVariable = false;
        }
        return currentVariable;
    }

    @Override
    public final void setItem(SubscriptionPagerItem item) {
        this.item = item;
        synchronized (this) {
            // ORing keeps a pending full-rebind bit from being lost.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }
}
