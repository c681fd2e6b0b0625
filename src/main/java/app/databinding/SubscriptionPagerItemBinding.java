/*
 * Binds one subscription pager page: an image and an included title binding, both fed from a
 * SubscriptionPagerItem set as variable 87. setVariable stores the item and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the flags under the lock. On either bit it passes
 * the item to the title include and sets the image from the item's resource id, then runs the
 * include's own bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.subscriptionBenefits.SubscriptionPagerItem;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class SubscriptionPagerItemBinding extends FrameLayoutBinding2 {
    // The bound page (variable 87).
    public Object item;
    /**
     * Three mapped views: the root LinearLayout (view 0) holds the title include in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags = -1L;
    public final SubscriptionPagerItemBinding2 pagerTitle;
    public final ImageView imageView;

    static {
        String[] layouts = {"item_subscription_pager_title"};
        // Registers the title include for view 0 so mapBindings builds its binding into slot 2.
        includes.setIncludes(0, layouts, new int[]{2}, new int[]{R.layout.item_subscription_pager_title});
    }

    public SubscriptionPagerItemBinding(View root, androidx.databinding.DataBindingComponent bindings) {
        this(root, bindings, mapBindings(bindings, root, 3, includes, null));
    }

    // Takes the views mapped once before the super constructor runs.
    private SubscriptionPagerItemBinding(View root, androidx.databinding.DataBindingComponent bindings, Object[] views) {
        // The 0 means this binding observes no fields.
        super(root, 0, bindings);
        ((LinearLayout) views[0]).setTag(null);
        this.pagerTitle = (SubscriptionPagerItemBinding2) views[2];
        if (this.pagerTitle != null) {
            setContainedBinding(this.pagerTitle);
        }
        this.imageView = (ImageView) views[1];
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, after pagerTitle is assigned, because it also invalidates the include.
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.pagerTitle.setLifecycleOwner(owner);
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SubscriptionPagerItem item = (SubscriptionPagerItem) this.item;
        // A null item gives 0, which is still passed to setImageDrawableOrColor.
        final int itemImgResId = (dirtyFlags & 0x3L) != 0 && item != null ? item.getImgResId() : 0;
        if ((dirtyFlags & 0x3L) != 0) {
            this.pagerTitle.setItem(item);
            ViewExtensionsKt.setImageDrawableOrColor(this.imageView, itemImgResId);
        }
        // Runs on every pass, so the include also flushes changes of its own.
        executeBindingsOn(this.pagerTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or the title include has dirty bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.pagerTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.pagerTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (87 == variableId) {
                // Any non-null value that is not a SubscriptionPagerItem throws
                // ClassCastException; null is accepted and binds an image id of 0.
                this.item = (SubscriptionPagerItem) variable;
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(87);
                requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

}
