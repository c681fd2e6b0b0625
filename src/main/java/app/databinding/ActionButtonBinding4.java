/*
 * Binds one MaterialButton, which is the root view itself, to an ItemListButton held in the
 * inherited container field. setVariable with id 87 stores the item and sets bit 0x1, and
 * invalidateAll() replaces the flags with 0x2; both then request a rebind. executeBindings()
 * copies and clears the flags under the lock, sets the button's text resource from getButtonId(),
 * and attaches clickListener only on the invalidate pass. A click comes back through onClick,
 * which hands the current item to the item's own onClick function.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.itemlist.ItemListButton;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ActionButtonBinding4 extends FrameLayoutBinding2 implements ClickListener.ClickHandler {
    public final MaterialButton button;
    public final ClickListener clickListener;
    public long mDirtyFlags = -1L;

    public ActionButtonBinding4(final View view, final androidx.databinding.DataBindingComponent bindingComponent) {
        super(view, 0, bindingComponent);
        // The layout has one bound view, so mapBindings is asked for one slot, and slot 0, the
        // root, is the button.
        this.button = (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
        this.button.setTag(null);
        // Tagging the root with this binding lets code that holds only the view look the binding
        // up again.
        view.setTag(R.id.dataBinding, this);
        // The id 1 comes back as the first argument of onClick, which ignores it because there is
        // only one button.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Bit 0x1 (new container) or 0x2 (from invalidateAll()) resets the button text; the click listener is
     * attached only on 0x2.
     */
    @Override
    protected final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ItemListButton itemListButton = (ItemListButton) this.container;
        final long n = mDirtyFlags & 0x3L;
        // With no container, 0 is passed on as the text resource.
        int textButton = 0;
        if (n != 0L && itemListButton != null) {
            textButton = itemListButton.getButtonId();
        }
        if (n != 0L) {
            ViewExtensionsKt.setTextRes(this.button, textButton);
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable field is registered, so a field change report never marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void onClick(final int n, final View view) {
        final ItemListButton itemListButton = (ItemListButton) this.container;
        if (itemListButton != null) {
            // The item is read at click time, so the function of whichever container is set then
            // is the one that runs; a null container or a null function makes the click do
            // nothing.
            final kotlin.jvm.functions.Function1<ItemListButton, kotlin.Unit> onClick = itemListButton.getOnClick();
            if (onClick != null) {
                onClick.invoke(itemListButton);
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (87 == n) {
            this.container = (ItemListButton) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(87);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
